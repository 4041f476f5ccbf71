/*
 * Shows the thumbnail of a recently viewed product in a home screen recycler cell. It loads the
 * item's thumbnail URL through the shared ImageLoader each time the base class attaches a new
 * item.
 */
package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.Bind;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.webservice.response.DashboardDataResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import timber.log.Timber;

public class HomeRecentlyViewedProductCellView extends JBLRecyclerCellView {

    /**************************************************
     * Constructors
     **************************************************/
    public HomeRecentlyViewedProductCellView(Context context) {
        super(context);
    }

    public HomeRecentlyViewedProductCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecentlyViewedProductCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**************************************************
     * View objects
     **************************************************/
    @Bind(R.id.imageview_product_thumbnail)
    ImageView imageView;


    @Override
    protected void updateDisplayViews() {
        Timber.v("");
        // The cast is unchecked, so this cell must only ever receive RecentProductResponseData
        // items; any other JBLResponseData throws ClassCastException here.
        DashboardDataResponse.RecentProductResponseData item = (DashboardDataResponse.RecentProductResponseData) getJBLItem();
        // The URL is passed to the loader exactly as the item returns it, with no validity check,
        // and the image is set asynchronously.
        ImageLoader.getInstance().displayImage(item.getThumbingUrl(), imageView, App.defaultDisplayImageOptions());
    }
}
