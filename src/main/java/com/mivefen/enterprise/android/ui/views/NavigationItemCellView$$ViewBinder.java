/*
 * Binds the navigation menu row. Five child views are found by id, cast to their fields' types and
 * assigned on the target. Binding fails at once with the quoted description if any view is missing
 * or has the wrong type. No listeners are attached, and unbind only nulls the same fields.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class NavigationItemCellView$$ViewBinder<T extends NavigationItemCellView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivSideIcon, "field 'ivSideIcon'");
    target.ivSideIcon = finder.castView(view, R.id.ivSideIcon, "field 'ivSideIcon'");
    view = finder.findRequiredView(source, R.id.iv_suvidhahdfc, "field 'iv_suvidhahdfc'");
    target.iv_suvidhahdfc = finder.castView(view, R.id.iv_suvidhahdfc, "field 'iv_suvidhahdfc'");
    view = finder.findRequiredView(source, R.id.ivJustPayReligare, "field 'ivJustPayReligare'");
    target.ivJustPayReligare = finder.castView(view, R.id.ivJustPayReligare, "field 'ivJustPayReligare'");
    view = finder.findRequiredView(source, R.id.ivUpdateGST, "field 'ivUpdateGST'");
    target.ivUpdateGST = finder.castView(view, R.id.ivUpdateGST, "field 'ivUpdateGST'");
    view = finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tvLabel, "field 'tvLabel'");
  }

  /**
   * The views themselves are left untouched; only the target's references are cleared.
   */
  @Override public void unbind(T target) {
    target.ivSideIcon = null;
    target.iv_suvidhahdfc = null;
    target.ivJustPayReligare = null;
    target.ivUpdateGST = null;
    target.tvLabel = null;
  }
}
