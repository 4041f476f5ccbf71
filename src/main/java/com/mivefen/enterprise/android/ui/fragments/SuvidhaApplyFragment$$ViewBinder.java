/*
 * Connects SuvidhaApplyFragment to its layout. bind finds ten views by id and casts each one into
 * the matching fragment field. It attaches click handlers so that the apply button calls onClick
 * and the know-more text calls knowMoreClicked. unbind sets every one of those fields back to
 * null; SuvidhaApplyFragment triggers this from onDestroyView through ButterKnife.unbind.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class SuvidhaApplyFragment$$ViewBinder<T extends SuvidhaApplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error when an id is absent, so every one of these
    // views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_suvidha_apply_place_holder, "field 'iv_suvidha_apply_place_holder'");
    target.iv_suvidha_apply_place_holder = finder.castView(view, R.id.iv_suvidha_apply_place_holder, "field 'iv_suvidha_apply_place_holder'");
    // The button view is both stored and given a listener, and the listener ignores its view
    // argument and simply calls onClick.
    view = finder.findRequiredView(source, R.id.tv_applysuvidhabutton, "field 'tvApplysuvidhabutton' and method 'onClick'");
    target.tvApplysuvidhabutton = finder.castView(view, R.id.tv_applysuvidhabutton, "field 'tvApplysuvidhabutton'");
    // Debouncing stops a rapid double tap from posting the agreement screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_suvidha_apply_message, "field 'tv_suvidha_apply_message'");
    target.tv_suvidha_apply_message = finder.castView(view, R.id.tv_suvidha_apply_message, "field 'tv_suvidha_apply_message'");
    // The know-more text follows the same pattern and opens the charges screen through
    // knowMoreClicked.
    view = finder.findRequiredView(source, R.id.tv_click_to_know_more, "field 'tv_click_to_know_more' and method 'knowMoreClicked'");
    target.tv_click_to_know_more = finder.castView(view, R.id.tv_click_to_know_more, "field 'tv_click_to_know_more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.knowMoreClicked();
        }
      });
    // The four tile images get no listeners; loadTiles fills them from the status response.
    view = finder.findRequiredView(source, R.id.iv_tile1, "field 'ivTile1'");
    target.ivTile1 = finder.castView(view, R.id.iv_tile1, "field 'ivTile1'");
    view = finder.findRequiredView(source, R.id.iv_tile2, "field 'ivTile2'");
    target.ivTile2 = finder.castView(view, R.id.iv_tile2, "field 'ivTile2'");
    view = finder.findRequiredView(source, R.id.iv_tile3, "field 'ivTile3'");
    target.ivTile3 = finder.castView(view, R.id.iv_tile3, "field 'ivTile3'");
    view = finder.findRequiredView(source, R.id.iv_tile4, "field 'ivTile4'");
    target.ivTile4 = finder.castView(view, R.id.iv_tile4, "field 'ivTile4'");
    view = finder.findRequiredView(source, R.id.ll_tilesContainer, "field 'llTilesContainer'");
    target.llTilesContainer = finder.castView(view, R.id.ll_tilesContainer, "field 'llTilesContainer'");
    view = finder.findRequiredView(source, R.id.contentPanel, "field 'contentPanel'");
    target.contentPanel = finder.castView(view, R.id.contentPanel, "field 'contentPanel'");
  }

  /**
   * Only the fields are cleared here; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.iv_suvidha_apply_place_holder = null;
    target.tvApplysuvidhabutton = null;
    target.tv_suvidha_apply_message = null;
    target.tv_click_to_know_more = null;
    target.ivTile1 = null;
    target.ivTile2 = null;
    target.ivTile3 = null;
    target.ivTile4 = null;
    target.llTilesContainer = null;
    target.contentPanel = null;
  }
}
