/*
 * Connects ImageProcessingActivity's bound fields and click methods to its inflated layout. bind()
 * looks up each view by id in source through the Finder, casts it to the field's type and stores
 * it on the target. It also attaches click listeners that call cancelPicClicked() and
 * setPicClicked(). unbind() sets the same five fields back to null so the activity stops holding
 * the views.
 */
package com.mivefen.enterprise.android.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ImageProcessingActivity$$ViewBinder<T extends com.mivefen.enterprise.android.ui.activities.ImageProcessingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the quoted description when the id is
    // absent, so a layout missing any of these views breaks binding immediately.
    view = finder.findRequiredView(source, R.id.cropImageView, "field 'cropImageView'");
    target.cropImageView = finder.castView(view, R.id.cropImageView, "field 'cropImageView'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'cancelPicClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // DebouncingOnClickListener ignores further taps until its posted re-enable runs, so a fast
    // double tap calls cancelPicClicked() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.cancelPicClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_setPic, "field 'tvSetPic' and method 'setPicClicked'");
    target.tvSetPic = finder.castView(view, R.id.tv_setPic, "field 'tvSetPic'");
    // Same debouncing as the cancel button, so a repeated tap calls setPicClicked() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.setPicClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_buttonPanel, "field 'llButtonPanel'");
    target.llButtonPanel = finder.castView(view, R.id.ll_buttonPanel, "field 'llButtonPanel'");
    view = finder.findRequiredView(source, R.id.imageCropLoader, "field 'imageCropLoader'");
    target.imageCropLoader = finder.castView(view, R.id.imageCropLoader, "field 'imageCropLoader'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field bound above keeps the target from referencing views of a layout that is
    // going away.
    target.cropImageView = null;
    target.tvCancel = null;
    target.tvSetPic = null;
    target.llButtonPanel = null;
    target.imageCropLoader = null;
  }
}
