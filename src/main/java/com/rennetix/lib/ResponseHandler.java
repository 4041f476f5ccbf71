/*
 * Turns a raw server reply string into controller actions. handleResponse screens out empty or
 * too-short replies, handles a few literal status words directly, and sends HTML or error-like
 * text to a generic error. Other replies go to handshake decryption when the connection manager's
 * current post type is HAND_SHAKE, and to general decryption otherwise. A decrypted reply's
 * "result" field is mapped to a ResponseType, whose failure flag and message are set before the
 * controller gets it. ResponseType values are shared enum constants, so what one reply sets on
 * them persists into later calls.
 */
package com.rennetix.lib;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseHandler {
    String myType = "";
    private Controller controller;
    private ConnectionManager connectionManager;

    /**
     * The controller is fetched once from the connection manager here, so this handler keeps that
     * instance even if the manager's controller changes later.
     */
    public ResponseHandler(ConnectionManager connectionManager) {

        this.connectionManager = connectionManager;
        controller = this.connectionManager.getController();
    }

    protected void handleResponse(String response) throws JSONException {
        TRACE.i(connectionManager.getCurrentPostType() + "\n-------------" + response);
        // Length is checked after trimming, so null, blank or short bodies such as "ok" (two
        // characters) get "Sorry server error." The literal comparisons below use the untrimmed
        // string, so " declined" with a leading space is not matched as declined.
        if (response != null
                && !response.trim().equalsIgnoreCase("")
                && response.trim().length() >= 3) {

            if (response.equals("pinFailure")) {
                controller.sendOnlineFailure();
            } else if (response.equals("Processing...")) {
                controller.setCommand(response);
            } else if (response.equals("signatureRequired")) {
                controller.showSignature("EMV");
            } else if (response.equals("declined")) {
                // The decline text comes from the controller's stored JSON object; if that object
                // has no "message" key, getString throws and the JSONException leaves
                // handleResponse.
                controller.setObjectOfResultData(false,
                        "MD23", "Transaction Declined\n" + controller.getJsonObject().getString("message"),
                        "NA",
                        "NA", controller.getJsonObject());
            } else if (response.equals("accountSelection")) {
                controller.accountView();
            } else if (!response.contains("<html>")
                    && !response.contains("error")
                    && !response.equals("9999")) {
                if (response.equals("IDK")) {
                    // The failure flag is set on the shared IDK constant before the handshake is
                    // restarted.
                    ResponseType.IDK.setFailure(true);
                    controller.doHandShake();
                } else if (connectionManager.getCurrentPostType() == ConnectionManager.PostType.HAND_SHAKE) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A handshake whose DES3Key is "NA", or a body that is not JSON or has no
                        // DES3Key, gets the generic "Sorry server error." result.
                        if( !jsonObject.getString("DES3Key").equals("NA")){
                            decryptHandShakeResponse(response, connectionManager.getCurrentPostType(),
                                    ResponseType.SUCCESS);
                        } else {
                            handleHandShakeError();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        handleHandShakeError();
                    }
                } else {
                    decryptResponse(response);
                }
            } else {
                // ERROR is one shared constant, so both the flag and the message are set on every
                // use; leaving either unset would carry over the previous call's value.
                ResponseType type = ResponseType.ERROR;
                type.setFailure(true);
                type.setMessage("Sorry we are unable to process your request. Please contact examplepay");
                TRACE.i("inside <html>");
                handleResponse(type);
            }
        } else {
            ResponseType type = ResponseType.ERROR;
            type.setFailure(true);
            type.setMessage("Sorry server error.");
            handleResponse(type);
        }
    }

    private void decryptHandShakeResponse(String response, ConnectionManager.PostType postType,
                                          ResponseType inputType) {
        // A null result from the controller's decryption becomes an MD34 failure whose text comes
        // from the Rennetix.getHashmap lookup.
        JSONObject jsonObject = controller.decryptHandShakeResponse(response);
        if (jsonObject != null) {
            // Either value may be null, because getJsonResponseString returns null for a missing
            // key.
            controller.setDeviceId(getJsonResponseString(jsonObject, "deviceId"));
            controller.setResult(getJsonResponseString(jsonObject, "result"));
            controller.handleHandShakeResponse(jsonObject, postType, inputType);
        } else {
            controller.setObjectOfResultData(false,
                    "MD34",
                    Rennetix.getHashmap("MD34"), "", "",null);
        }

    }

    private void decryptResponse(String response) throws JSONException {
        JSONObject jsonObject = controller.decryptResponse(response);
        if (jsonObject != null) {
            TRACE.i("jsonObject inside decryptResponse" + jsonObject.toString());
            // Only a sign-in reply stores the session id, user id and the JSON object itself;
            // every post type stores the string form on the next step.
            if (connectionManager.getCurrentPostType() == ConnectionManager.PostType.SIGN_IN) {
                connectionManager.setSessionId(getJsonResponseString(jsonObject, "sessionId"));
                connectionManager.setUserId(getJsonResponseString(jsonObject, "userId"));
                controller.setJsonObject(jsonObject);
            }
            controller.setJSONObject(jsonObject.toString());

            handleDecryptResponse(jsonObject, connectionManager.getCurrentPostType());
        } else {
            controller.setObjectOfResultData(false,
                    "MD34",
                    Rennetix.getHashmap("MD34"), "", "",null);
        }

    }

    /**
     * Catches JSONException, which getString throws for an absent key, and returns null instead,
     * so callers must allow for null.
     */
    String getJsonResponseString(JSONObject jsonObject, String key) {
        String value = null;
        try {
            value = jsonObject.getString(key);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return value;
    }

    private void handleDecryptResponse(JSONObject jsonObject, ConnectionManager.PostType postType) throws JSONException {
        String responseType = getJsonResponseString(jsonObject, "result");
        ResponseType type = ResponseType
                .getResponseType(responseType);
        // ERROR and UNKNOWN take their message from the server's "message" field. The other
        // failure cases use fixed texts.
        switch (type) {
            case ERROR: {
                type.setFailure(true);
                type.setJsonObject(jsonObject);
                type.setMessage(getJsonResponseString(jsonObject, "message"));
            }
            break;

            case IB: {
                type.setFailure(true);
                type.setMessage("Your IP is blocked. Please contact Examplepay");
            }
            break;

            case SI: {
                type.setFailure(true);
                type.setMessage("Session expired");
                // A session-expired reply clears all shared preferences synchronously with commit,
                // then clears transaction data, before the result is passed on.
                controller.sharedpreferences.edit().clear().commit();
                controller.clearTransactionData();
            }
            break;

            case UB: {
                type.setFailure(true);
                type.setMessage("You are blocked");
            }
            break;

            // CP sets only the flag, so any message or JSON object left on this constant by
            // earlier use stays in place.
            case CP: {
                type.setFailure(false);
            }
            break;

            case AF: {
                type.setFailure(true);
                type.setMessage("Please enter valid user ID or pin");
            }
            break;
            case DA:
                type.setFailure(false);
                type.setJsonObject(jsonObject);

                break;

            case DNA:
                type.setFailure(true);
                type.setMessage("Device not allowed. Please contact Examplepay");
                break;

            case DNR:
                type.setFailure(true);
                type.setMessage("Device not registered. Please contact Examplepay");
                break;

            case UROD:
                type.setFailure(true);
                type.setMessage("You are not registered to this device");
                break;

            case SUCCESS: {
                type.setFailure(false);
                type.setJsonObject(jsonObject);
            }
            break;
            case UNKNOWN: {
                type.setFailure(true);
                type.setJsonObject(jsonObject);
                type.setMessage(getJsonResponseString(jsonObject, "message"));
            }
            break;
            default:
                break;
        }
        // Every case, including default, ends here with the configured constant.
        handleDecrypt(jsonObject, postType, type);
    }

    private void handleDecrypt(JSONObject jsonObject, ConnectionManager.PostType postType,
                               ResponseType responseType) throws JSONException {
        controller.handleDecrypt(jsonObject, postType, responseType);
    }

    private void handleResponse(ResponseType type) {
        controller.handleResponse(type);
    }

    /**
     * Gives the same "Sorry server error." result that handleResponse produces for empty or short
     * bodies.
     */
    private void handleHandShakeError() {
        ResponseType type = ResponseType.ERROR;
        type.setFailure(true);
        type.setMessage("Sorry server error.");
        handleResponse(type);
    }

    public void handleError() {
        // Only constructs a ReaderException with the controller and discards it; nothing is thrown
        // here, so any effect comes from that constructor.
        new ReaderException("Error", controller);
    }

}
