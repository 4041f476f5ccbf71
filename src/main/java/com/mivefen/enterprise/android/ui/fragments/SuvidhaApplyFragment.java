/*
 * Landing screen for applying to Suvidha, filled from the status response cached in AppData.
 * onCreateView returns early when permissions are missing. Otherwise it sets the intro message and
 * lets loadTiles show up to four tile images plus the main image. The apply button posts a
 * fragment-replace event for SuvidhaAgreementFragment, the know-more text posts one for
 * JustPayChargesFragment, and each also logs an analytics event. The views are unbound in
 * onDestroyView.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.mivefen.enterprise.android.webservice.response.SuvidhaStatusDataResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class SuvidhaApplyFragment extends JBLBaseFragment implements UniqueFragmentNaming {
    @Bind(R.id.iv_suvidha_apply_place_holder) ImageView iv_suvidha_apply_place_holder;
    @Bind(R.id.tv_applysuvidhabutton) TextView tvApplysuvidhabutton;
    @Bind(R.id.tv_suvidha_apply_message) TextView tv_suvidha_apply_message;
    @Bind(R.id.tv_click_to_know_more) TextView tv_click_to_know_more;
    @Bind(R.id.iv_tile1) ImageView ivTile1;
    @Bind(R.id.iv_tile2) ImageView ivTile2;
    @Bind(R.id.iv_tile3) ImageView ivTile3;
    @Bind(R.id.iv_tile4) ImageView ivTile4;
    @Bind(R.id.ll_tilesContainer) LinearLayout llTilesContainer;
    @Bind(R.id.contentPanel) RelativeLayout contentPanel;

    public static SuvidhaApplyFragment newInstance() {
        return new SuvidhaApplyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.apply_for_suvidha, container, false);
        ButterKnife.bind(this, v);
        // Without every permission the fragment pops itself off the back stack and returns no
        // view.
        if (!App.allPermissionGranted) {
            getMainActivity().popBackStack(true, false);
            return null;
        }
        AppData appData = App.appData();

        final SuvidhaStatusDataResponse suvidhaStatusDataResponse = appData.getSuvidhaStatusDataResponse();
        // When no status response is cached, the message, the tiles and the main image all stay as
        // the layout defines them.
        if (suvidhaStatusDataResponse != null) {
            tv_suvidha_apply_message.setText(suvidhaStatusDataResponse.getIntro_message());
            loadTiles(suvidhaStatusDataResponse);
        }
        return v;
    }

    /**
     * Tile n shows tilesArray[n-1] when the array holds at least n entries. For example, three
     * URLs fill tiles 1 to 3 and leave tile 4 as it was, and any entries past the fourth are
     * ignored.
     */
    public void loadTiles(SuvidhaStatusDataResponse suvidhaStatusDataResponse) {
        String[] tilesArray = suvidhaStatusDataResponse.getJpay_tiles_images();
        if (tilesArray != null && tilesArray.length > 0) {
            if (tilesArray.length >= 1) {
                ImageLoader.getInstance().displayImage(tilesArray[0], ivTile1, App.defaultDisplayImageOptions());
            }
            if (tilesArray.length >= 2) {
                ImageLoader.getInstance().displayImage(tilesArray[1], ivTile2, App.defaultDisplayImageOptions());
            }
            if (tilesArray.length >= 3) {
                ImageLoader.getInstance().displayImage(tilesArray[2], ivTile3, App.defaultDisplayImageOptions());
            }
            if (tilesArray.length >= 4) {
                ImageLoader.getInstance().displayImage(tilesArray[3], ivTile4, App.defaultDisplayImageOptions());
            }
        } else {
            // A null or empty array widens the placeholder to the twohundred_dp dimension, which
            // getDimension converts to pixels, before the main image is loaded into it.
            iv_suvidha_apply_place_holder.getLayoutParams().width = (int) getResources().getDimension(R.dimen.twohundred_dp);
            iv_suvidha_apply_place_holder.invalidate();
        }
        // The main image is requested in both branches, whatever the tile count.
        ImageLoader.getInstance().displayImage(suvidhaStatusDataResponse.getImage3_path(), iv_suvidha_apply_place_holder, App.defaultDisplayImageOptions());
    }

    @OnClick(R.id.tv_click_to_know_more)
    public void knowMoreClicked() {
        AnalyticsFeature.getInstance(App.getAppContext()).suvidha("Charges Information");
        // The charges screen is opened with argument 1, through the event bus rather than a direct
        // transaction.
        MainFragmentReplaceEvent event = new MainFragmentReplaceEvent(JustPayChargesFragment.newInstance(1));
        EventBus.getDefault().post(event);
    }

    @OnClick(R.id.tv_applysuvidhabutton)
    public void onClick() {
        // Here analytics is logged after the event is posted, the reverse of the order in
        // knowMoreClicked.
        JBLBaseFragment nextFragment = SuvidhaAgreementFragment.newInstance();
        EventBus.getDefault().post(new MainFragmentReplaceEvent(nextFragment));
        AnalyticsFeature.getInstance(App.getAppContext()).suvidha("Apply");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is torn down, so the fragment keeps no
        // reference to the old layout.
        ButterKnife.unbind(this);
    }
}
