/*
 * Attaches the fragment's views once its layout is inflated. For each id, bind looks up a required
 * view in the source, casts it to the field's type and stores it on the target fragment.
 * tv_clickhere also gets a click listener that calls the fragment's clickhere(). unbind clears the
 * same eight fields so the fragment no longer holds views. bind must run before any bound field is
 * read; the fragment does this through ButterKnife.bind in onCreateView.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class ReligareThankYouFragment$$ViewBinder<T extends ReligareThankYouFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. It is reassigned before every cast or listener hookup,
    // so each listener attaches to the view just found.
    View view;
    // If the id is absent from the layout, findRequiredView throws and the quoted description
    // names the missing field in the error.
    view = finder.findRequiredView(source, R.id.showIdProofButton, "field 'showIdProofButton'");
    target.showIdProofButton = finder.castView(view, R.id.showIdProofButton, "field 'showIdProofButton'");
    view = finder.findRequiredView(source, R.id.showAddressProofButton, "field 'showAddressProofButton'");
    target.showAddressProofButton = finder.castView(view, R.id.showAddressProofButton, "field 'showAddressProofButton'");
    view = finder.findRequiredView(source, R.id.tv_clickhere, "field 'tv_clickhere' and method 'clickhere'");
    target.tv_clickhere = finder.castView(view, R.id.tv_clickhere, "field 'tv_clickhere'");
    // The debouncing listener drops repeated taps that arrive before the first one is handled, so
    // clickhere() runs once per burst rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickhere();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forJustPay, "field 'tv_forJustPay'");
    target.tv_forJustPay = finder.castView(view, R.id.tv_forJustPay, "field 'tv_forJustPay'");
    view = finder.findRequiredView(source, R.id.tv_docReady, "field 'tv_docReady'");
    target.tv_docReady = finder.castView(view, R.id.tv_docReady, "field 'tv_docReady'");
    view = finder.findRequiredView(source, R.id.kycDocumentTextView1, "field 'kycDocumentTextView1'");
    target.kycDocumentTextView1 = finder.castView(view, R.id.kycDocumentTextView1, "field 'kycDocumentTextView1'");
    view = finder.findRequiredView(source, R.id.tv_businessProof, "field 'tv_businessProof'");
    target.tv_businessProof = finder.castView(view, R.id.tv_businessProof, "field 'tv_businessProof'");
    view = finder.findRequiredView(source, R.id.tv_cheque, "field 'tv_cheque'");
    target.tv_cheque = finder.castView(view, R.id.tv_cheque, "field 'tv_cheque'");
  }

  @Override
  public void unbind(T target) {
    // Fields set to null here are unusable until bind runs again.
    target.showIdProofButton = null;
    target.showAddressProofButton = null;
    target.tv_clickhere = null;
    target.tv_forJustPay = null;
    target.tv_docReady = null;
    target.kycDocumentTextView1 = null;
    target.tv_businessProof = null;
    target.tv_cheque = null;
  }
}
