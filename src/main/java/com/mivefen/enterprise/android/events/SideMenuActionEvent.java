/*
 * Event tagged only with a side-menu action kind in the public myEventType field, with no extras
 * Bundle, unlike AppStatusEvent and UserActionEvent.
 */
package com.mivefen.enterprise.android.events;

public class SideMenuActionEvent extends BaseEvent {

    public EventType myEventType;

    public SideMenuActionEvent(EventType type) {
        this.myEventType = type;
    }

    /**
     * Many names match UserActionEvent.EventType constants, yet the enums are separate, so a
     * handler must test against this type's own values.
     */
    public enum EventType {
        RequestLogin,
        RequestLogoff,
        RequestHome,
        RequestLiveCategories,
        RequestLiveBazaar,
        RequestNewProducts,
        RequestOrderHistory,
        RequestRecentlyViewed,
        RequestMyProfile,
        RequestUdhaar,
        RequestAboutUs,
        RequestReferral,
        RequestGoLive,
        RequestDocumentUpload,
        RequestDeveloperOption,
        RequestSuvidha,
        RequestJBCNWallet,
        RequestYojana,
        RequestEPaper,
        RequestGSTINUpdate,
        RequestDownloadInvoice,
    }

}
