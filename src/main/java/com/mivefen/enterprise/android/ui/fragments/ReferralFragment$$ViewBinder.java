/*
 * Connects a ReferralFragment to its layout. bind finds six required views, casts each into a
 * fragment field, and sets debounced click listeners on the earnings row and the invite button.
 * The earnings row calls callEarnPopup, and the invite button calls onClick. The invite button is
 * looked up only to receive its listener and is stored in no field, so unbind clears just the six
 * fields.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

@SuppressWarnings ("unchecked")
public class ReferralFragment$$ViewBinder<T extends ReferralFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_referralHeader, "field 'tv_referralHeader'");
        target.tv_referralHeader = (TextView) finder.castView(view, R.id.tv_referralHeader, "field 'tv_referralHeader'");
        // The id tv_referraltext feeds the field tvReferraltext; the id and field names differ in
        // case and separator.
        view = (View) finder.findRequiredView(source, R.id.tv_referraltext, "field 'tvReferraltext'");
        target.tvReferraltext = (TextView) finder.castView(view, R.id.tv_referraltext, "field 'tvReferraltext'");
        view = (View) finder.findRequiredView(source, R.id.tv_referralSubText, "field 'tv_referralSubText'");
        target.tv_referralSubText = (TextView) finder.castView(view, R.id.tv_referralSubText, "field 'tv_referralSubText'");
        view = (View) finder.findRequiredView(source, R.id.tv_referralCode, "field 'tv_ReferralCode'");
        target.tv_ReferralCode = (TextView) finder.castView(view, R.id.tv_referralCode, "field 'tv_ReferralCode'");
        view = (View) finder.findRequiredView(source, R.id.tv_invite, "field 'tv_invite'");
        target.tv_invite = (TextView) finder.castView(view, R.id.tv_invite, "field 'tv_invite'");
        // The earnings row is both stored and made clickable. Its visibility is changed later by
        // the fragment once referral data arrives.
        view = (View) finder.findRequiredView(source, R.id.rl_earn, "field 'rl_earn' and method 'callEarnPopup'");
        target.rl_earn = (RelativeLayout) finder.castView(view, R.id.rl_earn, "field 'rl_earn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callEarnPopup();
            }
        });
        // No field backs this view. The listener alone links the invite button to target.onClick,
        // so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.layout_invitebutton, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_referralHeader = null;
        target.tvReferraltext = null;
        target.tv_referralSubText = null;
        target.tv_ReferralCode = null;
        target.tv_invite = null;
        target.rl_earn = null;
    }
}
