/*
 * Attaches the three views of a share-via row to a RecyclerShareViaListAdapter.ViewHolder and
 * detaches them again. bind finds each id in the source, casts the view to the field's type and
 * stores it. If an id is missing, it fails with the quoted field description. unbind nulls the
 * same three fields so the holder drops its view references.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class RecyclerShareViaListAdapter$ViewHolder$$ViewBinder<T extends RecyclerShareViaListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup reuses the one local view, so every cast must come right after its own find.
    view = finder.findRequiredView(source, R.id.share_via_item_container, "field 'share_via_item_container'");
    target.share_via_item_container = finder.castView(view, R.id.share_via_item_container, "field 'share_via_item_container'");
    view = finder.findRequiredView(source, R.id.share_app_icon, "field 'share_app_icon'");
    target.share_app_icon = finder.castView(view, R.id.share_app_icon, "field 'share_app_icon'");
    view = finder.findRequiredView(source, R.id.share_app_label, "field 'share_app_label'");
    target.share_app_label = finder.castView(view, R.id.share_app_label, "field 'share_app_label'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are cleared; the holder's itemView is left alone.
    target.share_via_item_container = null;
    target.share_app_icon = null;
    target.share_app_label = null;
  }
}
