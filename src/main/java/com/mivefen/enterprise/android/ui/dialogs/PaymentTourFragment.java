/*
 * Shows a two-page payment tour in a dialog; its one button follows the visible page, and tapping
 * it asks over the EventBus for the tour to be dismissed. onCreateView binds the views, builds the
 * page list and installs a TourPagerAdapter. The adapter reports each newly visible page through
 * setPrimaryItem, which stores it in the shared currentItem and calls pageChanged to relabel the
 * button. The dismiss event carries the state of the do-not-show checkbox.
 */
package com.mivefen.enterprise.android.ui.dialogs;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.ui.fragments.AssetPhotoFragment;
import com.mivefen.enterprise.android.utils.JBLUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PaymentTourFragment extends SplashLevelFragmentDialog {

    @Bind(R.id.viewpager_startup_tour)
    ViewPager pagerStartup;

    @Bind(R.id.demo_button)
    Button demoButton;

    @Bind(R.id.doNotShowRadioButton)
    CheckBox radioButtonDoNotShow;

    /**
     * Starts at -1, which is not a valid page, so the first setPrimaryItem call for page 0 counts
     * as a change and labels the button before any swipe.
     */
    int currentItem = -1;

    /**
     * Valid only after onCreateView has installed the adapter; the cast relies on the pager
     * holding a TourPagerAdapter.
     */
    TourPagerAdapter pagerAdapter() { return ((TourPagerAdapter)pagerStartup.getAdapter()); }

    void pageChanged() {

        Timber.v("Current item:%d", currentItem );
        TourItem tourItem = pagerAdapter().items.get(currentItem);
        if ( JBLUtils.isValidString(tourItem.title) ) {
            demoButton.setText(tourItem.title);
            demoButton.setVisibility(View.VISIBLE);
        }
        else {
            demoButton.setText("");
            // INVISIBLE rather than GONE keeps the button's space in the layout while it is
            // hidden.
            demoButton.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.demo_button)
    public void onDemoButtonClicked() {

        Bundle args = new Bundle();
        // Example: with the box ticked, the event's Bundle holds do_not_show_again=true, and the
        // receiver decides what to do with it.
        args.putBoolean("do_not_show_again", radioButtonDoNotShow.isChecked() );
        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestPaymentTourDismiss, args));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rv = inflater.inflate(R.layout.fragment_startup_tour, container, false);
        ButterKnife.bind(this, rv);

        demoButton.setTypeface(App.appData().getTypeface500());
        radioButtonDoNotShow.setTypeface(App.appData().getTypeface500());
        radioButtonDoNotShow.setVisibility(View.VISIBLE);

        ArrayList<TourItem> items = new ArrayList<>();
        // Page 0 labels the button with the skip string and page 1 with done, so the button shows
        // on both pages.
        items.add(new TourItem(R.drawable.payment_ue_image_1, getString(R.string.skip)));
        items.add(new TourItem(R.drawable.payment_ue_image_2, getString(R.string.done)));

        // FragmentStatePagerAdapter saves and drops page fragments that leave the pager's window
        // and rebuilds them through getItem when they return.
        TourPagerAdapter pa = new TourPagerAdapter(getChildFragmentManager(), items);
        pagerStartup.setAdapter(pa);

        return rv;
    }

    private class TourItem {

        @DrawableRes
        int id_drawable;
        @Nullable
        String title;

        public TourItem(@DrawableRes int drawable, @Nullable String t) {
            id_drawable = drawable;
            title = t;
        }
    }

    private class TourPagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<TourItem> items;

        public TourPagerAdapter(FragmentManager fm, ArrayList<TourItem> items) {

            super(fm);
            this.items = items;
        }

        @Override
        public Fragment getItem(int position) {

            final TourItem ti = items.get(position);
            return AssetPhotoFragment.newInstance(ti.id_drawable);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {

            super.setPrimaryItem(container, position, object);
            // ViewPager calls setPrimaryItem on layout passes, not only on swipes, so this
            // comparison limits pageChanged to real page changes.
            if ( position!=currentItem ) {

                Timber.v("Primary item changed:%d", position);
                currentItem = position;
                pageChanged();
            }
        }
    }
}
