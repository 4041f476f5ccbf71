/*
 * Generated binder that wires the summary cell's eleven views from the source into its fields and
 * attaches the overdue row's click handler. Each id is looked up with findRequiredView, which
 * fails with the quoted description if the layout lacks it, then cast to the field's declared
 * type. unbind nulls all eleven fields so the cell no longer holds those views.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class SummaryDetailsCellView$$ViewBinder<T extends SummaryDetailsCellView> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_Live_total, "field 'txt_Live_total'");
        target.txt_Live_total = finder.castView(view, R.id.txt_Live_total, "field 'txt_Live_total'");
        view = finder.findRequiredView(source, R.id.txt_grandtotal, "field 'txt_grandtotal'");
        target.txt_grandtotal = finder.castView(view, R.id.txt_grandtotal, "field 'txt_grandtotal'");
        view = finder.findRequiredView(source, R.id.txt_jbl_dicount, "field 'txt_jbl_dicount'");
        target.txt_jbl_dicount = finder.castView(view, R.id.txt_jbl_dicount, "field 'txt_jbl_dicount'");
        view = finder.findRequiredView(source, R.id.txt_summary_title, "field 'txt_summary_title'");
        target.txt_summary_title = finder.castView(view, R.id.txt_summary_title, "field 'txt_summary_title'");
        view = finder.findRequiredView(source, R.id.tv_jbl_tiltle, "field 'tv_jbl_tiltle'");
        target.tv_jbl_tiltle = finder.castView(view, R.id.tv_jbl_tiltle, "field 'tv_jbl_tiltle'");
        view = finder.findRequiredView(source, R.id.tv_grand_total_title, "field 'tv_grand_total_title'");
        target.tv_grand_total_title = finder.castView(view, R.id.tv_grand_total_title, "field 'tv_grand_total_title'");
        // Layout id tv_agreementLabel lands in the field textView1; the id, not the field name,
        // decides which view is found.
        view = finder.findRequiredView(source, R.id.tv_agreementLabel, "field 'textView1'");
        target.textView1 = finder.castView(view, R.id.tv_agreementLabel, "field 'textView1'");
        view = finder.findRequiredView(source, R.id.tv_overdue, "field 'tv_overdue'");
        target.tv_overdue = finder.castView(view, R.id.tv_overdue, "field 'tv_overdue'");
        view = finder.findRequiredView(source, R.id.tv_viewdetail_overdue, "field 'tv_viewdetail_overdue'");
        target.tv_viewdetail_overdue = finder.castView(view, R.id.tv_viewdetail_overdue, "field 'tv_viewdetail_overdue'");
        view = finder.findRequiredView(source, R.id.tv_overdueamount, "field 'tv_overdueamount'");
        target.tv_overdueamount = finder.castView(view, R.id.tv_overdueamount, "field 'tv_overdueamount'");
        // The description names both the field and showPopup because this single lookup serves the
        // field assignment and the click binding below.
        view = finder.findRequiredView(source, R.id.ll_overduepop, "field 'll_overduepop' and method 'showPopup'");
        target.ll_overduepop = finder.castView(view, R.id.ll_overduepop, "field 'll_overduepop'");
        // DebouncingOnClickListener ignores further taps until it re-enables itself on a later
        // main-thread turn, so a quick double tap calls showPopup once; showPopup itself still
        // decides whether anything is posted.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPopup();
            }
        });
    }

    /**
     * Clears the same eleven fields that bind assigned, in the same order; the click listener set
     * in bind stays attached to the view.
     */
    public void unbind(T target) {
        target.txt_Live_total = null;
        target.txt_grandtotal = null;
        target.txt_jbl_dicount = null;
        target.txt_summary_title = null;
        target.tv_jbl_tiltle = null;
        target.tv_grand_total_title = null;
        target.textView1 = null;
        target.tv_overdue = null;
        target.tv_viewdetail_overdue = null;
        target.tv_overdueamount = null;
        target.ll_overduepop = null;
    }

}
