/*
 * One test signs a new retailer up end to end through MainActivity and then reads the account the
 * stub server kept. It fills SignUpBusinessFragment, ResidentialAddressFragment and EulaFragment
 * in that order, checking the top fragment after each submit. It then delivers SMS broadcasts
 * built by receiveSms, so OtpValidationFragment fills in the OTP itself. The birth year is picked
 * by dragging the year wheel with raw touch events from touch().
 */
package com.mivefen.enterprise.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.android.internal.telephony.GsmAlphabet;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.activities.MainActivity;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShopState;
import stubserver.ShopStubServer;

/** Sign up a retailer: business form, residential address, EULA, mobile confirmation, OTP read from the SMS. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest {

    /**
     * This differs from the seed retailer's mobile in the other tests; the server's SMS, OTP and
     * retailer record are all looked up by it.
     */
    private static final String MOBILE = "9876500011";

    @Test
    public void aNewRetailerSignsUpAndTheServerKeepsTheVerifiedAccount() throws Exception {
        ShopStubServer server = ShopRun.server();
        MainActivity activity = ShopRun.launch();
        ShopRun.passTour(activity);
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tap(ShopRun.viewWithText(activity, "Login"));
        ShopRun.tap(activity.findViewById(R.id.tv_business_signup));
        assertTrue(ShopRun.topFragment(activity) instanceof SignUpBusinessFragment);

        type(activity, R.id.et_company_names, "Asha Traders");
        type(activity, R.id.et_firstName, "Asha");
        type(activity, R.id.et_lastName, "Patil");
        touch(activity.findViewById(R.id.et_birthdate), MotionEvent.ACTION_DOWN, 0);
        // The wheel is found from the root of the view showing OK, so the search runs in the
        // picker's window rather than the activity's layout.
        View years = ShopRun.viewWithText(activity, "OK").getRootView().findViewById(R.id.year_wheel_right);
        // 36sp is the WheelPicker item height, twice its 18sp text size, so a drag of five of
        // these rounds to exactly five steps.
        float item = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 36, activity.getResources().getDisplayMetrics());
        touch(years, MotionEvent.ACTION_DOWN, 0);
        // Released five item heights below the press: downY minus y is -5 items, so the selection
        // moves five places toward the start of the list.
        touch(years, MotionEvent.ACTION_UP, 5 * item);
        ShopRun.tap(ShopRun.viewWithText(activity, "OK"));
        type(activity, R.id.et_mobile, MOBILE);
        type(activity, R.id.et_password, "secret77");
        type(activity, R.id.et_confirm_passwords, "secret77");
        type(activity, R.id.et_pan_no, "ABCPE1234F");
        type(activity, R.id.et_email_address, "asha.traders@example.com");
        ShopRun.tap(activity.findViewById(R.id.et_Category));
        ShopRun.tap(ShopRun.viewWithText(activity, "General Store"));
        ShopRun.tap(activity.findViewById(R.id.et_FirmType));
        ShopRun.tap(ShopRun.viewWithText(activity, "Partnership"));
        type(activity, R.id.et_business_AddressLine1, "Shop 3, Laxmi Market");
        type(activity, R.id.et_business_AddressLine2, "FC Road");
        type(activity, R.id.et_business_AddressLine3, "Shivajinagar");
        type(activity, R.id.et_businessAddress_pincode, "411001");
        ShopRun.settle();
        // After settle, the city is expected to be filled from the pincode, with 411001 giving
        // Pune.
        assertEquals("Pune", ((EditText) activity.findViewById(R.id.et_businessAddress_city)).getText().toString());
        ShopRun.tap(activity.findViewById(R.id.checkbox_same_as));
        ShopRun.tap(activity.findViewById(R.id.tv_signup));
        assertTrue(ShopRun.topFragment(activity) instanceof ResidentialAddressFragment);

        type(activity, R.id.et_fatherFirsetName, "Ramesh");
        type(activity, R.id.et_addressLine1, "Flat 9, Green Park");
        type(activity, R.id.et_addressLine2, "MG Road");
        type(activity, R.id.et_addressLine3, "Ashok Nagar");
        type(activity, R.id.et_pincode, "560001");
        ShopRun.settle();
        ShopRun.tap(activity.findViewById(R.id.tv_signup));
        assertTrue(ShopRun.topFragment(activity) instanceof EulaFragment);
        ShopRun.tap(activity.findViewById(R.id.tv_signupEula));
        assertTrue(ShopRun.visibleTexts(activity).contains(MOBILE));
        ShopRun.tap(activity.findViewById(R.id.tv_ok));
        assertTrue(ShopRun.topFragment(activity) instanceof OtpValidationFragment);

        // Another sender's SMS with digits in it is no OTP.
        receiveSms(activity, "VM-MYBANK", "Rs 2500 credited to a/c XX4821");
        assertEquals("", ((EditText) activity.findViewById(R.id.et_otp_no)).getText().toString());
        // The server's own message to this mobile is replayed with its sender and body, so the
        // field must end up holding exactly the OTP it sent.
        ShopState.Sms sms = server.lastSmsTo(MOBILE);
        receiveSms(activity, sms.sender, sms.body);
        assertEquals(server.lastOtpSentTo(MOBILE), ((EditText) activity.findViewById(R.id.et_otp_no)).getText().toString());
        ShopRun.tap(activity.findViewById(R.id.tv_next));
        assertTrue(ShopRun.visibleTexts(activity).toString().contains("Please activate your account now!"));
        Map<String, Object> kept = server.state().retailer(MOBILE);
        assertEquals("UV", kept.get("rtaStatus"));
        // 560001 is the residential pincode, not the business 411001, so this checks that the
        // server kept the second form's address.
        assertEquals("560001", kept.get("personal_pincode"));
        // The year is computed from today's clock, so the check holds in any year, whatever format
        // the rest of dob takes.
        assertTrue(String.valueOf(kept.get("dob")).endsWith(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 23)));
    }

    private static void type(MainActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void touch(View view, int action, float y) {
        // Down and up are separate calls, each with fresh times and x fixed at 10; y is in the
        // view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
        ShopRun.settle();
    }

    /** Delivers the SMS as the phone's radio does: a GSM SMS-DELIVER PDU from the alphanumeric sender. */
    private static void receiveSms(MainActivity activity, String from, String text) throws Exception {
        byte[] sender = GsmAlphabet.stringToGsm7BitPacked(from);
        byte[] body = GsmAlphabet.stringToGsm7BitPacked(text);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The address length counts semi-octets, ceil(7 × septets / 4); the 9-character VM-MYBANK
        // gives (63 + 3) / 4 = 16.
        pdu.write(new byte[] {0x00, 0x04, (byte) ((sender[0] * 7 + 3) / 4), (byte) 0xD0});
        // stringToGsm7BitPacked puts the septet count first; it is skipped here because the length
        // byte above already carries it.
        pdu.write(sender, 1, sender.length - 1);
        pdu.write(new byte[] {0x00, 0x00, 0x62, 0x21, 0x51, 0x00, 0x00, 0x00, 0x00});
        // The body goes in whole, so its leading septet count stands where the PDU expects the
        // user-data length.
        pdu.write(body);
        // The PDU is wrapped as the platform's SMS_RECEIVED broadcast, with the PDU in pdus and
        // the format set to 3gpp.
        activity.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] {pdu.toByteArray()}).putExtra("format", "3gpp"));
        ShopRun.settle();
    }

    /** Taps the row a text sits in, as a finger on the text does. */
}
