/*
 * Binds the month header row of the Suvidha transaction list: container, title text, arrow image
 * and gap view. unbind clears them again, and ButterKnife.bind in the holder's constructor relies
 * on it.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class SuvidhaTransDetailsParentViewHolder$$ViewBinder<T extends com.mivefen.enterprise.android.ui.views.SuvidhaTransDetailsParentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // All four views are required, so a layout missing any id fails during bind.
        view = finder.findRequiredView(source, R.id.orderHistoryParentViewContainer, "field 'orderHistoryParentViewContainer'");
        target.orderHistoryParentViewContainer = finder.castView(view, R.id.orderHistoryParentViewContainer, "field 'orderHistoryParentViewContainer'");
        view = finder.findRequiredView(source, R.id.orderHistoryHeaderTV, "field 'orderHistoryHeaderTV'");
        target.orderHistoryHeaderTV = finder.castView(view, R.id.orderHistoryHeaderTV, "field 'orderHistoryHeaderTV'");
        // The arrow field is named orderHistoryHeaderIV but reads the view with id
        // orderHistoryHeaderIB.
        view = finder.findRequiredView(source, R.id.orderHistoryHeaderIB, "field 'orderHistoryHeaderIV'");
        target.orderHistoryHeaderIV = finder.castView(view, R.id.orderHistoryHeaderIB, "field 'orderHistoryHeaderIV'");
        // No castView call is needed here because the field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.gapGeneratorView, "field 'gapGeneratorView'");
          target.gapGeneratorView = view;
  }

  @Override public void unbind(T target) {
    target.orderHistoryParentViewContainer = null;
    target.orderHistoryHeaderTV = null;
    target.orderHistoryHeaderIV = null;
          target.gapGeneratorView = null;
  }
}
