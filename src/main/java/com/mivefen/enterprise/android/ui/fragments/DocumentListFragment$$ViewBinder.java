/*
 * Connects the fragment's layout views to its fields and click handlers. bind looks up each of
 * twenty view ids under the given source, casts each view to its field's type and stores it on the
 * target. For the shop-image cell and the six document cells, bind also attaches a debounced click
 * listener that calls the matching handler on the fragment. unbind nulls the same twenty fields.
 * bind must run before any field or handler is used; the fragment triggers it through
 * ButterKnife.bind right after inflating its layout, and triggers unbind from onDestroyView.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class DocumentListFragment$$ViewBinder<T extends DocumentListFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so an id missing from the inflated layout makes binding
     * fail at once instead of leaving a null field. The quoted description string only appears in
     * that error and in a failed cast from castView.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header, "field 'header'");
        target.header = finder.castView(view, R.id.header, "field 'header'");
        view = finder.findRequiredView(source, R.id.tv_enterDocument, "field 'tv_enterDocument'");
        target.tv_enterDocument = finder.castView(view, R.id.tv_enterDocument, "field 'tv_enterDocument'");
        view = finder.findRequiredView(source, R.id.age_of_business_layout, "field 'linear_ageBusiness'");
        target.linear_ageBusiness = finder.castView(view, R.id.age_of_business_layout, "field 'linear_ageBusiness'");
        view = finder.findRequiredView(source, R.id.radiogroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radiogroup, "field 'radioGroup'");
        // This one view both fills tvShopImage and receives a listener, so the description names
        // the field and the method together and a missing view reports both uses.
        view = finder.findRequiredView(source, R.id.tv_shopImage, "field 'tvShopImage' and method 'shopImageButtonClicked'");
        target.tvShopImage = finder.castView(view, R.id.tv_shopImage, "field 'tvShopImage'");
        // DebouncingOnClickListener ignores taps that arrive before its re-enable step, posted
        // after the previous tap, has run. A fast double tap therefore calls the handler only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.shopImageButtonClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_and1, "field 'tvAnd1'");
        target.tvAnd1 = finder.castView(view, R.id.tv_and1, "field 'tvAnd1'");
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'tv1_click'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        // tv1 through tv6 each forward to their own handler. The handler, not this binder, decides
        // which document a cell stands for.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tv1_click();
            }
        });
        view = finder.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'tv2_click'");
        target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tv2_click();
            }
        });
        view = finder.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'tv3_click'");
        target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tv3_click();
            }
        });
        view = finder.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'tv4_click'");
        target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tv4_click();
            }
        });
        view = finder.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'tv5_click'");
        target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tv5_click();
            }
        });
        view = finder.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'tv6_click'");
        target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tv6_click();
            }
        });
        // The remaining views are bound as plain fields with no listener.
        view = finder.findRequiredView(source, R.id.tv_orr1, "field 'tv_orr1'");
        target.tv_orr1 = finder.castView(view, R.id.tv_orr1, "field 'tv_orr1'");
        view = finder.findRequiredView(source, R.id.tv_orr2, "field 'tv_orr2'");
        target.tv_orr2 = finder.castView(view, R.id.tv_orr2, "field 'tv_orr2'");
        view = finder.findRequiredView(source, R.id.tv_or, "field 'tv_or'");
        target.tv_or = finder.castView(view, R.id.tv_or, "field 'tv_or'");
        view = finder.findRequiredView(source, R.id.tv_or1, "field 'tv_or1'");
        target.tv_or1 = finder.castView(view, R.id.tv_or1, "field 'tv_or1'");
        view = finder.findRequiredView(source, R.id.tv_or2, "field 'tv_or2'");
        target.tv_or2 = finder.castView(view, R.id.tv_or2, "field 'tv_or2'");
        view = finder.findRequiredView(source, R.id.age_of_business, "field 'age_of_business'");
        target.age_of_business = finder.castView(view, R.id.age_of_business, "field 'age_of_business'");
        view = finder.findRequiredView(source, R.id.documentListContainer, "field 'documentListContainer'");
        target.documentListContainer = finder.castView(view, R.id.documentListContainer, "field 'documentListContainer'");
        view = finder.findRequiredView(source, R.id.rl_documentlist, "field 'rl_documentlist'");
        target.rl_documentlist = finder.castView(view, R.id.rl_documentlist, "field 'rl_documentlist'");
    }

    /**
     * Only the fragment's references are cleared; the listeners set in bind stay on the views.
     * After onDestroyView, any use of these fields sees null until the next bind.
     */
    @Override public void unbind(T target) {
        target.header = null;
        target.tv_enterDocument = null;
        target.linear_ageBusiness = null;
        target.radioGroup = null;
        target.tvShopImage = null;
        target.tvAnd1 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv_orr1 = null;
        target.tv_orr2 = null;
        target.tv_or = null;
        target.tv_or1 = null;
        target.tv_or2 = null;
        target.age_of_business = null;
        target.documentListContainer = null;
        target.rl_documentlist = null;
    }
}
