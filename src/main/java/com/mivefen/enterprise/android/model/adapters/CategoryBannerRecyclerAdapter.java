/*
 * Shows an array of category banners as RecyclerView rows. Each row is one image, loaded
 * asynchronously by Universal Image Loader from the banner's image name with the app's default
 * display options. Tapping a banner first posts a RequestBannerClick UserActionEvent on the
 * default EventBus, carrying the bundle the banner builds for its own click. It then reports the
 * banner, its position and the source category name through two AnalyticsFeature calls. The array
 * and category name are fixed at construction.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.webservice.response.CategoryDataResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class CategoryBannerRecyclerAdapter extends RecyclerView.Adapter<CategoryBannerRecyclerAdapter.ViewHolder> {

    Context context;
    /**
     * Must be non-null. Its length is the item count, and it is indexed directly by the bound
     * position.
     */
    CategoryDataResponse.BannerResponseData[] bannerList;
    /**
     * Used only as the last argument to both analytics calls on a click.
     */
    String sourceCategoryName;

    public CategoryBannerRecyclerAdapter(Context context,
                                         CategoryDataResponse.BannerResponseData[] bannerList,
                                         String sourceCategoryName) {
        this.context = context;
        this.bannerList = bannerList;
        this.sourceCategoryName = sourceCategoryName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from (parent.getContext ()).inflate (R.layout.category_banner_item, parent, false);
        ViewHolder vh = new ViewHolder (v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Starts the image load for this holder's ImageView; a reused holder gets the new banner's
        // image requested on the same view.
        holder.bind(bannerList[position]);
        // A fresh listener is set on every bind, replacing the listener left from the holder's
        // previous item.
        holder.iv_catBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the banner up again from the array using the position captured when this
                // row was bound.
                CategoryDataResponse.BannerResponseData bannerResponseData = bannerList[position];

                Bundle bundle = bannerResponseData.paramsBundleToHandleClick();
                // The adapter does nothing with the click itself; subscribers of the default
                // EventBus act on the bundle.
                EventBus.getDefault ().post (new UserActionEvent (UserActionEvent.EventType.RequestBannerClick, bundle));


                // Both analytics calls receive the same three values, in the same order, after the
                // event is posted.
                AnalyticsFeature.getInstance(context).categoryBanner(bannerResponseData,
                        position, sourceCategoryName);

                AnalyticsFeature.getInstance(context).categoryBannerClicks(bannerResponseData,
                        position, sourceCategoryName);
            }
        });
    }


    @Override
    public int getItemCount() {
        return bannerList.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_catBanner)
        ImageView iv_catBanner;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills iv_catBanner through the matching ViewBinder. It must run in the constructor,
            // before bind() touches the field.
            ButterKnife.bind(this,itemView);
        }



        public void bind(CategoryDataResponse.BannerResponseData bannerResponseData) {
            ImageLoader.getInstance ().displayImage (bannerResponseData.getImage_name (),
                    iv_catBanner, App.defaultDisplayImageOptions ());
        }


    }
}
