/*
 * Wires the three views of one offer row into the offer adapter's view holder. bind looks up each
 * id in the source, raises an error if it is absent, and casts the view onto the matching field;
 * unbind clears those fields.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class OfferRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends OfferRecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string in each lookup names the field in the error raised when that id is
   * missing from the inflated row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.offerRow, "field 'offerRow'");
    target.offerRow = finder.castView(view, R.id.offerRow, "field 'offerRow'");
    view = finder.findRequiredView(source, R.id.lblSubItem, "field 'lblSubItem'");
    target.lblSubItem = finder.castView(view, R.id.lblSubItem, "field 'lblSubItem'");
    view = finder.findRequiredView(source, R.id.tvActivateOffers, "field 'tvActivateOffers'");
    target.tvActivateOffers = finder.castView(view, R.id.tvActivateOffers, "field 'tvActivateOffers'");
  }

  /**
   * Clearing all three fields drops the holder's references to the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.offerRow = null;
    target.lblSubItem = null;
    target.tvActivateOffers = null;
  }
}
