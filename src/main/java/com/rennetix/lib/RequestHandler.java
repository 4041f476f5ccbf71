/*
 * Builds the form parameters and endpoint URL for each ConnectionManager.PostType request.
 * buildRequest joins key=value fields, taken from the Controller and, for card payments and TC
 * updates, from the transaction map, into one pipe-separated string. getRequest then wraps that
 * string as NameValuePairs: plain for the handshake, otherwise encrypted by the controller next to
 * the device id, with the signature image added for signature and TC updates. getUrl decodes the
 * controller's base URL with DES3ede.DD and appends a path for the type. getValueFor removes each
 * map entry it reads, so a later dump of the map does not send those fields twice.
 */
package com.rennetix.lib;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.rennetix.lib.ConnectionManager.PostType;

public class RequestHandler {
    /**
     * Set to the type last passed to buildRequest, before the UPDATE_TC case can change its local
     * copy.
     */
    ConnectionManager.PostType pp;
    /**
     * Every field ends with the separator, the last one included, so a request looks like
     * "userId=7|sessionId=abc|".
     */
    private final String SEPARATOR = "|";
    /**
     * Taken once in the constructor from controller.getTranscationMap; if the controller later
     * returns a different map, this handler keeps the one it took.
     */
    private Map<String, String> emvDataMap = null;
    private ConnectionManager connectionManager;
    private SecretKey signatureKey = null;
    private Controller controller;

    /**
     * connectionManager must already hold its Controller, since both the controller and its
     * transaction map are read here.
     */
    public RequestHandler(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
        controller = connectionManager.getController();
        emvDataMap = controller.getTranscationMap();

    }

