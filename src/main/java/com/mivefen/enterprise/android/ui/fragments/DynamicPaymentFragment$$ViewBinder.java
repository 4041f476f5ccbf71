/*
 * Connects a DynamicPaymentFragment to its inflated layout. bind looks up each required view by
 * resource id through the ButterKnife Finder, casts it to the declared widget type and stores it
 * in the fragment's package-visible field, and unbind sets those same sixteen fields back to null.
 * Three debounced click listeners, each holding the fragment, forward clicks on the proceed text,
 * the info icon and the back icon to the fragment's handlers. bind has to run after the layout
 * exists and before any fragment code reads these fields.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class DynamicPaymentFragment$$ViewBinder<T extends DynamicPaymentFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Debounced listener for the proceed text; DebouncingOnClickListener calls doClick, which
     * passes the clicked view on to onProceedClick.
     */
    class ProceedClickListener extends DebouncingOnClickListener {
        final DynamicPaymentFragment target;

        ProceedClickListener(DynamicPaymentFragment dynamicPaymentFragment) {
            this.target = dynamicPaymentFragment;
        }

        @Override
        public void doClick(View p0) {
            this.target.onProceedClick(p0);
        }
    }

    /**
     * Forwards info icon clicks to infoIconClicked, dropping the view because that handler takes
     * no argument.
     */
    class InfoIconClickListener extends DebouncingOnClickListener {
        final DynamicPaymentFragment target;

        InfoIconClickListener(DynamicPaymentFragment dynamicPaymentFragment) {
            this.target = dynamicPaymentFragment;
        }

        @Override
        public void doClick(View p0) {
            this.target.infoIconClicked();
        }
    }

    /**
     * Forwards back icon clicks to backButtonClicked, also without the view.
     */
    class BackClickListener extends DebouncingOnClickListener {
        final DynamicPaymentFragment target;

        BackClickListener(DynamicPaymentFragment dynamicPaymentFragment) {
            this.target = dynamicPaymentFragment;
        }

        @Override
        public void doClick(View p0) {
            this.target.backButtonClicked();
        }
    }

    /**
     * Each required lookup fails, using the description string, when the id is missing from
     * source, so a layout lacking any of these ids cannot be bound. For clickable views the lookup
     * description names both the field and the handler method, which is why it is longer than the
     * one passed to castView.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.tv_balancelabel, "field 'tv_balancelabel'");
        target.tv_balancelabel = (TextView) finder.castView(view, R.id.tv_balancelabel, "field 'tv_balancelabel'");
        view = (View) finder.findRequiredView(source, R.id.tv_balanceAmount, "field 'tv_balanceAmount'");
        target.tv_balanceAmount = (TextView) finder.castView(view, R.id.tv_balanceAmount, "field 'tv_balanceAmount'");
        view = (View) finder.findRequiredView(source, R.id.tvTotalAmountError, "field 'tvTotalAmountError'");
        target.tvTotalAmountError = (TextView) finder.castView(view, R.id.tvTotalAmountError, "field 'tvTotalAmountError'");
        view = (View) finder.findRequiredView(source, R.id.tv_payOptions, "field 'tv_payOptions'");
        target.tv_payOptions = (TextView) finder.castView(view, R.id.tv_payOptions, "field 'tv_payOptions'");
        view = (View) finder.findRequiredView(source, R.id.tv_amountLable, "field 'tv_amountLable'");
        target.tv_amountLable = (TextView) finder.castView(view, R.id.tv_amountLable, "field 'tv_amountLable'");
        view = (View) finder.findRequiredView(source, R.id.tv_proceed_pay, "field 'tv_proceed_pay' and method 'onProceedClick'");
        target.tv_proceed_pay = (TextView) finder.castView(view, R.id.tv_proceed_pay, "field 'tv_proceed_pay'");
        // The listener goes on the found view, the same object just stored in tv_proceed_pay, and
        // holds the target fragment.
        view.setOnClickListener(new ProceedClickListener(target));
        view = (View) finder.findRequiredView(source, R.id.ReligareDisableBottomTextView, "field 'religareDisableButtonTextView'");
        target.religareDisableButtonTextView = (TextView) finder.castView(view, R.id.ReligareDisableBottomTextView, "field 'religareDisableButtonTextView'");
        view = (View) finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_orderAmount, "field 'tvOrderAmount'");
        target.tvOrderAmount = (TextView) finder.castView(view, R.id.tv_orderAmount, "field 'tvOrderAmount'");
        view = (View) finder.findRequiredView(source, R.id.tv_orderAmountValue, "field 'tvOrderAmountValue'");
        target.tvOrderAmountValue = (TextView) finder.castView(view, R.id.tv_orderAmountValue, "field 'tvOrderAmountValue'");
        view = (View) finder.findRequiredView(source, R.id.ll_orderAmount, "field 'llOrderAmount'");
        target.llOrderAmount = (LinearLayout) finder.castView(view, R.id.ll_orderAmount, "field 'llOrderAmount'");
        view = (View) finder.findRequiredView(source, R.id.tv_overdueCharge, "field 'tvOverdueCharge'");
        target.tvOverdueCharge = (TextView) finder.castView(view, R.id.tv_overdueCharge, "field 'tvOverdueCharge'");
        view = (View) finder.findRequiredView(source, R.id.tv_overdueChargeValue, "field 'tvOverdueChargeValue'");
        target.tvOverdueChargeValue = (TextView) finder.castView(view, R.id.tv_overdueChargeValue, "field 'tvOverdueChargeValue'");
        view = (View) finder.findRequiredView(source, R.id.iv_infoIcon, "field 'ivInfoIcon' and method 'infoIconClicked'");
        target.ivInfoIcon = (ImageView) finder.castView(view, R.id.iv_infoIcon, "field 'ivInfoIcon'");
        // The info icon is both kept in ivInfoIcon and given a listener, like the proceed text.
        view.setOnClickListener(new InfoIconClickListener(target));
        view = (View) finder.findRequiredView(source, R.id.rl_overdueInfoBar, "field 'rlOverdueInfoBar'");
        target.rlOverdueInfoBar = (RelativeLayout) finder.castView(view, R.id.rl_overdueInfoBar, "field 'rlOverdueInfoBar'");
        view = (View) finder.findRequiredView(source, R.id.tvTotalPayableAmount, "field 'tvTotalPayableAmount'");
        target.tvTotalPayableAmount = (TextView) finder.castView(view, R.id.tvTotalPayableAmount, "field 'tvTotalPayableAmount'");
        // The back icon is looked up only to attach its listener; no field keeps it, so unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.ivBackFromFragment, "method 'backButtonClicked'");
        view.setOnClickListener(new BackClickListener(target));
    }

    /**
     * Drops the sixteen view references so the fragment no longer points at views once its view is
     * destroyed; listeners set in bind are not removed and stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tv_balancelabel = null;
        target.tv_balanceAmount = null;
        target.tvTotalAmountError = null;
        target.tv_payOptions = null;
        target.tv_amountLable = null;
        target.tv_proceed_pay = null;
        target.religareDisableButtonTextView = null;
        target.recyclerView = null;
        target.tvOrderAmount = null;
        target.tvOrderAmountValue = null;
        target.llOrderAmount = null;
        target.tvOverdueCharge = null;
        target.tvOverdueChargeValue = null;
        target.ivInfoIcon = null;
        target.rlOverdueInfoBar = null;
        target.tvTotalPayableAmount = null;
    }
}
