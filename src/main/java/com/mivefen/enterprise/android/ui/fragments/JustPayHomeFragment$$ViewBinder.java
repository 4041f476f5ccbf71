/*
 * Connects a JustPayHomeFragment to its layout. bind finds the tab strip and the container for
 * child screens by id, both required, and assigns them to the target. unbind clears both, which is
 * why the fragment checks the container for null before swapping children.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class JustPayHomeFragment$$ViewBinder<T extends JustPayHomeFragment>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_justPayTabList, "field 'rvJustPayTabList'");
    target.rvJustPayTabList = finder.castView(view, R.id.rv_justPayTabList, "field 'rvJustPayTabList'");
    view = finder.findRequiredView(source, R.id.ll_justPayChildFragments, "field 'llJustPayChildFragments'");
    target.llJustPayChildFragments = finder.castView(view, R.id.ll_justPayChildFragments, "field 'llJustPayChildFragments'");
  }

  @Override public void unbind(T target) {
    target.rvJustPayTabList = null;
    target.llJustPayChildFragments = null;
  }
}
