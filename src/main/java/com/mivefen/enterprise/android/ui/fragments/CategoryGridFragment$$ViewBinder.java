/*
 * Binds the required view with id livebazar_recyclerview from source into target.recyclerView,
 * cast to its field type, and unbind sets that field back to null so the fragment keeps no view
 * reference after teardown.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class CategoryGridFragment$$ViewBinder<T extends CategoryGridFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.livebazar_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.livebazar_recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
