/*
 * Event carrying an application status change, made of an EventType tag plus an optional Bundle of
 * extra values. myEventType is a public field, while extras is package-private and read through
 * getExtras, which returns null when the one-argument constructor was used.
 */
package com.mivefen.enterprise.android.events;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class AppStatusEvent extends BaseEvent {

    public EventType myEventType;
    /**
     * Package-private, so classes in this package can also set it directly; null unless the
     * two-argument constructor supplied a Bundle.
     */
    Bundle extras;

    /**
     * Leaves extras null, so readers must check getExtras before reading values.
     */
    public AppStatusEvent(EventType type) {
        this.myEventType = type;
    }

    public AppStatusEvent(EventType type,
                          @Nullable Bundle extras) {
        this.myEventType = type;
        this.extras = extras;
    }

    @Nullable
    public Bundle getExtras() {
        return extras;
    }

    /**
     * RequestShowOverDueDetailPopup shares its name with a UserActionEvent constant, but the two
     * enums are distinct types and a value from one never equals a value from the other.
     */
    public enum EventType {
        StatusAppDataSetupFinished,
        StatusLoggedInChanged,
        StatusReligareChanged,
        StatusReligareCreditAmountChanged,
        StatusTickerTextChanged,
        StatusCartChanged,
        StatusNotificationsChanged,
        StatusAPIAccessDenied,
        StatusOtpValidated,
        StatusWarehouseUnavailable,
        StatusGoLive,
        StatusVerificationUnderProcess,
        StatusDocumentUploaded,
        StatusShowServerMessage,
        StatusTokenGenerated,
        StatusNeedsToFetchMastersChanged,
        StatusOTPReceive,
        StatusSearchValueReset,
        StatusShowSnackbar,
        StatusSuvidhaVoidSuccess,
        StatusProfileDataUpdated,
        StatusGetPayemntValue,
        StatusBlockedUser,
        StatusCartListFetched,
        RequestShowOverDueDetailPopup,
        StatusCalendarDateSelected,
        StatusInvoiceDownloadComplete,
        StatusRetailerCategoryChanged,
    }

}
