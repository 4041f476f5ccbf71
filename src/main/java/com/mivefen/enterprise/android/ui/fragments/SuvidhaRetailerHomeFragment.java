/*
 * Presents the Suvidha retailer home screen: a logo and four tappable rows, each leading to a
 * separate transaction screen. onCreateView binds the views and backs out when
 * App.allPermissionGranted is false. Otherwise it caches App.appData() in a field that both
 * applyFont and the logo load read. ClickSource maps the tapped row's id to a new fragment, posts
 * that fragment on the EventBus inside a MainFragmentReplaceEvent, and records the choice with
 * AnalyticsFeature.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.model.AppData;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

/**
 * suvidha_retailer_home_fragment.xml
 * Suvidha home screen
 */

public class SuvidhaRetailerHomeFragment extends JBLBaseFragment implements UniqueFragmentNaming {

    @Bind(R.id.iv_suvidha_logo) ImageView ivSuvidhaLogo;

    @Bind(R.id.tv_transaction_details) TextView tvTransactionDetails;
    @Bind(R.id.tv_todayswipedetail) TextView tvTodayswipedetail;
    @Bind(R.id.tv_bankDetails) TextView tvBankDetails;
    @Bind(R.id.tv_transaction) TextView tvTransaction;


    /**
     * This field is set in onCreateView, and applyFont reads it, so applyFont must not run before
     * that assignment.
     */
    AppData appData;


    public SuvidhaRetailerHomeFragment() {


    }


    public static SuvidhaRetailerHomeFragment newInstance() {
        Bundle args = new Bundle();
        SuvidhaRetailerHomeFragment fragment = new SuvidhaRetailerHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.suvidha_retailer_home_fragment, container, false);

        ButterKnife.bind(this, view);

        // Without all permissions, the screen pops back and returns no view, leaving appData
        // unset. The views were already bound above, but they are never styled.
        if (!App.allPermissionGranted) {
            getMainActivity().popBackStack(true, false);
            return null;
        }


        appData = App.appData();

        applyFont();

        // Unlike the Know More popup, the logo here is optional. If the status response is absent,
        // no image load is started and the ImageView keeps whatever the layout gives it.
        if (appData.getSuvidhaStatusDataResponse() != null) {
            ImageLoader.getInstance().displayImage(appData.getSuvidhaStatusDataResponse().getImage2_path(), ivSuvidhaLogo, App.defaultDisplayImageOptions());
        }

        return view;
    }


    /**
     * All four labels use the same typeface from AppData. A new label must be bound and added here
     * to match.
     */
    public void applyFont() {
        tvTransactionDetails.setTypeface(appData.getTypeface100());
        tvTodayswipedetail.setTypeface(appData.getTypeface100());
        tvBankDetails.setTypeface(appData.getTypeface100());
        tvTransaction.setTypeface(appData.getTypeface100());
    }

    /**
     * One handler serves four rows, and the branches differ only in the fragment created and the
     * analytics label. A new row needs its id in this annotation and a matching case below.
     */
    @OnClick({R.id.rl_todayswipe, R.id.rl_transaction_detail, R.id.rl_transact, R.id.rl_go_to_transactions_details})
    public void ClickSource(View view) {
        JBLBaseFragment fragment;
        switch (view.getId()) {
            case R.id.rl_todayswipe:

                fragment = TodaySwipeDetailFragment.newInstance();
                // The new fragment is not shown from here. It is posted as an event so that a
                // subscriber elsewhere performs the replacement.
                EventBus.getDefault().post(new MainFragmentReplaceEvent(fragment));
                // The analytics label is a fixed string per row, so renaming a row's screen does
                // not change what gets logged.
                AnalyticsFeature.getInstance(App.getAppContext()).suvidha("Today's Transaction");
                break;
            case R.id.rl_transaction_detail:
                fragment = SuvidhaTransactionDetailsFragment.newInstance();
                EventBus.getDefault().post(new MainFragmentReplaceEvent(fragment));
                AnalyticsFeature.getInstance(App.getAppContext()).suvidha("Transaction Details");
                break;
            case R.id.rl_transact:
                fragment = SwipeDetailFragment.newInstance();
                EventBus.getDefault().post(new MainFragmentReplaceEvent(fragment));
                AnalyticsFeature.getInstance(App.getAppContext()).suvidha("Transact");
                break;
            case R.id.rl_go_to_transactions_details:
                fragment = SuvidhaMoreDetailsFragment.newInstance();
                EventBus.getDefault().post(new MainFragmentReplaceEvent(fragment));
                AnalyticsFeature.getInstance(App.getAppContext()).suvidha("More Details");
                break;
            // Any other id does nothing, so the view is neither navigated nor logged.
            default:
                break;
        }
    }


}
