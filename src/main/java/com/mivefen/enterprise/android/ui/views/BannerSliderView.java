package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.ui.fragments.BannerPagerFragment;
import com.mivefen.enterprise.android.webservice.response.DashboardDataResponse;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/**
 * This class implements auto scrolling and infinite looping of banner fragments<br/>
 * in a view pager. A handler object used to scroll the view pager at a predefined
 * time interval<br/> A pager adapter class loads banner fragments, each fragment
 * is responsible<br/> for maintaining a single banner view.<br/>
 * This class uses a cache object to store banner fragment objects, these are reused<br/>
 * when we need to get a fragment from pager adapter. Caching is done only when we<br/>
 * reach specific positions. These objects are cached in destroyItem() and retrieved in instantiateItem().<br/>
 * <br/>
 * This class adds two dummy objects to the banners array list in order<br/>
 * to have real infinite loops.
 */
public class BannerSliderView extends ViewPager {
    /**
     * Holds the banners plus, when there are more than two, a copy of the last at index 0 and a
     * copy of the first at the end.
     */
    ArrayList<DashboardDataResponse.BannerResponseData> myBanners;
    /**
     * Last page reported by onPageSelected; the idle handler reads it to decide on the wraparound
     * jump.
     */
    int currentPosition;
    Handler handlerBanner;
    /**
     * Stays true while paused, so reaching the idle state restarts the timer; only stopAnimating
     * clears it.
     */
    boolean animating;

    /**
     * This code runs the ViewPager to next position
     */
    void scrollToNextBanner() {
        if (myBanners.size() < 1) {
            Timber.e("Invalid banners, returning!");
            return;
        }

        final PagerAdapter adapter = getAdapter();
        final int count = adapter.getCount();
        int next = getCurrentItem();

        // With 5 items (3 banners plus 2 copies), index 3 goes to 4 and index 4 goes to 1.
        if (next < count - 1)
            next++;
        else
            next = count > 2 ? 1 : 0;    // With copies, dummy 2 items sit at pos 0 and N-1

        setCurrentItem(next);
    }

    public BannerSliderView(Context context) {
        super(context);
    }

    public BannerSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        myBanners = new ArrayList<>();
        handlerBanner = new Handler();
        setAdapter(new BannerPagerAdapter());

        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Timber.v("Current position:%d->%d", currentPosition, position);
                currentPosition = position;
                // Copy pages are reported with the banner they copy and their own index.
                if (currentPosition < myBanners.size()) {
                    AnalyticsFeature.getInstance(getContext()).bannerView(myBanners.get(currentPosition), currentPosition);
                    AnalyticsFeature.getInstance(getContext()).leaderboardImpressions(myBanners.get(currentPosition), currentPosition);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // An empty list has no real positions to jump between.
                if (myBanners == null || myBanners.size() < 1) {
                    Timber.e("Invalid banners array, not doing anything");
                    return;
                }

                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Reset the position since we have two dummy positions to mimic endless round robin
                    int totalItems = getAdapter().getCount();

                    // Example with 5 items: index 4 (copy of the first) jumps to 1 and index 0
                    // (copy of the last) jumps to 3, without animation, so the swap is not
                    // visible.
                    if (currentPosition == totalItems - 1) {    // Last item
                        setCurrentItem(1, false);
                        Timber.v("Pager IDLE, setting 0");
                    } else if (currentPosition == 0) {    // First item
                        setCurrentItem(totalItems - 1 - 1, false);
                        Timber.v("Pager IDLE, setting last");
                    } else {
                        Timber.v("Pager IDLE");
                    }

                    // Each timer post moves one page, so the next scroll is scheduled here once
                    // the pager settles.
                    if (animating)
                        startAnimating();
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Cancels the pending move so the timer does not fight the user's drag; the
                    // flag is kept, so scrolling resumes at idle.
                    pauseAnimating();
                }
            }
        });
    }

    /**
     * This class delegates a multiple views which contains<br/>
     * BannerFragment -> Thus each banner/page contains one<br/>
     * image to be displayed
     */
    class BannerPagerAdapter extends PagerAdapter {
        /**
         * Keyed by position only and emptied only by clearBanners.
         */
        private SparseArray<BannerPagerFragment> mToDestroy = new SparseArray<>();

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BannerPagerFragment page = null;

            page = mToDestroy.get(position);
            if (page != null) {
                Timber.v("Cache HIT, position:%d, page:%s", position, page);
            } else {
                page = (BannerPagerFragment) LayoutInflater.from(getContext()).inflate(R.layout.banner_image, container, false);
                // Pages are filled only when created; a cached page keeps the banner it was given
                // then.
                page.updateBanner(myBanners.get(position), position);

                Timber.v("Cache MISS, position:%d, page:%s", position, page);
            }

            container.addView(page);
            return page;
        }

        @Override
        public int getCount() {
            return myBanners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Timber.v("asked to destroy:%d", position);
            final BannerPagerFragment fragment = (BannerPagerFragment) object;
            container.removeView(fragment);

            // Positions 1 and count-2 are the real first and last banners, the targets of the
            // wraparound jumps, so their pages are kept for reuse.
            if (position == 1 || position == getCount() - 2) {
                mToDestroy.put(position, fragment);
                Timber.v("Caching %d", position);
            }
        }

        public void clearBanners() {
            Timber.v("Clearing cache!");
            mToDestroy.clear();
        }
    }

    /**
     * This starts scrolling, this is called automatically when<br/>
     * we receive banners, it is postponed<br/>
     * using handler with specific time interval.
     */
    void startAnimating() {
        Timber.v("Animating STARTED");
        animating = true;
        // Posts a single move after 4000 ms; the idle handler posts the next one.
        handlerBanner.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToNextBanner();
            }
        }, 4000);
    }

    void stopAnimating() {
        Timber.v("Animating STOPPED");
        animating = false;
        handlerBanner.removeCallbacksAndMessages(null);
    }

    /**
     * Unlike stopAnimating, this keeps the animating flag set, so the loop can resume.
     */
    void pauseAnimating() {
        Timber.v("Animating PAUSED");
        handlerBanner.removeCallbacksAndMessages(null);
    }

    /**
     * Clears the page cache as well as the timer.
     */
    public void clearAllViews() {
        stopAnimating();
        ((BannerPagerAdapter) getAdapter()).clearBanners();
    }

    /**
     * This fills dummies items to the banners list<br/>
     */
    public void updateBannersTo(DashboardDataResponse.BannerResponseData[] inputBanners) {
        myBanners.clear();
        myBanners.addAll(Arrays.asList(inputBanners));

        // Lists of one or two banners get no copies. Example: [A,B,C] becomes [A,B,C,A], then
        // [C,A,B,C,A].
        if (myBanners.size() > 2) {
            myBanners.add(myBanners.get(0));
            myBanners.add(0, myBanners.get(myBanners.size() - 2));
        }

        getAdapter().notifyDataSetChanged();
        // Index 1 is the first real banner when the copies were added.
        setCurrentItem(1, false);
        startAnimating();
    }
}
