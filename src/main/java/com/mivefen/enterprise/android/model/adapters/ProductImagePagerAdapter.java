/*
 * Builds one ImageView per image when the pager asks for a page, loads its URL through Universal
 * Image Loader, and removes the view when the pager lets the page go. The page object ViewPager
 * keeps is the view itself, which is why isViewFromObject compares the two directly. Taps are
 * forwarded to the ViewPager passed to the constructor.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.webservice.response.Images;
import com.mivefen.enterprise.android.webservice.response.JBLResponseData;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import timber.log.Timber;

/**
 * The product images of the detail page, one page each. A tap on an image is passed on as a click
 * on the pager, whose click handler opens the full-screen images.
 */
public class ProductImagePagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Kept as passed; each element is an Images.
     */
    private List<JBLResponseData> mImages;
    private ViewPager mViewPager;

    public ProductImagePagerAdapter(Context context, List<JBLResponseData> images, ViewPager viewPager) {
        mContext = context;
        mImages = images;
        mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of a crash.
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh view for every page; no views are recycled.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Throws ClassCastException if an element is any other JBLResponseData type.
        String imageUrl = ((Images) mImages.get(position)).getImage_url();
        Timber.v("Product image %d:%s", position, imageUrl);
        // Loading runs in the background: the view is returned at once and the image appears once
        // loaded, using the app's default display options.
        ImageLoader.getInstance().displayImage(imageUrl, imageView, App.defaultDisplayImageOptions());

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ImageView takes the tap, so the pager's click handler runs only through this
                // performClick.
                mViewPager.performClick();
            }
        });

        // PagerAdapter requires the view to be added to the container before it is returned.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView returned by instantiateItem for this position.
        container.removeView((View) object);
    }
}
