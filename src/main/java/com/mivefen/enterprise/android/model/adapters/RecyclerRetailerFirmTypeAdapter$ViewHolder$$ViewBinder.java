package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

/**
 * Finds the view with id Radiobutton in the source, casts it to RadioButton and stores it in the
 * holder's radiobutton field; unbind sets that field back to null.
 */
public class RecyclerRetailerFirmTypeAdapter$ViewHolder$$ViewBinder<T extends RecyclerRetailerFirmTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Radiobutton, "field 'radiobutton'");
    target.radiobutton = finder.castView(view, R.id.Radiobutton, "field 'radiobutton'");
  }

  @Override public void unbind(T target) {
    target.radiobutton = null;
  }
}
