/*
 * Connects the views of an inflated InvoiceDownloadFragment layout to that fragment's fields and
 * sends view events to its handler methods. bind looks up each id with findRequiredView and casts
 * the view to the field type with castView. The quoted strings name the field or method each view
 * serves, for the finder's messages. It attaches item-selected and click listeners that call
 * straight into the target. unbind later sets the same twelve fields back to null, so the fragment
 * stops holding views after its view is torn down.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.customviews.JBLTextView;

/**
 * The type bound lets this binder serve InvoiceDownloadFragment or any subclass, since it only
 * touches the fields and methods declared there.
 */
public class InvoiceDownloadFragment$$ViewBinder<T extends InvoiceDownloadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup overwrites it before its cast and
    // listener use. The order of the blocks below therefore does not matter.
    View view;
    view = finder.findRequiredView(source, R.id.tvChooseLabel, "field 'tvChooseLabel'");
    target.tvChooseLabel = finder.castView(view, R.id.tvChooseLabel, "field 'tvChooseLabel'");
    // The spinner is looked up once for both its field and its item listener, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.spinInvoiceType, "field 'spinInvoiceType' and method 'spinnerItemSelected'");
    target.spinInvoiceType = finder.castView(view, R.id.spinInvoiceType, "field 'spinInvoiceType'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.spinnerItemSelected(p2);
      }

      // A cleared selection is ignored, so the fragment keeps whatever position it last recorded.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.llChooseInvoiceType, "field 'llChooseInvoiceType' and method 'invoiceTypeClicked'");
    target.llChooseInvoiceType = finder.castView(view, R.id.llChooseInvoiceType, "field 'llChooseInvoiceType'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoiceTypeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rvInvoiceList, "field 'rvInvoiceList'");
    target.rvInvoiceList = finder.castView(view, R.id.rvInvoiceList, "field 'rvInvoiceList'");
    // The month EditTexts get click listeners, so tapping them opens the fragment's month picker
    // flow.
    view = finder.findRequiredView(source, R.id.etFromMonth, "field 'etFromMonth' and method 'fromMonthClicked'");
    target.etFromMonth = finder.castView(view, R.id.etFromMonth, "field 'etFromMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fromMonthClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.etToMonth, "field 'etToMonth' and method 'toMonthClicked'");
    target.etToMonth = finder.castView(view, R.id.etToMonth, "field 'etToMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMonthClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvRangeError, "field 'tvRangeError'");
    target.tvRangeError = finder.castView(view, R.id.tvRangeError, "field 'tvRangeError'");
    view = finder.findRequiredView(source, R.id.llDownloadAll, "field 'llDownloadAll' and method 'downloadAllClicked'");
    target.llDownloadAll = finder.castView(view, R.id.llDownloadAll, "field 'llDownloadAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadAllClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvDownloadAll, "field 'tvDownloadAll'");
    target.tvDownloadAll = finder.castView(view, R.id.tvDownloadAll, "field 'tvDownloadAll'");
    view = finder.findRequiredView(source, R.id.ivDownloadAll, "field 'ivDownloadAll'");
    target.ivDownloadAll = finder.castView(view, R.id.ivDownloadAll, "field 'ivDownloadAll'");
    view = finder.findRequiredView(source, R.id.tvTopButton, "field 'tvTopButton'");
    target.tvTopButton = finder.castView(view, R.id.tvTopButton, "field 'tvTopButton'");
    view = finder.findRequiredView(source, R.id.inputSeparator, "field 'inputSeparator'");
    // The separator is used as a plain View, so no cast is needed.
    target.inputSeparator = view;
    // The back image has only a method binding and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ivBackFromFragment, "method 'backButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here. The listeners set in bind stay attached to their views.
    target.tvChooseLabel = null;
    target.spinInvoiceType = null;
    target.llChooseInvoiceType = null;
    target.rvInvoiceList = null;
    target.etFromMonth = null;
    target.etToMonth = null;
    target.tvRangeError = null;
    target.llDownloadAll = null;
    target.tvDownloadAll = null;
    target.ivDownloadAll = null;
    target.tvTopButton = null;
    target.inputSeparator = null;
  }
}
