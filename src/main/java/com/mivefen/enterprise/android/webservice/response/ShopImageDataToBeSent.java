/*
 * Request body, though it sits in the response package, extending JBLRequestData with two shop
 * image tokens that Gson writes under shop_image_token1 and shop_image_token2. It has setters
 * only, and a token never set stays null.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;
import com.mivefen.enterprise.android.webservice.request.JBLRequestData;

public class ShopImageDataToBeSent extends JBLRequestData {

    @SerializedName("shop_image_token1")
    String shopImageToken1;

    @SerializedName("shop_image_token2")
    String shopImageToken2;

    public void setShopImageToken1(String shopImageToken1) {
        this.shopImageToken1 = shopImageToken1;
    }

    public void setShopImageToken2(String shopImageToken2) {
        this.shopImageToken2 = shopImageToken2;
    }
}
