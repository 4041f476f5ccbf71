/*
 * Connects a SuvidhaThankYouFragment to its inflated layout. bind looks up each of six required
 * views by resource id and casts it into the matching field on the target. It attaches debounced
 * click listeners to three of them, which call the fragment's contactNumberClicked,
 * knowMoreClicked and suvidhaEmailClicked handlers. unbind nulls the same six fields, so it
 * belongs after bind once the view is torn down.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class SuvidhaThankYouFragment$$ViewBinder<T extends SuvidhaThankYouFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the given description in its error, when the id is absent from
    // source, so a layout missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.tv_thank_you_label, "field 'tv_thank_you_label'");
    target.tv_thank_you_label = finder.castView(view, R.id.tv_thank_you_label, "field 'tv_thank_you_label'");
    view = finder.findRequiredView(source, R.id.tv_contact_info, "field 'tv_contact_info'");
    target.tv_contact_info = finder.castView(view, R.id.tv_contact_info, "field 'tv_contact_info'");
    view = finder.findRequiredView(source, R.id.tv_contact_number, "field 'tv_contact_number' and method 'contactNumberClicked'");
    target.tv_contact_number = finder.castView(view, R.id.tv_contact_number, "field 'tv_contact_number'");
    // The listener goes on the raw view found above. DebouncingOnClickListener suppresses repeated
    // clicks that arrive before it re-enables itself, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contactNumberClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_click_to_know_more, "field 'tv_click_to_know_more' and method 'knowMoreClicked'");
    target.tv_click_to_know_more = finder.castView(view, R.id.tv_click_to_know_more, "field 'tv_click_to_know_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.knowMoreClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_suvidhaEmail, "field 'tv_suvidhaEmail' and method 'suvidhaEmailClicked'");
    target.tv_suvidhaEmail = finder.castView(view, R.id.tv_suvidhaEmail, "field 'tv_suvidhaEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.suvidhaEmailClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_queries_mail_text, "field 'tv_queries_mail_text'");
    target.tv_queries_mail_text = finder.castView(view, R.id.tv_queries_mail_text, "field 'tv_queries_mail_text'");
  }

  /**
   * Clears only the field references; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tv_thank_you_label = null;
    target.tv_contact_info = null;
    target.tv_contact_number = null;
    target.tv_click_to_know_more = null;
    target.tv_suvidhaEmail = null;
    target.tv_queries_mail_text = null;
  }
}
