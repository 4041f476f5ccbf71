/*
 * Event describing a user request, made of an EventType tag and an optional Bundle. The
 * one-argument constructor delegates to the two-argument one with null, so both paths set the
 * fields in one place, and getExtras returns null when no Bundle was given.
 */
package com.mivefen.enterprise.android.events;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class UserActionEvent extends BaseEvent {

    public EventType myEventType;
    /**
     * Package-private and may be null, as the Nullable getter signals.
     */
    Bundle extras;

    public UserActionEvent(EventType type) {
        // Passing null here keeps extras unset for tag-only events.
        this(type, null);
    }

    public UserActionEvent(EventType type,
                           @Nullable Bundle extras) {
        this.myEventType = type;
        this.extras = extras;
    }

    @Nullable
    public Bundle getExtras() {
        return extras;
    }

    /**
     * Names such as RequestLogin also appear in SideMenuActionEvent.EventType. A value from one
     * enum never equals a value from the other, so a handler checking one type will not match
     * events of the other.
     */
    public enum EventType {
        RequestStartupTourDismiss,
        RequestPaymentTourPresent,
        RequestPaymentTourDismiss,
        RequestLogin,
        RequestLogoff,
        RequestForgotPassword,
        RequestSignup,
        RequestResidentialAddress,
        RequestHome,
        RequestLiveCategories,
        RequestLiveBazaar,
        RequestNewProducts,
        RequestOrderHistory,
        RequestRecentlyViewed,
        RequestMyProfile,
        RequestUdhaar,
        RequestAboutUs,
        RequestGoLive,
        RequestNotifications,
        RequestAddToCart,
        RequestJustBuy,
        RequestAvailOffer,
        RequestMyCart,
        RequestDeleteCart,
        RequestUpdateCart,
        RequestBannerClick,
        RequestDeleteNotification,
        RequestPromotionsDismiss,
        RequestPromotionsClicked,
        RequesttoRefreshSearchList,
        RequestDeleteAddress,
        RequestDeliverToThisAddress,
        RequestMosTransactionComplete,
        RequestTrackOrder,
        RequestInvoiceDownload,
        RequestInvoiceDownloadCancel,
        RequestSuvidha,
        RequestStatementMonthClicked,
        RequestShowOverDueDetailPopup,
        RequestCallUsPopup,
        RequestJustPayTabClicked,
        RequestMyProfileTabClicked,
        RequestJustPayMonthClicked,
        RequestJustPayDayClicked,
        RequestRepaymentDetails,
    }

}
