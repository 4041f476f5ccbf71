/*
 * Holds a parsed category-listing reply: a status and message, the parent category id, an array of
 * child types and an array of category banners, each bound by a Gson @SerializedName key. Both
 * nested item types are non-static inner classes, and the banner type copies its fields into a
 * Bundle of string extras for a click handler. Its BannerResponseData is a separate type from the
 * one nested in DashboardDataResponse, so references must name the enclosing class.
 */
package com.mivefen.enterprise.android.webservice.response;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

public class CategoryDataResponse extends JBLResponseData{
    @SerializedName("status")
    int status;
    @SerializedName("message")
    String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @SerializedName("parent_category_id")
    String parent_category_id;
    @SerializedName("TypeLists")
    BrandResponseData[] TypeLists;

    public String getParent_category_id() {
        return parent_category_id;
    }

    public BrandResponseData[] getTypeLists() {
        return TypeLists;
    }

    public BannerResponseData[] getBannerList() {
        return Banner;
    }

    /**
     * Bound from the key catBanners, although the getter that returns it is named getBannerList.
     */
    @SerializedName("catBanners")
    BannerResponseData[] Banner;

    public class BrandResponseData extends JBLResponseData {
        @SerializedName("typeName")
        String typeName;
        @SerializedName("typeid")
        String typeid;
        @SerializedName("typeimgurl")
        String typeimgurl;
        @SerializedName("hasChild")
        boolean hasChild;
        public String getTypeName() {
            return typeName;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getTypeimgurl() {
            return typeimgurl;
        }

        /**
         * Named without a get or is prefix; it returns the hasChild key's value, which is false
         * when the key is missing.
         */
        public boolean hasChild() {
            return hasChild;
        }


    }

    public class BannerResponseData extends JBLResponseData{

        String creative_name;

        String banner_name;

        String destination_type;
        String has_child;

        String category_id;
        String product_id;
        String brand_id;
        String image_name;

        String destination_type_url;

        public String getCreative_name() {
            return creative_name;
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

        public String getHas_child() {
            return has_child;
        }

        public String getDestination_type() {
            return destination_type;
        }

        public String getBanner_name() {
            return banner_name;
        }

        public String getDestination_type_url() {
            return destination_type_url;
        }

        /**
         * Copies eight fields into string extras under the keys shown. There are no li or
         * sort_order entries because this banner type has no such fields, unlike the banners in
         * DashboardDataResponse. A field left unset goes into the Bundle as null.
         */
        public Bundle paramsBundleToHandleClick(){
            Bundle paramsBundle = new Bundle();
            paramsBundle.putString("ci",getCategory_id());
            paramsBundle.putString("pi",getProduct_id());
            paramsBundle.putString("bi",getBrand_id());
            paramsBundle.putString("image_name",getImage_name());
            paramsBundle.putString("has_child",getHas_child());
            paramsBundle.putString("dt",getDestination_type());
            paramsBundle.putString("banner_name",getBanner_name());
            paramsBundle.putString("destination_type_url",getDestination_type_url());
            return paramsBundle;
        }

    }

}
