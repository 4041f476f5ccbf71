/*
 * Fills a grid of dashboard tiles with images from a list of TileResponseData and turns a tile tap
 * into navigation. Each bind loads the tile's image name through the shared ImageLoader with the
 * app's default display options and attaches a click listener. The listener records analytics,
 * marks the product list source as Tile, and asks MainActivity to navigate using the tile's params
 * bundle. The list is public and is read by both binding and clicks, so its size bounds both.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.ui.fragments.ProductListFragment;
import com.mivefen.enterprise.android.webservice.response.DashboardDataResponse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import timber.log.Timber;

public class TileAdapter extends RecyclerView.Adapter<TileAdapter.MyViewHolder> {
    /**
     * getItemCount reads this list directly, so it must not be null.
     */
    public ArrayList<DashboardDataResponse.TileResponseData> tileList;
Context context;
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageview);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tile_grid_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final DashboardDataResponse.TileResponseData tile = tileList.get(position);
        DisplayImageOptions defaultOptions = App.defaultDisplayImageOptions();
        ImageLoader.getInstance().displayImage(tile.getImage_name(), holder.imageView, defaultOptions);
        // The listener captures the position passed to this bind, not a lookup made at click time.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size check stops a tap from indexing past the end if the list shrank after
                // binding. The tile is fetched from the list again rather than reusing the bound
                // one.
                if(position<tileList.size()){
                DashboardDataResponse.TileResponseData tile = tileList.get(position);

                    AnalyticsFeature.getInstance(context).tileBanner(tile, position);
                    AnalyticsFeature.getInstance(context).tileBannerClicks(tile, position);

                // Set before navigating, so the product list fragment is given Tile as its source.
                ProductListFragment.setSource("Tile");
                    Timber.v("Tile:%s",tile);
                Bundle categoryParams = tile.paramsBundleToHandleClick();
                // The context must be a MainActivity, because any other context makes this cast
                // throw. The null check only covers a null context.
                MainActivity mainActivity = (MainActivity)context;
                if(mainActivity!=null)mainActivity.navigateToFragmentByParamsBundle(categoryParams);}
            }
        });
    }

    @Override
    public int getItemCount() {
        return tileList.size();
    }

    public TileAdapter(Context context, ArrayList<DashboardDataResponse.TileResponseData> tileList) {
        this.tileList = tileList;
        this.context = context;
    }
}
