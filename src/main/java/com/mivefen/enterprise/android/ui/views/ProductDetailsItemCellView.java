/*
 * Recycler cell that shows one product image. When the cell's item is an Images object its URL is
 * passed to Universal Image Loader with the app's default display options. When the item is some
 * other type, or the URL is not valid, the cell shows a transparent colour instead.
 */
package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.Bind;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.Images;
import com.nostra13.universalimageloader.core.ImageLoader;

import timber.log.Timber;

public class ProductDetailsItemCellView extends JBLRecyclerCellView {


    @Bind(R.id.iv_product_details)
    ImageView mImageView;


    public ProductDetailsItemCellView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    public ProductDetailsItemCellView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ProductDetailsItemCellView(Context context) {
        super(context);

    }

    @Override
    protected void updateDisplayViews() {

        // Starts as null so that any item which is not an Images falls through to the blank branch
        // below.
        String imageURL=null;
        if(getJBLItem() instanceof Images){
            Images myItem = (Images) getJBLItem();
            imageURL=myItem.getImage_url();
        }

        // A blank or missing URL, whether from a non-Images item or an empty field, replaces
        // whatever image a reused cell was showing with transparency, and logs at verbose level.
        if(!JBLUtils.isValidString(imageURL)){
            Timber.v("Blank image url");
            mImageView.setImageResource(R.color.transparent);
        }else {
            // The loader fetches and sets the image asynchronously using the shared default
            // options from App.
            ImageLoader.getInstance().displayImage(imageURL, mImageView, App.defaultDisplayImageOptions());
        }
    }
}