    /**
     * A type with no case here, such as RESET_PIN, LOGON or INITIALIZATION, yields an empty
     * string, which getRequest still encrypts and sends with deviceId. The type handed to
     * getRequest may differ from the one passed in (see UPDATE_TC).
     */
    protected ArrayList<NameValuePair> buildRequest(PostType type, TranscationData transcationData) {
        pp = type;
        StringBuilder request = new StringBuilder();
        // Runs for every type, so each request replaces the controller's signature key, even for
        // types that send no signatureKey field.
        generateSignatureKey();
        switch (type) {
            case SIGN_IN:
                request.append("userName=" + controller.getUserName()).append(SEPARATOR);
                request.append("latitude=" + controller.getLatitude()).append(SEPARATOR);
                request.append("longitude=" + controller.getLongitude()).append(SEPARATOR);
                request.append("password=" + controller.getPin()).append(SEPARATOR);
                request.append("appVersion=" + controller.getAppVersion()).append(SEPARATOR);
                request.append("versionCode=17").append(SEPARATOR);
                break;
            case HAND_SHAKE:
                request.append("imeiNumber=" + controller.getImeiNumber()).append(SEPARATOR);
                request.append("osId=" + controller.getOsId()).append(SEPARATOR);
                request.append("applicationId=" + controller.getApplicationId()).append(SEPARATOR);
                request.append("imsiNumber=" + controller.getSimNumber()).append(SEPARATOR);
                request.append("exponent=" + controller.getEncryptedPublicKey()).append(SEPARATOR);
                request.append("modulus=" + controller.getEncryptedExponent()).append(SEPARATOR);
                request.append("make=" + controller.getMake()).append(SEPARATOR);
                request.append("model=" + controller.getModel()).append(SEPARATOR);
                request.append("appVersion=" + controller.getAppVersion()).append(SEPARATOR);
                request.append("androidVersion=" + controller.getAndroidVersion()).append(SEPARATOR);
                request.append("versionCode=17").append(SEPARATOR);
                break;
            case SIGN_UP:
                request.append("userId=" + controller.getuserID()).append(SEPARATOR);
                request.append("sessionId=" + controller.getSessionID()).append(SEPARATOR);
                request.append("latitude=" + controller.getLatitude()).append(SEPARATOR);
                request.append("longitude=" + controller.getLongitude()).append(SEPARATOR);
                request.append("password=" + controller.getPin()).append(SEPARATOR);
                break;
            case SALE:
            case PRE_AUTH:
            case REFUND:
                request.append("userId=" + controller.getuserID()).append(SEPARATOR);
                request.append("sessionId=" + controller.getSessionID()).append(SEPARATOR);
                request.append("latitude=" + controller.getLatitude()).append(SEPARATOR);
                request.append("longitude=" + controller.getLongitude()).append(SEPARATOR);
                // The decimal point is dropped, so an amount of "12.50" is sent as "1250".
                request.append("amount=" + controller.getAmount().replace(".", "")).append(SEPARATOR);
                request.append("billNumber=" + controller.getDescription()).append(SEPARATOR);
                // SALE, PRE_AUTH and REFUND share the /payment path and differ only in this id.
                request.append("transactionType=" + type.getId()).append(SEPARATOR);
                // Read through getValueFor, so the entry is removed and the map dump in addEMVData
                // does not repeat it.
                request.append("terminalTxnResult=" + getValueFor("terminalTxnResult")).append(SEPARATOR);
                request.append("terminalType=" + controller.getDeviceType()).append(SEPARATOR);
                // Must come before isPinVerified is appended, because addEMVData sets that flag
                // from whether the map holds a PIN block.
                request = addEMVData(request);
                request.append("isPinVerified=" + controller.isIspinVerified()).append(SEPARATOR);
                break;
            case CAPTURE_SIGNATURE:
                // This case generates three keys in one call (here, at the top of the method and
                // inside the append below); the last one is both sent as signatureKey and left in
                // the controller.
                generateSignatureKey();
                request.append("userId=" + controller.getuserID()).append(SEPARATOR);
                request.append("sessionId=" + controller.getSessionID()).append(SEPARATOR);
                request.append("latitude=" + controller.getLatitude()).append(SEPARATOR);
                request.append("longitude=" + controller.getLongitude()).append(SEPARATOR);
                request.append("tipAmount=" + controller.getTipAmount().replace(".", "")).append(SEPARATOR);
                request.append("transactionId=" + controller.getTransactionId()).append(SEPARATOR);
                request.append("signatureKey=" + generateSignatureKey()).append(SEPARATOR);
                break;
            case UPDATE_TC:
                // Without EMV data this is sent as a plain signature capture
                type = PostType.CAPTURE_SIGNATURE;
                request.append("userId=" + controller.getuserID()).append(SEPARATOR);
                request.append("sessionId=" + controller.getSessionID()).append(SEPARATOR);
                request.append("latitude=" + controller.getLatitude()).append(SEPARATOR);
                request.append("longitude=" + controller.getLongitude()).append(SEPARATOR);
                request.append("transactionId=" + controller.getTransactionId()).append(SEPARATOR);
                request.append("signatureKey=" + generateSignatureKey()).append(SEPARATOR);

                // A non-empty map switches back to UPDATE_TC and appends every entry still in the
                // map. In both cases getRequest adds the signature image, since it handles both
                // types the same way.
                if (emvDataMap != null && emvDataMap.size() > 0) {
                    type = PostType.UPDATE_TC;
                    request.append("transactionType=" + emvDataMap.get("transactionTypeId")).append(SEPARATOR);
                    request.append("tcResult=" + emvDataMap.get("tcResult")).append(SEPARATOR);
                    request = getStringRequestFor(request);
                }

                // ConnectionManager records the type actually built, so an empty map records
                // CAPTURE_SIGNATURE rather than the UPDATE_TC that was asked for.
                connectionManager.setCurrentPostType(type);
                break;
            case TRANSACTION_RECEIPT:
                request.append("userId=" + controller.getuserID()).append(SEPARATOR);
                request.append("latitude=" + controller.getLatitude()).append(SEPARATOR);
                request.append("longitude=" + controller.getLongitude()).append(SEPARATOR);
                request.append("sessionId=" + controller.getSessionID()).append(SEPARATOR);
                request.append("transactionId=" + controller.getTransactionId()).append(SEPARATOR);
                break;
            case RECEIPT:
                request.append("userId=" + controller.getuserID()).append(SEPARATOR);
                request.append("latitude=" + controller.getLatitude()).append(SEPARATOR);
                request.append("longitude=" + controller.getLongitude()).append(SEPARATOR);
                request.append("sessionId=" + controller.getSessionID()).append(SEPARATOR);
                request.append("invoiceNo=" + controller.getDescription()).append(SEPARATOR);
                break;
            case VOID:
                request.append("userId=" + controller.getuserID()).append(SEPARATOR);
                request.append("sessionId=" + controller.getSessionID()).append(SEPARATOR);
                request.append("latitude=" + controller.getLatitude()).append(SEPARATOR);
                request.append("longitude=" + controller.getLongitude()).append(SEPARATOR);
                request.append("transactionId=" + controller.getTransactionId()).append(SEPARATOR);
                break;
            case TIP:
                request.append("userId=" + controller.getuserID()).append(SEPARATOR);
                request.append("latitude=" + controller.getLatitude()).append(SEPARATOR);
                request.append("longitude=" + controller.getLongitude()).append(SEPARATOR);
                request.append("sessionId=" + controller.getSessionID()).append(SEPARATOR);
                request.append("tipAmount=" + controller.getTipAmount().replace(".", "")).append(SEPARATOR);
                request.append("transactionId=" + controller.getTransactionId()).append(SEPARATOR);
                break;
            case CHECK_INVOICE:
                request.append("userId=" + controller.getuserID()).append(SEPARATOR);
                request.append("latitude=" + controller.getLatitude()).append(SEPARATOR);
                request.append("longitude=" + controller.getLongitude()).append(SEPARATOR);
                request.append("sessionId=" + controller.getSessionID()).append(SEPARATOR);
                request.append("invoiceNo=" + controller.getDescription()).append(SEPARATOR);
                break;
            case SETTLEMENT:
                request.append("userId=" + controller.getuserID()).append(SEPARATOR);
                request.append("sessionId=" + controller.getSessionID()).append(SEPARATOR);
                request.append("latitude=" + controller.getLatitude()).append(SEPARATOR);
                request.append("longitude=" + controller.getLongitude()).append(SEPARATOR);
                // The same fixed batch number is sent on every settlement; it is not read from the
                // controller.
                request.append("bactchNo=123457").append(SEPARATOR);
                break;
            case HISTORY:
                request.append("userId=" + controller.getuserID()).append(SEPARATOR);
                request.append("sessionId=" + controller.getSessionID()).append(SEPARATOR);
                request.append("latitude=" + controller.getLatitude()).append(SEPARATOR);
                request.append("longitude=" + controller.getLongitude()).append(SEPARATOR);
                request.append("id=" + controller.getId()).append(SEPARATOR);
                // The list type is always sent as 0; only id varies.
                request.append("listType=0").append(SEPARATOR);
                break;
            case CASH:
            case CHEQUE:
                request.append("userId=" + controller.getuserID()).append(SEPARATOR);
                request.append("sessionId=" + controller.getSessionID()).append(SEPARATOR);
                request.append("latitude=" + controller.getLatitude()).append(SEPARATOR);
                request.append("longitude=" + controller.getLongitude()).append(SEPARATOR);
                // Both cheque number and customer name are sent for CASH and CHEQUE alike,
                // whichever one applies.
                request.append("chequeNumber=" + controller.getNameCheque()).append(SEPARATOR);
                request.append("customerName=" + controller.getNameCash()).append(SEPARATOR);
                // A null amount is sent as "amount=00"; otherwise the decimal point is removed, as
                // for card payments.
                request.append(controller.getAmount() != null ? "amount=" + controller.getAmount().replace(".", "") : "amount=00").append(SEPARATOR);
                request.append("billNumber=" + controller.getDescription()).append(SEPARATOR);
                // Always sent with an empty value.
                request.append("MobileNumber=").append(SEPARATOR);
                // The only difference between the two types: CASH sends 10 and CHEQUE sends 11,
                // while transactionMode is 4 for both.
                if (type == PostType.CASH)
                    request.append("transactionType=10").append(SEPARATOR);
                else
                    request.append("transactionType=11").append(SEPARATOR);
                request.append("transactionMode=4").append(SEPARATOR);

                break;
            case EMAIL:
                request.append("userId=" + controller.getuserID()).append(SEPARATOR);
                request.append("latitude=" + controller.getLatitude()).append(SEPARATOR);
                request.append("longitude=" + controller.getLongitude()).append(SEPARATOR);
                request.append("sessionId=" + controller.getSessionID()).append(SEPARATOR);
                request.append("emailTo=" + controller.getEmail()).append(SEPARATOR);
                request.append("transactionId=" + controller.getTransactionId()).append(SEPARATOR);
                break;
            case SMS:
                request.append("userId=" + controller.getuserID()).append(SEPARATOR);
                request.append("latitude=" + controller.getLatitude()).append(SEPARATOR);
                request.append("longitude=" + controller.getLongitude()).append(SEPARATOR);
                request.append("sessionId=" + controller.getSessionID()).append(SEPARATOR);
                request.append("mobileNumber=" + controller.getPhoneNumber()).append(SEPARATOR);
                request.append("transactionId=" + controller.getTransactionId()).append(SEPARATOR);
                break;

            default:
                break;
        }
        // The request holds passwords, PIN blocks and track data, so only its type is logged
        TRACE.i(type + "@@@@@request built");
        // type here is the possibly changed value from the UPDATE_TC case, which decides the
        // parameter layout.
        return getRequest(type, request.toString());
    }

