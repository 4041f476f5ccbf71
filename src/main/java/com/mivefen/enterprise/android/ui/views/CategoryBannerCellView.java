/*
 * Shows a category banner image in a recycler cell. JBLRecyclerCellView binds iv_catBanner after
 * inflation and calls updateDisplayViews whenever a new item is attached. This class then loads
 * the item's image URL into the view through the shared ImageLoader, using the app's default
 * display options.
 */
package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.Bind;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.CategoryDataResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CategoryBannerCellView extends JBLRecyclerCellView {

    /**************************************************
     * Constructors
     **************************************************/
    public CategoryBannerCellView(Context context) {
        super(context);
    }

    public CategoryBannerCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryBannerCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**************************************************
     * View objects
     **************************************************/
    @Bind(R.id.iv_catBanner)
    ImageView iv_catBanner;


    /**************************************************
     * Main methods
     **************************************************/
    @Override
    protected void updateDisplayViews() {
        // Items of any other type are ignored, and a URL that JBLUtils.isValidString rejects is
        // skipped. In both cases the image view is left as it was.
        if (getJBLItem() instanceof CategoryDataResponse.BannerResponseData) {
            CategoryDataResponse.BannerResponseData bannerResponseData = (CategoryDataResponse.BannerResponseData) this.getJBLItem();
            String imageUrl = bannerResponseData.getImage_name();
            if (JBLUtils.isValidString(imageUrl)) {
                // ImageLoader fetches and sets the image asynchronously, so this call returns
                // before the bitmap is shown.
                ImageLoader.getInstance().displayImage(bannerResponseData.getImage_name(), iv_catBanner, App.defaultDisplayImageOptions());
            }
        }
    }
}
