/*
 * Connects a ChangeRetailerCategoryFragment to its inflated views. bind finds the recycler view
 * and the submit text view by id, fails if either is missing, and stores them in the target's
 * fields. Debounced clicks on the submit view are routed to callWebserviceButton.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class ChangeRetailerCategoryFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.ChangeRetailerCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addcategory_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.addcategory_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'callWebserviceButton'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callWebserviceButton();
        }
      });
  }

  /**
   * Only the two fields are cleared. The click listener remains attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tv_submit = null;
  }
}
