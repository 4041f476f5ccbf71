/*
 * Connects the document upload layout to the fragment's fields and handlers. bind looks up each
 * view in the inflated source by resource id, casts it to the field's declared type and stores it
 * on the target. For interactive views it also attaches listeners that call straight back into
 * fragment methods. unbind clears the same fields afterwards, so bind must run after inflation and
 * before any fragment code reads these fields, and unbind after the last such read.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

/**
 * The type parameter lets this binder serve any subclass of the fragment, because it only touches
 * fields and methods declared on the fragment itself.
 */
public class DocumentUploadFragment$$ViewBinder<T extends DocumentUploadFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails binding at once,
   * with the quoted description in the error, rather than leaving a null field to crash later.
   * source is the root view handed to ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cameraBottomLayout, "field 'layoutActionSheet'");
    target.layoutActionSheet = finder.castView(view, R.id.cameraBottomLayout, "field 'layoutActionSheet'");
    view = finder.findRequiredView(source, R.id.linear_mobile, "field 'linear_mobile'");
    target.linear_mobile = finder.castView(view, R.id.linear_mobile, "field 'linear_mobile'");
    view = finder.findRequiredView(source, R.id.linear_img1, "field 'linear_img1'");
    target.linear_img1 = finder.castView(view, R.id.linear_img1, "field 'linear_img1'");
    // Tapping the first image slot calls uploadfirstImage. That method marks slot 1 as the
    // destination for the next picked image and toggles the camera and gallery action sheet.
    view = finder.findRequiredView(source, R.id.iv_img_one, "field 'iv_one' and method 'uploadfirstImage'");
    target.iv_one = finder.castView(view, R.id.iv_img_one, "field 'iv_one'");
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap does not toggle the action sheet twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.uploadfirstImage();
      }
    });
    // The second slot routes to uploadFirstImage, a different method from the one above despite
    // the near-identical name. It sets the slot flag to 2, so the picked image lands in iv_two.
    view = finder.findRequiredView(source, R.id.iv_img_two, "field 'iv_two' and method 'uploadFirstImage'");
    target.iv_two = finder.castView(view, R.id.iv_img_two, "field 'iv_two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.uploadFirstImage();
      }
    });
    view = finder.findRequiredView(source, R.id.docscreen1, "field 'docscreen1'");
    target.docscreen1 = finder.castView(view, R.id.docscreen1, "field 'docscreen1'");
    view = finder.findRequiredView(source, R.id.docscreen2, "field 'docscreen2'");
    target.docscreen2 = finder.castView(view, R.id.docscreen2, "field 'docscreen2'");
    view = finder.findRequiredView(source, R.id.reload1, "field 'reload1'");
    target.reload1 = finder.castView(view, R.id.reload1, "field 'reload1'");
    view = finder.findRequiredView(source, R.id.reload2, "field 'reload2'");
    target.reload2 = finder.castView(view, R.id.reload2, "field 'reload2'");
    // Each cross icon forwards to its own delete handler, which clears only that slot's preview
    // and file.
    view = finder.findRequiredView(source, R.id.cross1, "field 'cross1' and method 'deleteFirstImage'");
    target.cross1 = finder.castView(view, R.id.cross1, "field 'cross1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteFirstImage();
      }
    });
    view = finder.findRequiredView(source, R.id.cross2, "field 'cross2' and method 'deleteSecondImage'");
    target.cross2 = finder.castView(view, R.id.cross2, "field 'cross2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteSecondImage();
      }
    });
    // One view carries two bindings. A click hides the action sheet, and every text change is
    // forwarded to documentNumberChanged. The cast to TextView below is needed because
    // addTextChangedListener is not declared on View.
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'et_company_name', method 'onclick', and method 'documentNumberChanged'");
    target.et_company_name = finder.castView(view, R.id.et_company_name, "field 'et_company_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged forwards to the fragment; the before and after hooks are left empty.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.documentNumberChanged(p0);
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_documentName, "field 'tv_documentName'");
    target.tv_documentName = finder.castView(view, R.id.tv_documentName, "field 'tv_documentName'");
    view = finder.findRequiredView(source, R.id.tv_doc_show, "field 'tv_doc_show'");
    target.tv_doc_show = finder.castView(view, R.id.tv_doc_show, "field 'tv_doc_show'");
    view = finder.findRequiredView(source, R.id.submit_view, "field 'submit_view'");
    target.submit_view = finder.castView(view, R.id.submit_view, "field 'submit_view'");
    view = finder.findRequiredView(source, R.id.tv_Submit, "field 'tv_Submit' and method 'onSubmit'");
    target.tv_Submit = finder.castView(view, R.id.tv_Submit, "field 'tv_Submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.upload, "field 'upload'");
    target.upload = finder.castView(view, R.id.upload, "field 'upload'");
    view = finder.findRequiredView(source, R.id.linear_main, "field 'layout_main'");
    target.layout_main = finder.castView(view, R.id.linear_main, "field 'layout_main'");
    view = finder.findRequiredView(source, R.id.docExpiryBlock, "field 'docExpiryBlock'");
    target.docExpiryBlock = finder.castView(view, R.id.docExpiryBlock, "field 'docExpiryBlock'");
    // The expiry field uses a touch listener rather than a click listener and returns whatever
    // birthdate returns. Since that method returns true for every event, the field consumes all
    // touches and never reaches its own touch handling.
    view = finder.findRequiredView(source, R.id.etExpiryDate, "field 'etExpiryDate' and method 'birthdate'");
    target.etExpiryDate = finder.castView(view, R.id.etExpiryDate, "field 'etExpiryDate'");
    view.setOnTouchListener(new View.OnTouchListener() {
      public boolean onTouch(android.view.View p0, android.view.MotionEvent p1) {
        return target.birthdate(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.llInsideDocExpiry, "field 'llInsideDocExpiry'");
    target.llInsideDocExpiry = finder.castView(view, R.id.llInsideDocExpiry, "field 'llInsideDocExpiry'");
    view = finder.findRequiredView(source, R.id.documentNameError, "field 'documentNameError'");
    target.documentNameError = finder.castView(view, R.id.documentNameError, "field 'documentNameError'");
    view = finder.findRequiredView(source, R.id.documentExpiryError, "field 'documentExpiryError'");
    target.documentExpiryError = finder.castView(view, R.id.documentExpiryError, "field 'documentExpiryError'");
    view = finder.findRequiredView(source, R.id.documentUploadError, "field 'documentUploadError'");
    target.documentUploadError = finder.castView(view, R.id.documentUploadError, "field 'documentUploadError'");
    // The camera, gallery and cancel buttons sit inside the bottom action sheet. Each forwards to
    // a fragment handler that slides the sheet away if it is visible; camera and gallery then open
    // their image source.
    view = finder.findRequiredView(source, R.id.btnCamera, "field 'btnCamera' and method 'onCamera'");
    target.btnCamera = finder.castView(view, R.id.btnCamera, "field 'btnCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCamera();
      }
    });
    view = finder.findRequiredView(source, R.id.btnGallery, "field 'btnGallery' and method 'onGallery'");
    target.btnGallery = finder.castView(view, R.id.btnGallery, "field 'btnGallery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGallery();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancel'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancel();
      }
    });
    // The placeholder layouts get their backgrounds swapped in the shop-photo flow. The second
    // image container is hidden when the document allows fewer than two images.
    view = finder.findRequiredView(source, R.id.rl_1stPlaceHolder, "field 'rl1stPlaceHolder'");
    target.rl1stPlaceHolder = finder.castView(view, R.id.rl_1stPlaceHolder, "field 'rl1stPlaceHolder'");
    view = finder.findRequiredView(source, R.id.rl_2ndPlaceHolder, "field 'rl2ndPlaceHolder'");
    target.rl2ndPlaceHolder = finder.castView(view, R.id.rl_2ndPlaceHolder, "field 'rl2ndPlaceHolder'");
    view = finder.findRequiredView(source, R.id.ll_2ndImageContainer, "field 'll_2ndImageContainer'");
    target.ll_2ndImageContainer = finder.castView(view, R.id.ll_2ndImageContainer, "field 'll_2ndImageContainer'");
  }

  /**
   * Sets every field bound above to null so the fragment no longer holds the torn-down views.
   * Listeners attached in bind stay on those views and are not removed here. Fragment code that
   * runs after this, such as a late network or transfer callback, must check getView before
   * touching these fields.
   */
  @Override public void unbind(T target) {
    target.layoutActionSheet = null;
    target.linear_mobile = null;
    target.linear_img1 = null;
    target.iv_one = null;
    target.iv_two = null;
    target.docscreen1 = null;
    target.docscreen2 = null;
    target.reload1 = null;
    target.reload2 = null;
    target.cross1 = null;
    target.cross2 = null;
    target.et_company_name = null;
    target.tv_documentName = null;
    target.tv_doc_show = null;
    target.submit_view = null;
    target.tv_Submit = null;
    target.upload = null;
    target.layout_main = null;
    target.docExpiryBlock = null;
    target.etExpiryDate = null;
    target.llInsideDocExpiry = null;
    target.documentNameError = null;
    target.documentExpiryError = null;
    target.documentUploadError = null;
    target.btnCamera = null;
    target.btnGallery = null;
    target.btnCancel = null;
    target.rl1stPlaceHolder = null;
    target.rl2ndPlaceHolder = null;
    target.ll_2ndImageContainer = null;
  }
}
