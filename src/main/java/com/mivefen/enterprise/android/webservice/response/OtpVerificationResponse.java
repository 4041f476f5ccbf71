package com.mivefen.enterprise.android.webservice.response;

/**
 * The sign-up OTP check answers with the same user keys as a login.
 */
public class OtpVerificationResponse extends LoginResponseData {
}
