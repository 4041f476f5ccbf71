/*
 * Binds the Aadhaar upload fragment's views from its inflated layout onto the fragment's fields,
 * and routes six of those views' clicks to fragment methods. bind looks up each required view by
 * id, casts it to the field's declared type, and for clickable ones attaches a debouncing listener
 * that calls the matching handler. unbind nulls the same thirteen fields. The fragment must call
 * bind before touching any field, and each view must exist in the layout.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.customviews.JBLTextView;

/**
 * T is bounded to the fragment, so the listeners can call its handler methods directly and the
 * casts can target its field types.
 */
public class AadhaarUploadFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.AadhaarUploadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is read through it only between its own
    // lookup and the next one.
    View view;
    // The description string is the text ButterKnife uses in its error when the id is absent from
    // the layout, so it names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.ivBigAadhaarIcon, "field 'ivBigAadhaarIcon'");
    target.ivBigAadhaarIcon = finder.castView(view, R.id.ivBigAadhaarIcon, "field 'ivBigAadhaarIcon'");
    view = finder.findRequiredView(source, R.id.tvUpdateAadhaarText, "field 'tvUpdateAadhaarText'");
    target.tvUpdateAadhaarText = finder.castView(view, R.id.tvUpdateAadhaarText, "field 'tvUpdateAadhaarText'");
    view = finder.findRequiredView(source, R.id.ivAadhaarBackgroundImage, "field 'ivAadhaarBackgroundImage'");
    target.ivAadhaarBackgroundImage = finder.castView(view, R.id.ivAadhaarBackgroundImage, "field 'ivAadhaarBackgroundImage'");
    // The description names both the field and the click method because this single lookup serves
    // both of them.
    view = finder.findRequiredView(source, R.id.ivAadhaarCameraIcon, "field 'ivAadhaarCameraIcon' and method 'onCameraClick'");
    target.ivAadhaarCameraIcon = finder.castView(view, R.id.ivAadhaarCameraIcon, "field 'ivAadhaarCameraIcon'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so the picker animation is not
    // restarted twice by one quick double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCameraClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ivAadhaarCapturedImage, "field 'ivAadhaarCapturedImage'");
    target.ivAadhaarCapturedImage = finder.castView(view, R.id.ivAadhaarCapturedImage, "field 'ivAadhaarCapturedImage'");
    view = finder.findRequiredView(source, R.id.tvAadhaarReuploadImage, "field 'tvAadhaarReuploadImage' and method 'onReupload'");
    target.tvAadhaarReuploadImage = finder.castView(view, R.id.tvAadhaarReuploadImage, "field 'tvAadhaarReuploadImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onReupload();
        }
      });
    view = finder.findRequiredView(source, R.id.tvSubmitAadhaar, "field 'tvSubmitAadhaar' and method 'onSubmit'");
    target.tvSubmitAadhaar = finder.castView(view, R.id.tvSubmitAadhaar, "field 'tvSubmitAadhaar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSubmit();
        }
      });
    // The layout id is snake_case while the field is camelCase; the mapping comes from the @Bind
    // annotation on the field, not from the id text.
    view = finder.findRequiredView(source, R.id.rl_aadhaar_parent, "field 'rlAadhaarParent'");
    target.rlAadhaarParent = finder.castView(view, R.id.rl_aadhaar_parent, "field 'rlAadhaarParent'");
    view = finder.findRequiredView(source, R.id.btnCamera, "field 'btnCamera' and method 'onCamera'");
    target.btnCamera = finder.castView(view, R.id.btnCamera, "field 'btnCamera'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCamera();
        }
      });
    view = finder.findRequiredView(source, R.id.btnGallery, "field 'btnGallery' and method 'onGallery'");
    target.btnGallery = finder.castView(view, R.id.btnGallery, "field 'btnGallery'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGallery();
        }
      });
    // Cancel only hides the picker panel; it has no view of its own to update.
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancel'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCancel();
        }
      });
    // cameraBottomLayout is the picker panel that the fragment slides up and down; it has no click
    // handler of its own.
    view = finder.findRequiredView(source, R.id.cameraBottomLayout, "field 'cameraBottomLayout'");
    target.cameraBottomLayout = finder.castView(view, R.id.cameraBottomLayout, "field 'cameraBottomLayout'");
    view = finder.findRequiredView(source, R.id.documentUploadError, "field 'documentUploadError'");
    target.documentUploadError = finder.castView(view, R.id.documentUploadError, "field 'documentUploadError'");
  }

  /**
   * Clears every field bind set so the fragment holds no references to a destroyed view; callbacks
   * that outlive the view must null-check fields afterwards.
   */
  @Override
  public void unbind(T target) {
    target.ivBigAadhaarIcon = null;
    target.tvUpdateAadhaarText = null;
    target.ivAadhaarBackgroundImage = null;
    target.ivAadhaarCameraIcon = null;
    target.ivAadhaarCapturedImage = null;
    target.tvAadhaarReuploadImage = null;
    target.tvSubmitAadhaar = null;
    target.rlAadhaarParent = null;
    target.btnCamera = null;
    target.btnGallery = null;
    target.btnCancel = null;
    target.cameraBottomLayout = null;
    target.documentUploadError = null;
  }
}
