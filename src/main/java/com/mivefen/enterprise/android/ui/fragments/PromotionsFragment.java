/*
 * Shows a promotion dialog whose image comes from the app-wide promo data, and turns taps or a
 * timeout into EventBus events for another component to act on. onCreateView inflates and binds
 * the layout only when the child fragment manager exists and is not destroyed; otherwise it
 * returns null. Each of the image loader's finished, failed and cancelled callbacks arms a
 * ten-second auto-dismiss. A dismissal, or an image click while promo data exists, sets the shared
 * hasSeenPromotions flag in AppData. The timer reads that flag so it does not post a second
 * dismiss.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.dialogs.SplashLevelFragmentDialog;
import com.mivefen.enterprise.android.webservice.response.Promo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PromotionsFragment extends SplashLevelFragmentDialog {

    /**
     * The bound views are filled by ButterKnife.bind in onCreateView. They stay null when
     * onCreateView returns early.
     */
    @Bind (R.id.promotion_image)
    ImageView  promotion_image;
    @Bind (R.id.promotion_progress_bar)
    ImageView  progress;
    @Bind (R.id.skip_button)
    Button     skip_button;
    @Bind (R.id.close_promotions)
    ImageView  close_promotions;

    /**
     * Constructor
     */
    public PromotionsFragment() {

    }

    /**
     * New instance
     *
     * @return new instance of PromotionsFragment
     */
    public static PromotionsFragment newInstance() {
        return new PromotionsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stays null when either guard below fails, so the fragment is left without a view.
        View view = null;

        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager == null) {
            Timber.e("Could not get child fragment manager, not doing anything.");
        } else if (childFragmentManager.isDestroyed()) {
            Timber.e("Activity seems to be destroyed, not doing anything");
        } else {
            view = inflater.inflate(R.layout.dialog_promotions_fragment, container, false);
            ButterKnife.bind(this, view);

            AppData appData = App.appData();

            // Fonts
            skip_button.setTypeface(appData.getTypeface500());

            final Promo promotion = appData.getPromotionData();
            if (promotion != null) {
                // The image name is passed straight to the image loader as the address to display.
                if (promotion.getImage_name() != null) {
                    // Re-reads the promo through App.appData() rather than using promotion. Both
                    // come from getPromotionData, so they match unless that data changes in
                    // between.
                    ImageLoader.getInstance().displayImage(
                            App.appData().getPromotionData().getImage_name(),
                            promotion_image,
                            App.defaultDisplayImageOptions(),
                            new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String s, View view) {
                                    // Hides both exits while loading. Only close_promotions is
                                    // made visible again by the later callbacks, so the skip
                                    // button stays invisible once loading starts.
                                    progress.setVisibility(View.VISIBLE);
                                    skip_button.setVisibility(View.INVISIBLE);
                                    close_promotions.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onLoadingFailed(String s, View view, FailReason failReason) {
                                    // On failure the progress view is left visible and the close
                                    // icon returns. This gives the user a way out before the timer
                                    // fires.
                                    progress.setVisibility(View.VISIBLE);
                                    close_promotions.setVisibility(View.VISIBLE);
                                    autoDissmiss();
                                }

                                @Override
                                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                    progress.setVisibility(View.INVISIBLE);
                                    close_promotions.setVisibility(View.VISIBLE);
                                    autoDissmiss();
                                }

                                @Override
                                public void onLoadingCancelled(String s, View view) {
                                    // A cancelled load changes no visibility. It only starts the
                                    // dismiss timer.
                                    autoDissmiss();
                                }
                            });
                } else {
                    Timber.e("promotion url is null");
                }
            }
        }
        return view;
    }

    /**
     * Auto Dissmiss
     */
    public void autoDissmiss() {
        // new Handler() attaches to the looper of the thread calling this method. The runnable
        // fires 10000 ms, that is ten seconds, later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // check for already dismissed
                if(!App.appData().isHasSeenPromotions())
                    skipOrCloseButtonClicked();
            }
        }, 10000);
    }

    /**
     * When you either click on the top-right close button or the skip button, the dismiss event is posted
     */
    @OnClick ({ R.id.skip_button, R.id.close_promotions })
    public void skipOrCloseButtonClicked() {
        // The flag is set before posting, so a pending auto-dismiss timer sees it and does not
        // post the dismiss event again.
        App.appData().setHasSeenPromotions(true);
        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestPromotionsDismiss));
    }

    /**
     * When promotion image is clicked, it posts an event and passes the promotion data as Bundle
     */
    @OnClick (R.id.promotion_image)
    public void promotionImageClicked() {
        // With no promo data nothing happens: the flag stays unset, so a pending timer will still
        // dismiss.
        AppData appData = App.appData();
        final Promo promotion = appData.getPromotionData();
        Bundle params;
        if (promotion != null) {
            params = paramsBundleToHandleClick(promotion);
            App.appData().setHasSeenPromotions(true);
            EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestPromotionsClicked, params));
        }
    }

    /**
     * Maps the promotion data to the parameters needed to handle the click
     *
     * @param promotion Promotion DTO
     * @return Bundle of click parameters
     */
    public Bundle paramsBundleToHandleClick(Promo promotion) {
        // Each promo value is stored under a short key. For example, a brand id "12" lands under
        // "bi", and a null getter result is stored as a null string.
        Bundle params = new Bundle();
        params.putString("bi", promotion.getBrand_id());
        params.putString("ci", promotion.getCategory_id());
        params.putString("image_name", promotion.getImage_name());
        params.putString("dt", promotion.getDestination_type());
        params.putString("pi", promotion.getProduct_id());
        return params;
    }
}
