/*
 * Binds the single web view with id iv_yojana into YojanaFragment's field and clears it on unbind.
 * A layout without that id fails during bind.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class YojanaFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.YojanaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_yojana, "field 'iv_yojana'");
    target.iv_yojana = finder.castView(view, R.id.iv_yojana, "field 'iv_yojana'");
  }

  @Override
  public void unbind(T target) {
    target.iv_yojana = null;
  }
}
