/*
 * Binds the apply screen's button and processing text from the layout into the fragment's fields;
 * unbind clears them.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class ApplyForReligareFragment$$ViewBinder<T extends ApplyForReligareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails the bind, naming the field in the error message.
    view = finder.findRequiredView(source, R.id.udhaarAbhiButton, "field 'udhaarAbhiButton'");
    target.udhaarAbhiButton = finder.castView(view, R.id.udhaarAbhiButton, "field 'udhaarAbhiButton'");
    view = finder.findRequiredView(source, R.id.tv_prcessingtext, "field 'tv_prcessingtext'");
    target.tv_prcessingtext = finder.castView(view, R.id.tv_prcessingtext, "field 'tv_prcessingtext'");
  }

  /**
   * Clearing the fields lets the old view hierarchy be released when the fragment's view goes
   * away.
   */
  @Override public void unbind(T target) {
    target.udhaarAbhiButton = null;
    target.tv_prcessingtext = null;
  }
}
