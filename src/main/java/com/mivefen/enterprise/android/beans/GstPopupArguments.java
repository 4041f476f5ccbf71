/*
 * Mutable holder for what a popup needs: a logo URL, a short text and a numeric popup type. Each
 * field starts with a default value that its setter can replace.
 */
package com.mivefen.enterprise.android.beans;

public class GstPopupArguments {
    String logoUrl = "";
    String smallPopupText = "hfuhihgi g cffgs";
    int popUpType = 1;

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getSmallPopupText() {
        return smallPopupText;
    }

    public void setSmallPopupText(String smallPopupText) {
        this.smallPopupText = smallPopupText;
    }

    public int getPopUpType() {
        return popUpType;
    }

    public void setPopUpType(int popUpType) {
        this.popUpType = popUpType;
    }
}