    /**
     * Each call makes a new random DES key, stores it in the controller through setSignatureKey
     * and returns Base64 text of its encoded bytes (8 bytes for a DES key). Callers that use the
     * returned text get the same key the controller now holds.
     */
    private String generateSignatureKey() {
        KeyGenerator keygenerator = null;
        try {
            keygenerator = KeyGenerator.getInstance("DES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        SecretKey myDesKey = keygenerator.generateKey();
        controller.setSignatureKey(myDesKey);
        return Base64.encodeToString(myDesKey.getEncoded(), false);

    }

    /**
     * Three layouts: the handshake sends the request string unencrypted as requestMessage;
     * CAPTURE_SIGNATURE and UPDATE_TC send deviceId, the encrypted request and the controller's
     * signature as image; every other type sends deviceId and the encrypted request.
     */
    protected ArrayList<NameValuePair> getRequest(PostType type, String request) {
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        if (type == PostType.HAND_SHAKE) {
            nameValuePairs.add(new BasicNameValuePair("requestMessage", request));
        } else if (type == PostType.CAPTURE_SIGNATURE || type == PostType.UPDATE_TC) {
            nameValuePairs.add(new BasicNameValuePair("deviceId", controller.getDeviceId()));
            nameValuePairs.add(new BasicNameValuePair("requestMessage", encryptRequest(request)));
            nameValuePairs.add(new BasicNameValuePair("image", controller.getSignature()));
        } else {
            nameValuePairs.add(new BasicNameValuePair("deviceId", controller.getDeviceId()));
            nameValuePairs.add(new BasicNameValuePair("requestMessage", encryptRequest(request)));
        }
        return nameValuePairs;
    }

    /**
     * Convenience entry point that calls buildRequest with no TranscationData; for
     * CAPTURE_SIGNATURE it then appends the controller's signature as an image pair to the list
     * returned.
     */
    protected ArrayList<NameValuePair> getRequest(PostType type) {

        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        if (type == PostType.CAPTURE_SIGNATURE) {
            nameValuePairs = buildRequest(type, null);
            nameValuePairs.add(new BasicNameValuePair("image", controller.getSignature()));
        } else {
            nameValuePairs = buildRequest(type, null);
        }

        return nameValuePairs;
    }

    /**
     * Appends every entry left in the map as key=value| in the map's iteration order, without
     * removing anything, so repeated calls send the same entries again. A null value is written as
     * the text "null" by string concatenation.
     */
    private StringBuilder getStringRequestFor(StringBuilder request) {

        Iterator<String> iter = emvDataMap.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            request.append(key + "=" + emvDataMap.get(key)).append(SEPARATOR);
        }
        return request;
    }

    /**
     * The PIN flag is set from DFAE04 before getValueFor removes that entry; in the other order
     * the check would always find null and mark the PIN as unverified. The named tags are removed
     * as they are read, so the final dump sends each remaining tag only once. The card holder name
     * passes through controller.getStringForHex before it is sent.
     */
    private StringBuilder addEMVData(StringBuilder request) {

        if (emvDataMap.get("DFAE04") != null) {
            controller.setIspinVerified(true);
        } else {
            controller.setIspinVerified(false);
        }

        request.append("cardHolderName=" + controller.getStringForHex(getValueFor("5F20"))).append(SEPARATOR);
        request.append("ksnSread=" + getValueFor("DFAE03")).append(SEPARATOR);
        request.append("trackData=" + getValueFor("DFAE02")).append(SEPARATOR);
        request.append("ksnPin=" + getValueFor("DFAE05")).append(SEPARATOR);
        request.append("PINBlock=" + getValueFor("DFAE04")).append(SEPARATOR);
        return getStringRequestFor(request);
    }

    /**
     * Removes the entry and returns its value; a missing key or a null value gives "". For
     * example, with no DFAE02 entry the request gets "trackData=|".
     */
    private String getValueFor(String key) {
        String ksnSred = "";
        ksnSred = emvDataMap.remove(key);
        if (ksnSred == null) {
            ksnSred = "";
        }
        return ksnSred;
    }

    /**
     * The controller's stored base URL goes through DES3ede.DD with a fixed key string on every
     * call before the path is added. Several types share a path: HISTORY, SALE_COMPLETE_LIST and
     * VOID_LIST use /history, RECEIPT and CHECK_INVOICE use /invoiceCheck, and LOGON and
     * TMK_DOWNLOAD use /logon. The "/settletransaction", "/handshake" and "/login" endings are the
     * ones PostTask checks to raise its timeouts or skip its progress timer.
     */
    protected String getUrl(PostType type) {

        StringBuilder url = new StringBuilder(DES3ede.DD("303030303030303030303030303030303030303030303030", controller.getBaseUrl()));

        switch (type) {
            case HAND_SHAKE:
                url.append("/handshake");
                break;
            case RESET_PIN:
                url.append("/resetpin");
                break;
            case SIGN_IN:
                url.append("/login");
                break;
            case SIGN_UP:
                url.append("/changepassword");
                break;
            case SALE:
            case PRE_AUTH:
            case REFUND:
                url.append("/payment");
                break;
            case VOID:
                url.append("/void");
                break;
            case TIP:
                url.append("/tip");
                break;
            case HISTORY:
                url.append("/history");
                break;
            case SALE_COMPLETE_LIST:
                url.append("/history");
                break;
            case SALE_COMPLETE:
                url.append("/salecomplete");
                break;
            case VOID_LIST:
                url.append("/history");
                break;
            case SMS:
                url.append("/sms");
                break;
            case EMAIL:
                url.append("/email");
                break;
            case SETTLEMENT:
                url.append("/settletransaction");
                break;
            case TRANSACTION_RECEIPT:
                url.append("/detailreceipt");
                break;
            case CAPTURE_SIGNATURE:
                url.append("/addsignature");
                break;
            case UPDATE_TC:
                url.append("/updateTCApi");
                break;
            case RECEIPT:
                url.append("/invoiceCheck");
                break;
            case CHECK_INVOICE:
                url.append("/invoiceCheck");
                break;
            case CASH:
            case CHEQUE:
                url.append("/cashcheque");
                break;
            case INITIALIZATION:
                url.append("/parameterDownload");
                break;
            case LOGON:
            case TMK_DOWNLOAD:
                url.append("/logon");
                break;

            // Types with no case here return the bare decoded base URL.
            default:
                break;
        }
        return url.toString();
    }

    /**
     * Encryption is left wholly to the controller; this class never sees the key it uses.
     */
    private String encryptRequest(String request) {
        return controller.encryptRequest(request);
    }

}
