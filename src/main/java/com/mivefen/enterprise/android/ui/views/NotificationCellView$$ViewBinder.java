/*
 * Connects a NotificationCellView to its layout. bind looks up four required child views by id in
 * source and casts each into the matching target field. It gives the text view and the image view
 * click listeners that call the target's notificationClick and notificationImageClick. bind must
 * run before those fields are used, and unbind clears the same four fields.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class NotificationCellView$$ViewBinder<T extends NotificationCellView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so the error for a missing view
    // says what needed it.
    view = finder.findRequiredView(source, R.id.notificationItemTextView, "field 'notificationItemTextView' and method 'notificationClick'");
    target.notificationItemTextView = finder.castView(view, R.id.notificationItemTextView, "field 'notificationItemTextView'");
    // The debouncing listener ignores a click that arrives before an earlier one has been
    // processed, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.notificationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvNotificationDate, "field 'tvNotificationDate'");
    target.tvNotificationDate = finder.castView(view, R.id.tvNotificationDate, "field 'tvNotificationDate'");
    view = finder.findRequiredView(source, R.id.notificationItemImageView, "field 'notificationItemImageView' and method 'notificationImageClick'");
    target.notificationItemImageView = finder.castView(view, R.id.notificationItemImageView, "field 'notificationItemImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.notificationImageClick();
      }
    });
    // The row view is bound to a field but gets no click handler.
    view = finder.findRequiredView(source, R.id.notificationRow, "field 'notificationRow'");
    target.notificationRow = finder.castView(view, R.id.notificationRow, "field 'notificationRow'");
  }

  @Override public void unbind(T target) {
    target.notificationItemTextView = null;
    target.tvNotificationDate = null;
    target.notificationItemImageView = null;
    target.notificationRow = null;
  }
}
