/*
 * Shows one dashboard banner as an image inside a FrameLayout and reports clicks on it. After
 * inflation, onFinishInflate binds the image view, installs the click listener and draws whatever
 * banner is held; updateBanner later swaps in a new banner and its position. A click logs
 * analytics for the banner and position, marks the product list source, then posts a banner-click
 * UserActionEvent carrying the banner's bundle on the default EventBus.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.DashboardDataResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class BannerPagerFragment extends FrameLayout {


    @Bind(R.id.imageview_banner)
    ImageView imageViewBanner;

    /**
     * Null until updateBanner runs, and may be set back to null; both the display code and the
     * click handler check it.
     */
    DashboardDataResponse.BannerResponseData myBanner;
    int position;

    public BannerPagerFragment(Context context) {
        super(context);
    }

    public BannerPagerFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerPagerFragment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateBanner(final DashboardDataResponse.BannerResponseData banner, int position){
        myBanner = banner;
        updateDisplayViews();
        // position is read only in the click listener, so storing it after the redraw does not
        // change what is shown.
        this.position = position;
    }


    private void updateDisplayViews() {
        if(myBanner==null){
            // Clearing to transparent keeps an earlier banner's image from staying visible.
            imageViewBanner.setImageResource(android.R.color.transparent);
            return;
        }

        String imageURL = myBanner.getImage_name();
        if(!JBLUtils.isValidString(imageURL)){
            Timber.e("Couldn't get valid image url!");
            // Returning here leaves whatever image the view already shows.
            return;
        }


        ImageLoader.getInstance().displayImage(imageURL,
                imageViewBanner, App.nonFadingDisplayImageOptions());

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first: updateDisplayViews below dereferences imageViewBanner.
        ButterKnife.bind(this);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click with no banner set does nothing, since myBanner is dereferenced below.
                if (myBanner == null) {
                    return;
                }
                AnalyticsFeature.getInstance(getContext()).banner(myBanner, position);
	            AnalyticsFeature.getInstance(getContext()).leaderboardClicks(myBanner, position);
	            ProductListFragment.setSource("Leaderboard");

                Timber.v("Clicked: %s", v);
                Bundle bundle = myBanner.paramsBundleToHandleClick();
                EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestBannerClick, bundle));
            }
        });


        updateDisplayViews();

    }

}
