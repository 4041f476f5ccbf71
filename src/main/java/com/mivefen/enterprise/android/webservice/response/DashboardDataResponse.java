/*
 * Holds the dashboard reply: status, message, an int religarecredit, and arrays of banners, tiles
 * and recent products. Tiles and banners carry the same eleven fields and build identical click
 * Bundles, so a click handler can read one set of keys from either. Only the banner type is static
 * and Parcelable, which lets a single banner be written to a Parcel and rebuilt through its
 * CREATOR. Tiles and recent products are inner classes tied to an enclosing instance. No field has
 * @SerializedName, so any name-based binding must use these exact names, including the capitalized
 * Banner, Tiles and RecentProducts.
 */
package com.mivefen.enterprise.android.webservice.response;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class DashboardDataResponse extends JBLResponseData{
    int status;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getReligarecredit() {
        return religarecredit;
    }

    String message;
    /**
     * This is a plain int, so it reads 0 when it is not filled.
     */
    int religarecredit;

    public BannerResponseData[] getBanner() {
        return Banner;
    }

    public TileResponseData[] getTiles() {
        return Tiles;
    }

    BannerResponseData[] Banner;

    TileResponseData[] Tiles;

    RecentProductResponseData[] RecentProducts;

    public RecentProductResponseData[] getRecentProducts() {
        return RecentProducts;
    }

    public class TileResponseData{

        /**
         * landing_id and sort_order are ints, so the click Bundle stores them with putInt and
         * receivers must read them with getInt.
         */
        int landing_id;

        String category_id;

        String image_name;

        String destination_type;

        String product_id;

        String has_child;

        String brand_id;

        String creative_name;

        String banner_name;

        int sort_order;

        String destination_type_url;

        public String getCreative_name() {
            return creative_name;
        }

        public String getBanner_name() {
            return banner_name;
        }

        public String getDestination_type() {
            return destination_type;
        }

        public String getHas_child() {
            return has_child;
        }

        public int getLanding_id() {
            return landing_id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getImage_name() {
            return image_name;
        }

        public int getSort_order() {
            return sort_order;
        }

        public String getDestination_type_url() {
            return destination_type_url;
        }

        /**
         * Builds ten extras from the tile: strings under bi, ci, image_name, has_child, dt,
         * banner_name, pi and destination_type_url, and ints under li and sort_order. Receivers
         * depend on the key names, not their order, so a renamed key must be matched wherever
         * these extras are read.
         */
        public Bundle paramsBundleToHandleClick(){
            Bundle paramsBundle = new Bundle();
            paramsBundle.putString("bi",getBrand_id());
            paramsBundle.putString("ci",getCategory_id());
            paramsBundle.putInt("li",getLanding_id());
            paramsBundle.putString("image_name",getImage_name());
            paramsBundle.putInt("sort_order",getSort_order());
            paramsBundle.putString("has_child",getHas_child());
            paramsBundle.putString("dt",getDestination_type());
            paramsBundle.putString("banner_name",getBanner_name());
            paramsBundle.putString("pi",getProduct_id());
            paramsBundle.putString("destination_type_url",getDestination_type_url());
            return paramsBundle;
        }

    }

    /**
     * A recent-product entry holding only an id and a thumbingUrl string. Because it is an inner
     * class, plain Java code needs an enclosing DashboardDataResponse instance to construct it.
     */
    public class RecentProductResponseData extends JBLResponseData{

        String id;

        String thumbingUrl;

        public String getId() {
            return id;
        }

        public String getThumbingUrl() {
            return thumbingUrl;
        }
    }

    /**
     * Declared static so that its static CREATOR can rebuild a banner from a Parcel without any
     * enclosing DashboardDataResponse.
     */
    public static class BannerResponseData implements Parcelable {

        int landing_id;

        String category_id;

        String image_name;

        String destination_type;

        String product_id;

        String has_child;

        String brand_id;

        String creative_name;

        String banner_name;

        int sort_order;

        String destination_type_url;

        public String getCreative_name() {
            return creative_name;
        }

        public String getBanner_name() {
            return banner_name;
        }

        public String getDestination_type() {
            return destination_type;
        }

        public String getHas_child() {
            return has_child;
        }

        public int getLanding_id() {
            return landing_id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getImage_name() {
            return image_name;
        }

        public int getSort_order() {
            return sort_order;
        }

        public String getDestination_type_url() {
            return destination_type_url;
        }

        @Override
        public int describeContents() {
            // Returns 0 because only ints and strings are written, so the parcel holds no special
            // objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
             // A Parcel stores no field names. A write added or moved here without the same change
             // in the reader shifts every later value into the wrong field.
             dest.writeInt(landing_id);
             dest.writeString(category_id);
             dest.writeString(product_id);
             dest.writeString(brand_id);
             dest.writeString(image_name);
             dest.writeInt(sort_order);
             dest.writeString(has_child);
             dest.writeString(destination_type);
             dest.writeString(banner_name);
             dest.writeString(destination_type_url);
        }

        /**
         * Android looks up this public static final CREATOR field to unparcel the class.
         * createFromParcel delegates to the Parcel constructor, and newArray supplies typed
         * arrays.
         */
        public static final Parcelable.Creator<BannerResponseData> CREATOR = new Parcelable.Creator<BannerResponseData>() {
            @Override
            public BannerResponseData createFromParcel(Parcel in) {
                return new BannerResponseData(in);
            }

            @Override
            public BannerResponseData[] newArray(int size) {
                return new BannerResponseData[size];
            }
        };

        /**
         * Must read in exactly the order writeToParcel writes: int, four strings, int, four
         * strings.
         */
        protected BannerResponseData(Parcel in) {
            // This is the class's only constructor, so building a banner directly in code requires
            // a Parcel positioned at this banner's data.
            landing_id = in.readInt();
            category_id = in.readString();
            product_id = in.readString();
            brand_id = in.readString();
            image_name = in.readString();
            sort_order = in.readInt();
            has_child = in.readString();
            destination_type = in.readString();
            banner_name = in.readString();
            destination_type_url = in.readString();
        }

        /**
         * Produces the same ten keys, with the same value types, as the tile method does, so a
         * banner click and a tile click hand identical extras to whatever handles them.
         */
        public Bundle paramsBundleToHandleClick(){
            Bundle paramsBundle = new Bundle();
            paramsBundle.putString("bi",getBrand_id());
            paramsBundle.putString("ci",getCategory_id());
            paramsBundle.putInt("li",getLanding_id());
            paramsBundle.putString("image_name",getImage_name());
            paramsBundle.putInt("sort_order",getSort_order());
            paramsBundle.putString("has_child",getHas_child());
            paramsBundle.putString("dt",getDestination_type());
            paramsBundle.putString("banner_name",getBanner_name());
            paramsBundle.putString("pi",getProduct_id());
            paramsBundle.putString("destination_type_url",getDestination_type_url());
            return paramsBundle;
        }

    }

}
