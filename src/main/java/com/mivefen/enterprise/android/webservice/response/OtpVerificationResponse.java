package com.mivefen.enterprise.android.webservice.response;

public class OtpVerificationResponse extends JBLResponseData {

    private int status;
    private String message;
    /**
     * The same user keys as LoginResponseData.
     */
    private String MemberId;
    private String MemberName;
    private String Email;
    private String rtaStatus;
    private boolean warehouse_available;
    private int notification_count;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public String getEmail() {
        return Email;
    }

    public String getRtaStatus() {
        return rtaStatus;
    }

    public boolean isWarehouse_available() {
        return warehouse_available;
    }

    public int getNotification_count() {
        return notification_count;
    }
}
