/*
 * Supplies one monthly transaction fragment per tab to a ViewPager, with tab titles taken from the
 * titles array. The page count comes from the titles, while each page's fragment is built from its
 * position and the matching key, so keyTitles must be at least as long as titles.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mivefen.enterprise.android.ui.fragments.JustPayMonthTransactionFragment;

public class SuvidhaTransDetailPagerAdapter extends FragmentPagerAdapter {


    private String keyTitles[];
    private String TITLES[];

    public SuvidhaTransDetailPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public SuvidhaTransDetailPagerAdapter(FragmentManager fm, String titles[],String keyTitles[]) {
        super(fm);
        this.TITLES = titles;
        this.keyTitles = keyTitles;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when its manager holds no fragment yet for the
        // position.
        return JustPayMonthTransactionFragment.newInstance(position , keyTitles[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
