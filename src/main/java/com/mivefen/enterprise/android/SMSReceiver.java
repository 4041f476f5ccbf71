/*
 * Watches incoming SMS for a one-time code and posts it on the EventBus. The PDUs in the intent
 * are scanned for a message whose sender and body match the OTP filter. That body goes to
 * getOTPFromMessage, and a result of at least four digits is posted as an AppStatusEvent of type
 * StatusOTPReceive, with the code under the "OTP" key.
 */
package com.mivefen.enterprise.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.utils.JBLUtils;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SMSReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("SMS Received============================");
        Bundle myBundle = intent.getExtras();
        String strMessage = null;
        if (myBundle == null) {
            Timber.e("Bundle is null, can't read SMS");
        } else {
            Object[] pdusObj = (Object[]) myBundle.get("pdus");

            if (pdusObj != null) {
                int len = pdusObj.length;
                // Stops at the first message whose lowercased sender contains either sender tag
                // and whose body mentions OTP. Otherwise no body is parsed.
                for (int i = 0; i < len; i++) {
                    SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);

                    // A null message or null sender in any PDU ends the whole broadcast, even if a
                    // later PDU would match.
                    if (currentMessage == null) {
                        Timber.v("current message is null, returning");
                        return;
                    }

                    if (currentMessage.getDisplayOriginatingAddress() == null) {
                        Timber.v("invalid originating address, returning");
                        return;
                    }

                    String phoneNumber = currentMessage.getDisplayOriginatingAddress().toLowerCase();
                    strMessage = currentMessage.getDisplayMessageBody();
                    if ((phoneNumber.contains("jstbuy") || phoneNumber.contains("justbuy"))
                            && (strMessage.contains("OTP") || strMessage.contains("otp"))) {
                        //OTP message received
                        break;
                    }
                    // Cleared so that, when no PDU matches, strMessage ends up null and the
                    // validity check below rejects it.
                    strMessage = null;
                }

                if (!JBLUtils.isValidString(strMessage)) {
                    Timber.v("This is not a valid otp message");
                    return;
                }
                String otpNumber = getOTPFromMessage(strMessage);
                // Codes shorter than four digits are dropped without any event.
                if (otpNumber.length() >= 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString("OTP", String.valueOf(otpNumber.toString()));
                    EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusOTPReceive, bundle));
                    Timber.d("OTP received");
                }
            } else
                Timber.e("SMS Object is null, returning");
        }
    }

    /**
     * Returns the first run of four or more consecutive digits; a shorter run is thrown away at
     * the next non-digit. For "Use 12 or 483920 now", "12" is reset at the space and "483920" is
     * returned at the space after it. A trailing short run is still returned: "code 12" gives
     * "12", which the length check in onReceive then rejects.
     */
    public String getOTPFromMessage(String strMessage) {
        String OTPNumber = "";
        int len = strMessage.length();
        for (int i = 0; i < len; i++) {
            if (Character.isDigit(strMessage.charAt(i))) {
                OTPNumber += strMessage.charAt(i);
            } else {
                if (OTPNumber.length() >= 4) {
                    break;
                }
                OTPNumber = "";
            }
        }
        return OTPNumber;
    }

}
