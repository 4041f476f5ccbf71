/*
 * Renders a square grid cell that shows either a category brand image or an offer product image.
 * updateDisplayViews picks the URL by item type and toggles the offer image, then either loads the
 * URL or clears the image. onMeasure forces the cell's height to equal its width.
 */
package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.CategoryDataResponse;
import com.mivefen.enterprise.android.webservice.response.LiveBazaarBrandListResponseData;
import com.nostra13.universalimageloader.core.ImageLoader;

import timber.log.Timber;

public class CategoryItemCellView extends JBLRecyclerCellView {

    /**************************************************
     * Constructors
     **************************************************/
    public CategoryItemCellView(Context context) {
        super(context);
    }

    public CategoryItemCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryItemCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**************************************************
     * View objects
     **************************************************/
    @Bind(R.id.iv_brand)
    ImageView iv_brand;

    @Bind(R.id.iv_offer)
    ImageView iv_offer;

    @Bind(R.id.gridButtonContainer)
    FrameLayout gridButtonContainer;


    /**
     * Any item that is not a BrandResponseData is cast to OfferProductListResult, so passing a
     * third type throws ClassCastException.
     */
    @Override
    protected void updateDisplayViews() {

        String imageURL;

        if (getJBLItem() instanceof CategoryDataResponse.BrandResponseData) {
            CategoryDataResponse.BrandResponseData myItem = (CategoryDataResponse.BrandResponseData) this.getJBLItem();
            imageURL = myItem.getTypeimgurl();
            // The offer image is hidden for brand items and shown for offer items. Both branches
            // set it because cells are reused across item types.
            iv_offer.setVisibility(View.GONE);
        } else {
            LiveBazaarBrandListResponseData.OfferProductListResult myItem = (LiveBazaarBrandListResponseData.OfferProductListResult) this.getJBLItem();
            imageURL = myItem.getImage_url();
            iv_offer.setVisibility(View.VISIBLE);
        }

        // For an unusable URL the image is replaced with the transparent colour, so a recycled
        // cell drops its previous picture. The method then returns before the container background
        // is set.
        if (!JBLUtils.isValidString(imageURL)) {
            Timber.v("Blank image url");
            iv_brand.setImageResource(R.color.transparent);
            return;
        }

        ImageLoader.getInstance().displayImage(imageURL, iv_brand, App.defaultDisplayImageOptions());
        // The selectable background is applied only after a valid URL has been handed to the
        // loader.
        gridButtonContainer.setBackgroundResource(R.drawable.selection_white_green);

    }


    // Square cell: height follows the measured width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int targetWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Passing the width as an EXACTLY spec for both dimensions makes the frame measure to that
        // size. For example, a width of 360px yields a 360 by 360 cell whatever height the parent
        // offered.
        super.onMeasure(MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY));

    }
}
