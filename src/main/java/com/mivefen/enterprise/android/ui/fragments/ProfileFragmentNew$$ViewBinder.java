/*
 * Connects a ProfileFragmentNew to its inflated layout for ButterKnife. bind finds each id under
 * source through the Finder and casts it into the matching TextView field. It also gives the four
 * clickable rows a listener that forwards to the fragment's onClick, and unbind clears the fields
 * again. The ids and field names here must stay in step with the @Bind and @OnClick annotations in
 * ProfileFragmentNew.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

/**
 * Assigns ProfileFragmentNew's text fields and wires its click rows in fragmentmyprofile.
 * findRequiredView throws if any listed id is absent from the layout.
 */
public class ProfileFragmentNew$$ViewBinder<T extends ProfileFragmentNew> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind, and every lookup searches under it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. Only the target's fields and the listeners keep hold of
    // the views found.
    View view;
    // The quoted description names the field in the error thrown when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_profiletext, "field 'tvProfiletext'");
    // castView casts to the field's type, TextView here, and fails with the same description if
    // the view is some other type.
    target.tvProfiletext = finder.castView(view, R.id.tv_profiletext, "field 'tvProfiletext'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_retailertype, "field 'tvRetailertype'");
    target.tvRetailertype = finder.castView(view, R.id.tv_retailertype, "field 'tvRetailertype'");
    view = finder.findRequiredView(source, R.id.tv_initialname, "field 'tvInitialname'");
    target.tvInitialname = finder.castView(view, R.id.tv_initialname, "field 'tvInitialname'");
    view = finder.findRequiredView(source, R.id.tv_businessdetail, "field 'tvBusinessdetail'");
    target.tvBusinessdetail = finder.castView(view, R.id.tv_businessdetail, "field 'tvBusinessdetail'");
    view = finder.findRequiredView(source, R.id.tv_manageAddress, "field 'tvManageAddress'");
    target.tvManageAddress = finder.castView(view, R.id.tv_manageAddress, "field 'tvManageAddress'");
    view = finder.findRequiredView(source, R.id.tv_changePassword, "field 'tvChangePassword'");
    target.tvChangePassword = finder.castView(view, R.id.tv_changePassword, "field 'tvChangePassword'");
    view = finder.findRequiredView(source, R.id.tv_jbcnwallet, "field 'tv_jbcnwallet'");
    target.tv_jbcnwallet = finder.castView(view, R.id.tv_jbcnwallet, "field 'tv_jbcnwallet'");
    // Each row passes itself as p0, so onClick can switch on its id. A repeat tap in the same
    // frame is ignored by DebouncingOnClickListener.
    view = finder.findRequiredView(source, R.id.rl_businessdetail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same forwarding as above; only the id differs, and onClick switches on it.
    view = finder.findRequiredView(source, R.id.rl_manageAddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_changePassword, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup stands on its own, so the order of the rows here doesn't matter.
    view = finder.findRequiredView(source, R.id.rl_jbcnwallet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the TextView fields are cleared. The click rows are not held in fields and keep their
   * listeners.
   */
  @Override public void unbind(T target) {
    target.tvProfiletext = null;
    target.tvName = null;
    target.tvRetailertype = null;
    target.tvInitialname = null;
    target.tvBusinessdetail = null;
    target.tvManageAddress = null;
    target.tvChangePassword = null;
    target.tv_jbcnwallet = null;
  }
}
