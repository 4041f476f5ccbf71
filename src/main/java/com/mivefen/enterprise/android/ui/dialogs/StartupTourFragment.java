/*
 * Shows a nine-page startup tour whose button label follows the visible page; tapping the button
 * records that the tour was seen and posts a dismiss request on the EventBus. onCreateView checks
 * the child fragment manager, inflates and binds the layout, builds the page list and installs a
 * TourPagerAdapter. The adapter reports the visible page through setPrimaryItem into the shared
 * currentItem and calls pageChanged. It also removes page fragments itself in destroyItem, and
 * onDestroyView detaches the adapter from the pager.
 */
package com.mivefen.enterprise.android.ui.dialogs;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.ui.fragments.AssetPhotoFragment;
import com.mivefen.enterprise.android.utils.JBLConstants;
import com.mivefen.enterprise.android.utils.JBLUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class StartupTourFragment extends SplashLevelFragmentDialog {

    @Bind(R.id.viewpager_startup_tour)
    ViewPager pagerStartup;

    @Bind(R.id.demo_button)
    Button demoButton;

    /**
     * Starts at 0, so when page 0 first becomes primary no change is seen and pageChanged does not
     * run; the button keeps its inflated state until another page becomes primary.
     */
    int currentItem = 0;

    /**
     * Valid only between onCreateView and onDestroyView, which sets the adapter to null, so
     * afterwards this returns null.
     */
    TourPagerAdapter pagerAdapter() { return ((TourPagerAdapter)pagerStartup.getAdapter()); }

    void pageChanged() {

        TourItem tourItem = pagerAdapter().items.get(currentItem);
        // Example: page 0 has a null title, so on returning to it the button is blanked and
        // hidden; pages 1 to 7 show skip and page 8 shows done.
        if ( JBLUtils.isValidString(tourItem.title) ) {
            demoButton.setText(tourItem.title);
            demoButton.setVisibility(View.VISIBLE);
        }
        else {
            demoButton.setText("");
            demoButton.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.demo_button)
    public void onDemoButtonClicked() {

        // The seen flag is set before the post, so it is recorded whether or not any subscriber
        // handles the dismiss.
        App.appData().setHasSeenStartupTour();
        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestStartupTourDismiss));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rv = null;

        FragmentManager fm = getChildFragmentManager();
        // Returning null leaves the fragment without a view; binding and adapter setup are
        // skipped, so the bound fields stay unset.
        if (fm == null) {
            Timber.e("Could not get child fragment manager, not doing anything.");
            return null;
        } else {
            if (fm.isDestroyed()) {
                Timber.e("Activity seems to be destroyed, not doing anything");
                return null;
            }
            rv = inflater.inflate(R.layout.fragment_startup_tour, container, false);
        }
        ButterKnife.bind(this, rv);

        demoButton.setTypeface(App.appData().getTypeface500());

        ArrayList<TourItem> items = new ArrayList<>();
        items.add( new TourItem( R.drawable.demo_image1, null ) );
        items.add( new TourItem( R.drawable.demo_image2, getString(R.string.skip) ) );
        items.add( new TourItem( R.drawable.demo_image3, getString(R.string.skip) ) );
        items.add( new TourItem( R.drawable.demo_image4, getString(R.string.skip) ) );
        items.add( new TourItem( R.drawable.demo_image5, getString(R.string.skip) ) );
        items.add( new TourItem( R.drawable.demo_image6, getString(R.string.skip) ) );
        items.add( new TourItem( R.drawable.demo_image7, getString(R.string.skip) ) );
        items.add( new TourItem( R.drawable.demo_image8, getString(R.string.skip) ) );
        items.add( new TourItem( R.drawable.demo_image9, getString(R.string.done) ) );

        // The adapter's page fragments live in the same child fragment manager that was checked
        // above.
        TourPagerAdapter pa = new TourPagerAdapter(fm, items);
        pagerStartup.setAdapter(pa);

        return rv;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Timber.v( "Startup tour being destroyed" );
        // Runs after super.onDestroyView and cuts the pager off from the page list and from the
        // setPrimaryItem callbacks that update currentItem.
        pagerStartup.removeAllViews();
        pagerStartup.setAdapter( null );
    }

    private class TourItem {

        @DrawableRes
        int id_drawable;
        @Nullable String title;
        public TourItem( @DrawableRes int drawable, @Nullable String t ) {
            id_drawable = drawable;
            title = t;
        }
    }

    private class TourPagerAdapter extends FragmentPagerAdapter {

        ArrayList<TourItem> items;
        public TourPagerAdapter(FragmentManager fm, ArrayList<TourItem> items) {

            super(fm);
            this.items = items;
        }

        @Override
        public Fragment getItem(int position) {

            final TourItem ti = items.get( position );
            return AssetPhotoFragment.newInstance( ti.id_drawable );
        }

        @Override
        public int getCount() {
            // Fixed at numberOfStartupTourImages and must equal items.size(). A larger value makes
            // getItem throw IndexOutOfBoundsException.
            return JBLConstants.numberOfStartupTourImages;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {

            super.setPrimaryItem(container, position, object);
            // setPrimaryItem runs on pager layout passes, so only a real change of page updates
            // currentItem and the button.
            if ( position!=currentItem ) {

                Timber.v("Primary item changed:%d", position);
                currentItem = position;
                pageChanged();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // The cast assumes each page object is an AssetPhotoFragment, which is what getItem
            // returns.
            final AssetPhotoFragment fragment = (AssetPhotoFragment)object;
            Timber.v( "Destroy:%d, Object:%s", position, fragment );
            FragmentManager fm = getChildFragmentManager();
            // When the manager is missing or destroyed, nothing is removed and super.destroyItem
            // is not called either.
            if (fm == null) {
                Timber.e("Could not get child fragment manager, not doing anything.");
            } else if ( fm.isDestroyed() ) {
                Timber.e("Activity seems to be destroyed, not doing anything");
            }
            else {
                final FragmentTransaction trans = fm.beginTransaction();
                trans.remove((Fragment)object);
                // commitAllowingStateLoss lets the removal go through even after the host's state
                // has been saved, where commit would throw; the removal may then be lost on
                // restore.
                trans.commitAllowingStateLoss();
                super.destroyItem(container, position, object);
            }
        }
    }
}
