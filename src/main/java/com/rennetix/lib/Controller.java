/*
 * Coordinates a card-payment session: it keeps login and transaction state, drives a card reader
 * either over a raw Bluetooth socket with EMVTransactionManager or through a QPOSService instance,
 * posts requests through the shared ConnectionManager and turns server replies into callbacks. A
 * typical run is checkHandShake (or doHandShake), then checkLogin and SIGN_IN, then listItemClick
 * to bind a reader, then handleTransaction to post a SALE. Replies are routed by handleResponse or
 * handleDecrypt into handleFailure or handleSuccess, and from there to the registered
 * MosResponseListener, ResponseListener and static TransactionResult. Replies carrying an emvData
 * object are fed back to the reader, and a transaction ends in a signature prompt or a
 * TRANSACTION_RECEIPT post. Nearly all state sits in fields of one lazily created instance, plus a
 * few static fields shared by every caller.
 */
package com.rennetix.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.gardazo.xpos.QPOSService;
import com.rennetix.lib.ConnectionManager.PostType;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import javax.crypto.SecretKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives the transaction dialog's button callbacks through MTransactionDialogListener and
 * forwards each one to whichever reader type is active.
 */
public class Controller implements MTransactionDialogListener {

	protected static final String MyPREFERENCES = "MyPrefs";
	protected static final String KEY_TRANSACTION_TYPE = "typeTransaction";
	protected static final String TRANSACTION_TYPE_SALE = "sale";
	protected static final String KEY_ACTION_TYPE = "action";
	protected static final String LIST_TYPE_HISTORY = "history";
	/**
	 * Single shared controller, created on the first initInstance or getInstance call and returned
	 * unchanged afterwards.
	 */
	protected static Controller instance;
	/**
	 * Static, so the value is shared by every caller; clearTransactionData resets it to false
	 * through setEnableTip.
	 */
	protected static boolean enableTip=false;
	/**
	 * Static flag that setTranscationMap checks: while true, any incoming map is dropped and
	 * replaced by one holding only tcResult "1"; RECEIPT and TRANSACTION_RECEIPT successes and
	 * clearTransactionData reset it.
	 */
	protected static boolean isSignature;
	private static Context context;
	Dialog dialog;
	protected static boolean isApi = false;

	/*
	 * EMV related instances
	 */
	private BluetoothAdapter btAdapter;
	private Set set;
	protected static final int REQUEST_ENABLE_BT = 1;
	String deviceType;
	Set list;
	private boolean isSignatureRequired;
	/**
	 * Created per connection on the socket path of listItemClick and null before that, so every
	 * call into it here assumes that path has already run.
	 */
	protected EMVTransactionManager emvTransactionManager;
	protected boolean isBTConnected;
	ConnectionManager connectionManager;
	protected MosResponseListener mosResponseListener;
	ResponseListener responseListener;
	/**
	 * Replaced as a whole, never merged, by setTranscationMap; handleTransactionResponse writes
	 * tcResult into it, and the PIN-prompt messages and signature builders read from it, so it
	 * must be set before any of them run.
	 */
	private Map<String, String> transcationMap;
	private String emvMsg;
	private BluetoothSocket bluetoothSocket;
	/**
	 * Saved by listItemClick on the Bluetooth path and reused by handler message 1002 to reconnect
	 * to the same reader.
	 */
	private String blueTootchAddress;
	private String cvm = "NA";
	private SecretKey signatureKey = null;

	private MyPosListener listener;
	/**
	 * Set only in the USB/Bluetooth branch of listItemClick; posReset checks it for null, but most
	 * other users call it directly.
	 */
	private QPOSService pos;
	private Context activeActivity;
	Thread transactionThread;
	private String responseMessage= "";
	/**
	 * Written by setMap and exposed through getMap to the dialog callbacks and
	 * handleCardTransaction.
	 */
	private HashMap<String, String> dataMap;
	private HashMap<String, Bitmap> resourcesMap;
	private TelephonyManager telephonyManager;

	protected String textmessage;
	protected String textErrormessage;
	private ProgressDialog progressDialog;
	/**
	 * Starts as "NA"; replaced by the server's message in isEmvResponse, apiResponse and the EMV
	 * reply path, and used as the failure text in handleUpdateTC.
	 */
	private String respMsg = "NA";
	private String userName;
	private String pin;
	private String newPin;
	private String tipAmount;
	private String amount;
	private String phoneNumber;
	private String email;
	private String desc;
	private Float latitude = 10.0f;
	private Float longitude = 10.0f;
	private String invoiceNo;
	private String invoiceDt;
	private String cashAmount;
	/**
	 * Overwritten by setBins from the sign-in reply's currencyDigits (default "10"), but
	 * getMaxAmount returns it only for one acquirer name.
	 */
	private String maxAmount = "10";
	private String clientParam;
	protected Context aCtivity;
	/**
	 * Static callback target for setCommand and setObjectOfResultData; both dereference it, so it
	 * must be registered with setTransactionResult or resultSuccListener first.
	 */
	protected static TransactionResult resultInterface;
	protected ConnectionManager.PostType defaultPost;
	protected String error;
	protected String customVar;
	private String result;
	private String nameCash;
	private String nameCheque;
	private String retrivalReferenceNo;
	private String stan;

	private String customerEmail = "NA";
	private String customerMobile = "NA";
	private String requestCode;

	private String merchantRef1 = "NA";
	private String communicationMode = "NA";
	private String aquirer = "NA";
	private String serverVersion = "NA";
	private String checkLogin;

	/**
	 * Held only through setJsonObject and getJsonObject; it is separate from the response string
	 * that setJsonResponseObject stores in KeyManager.
	 */
	private JSONObject jsonResponseString;
	private Handler mHandler;
	Handler mHandle = new Handler();
	int counter = 0;
	/**
	 * Seconds value exposed through setSleepTime and getSleepTime.
	 */
	private int time = 120;

	private ActiveActivity active_Activity;

	private ActiveActivity _activeActivity;
	private boolean isCardTransactionActivity;
	private BackStackActivity backStackActivity;
	private ReaderListener readerListener;
	private CardTransactionActivity cardTransactionActivity;
	private Button chargeButton;
	private EditText etAmount;
	private boolean isActiveScreenDisplayed;

	/**
	 * Refreshed from every server reply that carries a transactionId; getJsonValue turns a missing
	 * id into "NA".
	 */
	private String transactionId = "00";

	private byte[] signatureByteArray = null;
	private final String APPLICATION_ID = "2";
	private final String BLUETOOTH_UUID = "00001101-0000-1000-8000-00805F9B34FB";
	private final String TRANSACTION_MODE_KEY = "transactionMode";
	private String transactionType;
	private String responseCode;
	private boolean ispinVerified;
	private boolean invoiceCheckValue;
	private String jsonObject;
	private boolean isSuccess = false;
	protected static SharedPreferences sharedpreferencesJson;
	protected SharedPreferences sharedpreferences;
	/**
	 * Holds keys, the stored bins, the PIN hash, the device id and the last response JSON; every
	 * encrypt, decrypt and persist call here goes through it.
	 */
	KeyManager keyManager;
	ResultData resultData;
	private String transactionCount;
	private String response;

	protected Controller(Context activity) {
		// runs reader commands and status updates on the handler thread
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Codes arrive through sendMsg, are handled on the looper of the thread that built
				// this controller, and unknown codes are ignored.
				switch (msg.what) {
					case 1002:
						// Reconnects to the address that listItemClick stored, with the same
						// arguments that listItemClick itself passes.
						pos.connectBluetoothDevice(true, 25, blueTootchAddress);
						break;
					case 1003:
						pos.doTrade(30);
						break;
					case 1004:
						// Pattern yyyyMMddHHmmss yields a 14-digit local timestamp that is passed
						// as the PIN request's argument.
						String transactionDate = new SimpleDateFormat("yyyyMMddHHmmss")
								.format(Calendar.getInstance().getTime());
						pos.getPin(transactionDate);
						break;
					case 1005:
						// Reads maskedPAN from the transaction map, so setTranscationMap must have
						// run first; codes 1005 and 1006 make the identical call.
						pos.getPin(1, 0, 10, "PLS INPUT PIN",
								getTranscationMap().get("maskedPAN"), "", 30);
						break;
					case 1006:
						pos.getPin(1, 0, 10, "PLS INPUT PIN",
								getTranscationMap().get("maskedPAN"), "", 30);
						break;
					case 1010:
						// Hides the shared container view, then pushes the status text through
						// resultInterface.onCommand.
						Rennetix.container.setVisibility(View.GONE);
						setCommand("Signature captured.");
						break;
					case 1011:
						setCommand("Sinature Required.");
						break;
					case 1012:
						setCommand("Processing...");
						break;
					default:
						break;
				}
			}
		};
		// Runs after the handler is built, so sendMsg already works when initiallize registers
		// this controller with ConnectionManager.
		initiallize(activity);
	}

	/*
	 * init instance
	 */
	protected static Controller initInstance(Context activity) {
		// The context argument matters only when the first instance is created; later calls ignore
		// it, and the active context is changed through setActiveActivity instead.
		if (instance == null) {
			instance = new Controller(activity);
		}
		return instance;
	}

	/*
	 * return controller instance
	 */
	protected static Controller getInstance(Context activity) {
		// Identical lazy creation to initInstance; either method may be called first.
		if (instance == null) {
			instance = new Controller(activity);
		}

		return instance;
	}

	/*
	 * initialize all neccessary parems
	 */
	void initiallize(Context activity) {
		activeActivity = activity;
		// Login time, user id and session id are kept in this private preference file, not in the
		// static preference fields of the class.
		sharedpreferences = activity.getSharedPreferences("com.rennetix.mpos",
				Context.MODE_PRIVATE);
		telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		connectionManager = ConnectionManager.getConnectionManager();
		// Hands this controller to the shared ConnectionManager before any post can be made.
		connectionManager.setMySingleTon(this);
		btAdapter = BluetoothAdapter.getDefaultAdapter();
		keyManager =  new KeyManager(activity);		
		// Capacity of 2 only sizes the initial table; clearResourceMap recycles whatever bitmaps
		// were stored.
		resourcesMap= new HashMap<String, Bitmap>(2);
	}

	/**
	 * Resets per-sale input and the static flags so the next transaction starts from a SALE
	 * default post with no signature; amount, PIN and user name become null rather than "NA".
	 */
	protected void clearTransactionData() {
		setUserName(null);
		setPin(null);
		setAmount(null);
		setDefaultPost(ConnectionManager.PostType.SALE);
		setEnableTip(false);
		setCustomerMobile(null);
		setInvoiceNumber(null);
		setInvoiceCheck(false);
		isSignature = false;
		setCustomerEmail(null);
		setMerchantRef1(null);
		setInvoiceDate(null);
		setCommunicationMode(null);
		setCashbackAmount(null);
		setSignatureByteArray(null);
	}

	protected byte[] getSignatureByteArray() {
		return signatureByteArray;
	}

	protected void setSignatureByteArray(byte[] signatureByteArray) {
		this.signatureByteArray = signatureByteArray;
	}

	/*
	 * true when the last login is older than three hours
	 */
	protected boolean loginStatus() {
		long now = new Date().getTime();
		// Three hours is 3 × 60 × 60 × 1000 = 10,800,000 ms; with no stored time getLoginTime
		// returns -1, so the difference is always larger and a fresh login is required.
		if ((now - getLoginTime()) > 3 * 60 * 60 * 1000) {
			return true;
		} else {
			return false;
		}
	}

	private void setLogin() {
		// apply updates the in-memory preferences at once, so loginStatus sees the new time
		// immediately even before the disk write finishes.
		sharedpreferences.edit().putLong("time", new Date().getTime()).apply();
	}

	private long getLoginTime() {
		return sharedpreferences.getLong("time", -1);
	}

	protected void checkHandShake() {
		// Handshake runs only when KeyManager has no main key; its reply reaches
		// handleHandShakeResponse, which calls back into checkLogin, so both paths end here.
		if (isKeyAvailable()) {
			checkLogin();
		} else {
			doHandShake();

		}

	}

	protected void doHandShake() {
		// Key preparation must come before the HAND_SHAKE post; when the network is down, post
		// reports MD17 instead of sending.
		keyManager.prepareForHandShake();
		post(PostType.HAND_SHAKE, "Connecting&#8230;");

	}

	protected void checkLogin() {

		Date now = new Date();
		long now1 = now.getTime();
		String loginTime = sharedpreferences.getString("loginTime", "");
		try {
			// A stale or missing login triggers a real SIGN_IN post; otherwise success is reported
			// locally without any request.
			if (loginStatus()) {
				doLogin();
			} else {
				checkLogin = "success";
				// Synthetic reply with result "DA", the same code handleResponse and handleDecrypt
				// treat as success; any exception, including a listener not yet set by
				// SuccListener, is caught and only printed.
				JSONObject json = new JSONObject().put("message", "Success");
				json.put("result", "DA");
				mosResponseListener.onSuccess(json,
						ConnectionManager.PostType.SIGN_IN);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void doLogin() {
		post(PostType.SIGN_IN, "Please wait&#8230;");
		// The user name is stored right after the post is started, whatever its outcome.
		Rennetix.sharedpreferences.edit().putString("name", userName).apply();

	}

	protected String getuserID() {
		return sharedpreferences.getString("userID", "197");
	}

	protected String getSessionID() {
		return sharedpreferences.getString("sessionID",
				"SESSION_ID_PLACEHOLDER");
	}

	protected String getStringFromSharedpreferences() {
		return sharedpreferences.getString("loginTime", "");
	}

	protected String getStringFromSharedpreferencesJson() {
		return sharedpreferencesJson.getString("json", "");
	}

	protected void listItemClick(BluetoothDevice bluetoothDevice) {

		setRespMessage("");
		// The reader is chosen by the device name prefix: one prefix uses the raw-socket path,
		// while a null device or an "MPOS" or "QPOS" prefix uses QPOSService; any other name does
		// nothing.
		if(bluetoothDevice!= null

				&& bluetoothDevice.getName().startsWith("Rennetix")) {

			// connect blocks the calling thread until the reader answers or fails.
			initializeBluetoothSocket(bluetoothDevice);

			// A failed connect leaves an unconnected socket, so the caller is sent result MD19
			// instead of starting a transaction.
			if (!bluetoothSocket.isConnected())  {

				setObjectOfResultData(false,"MD19", Rennetix.getHashmap("MD19"),
						"","" , null);
				
			} else {
				// The EMV session runs on its own thread because the manager reads from the socket
				// streams in a blocking way.
				transactionThread = new Thread(new Runnable() {
					public void run() {
						try {
							setDeviceType("MIURA");
							setCvm("NA");
							// Resets per-transaction state before the manager is created, so
							// earlier replies cannot leak into the new session.
							setTransactionId("0");
							emvTransactionManager = new EMVTransactionManager(
									Controller.this,
									bluetoothSocket.getInputStream(),
									bluetoothSocket.getOutputStream());
							// intialize must complete before start; an IOException from the stream
							// getters aborts the thread with only a stack trace.
							emvTransactionManager.intialize();

							emvTransactionManager.start();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});

				transactionThread.start();
				
			}
		}
		else if(bluetoothDevice== null|| bluetoothDevice.getName().startsWith("MPOS")
				|| bluetoothDevice.getName().startsWith("QPOS")){
			try {
				// Pauses the calling thread for 500 ms before the reader service is set up.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			setDeviceType("QPOS");
			// Mode "usb" is matched case-insensitively; any other value, including the default
			// "NA", falls to Bluetooth.
			if (getCommunicationMode()!=null && getCommunicationMode().toLowerCase().equals("usb")) {
				pos = QPOSService.getInstance(QPOSService.CommunicationMode.USB);
				listener = new MyPosListener(getActiveActivity(),
						getInstance(getActiveActivity()), pos,getActive_Activity());
				pos.setConext(getActiveActivity());
				// Listener callbacks are delivered on the looper of the thread calling
				// listItemClick, so this needs a thread that has one.
				Handler handler = new Handler(Looper.myLooper());
				pos.initListener(handler, listener);
				pos.openUsb();
				listener.start();
			}else{
				// A null device can only continue in USB mode; the Bluetooth branch needs an
				// address.
				if (bluetoothDevice == null) {
					return;
				}
				blueTootchAddress = bluetoothDevice.getAddress();
				pos = QPOSService.getInstance(QPOSService.CommunicationMode.BLUETOOTH_2Mode);
				listener = new MyPosListener(getActiveActivity(),
						getInstance(getActiveActivity()), pos,getActive_Activity());
				if(pos==null){
					return;
				}
				pos.setConext(getActiveActivity());
				Handler handler = new Handler(Looper.myLooper());
				pos.initListener(handler, listener);
				if(bluetoothDevice!=null) {
					try {
						if (bluetoothSocket != null) {
							bluetoothSocket = null;
						}
						// The socket is only created here, not connected; the connection itself is
						// made by connectBluetoothDevice.
						bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(UUID.fromString(BLUETOOTH_UUID));

					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// A reader that still reports a live Bluetooth state is reset before reconnecting.
				if(pos.getBluetoothState()){
					pos.resetQPOS();
				}
				pos.connectBluetoothDevice(true, 25, blueTootchAddress);
				listener.start();
			}
		}
	}

	protected void setCommand(String string) {
		// Requires a registered TransactionResult, otherwise this throws.
		resultInterface.onCommand(string);
	}

	private Activity getActive_Activity() {
		return active_Activity;
	}

	protected static Context getContext() {
		return context;
	}

	protected void post(ConnectionManager.PostType type, String message) {
		// When offline, nothing is sent and the caller gets result MD17 through
		// setObjectOfResultData.
		if (isConnected()) {

			int length = message.length();

			// Only the post type is handed to ConnectionManager; the raw reply is stored in the
			// response field.
			response = connectionManager.post(type);
		} else {
			setObjectOfResultData(false, "MD17",
					Rennetix.getHashmap("MD17"), "", "", null);
		}
	}

	private Context getActiveActivity() {
		return activeActivity;
	}

	protected boolean isConnected() {

		ConnectivityManager cm = (ConnectivityManager) activeActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo ni = cm.getActiveNetworkInfo();
		// A null NetworkInfo means no default network, which counts as offline.
		return ni != null && ni.isConnected();
	}

	protected void clearPin() {
		// Both clear methods end with the field null, so a later getPin returns null.
		pin = "";
		pin = null;
	}

	protected void clearNewPin() {
		newPin = "";
		newPin = null;
	}

	protected void handleHandShakeResponse(JSONObject string, PostType type,ResponseType responseType) {

		// Whatever the handshake reply holds, the flow moves on to the login check.
		checkLogin();

	}

	protected JSONObject decryptResponse(String response2) {

		return keyManager.decryptResponse(response2);
	}

	protected JSONObject decryptHandShakeResponse(String response2) {
		return keyManager.decryptHandShakeResponse(response2);
	}

	protected void setDeviceId(String deviceId) {
		keyManager.insertDeviceId(deviceId);
	}

	protected String getDeviceId() {
		return keyManager.getDeviceId();
	}

	protected String getClientParam() {
		return clientParam;
	}

	protected void setClientParam(String clientParam) {
		this.clientParam = clientParam;
	}

	/**
	 * Registers the listener that receives almost every success and failure report, including the
	 * ones handleFailure and handleSuccess produce.
	 */
	protected void SuccListener(MosResponseListener successFailureInterface) {
		mosResponseListener = successFailureInterface;
	}

	protected void registerResponseListener(ResponseListener responseListener) {
		this.responseListener = responseListener;
	}

	protected void unRegisterResponseListener() {
		this.responseListener = null;
	}

	protected void handleResponse(ResponseType type) {
		// When a ResponseListener is registered it alone hears about the failure and handleFailure
		// is skipped; without one, handleFailure reports through mosResponseListener or
		// resultInterface.
		if (type.isFailure()) {
			if(responseListener!=null) {
				responseListener.onFailure(getConnectionManager().getCurrentPostType());
			} else {
				try {
					handleFailure(type);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (type == ResponseType.SUCCESS || type == ResponseType.DA) {
			// On success both run: the optional ResponseListener is notified first, then
			// handleSuccess always processes the reply.
			if(responseListener!=null) {
				responseListener.onSuccess(getConnectionManager().getCurrentPostType());
			}
			try {
				handleSuccess(type);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	protected void setResponseStatus(boolean responseFlag) {
		isSuccess = responseFlag;
	}

	protected void sendOnlineFailure() {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("result", "failed");
			jsonObj.put("transactionId", "NA");
			// Reported under post type INITIALIZATION with a fixed decline message and
			// transactionId "NA".
			mosResponseListener.onFailure(jsonObj.put("message",
					"Transaction declined by user."), ConnectionManager.PostType.INITIALIZATION);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected boolean getResponseStatus() {
		return isSuccess;
	}

	private void handleFailure(ResponseType type) throws JSONException {
		// Failure always clears the status that getResponseStatus reports, before branching on the
		// post type that ConnectionManager records as current.
		setResponseStatus(false);
		JSONObject jsonObj = null;
		PostType postType = getConnectionManager().getCurrentPostType();
		switch (getConnectionManager().getCurrentPostType()) {

			case SALE:
			case PRE_AUTH:
			case REFUND:


				JSONObject json = type.getJsonObject();
				String message = type.getMessage();
				// Transaction mode "1" marks a card session whose reply may still carry emvData
				// for the reader.
				String transactionMode1 = getTranscationMap().get("transactionMode");
				TRACE.d("Transaction Mode :-" + transactionMode1 + "::" + getDeviceType() + "\n json" + json);
				if ("1".equals(transactionMode1)) {

					// An emvData reply is handed to the reader by getDataMapString and counts as
					// handled, so no failure result is sent.
					if (json != null && getDataMapString(type)) {
						return;
					}
					if(getDeviceType().equalsIgnoreCase("MIURA")) {

						setObjectOfResultData(false, "MD23",
								Rennetix.getHashmap("MD23") + "\n" + type.getMessage(), "", "", null);
						// The socket-path manager is told about the failed reply after the MD23
						// result has gone out.
						emvTransactionManager.handleUnsuccessfulTransaction(type);

					}else if(getDeviceType().equalsIgnoreCase("QPOS")){
						// The QPOS reader status is reset before MD23 is reported.
						pos.resetPosStatus();
						setObjectOfResultData(false, "MD23",
								Rennetix.getHashmap("MD23") + "\n" + type.getMessage(), "", "", null);
					}
				} else {
					// Outside mode "1" both reader types get the same MD23 result, with the server
					// message appended after a newline.
					if (getDeviceType().equalsIgnoreCase("MIURA")) {
						setObjectOfResultData(false, "MD23",
								Rennetix.getHashmap("MD23") + "\n" + type.getMessage(), "", "", null);
					} else if(getDeviceType().equalsIgnoreCase("QPOS")) {
						setObjectOfResultData(false, "MD23",
								Rennetix.getHashmap("MD23") + "\n" + type.getMessage(), "", "", null);
					}

				}

				break;
			// Non-transaction failures go to mosResponseListener with a fixed message per post
			// type under the key "message".
			case CHECK_INVOICE:
				try {
					jsonObj = new JSONObject();
					mosResponseListener.onFailure(jsonObj.put("message",
							"Error report. Please contact examplepay"), postType);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case EMAIL:
				try {
					jsonObj = new JSONObject();
					mosResponseListener.onFailure(jsonObj.put("message",
							"Sorry, Email not delivered."), postType);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case SMS:
				try {
					jsonObj = new JSONObject();
					mosResponseListener
							.onFailure(
									jsonObj.put("message",
											"Sorry, the sms was not delivered."),
									postType);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// Any other post type, including SIGN_IN and HAND_SHAKE, is reported as a connection
			// timeout.
			default:
				try {
					jsonObj = new JSONObject();
					mosResponseListener
							.onFailure(
									jsonObj.put(
											"message",
											"Connection timeout. Please check you internet connection and try again."),
									postType);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				break;
		}

	}

	private void handleSuccess(ResponseType type) throws JSONException {
		// Marks success before dispatch so getResponseStatus is already true when listeners run.
		setResponseStatus(true);
		PostType postType = getConnectionManager().getCurrentPostType();
		TRACE.i("postType--" + postType);
		TRACE.i("responseType--" + type + "\n@@@@@@@@@@@@" + type.getJsonObject());
		// The DES3Key entry is removed from the reply object itself, so no listener below ever
		// receives it.
		type.getJsonObject().remove("DES3Key");
		switch (postType) {

			case SIGN_IN:
				// The PIN is handed to KeyManager before clearPin nulls it; reversing the order
				// would pass null.
				keyManager.insertPinSHA1(getPin());
				setBins(type);
				clearPin();
				// Later requests read userID and sessionID from these preferences; a missing key
				// is stored as "NA".
				sharedpreferences
						.edit()
						.putString("userID",
								getJsonValue(type.getJsonObject(),
										"userId")).apply();
				sharedpreferences
						.edit()
						.putString(
								"sessionID",
								getJsonValue(type.getJsonObject(),
										"sessionId")).apply();
				Date dt = new Date();
				int hours = dt.getHours();
				int mins = dt.getMinutes();
				int secs = dt.getSeconds();
				String time = String.valueOf(hours) + ":" + mins + ":" + secs;
				// Records the time that loginStatus measures the three-hour window from.
				setLogin();
				mosResponseListener.onSuccess(type.getJsonObject(), postType);
				break;

			case SALE:
			case PRE_AUTH:
			case REFUND:
				// The transaction id is saved before handleTransactionResponse, which may post a
				// receipt that needs it.
				setTransactionId(getJsonValue(type.getJsonObject(),"transactionId"));
				handleTransactionResponse(type);

				break;

			case CAPTURE_SIGNATURE:
				// The captured signature is dropped once the server has accepted it.
				clearSignature();
				mosResponseListener.onSuccess(type.getJsonObject(), postType);
				break;

			case UPDATE_TC:
				handleUpdateTC(type);
				break;

			case TRANSACTION_RECEIPT:
			case RECEIPT:
				// Receipt success ends the signature phase, so setTranscationMap accepts real card
				// data again.
				isSignature = false;
				mosResponseListener
						.onSuccess(type.getJsonObject(), postType);
				break;

			case VOID:
			case CASH:
			case CHEQUE:
				setTransactionId(getJsonValue(type.getJsonObject(), "transactionId"));
				mosResponseListener.onSuccess(type.getJsonObject(), postType);
				break;
			case TIP:
				mosResponseListener.onSuccess(type.getJsonObject(), postType);
				break;
			case CHECK_INVOICE:
				mosResponseListener.onSuccess(type.getJsonObject(), postType);
				break;

			case SETTLEMENT:
				mosResponseListener.onSuccess(type.getJsonObject(), postType);
				break;
			case HISTORY:
				mosResponseListener.onSuccess(type.getJsonObject(), postType);
				break;
			case EMAIL:
			case SMS:
				mosResponseListener.onSuccess(type.getJsonObject(), postType);
				break;
			// A blank-signature reply is handled like a TC update.
			case SIGANTURE_BLANK:
				handleUpdateTC(type);
					break;

		}
	}

	private void handleUpdateTC(ResponseType type){
		// tcResult "1" means approved; anything else, including a missing "NA" value, takes the
		// failure branch.
		String tcStatus = getJsonValue(type.getJsonObject(), "tcResult");
		clearSignature();
		setTransactionId(getJsonValue(type.getJsonObject(), "transactionId"));
		if(tcStatus!=null && tcStatus.equals("1")) {
			// With an open socket and a real TVR, the socket reference is dropped and success is
			// sent without a signature prompt.
			if (bluetoothSocket != null && !getJsonValue(type.getJsonObject(),"tvr").equalsIgnoreCase("NA")) {
				bluetoothSocket = null;
				try {
						mosResponseListener.onSuccess(type.getJsonObject().put("isSignatureRequired", false), ConnectionManager.PostType.SALE);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				// QPOS approvals go on to post TRANSACTION_RECEIPT instead of reporting success
				// straight away.
				if (getDeviceType().equalsIgnoreCase("QPOS")) {
					if (tcStatus!=null && tcStatus.equals("1")) {
						clearSignature();
						setTransactionId(getJsonValue(type.getJsonObject(), "transactionId"));
						post(ConnectionManager.PostType.TRANSACTION_RECEIPT, "Generating receipt&#8230;");
					} else {

						TRACE.d("Transaction declined");

					}
				}else{
					try {
						mosResponseListener.onSuccess(type.getJsonObject().put("isSignatureRequired", false), ConnectionManager.PostType.SALE);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

		} else{
			try {
				// JSONObject.put returns the same object, so the message set below is also in the
				// object passed to onFailure.
				JSONObject jsonObject = type.getJsonObject().put("isSignatureRequired", false);
				// Response code "3030" gets a fixed decline text; any other code reuses the last
				// stored server message.
				if ("3030".equals(getResponseCode())) {
					jsonObject.put("message", "Transaction declined by card");
				}else {
					jsonObject.put("message", getRespMessage());
				}
				mosResponseListener.onFailure(type.getJsonObject().put("isSignatureRequired", false),
						ConnectionManager.PostType.SALE);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public String getNameCheque() {
		return nameCheque;
	}

	public void setNameCheque(String nameCheque) {
		this.nameCheque = nameCheque;
	}

	public String getNameCash() {
		return nameCash;
	}

	public void setNameCash(String nameCash) {
		this.nameCash = nameCash;
	}

	protected JSONObject apiResponse(ResponseType type) {
		JSONObject jsonObject = null;
		try {
			// Starts from the caller's client parameters, so an unparsable clientParam throws at
			// once and null is returned.
			jsonObject = new JSONObject(getClientParam());
			jsonObject.put("result",
					getJsonValue(type.getJsonObject(), "result"));
			// Every missing reply key becomes "NA" through getJsonValue, so the result always has
			// all these keys.
			setRespMessage(getJsonValue(type.getJsonObject(), "message"));
			jsonObject.put("message", getRespMessage());
			jsonObject.put(
					"transactionStatus",
					getJsonValue(type.getJsonObject(),
							"transactionStatus"));
			jsonObject.put(
					"transactionMode",
					getJsonValue(type.getJsonObject(),
							"transactionMode"));
			jsonObject.put(
					"transactionType",
					getJsonValue(type.getJsonObject(),
							"transactionType"));
			jsonObject.put("amount",
					getJsonValue(type.getJsonObject(), "amount"));
			jsonObject.put("tipAmount",
					getJsonValue(type.getJsonObject(), "tipAmount"));
			jsonObject.put("merchantId",
					getJsonValue(type.getJsonObject(), "merchantId"));
			jsonObject.put("tid",
					getJsonValue(type.getJsonObject(), "terminalId"));
			// The card number comes from the response JSON stored in KeyManager, not from this
			// reply.
			jsonObject.put("cardNumber", getJsonValue(getJsonResponseObject(),
					"cardNumber"));
			jsonObject.put("invNumber",
					getJsonValue(type.getJsonObject(), "billNumber"));
			jsonObject.put("authCode",
					getJsonValue(type.getJsonObject(), "approvalCode"));
			jsonObject.put("cardType",
					getJsonValue(type.getJsonObject(), "cardType"));
			jsonObject.put("date",
					getJsonValue(type.getJsonObject(), "date"));
			jsonObject.put("time",
					getJsonValue(type.getJsonObject(), "time"));
			jsonObject.put("rrn",
					getJsonValue(type.getJsonObject(),
							"retrievalReferenceNumber"));
			jsonObject.put("tvr",
					getJsonValue(type.getJsonObject(), "tvr"));
			jsonObject.put("tsi",
					getJsonValue(type.getJsonObject(), "tsi"));
			jsonObject.put("cardHolderName",
					getJsonValue(type.getJsonObject(), "cardHolderName"));
			jsonObject.put("transactionId",
					getJsonValue(type.getJsonObject(), "transactionId"));
			jsonObject.put("batchNumber",
					getJsonValue(type.getJsonObject(), "batchNumber"));
			jsonObject.put("receiptLink",
					getJsonValue(type.getJsonObject(), "receiptLink"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	protected void setRespMessage(String respMsg) {
		this.respMsg = respMsg;
	}

	protected String getRespMessage() {
		return respMsg;
	}

	protected JSONObject getJsonResponseObject() {
		JSONObject json;
		// Parses the last string stored through setJsonResponseObject; an invalid or absent string
		// gives null.
		try {
			json = new JSONObject(keyManager.getResponseJsonString());
		} catch (JSONException e) {
			json = null;
			e.printStackTrace();
		}
		return json;
	}

	protected void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	protected void clearSignature() {
		// The field ends null, so getSignature returns null until a new signature is set.
		signatureByteArray = new byte[0];
		signatureByteArray = null;
	}

	protected void setJsonResponseObject(JSONObject jsonObject, String name,
			String value) {
		try {
			// Mutates the passed object and then stores its serialized form, replacing any earlier
			// stored response.
			jsonObject.put(name, value);
			setJsonResponseObject(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected void setJsonResponseObject(JSONObject jsonObject) {
		keyManager.insertResponseJsonString(jsonObject.toString());
	}

	protected void setBins(ResponseType type) {
		try {
			JSONObject jsonObject = type.getJsonObject();
			// Missing optional keys fall back to "NA", "10" and "NA"; these setters run before
			// cardRange is read.
			String tgName = jsonObject.has("tgName") ? getJsonValue(jsonObject,
					"tgName") : "NA";
			setAquirer(tgName);
			String currencyDigits = jsonObject.has("currencyDigits") ? getJsonValue(
					jsonObject, "currencyDigits") : "10";
			setMaxAmount(currencyDigits);
			String appVersion = jsonObject.has("appVersion") ? getJsonValue(
					jsonObject, "appVersion") : "NA";
			setServerVersion(appVersion);
			// A missing cardRange throws, is caught, and leaves the stored bins unchanged; an
			// empty array is likewise not stored.
			JSONArray jsonArray = jsonObject.getJSONArray("cardRange");
			if (jsonArray.length() >= 1) {
				keyManager.insertBins(jsonArray.toString());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected String getServerVersion() {
		return serverVersion;
	}

	protected void setServerVersion(String serverVersion) {
		this.serverVersion = serverVersion;
	}

	/**
	 * @return max amount digits
	 */
	protected String getMaxAmount() {
		// Returns the stored digit count only when the acquirer string from setBins equals the one
		// value checked; all others get "10".
		return getAquirer().equals("HDFC") ? maxAmount : "10";
	}

	protected void setMaxAmount(String maxAmount) {
		this.maxAmount = maxAmount;
	}

	/**
	 * @return value stored under KEY, or "NA"
	 */
	protected String getJsonValue(JSONObject jsonObject, String KEY) {
		// A missing key yields "NA", never null; a JSON null object throws rather than returning
		// the default.
		String value = "NA";
		try {
			if (jsonObject.has(KEY))
				value = jsonObject.getString(KEY);
		} catch (JSONException je) {
			je.printStackTrace();
		}
		return value;
	}

	protected boolean isSignatureRequired() {
		return isSignatureRequired;
	}

	protected void setSignatureRequired(boolean isSignatureRequired) {
		this.isSignatureRequired = isSignatureRequired;
	}

	private void continueTransaction(ResponseType type) {

		// LinkedHashMap keeps the key order of the emvData iterator when the tags go to the
		// reader.
		Map<String, String> dataMap = new LinkedHashMap<String, String>();
		JSONObject jsonEmvData = null;
		try {

			jsonEmvData = type.getJsonObject().getJSONObject("emvData");
			Iterator<String> iter = jsonEmvData.keys();
			while (iter.hasNext()) {
				String key = iter.next();
				dataMap.put(key, jsonEmvData.getString(key));
			}

		} catch (JSONException e) {
			// A parse failure still passes the partial, possibly empty, map to the reader.
			e.printStackTrace();
		}
		setEmvMsg(type.getMessage());
		emvTransactionManager.handleContinueTransaction(dataMap);

	}

	private boolean isEmvResponse(ResponseType type) {
		JSONObject json = type.getJsonObject();
		if (json != null) {
			// Stores the server message and transaction id before checking for EMV data, so both
			// are updated even for non-EMV replies.
			setRespMessage(getJsonValue(json, "message"));
		}
		setTransactionId(getJsonValue(json, "transactionId"));
		if (json != null) {
			try {
				if (json.has("emvData")) {
					JSONObject jsonEmvData = json.getJSONObject("emvData");
					// Only a non-empty emvData counts; the tag 8A value becomes the response code
					// that handleUpdateTC later checks.
					if (json.getJSONObject("emvData").length() > 0) {
						setResponseCode(jsonEmvData.get("8A").toString());
						return true;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	protected Set showPairedDeviceListDialog() {
		list = showListDialog(getBondedEMVDevices());
		return list;
	}

	protected Set<BluetoothDevice> getBondedEMVDevices() {
		BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
		Set<BluetoothDevice> bondedDevices = btAdapter.getBondedDevices();
		Set<BluetoothDevice> emvDevices = new HashSet<BluetoothDevice>();

		Iterator<BluetoothDevice> iter = bondedDevices.iterator();
		while (iter.hasNext()) {
			BluetoothDevice device = iter.next();
			// Keeps bonded devices whose name starts with the same prefix listItemClick's socket
			// path checks, here followed by a space.
			if (device.getName().startsWith("Rennetix ")) {
				emvDevices.add(device);
			}
		}

		return emvDevices;
	}

	protected Set showListDialog(Set<BluetoothDevice> bluetoothDevices) {
		// Returns the set as given; showPairedDeviceListDialog also stores it in the list field.
		return bluetoothDevices;
	}

	protected boolean isActiveScreenDisplayed() {
		return isActiveScreenDisplayed;
	}

	protected void setActiveScreenDisplayed(boolean isActiveScreenDisplayed) {
		this.isActiveScreenDisplayed = isActiveScreenDisplayed;
	}

	protected ConnectionManager getConnectionManager() {
		return connectionManager;
	}

	protected Float getLatitude() {
		return 19.103075f;
	}

	protected void setLatitude(Float latitude) {
		this.latitude = latitude;
	}

	protected Float getLongitude() {
		return 72.88628f;
	}

	protected void setLongitude(Float longitude) {
		this.longitude = longitude;
	}


	protected String getAmount() {
		return amount;
	}

	protected void setAmount(String amount) {
		this.amount = amount;
	}

	protected String getDescription() {
		return desc;
	}

	protected void setDescription(String desc) {
		this.desc = desc;
	}

	protected String getTipAmount() {
		return tipAmount;
	}

	protected void setTipAmount(String tipAmount) {
		this.tipAmount = tipAmount;
	}

	protected void setUserName(String userName) {
		this.userName = userName;
	}

	protected String getEmail() {
		return email;
	}

	protected void setEmail(String email) {
		this.email = email;
	}

	protected String getPhoneNumber() {
		return phoneNumber;
	}

	protected void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	protected String getAquirer() {
		return aquirer;
	}

	protected void setAquirer(String aquirer) {
		this.aquirer = aquirer;
	}

	protected String getTransactionId() {
		return transactionId;
	}

	protected String getBaseUrl() {
		return CommonStrings.URL;
	}

	/**
	 * The Settings.Secure ANDROID_ID value of the device.
	 */
	protected String getOsId() {
		return android.provider.Settings.Secure.getString(
				activeActivity.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
	}

	protected String getApplicationId() {
		return "2";
	}
	protected String getMake() {
		return android.os.Build.MANUFACTURER;
	}

	protected String getModel() {
		return android.os.Build.MODEL;
	}

	protected String getSignature() {
		// The signature is encrypted with the key from setSignatureKey on every call; null means
		// no signature captured.
		return signatureByteArray == null ? null
				: getEncryptedSignature(signatureByteArray);
	}

	protected String getEncryptedSignature(byte[] signatureByteArray) {
		return keyManager.encryptImage(signatureByteArray,getSignatureKey());
	}

	/**
	 * TelephonyManager needs phone-state permission for these identifiers.
	 */
	protected String getImeiNumber() {
		return telephonyManager.getDeviceId();
	}

	protected String getSimNumber() {
		return telephonyManager.getSimSerialNumber();
	}

	protected String getEncryptedPublicKey() {
		return keyManager.getEncryptedPublicKey();
	}

	protected String getEncryptedExponent() {
		return keyManager.getEncryptedExponent();
	}

	protected String getAppVersion() {
		String versionName = "na";
		try {
			// The package lookup only decides between the fixed version string and "na".
			activeActivity.getPackageManager()
					.getPackageInfo(activeActivity.getPackageName(), 0);
			versionName = "1.1.0.0006";
		} catch (PackageManager.NameNotFoundException e) {
			// version stays "na"
		}
		return versionName;
	}

	protected String getAndroidVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	protected String getUserName() {
		return userName;
	}

	protected String isBinAvailable() {
		// Converts KeyManager's flag to the "1"/"0" string form.
		return keyManager.isBinAvailable() ? "1" : "0";
	}

	protected String getStringForHex(String hex) {
		StringBuilder sb = new StringBuilder();
		sb.append("");
		if (hex != null) {
			// Reads two hex digits per character, so "414243" becomes "ABC"; null gives "" and an
			// odd length makes the last substring throw.
			for (int i = 0; i < hex.length(); i += 2) {
				String str = hex.substring(i, i + 2);
				int idx = Integer.parseInt(str, 16);
				sb.append((char) idx);
			}
		}
		return sb.toString();
	}

	protected String encryptRequest(String request) {
		return keyManager.encryptRequest(request);
	}

	protected String getPin() {
		return pin;
	}

	protected void setPin(String pin) {
		this.pin = pin;
	}

	protected String getTransactionType() {
		return transactionType;
	}

	protected void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	protected void setActiveActivity(Context context) {
		this.activeActivity = context;
	}

	protected boolean isKeyAvailable() {
		return keyManager.isMainKeyAvailable();
	}

	protected Intent getIntent(String name) {
		Intent intent = null;
		try {
			// A class name that cannot be loaded yields null instead of throwing.
			intent = new Intent(activeActivity, Class.forName(name));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return intent;
	}

	protected String getCustomerEmail() {
		return customerEmail;
	}

	protected void setCustomerEmail(String customerEmail) {
		this.customerEmail = customerEmail;
	}

	protected String getCustomerMobile() {
		return customerMobile;
	}

	protected void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}

	protected int getRequestCode() {
		// Throws NumberFormatException when the stored code is null or not numeric.
		return Integer.parseInt(requestCode);
	}

	protected void setRequestCode(String requestCode) {
		this.requestCode = requestCode;
	}

	protected String getMerchantRef1() {
		return merchantRef1;
	}

	protected void setMerchantRef1(String merchantRef1) {
		this.merchantRef1 = merchantRef1;
	}

	protected String getCommunicationMode() {
		return communicationMode;
	}

	protected void setCommunicationMode(String communicationMode) {
		this.communicationMode = communicationMode;
	}

	protected void setResult(String result) {
		this.result = result;
	}

	protected String getResult() {
		return result;		
	}	

	protected void setJsonObject(JSONObject jsonObject){
		// Replaces the held object; no copy is taken.
		jsonResponseString=null;
		this.jsonResponseString = jsonObject;
	}

	protected JSONObject getJsonObject(){
		return jsonResponseString;
	}

	protected void handleDecrypt(JSONObject result, PostType type,ResponseType type2) throws JSONException {

		if (type2.isFailure()) {
			// Unlike handleResponse, the ResponseListener is notified and the failure routing
			// below still runs.
			if(responseListener!=null) {
				responseListener.onFailure(getConnectionManager().getCurrentPostType());
			}
			// Transaction posts take the full handleFailure path; other failures go straight to
			// mosResponseListener.
			if (type == ConnectionManager.PostType.SALE
					|| type == ConnectionManager.PostType.REFUND
					|| type == ConnectionManager.PostType.PRE_AUTH
			) {
				handleFailure(type2);
			} else if(type2.equals(ResponseType.SI)){
				mosResponseListener.onFailure(result, PostType.SI);
			} else{
				mosResponseListener.onFailure(type2.getJsonObject(), type);
			}

		} else if (type2 == ResponseType.SUCCESS || type2 == ResponseType.DA) {
			// Success here skips the ResponseListener and only runs handleSuccess.
			handleSuccess(type2);
		} else if (type2 == ResponseType.CP) {

			// A CP reply is reported as result MD21.
			setObjectOfResultData(false,"MD21", Rennetix.getHashmap("MD21"),
					"","" , null);
		}

	}

	protected void setTranscationMap(Map<String, String> transcationMap) {

		// A copy is taken, so later changes to the caller's map are not seen; transactionTypeId
		// "1" is always added.
		if (transcationMap!=null && !isSignature) {
			this.transcationMap = new HashMap<>();
			this.transcationMap.putAll(transcationMap);
			this.transcationMap.put("transactionTypeId", "1");
		} else if(isSignature || transcationMap==null) {
			// During the signature phase, or for null input, the map becomes just tcResult "1".
			this.transcationMap = new HashMap<>();
			this.transcationMap.put("tcResult", "1");
			TRACE.i("%%%%%%%%%%%%");
		}
	}

	protected void handleTransaction() {

		// Goes through post, so the SALE is only sent when the network is up.
		post(ConnectionManager.PostType.SALE);

	}

	private void post(ConnectionManager.PostType postType) {
		post(postType, "");
	}

	private ConnectionManager.PostType getActiveActivityPostType(
			ActivityType type) {
		// Activity types without a case map to null.
		ConnectionManager.PostType postType = null;
		switch (type) {
			case HAND_SHAKE:
				postType = ConnectionManager.PostType.HAND_SHAKE;
				break;
			case LOGIN:
				postType = ConnectionManager.PostType.SIGN_IN;
				break;
			case SALE:
				postType = ConnectionManager.PostType.SALE;
				break;
			case CAPTURE_SIGNATURE:
				postType = ConnectionManager.PostType.CAPTURE_SIGNATURE;
				break;
			case EMAIL:
				postType = ConnectionManager.PostType.EMAIL;
				break;
			case RECEIPT:
				postType = ConnectionManager.PostType.RECEIPT;
				break;
			case TRANSACTION_RECEIPT:
				postType = ConnectionManager.PostType.TRANSACTION_RECEIPT;
				break;
			case PRE_AUTH:
				postType = ConnectionManager.PostType.PRE_AUTH;
				break;
			case SALE_COMPLETE_LIST:
				postType = ConnectionManager.PostType.SALE_COMPLETE_LIST;
				break;
			case SALE_COMPLETE:
				postType = ConnectionManager.PostType.SALE_COMPLETE;
				break;
			case SMS:
				postType = ConnectionManager.PostType.SMS;
				break;
			case REFUND:
				postType = ConnectionManager.PostType.REFUND;
				break;
			case RESET_PIN:
				postType = ConnectionManager.PostType.RESET_PIN;
				break;
			case VOID_LIST:
				postType = ConnectionManager.PostType.VOID_LIST;
				break;
			case VOID:
				postType = ConnectionManager.PostType.VOID;
				break;
			case SETTLEMENT:
				postType = ConnectionManager.PostType.SETTLEMENT;
				break;
			case HISTORY:
				postType = ConnectionManager.PostType.HISTORY;
				break;
		}
		return postType;
	}

	protected void handleTransaction(PostType type) {
		post(type);
	}

	private JSONObject convertToJson(Map<String, String> emvData) {
		JSONObject jsonObject = new JSONObject();
		// Copies every map entry as a string value; a null map throws.
		for (String key : emvData.keySet()) {
			try {
				jsonObject.put(key, emvData.get(key));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonObject;
	}

	protected void showSignature(String string) {
		JSONObject signatureData = convertToJson(getTranscationMap());

		try {
			signatureData.put("result", "Success");
			signatureData.put("message", "NA");
			signatureData.put(KEY_TRANSACTION_TYPE, TRANSACTION_TYPE_SALE);
			signatureData.put("tcResult", "1");
			// Only "MSR" with a verified PIN skips the signature and posts the receipt; every
			// other case asks for a signature.
			if (("MSR".equals(string)) && getIspinVerified()) {
				signatureData.put("isSignatureRequired", false);
				post(ConnectionManager.PostType.TRANSACTION_RECEIPT,
						"Please wait&#8230;");
			} else {
				signatureData.put("isSignatureRequired", true);
				// Stores the prompt data in KeyManager so apiResponse and later steps can read its
				// cardNumber.
				setJsonResponseObject(signatureData);
				mosResponseListener.onSuccess(signatureData,
						ConnectionManager.PostType.SALE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected String getCvm() {
		return cvm;
	}

	protected void setCvm(String cvm) {
		this.cvm = cvm;
	}

	private JSONObject getSignatureDetails(Map<String, String> transcationMap) {
		JSONObject json = new JSONObject();

		String cardNumber = transcationMap.get("DFAE5A");
		String cardType ;
		// Any number not starting with "4" is labelled MASTERCARD; a missing DFAE5A entry makes
		// startsWith throw.
		if (cardNumber.startsWith("4")) {
			cardType = "VISA";
		}else{
			cardType = "MASTERCARD";
		}

		try {
			json.put("cardType", cardType);
			json.put("cardNumber", cardNumber);
			json.put("amount", getAmount());
			json.put("cardHolderName",
					getStringForHex(transcationMap.get("5F20")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;

	}

	private String getCardType(String string) {
		// The input is hex-decoded first, so null becomes "" and yields "NA"; checks run in order,
		// so text containing "master" wins before "maestro" is tested.
		string = getStringForHex(string);
		String result = "NA";
		if (string != null) {
			if (string.toLowerCase().contains("visa"))
				result = "VISA";
			else if (string.toLowerCase().contains("master"))
				result = "MASTERCARD";
			else if (string.toLowerCase().contains("american"))
				result = "AMEX";
			else if (string.toLowerCase().contains("maestro"))
				result = "MAESTRO";
			else if (string.toLowerCase().contains("diner"))
				result = "DINERS";

		}
		return result;
	}

	private String getMaskedCardNumber(String string) {
		try {
			// Null or empty input gives 16 X characters; otherwise one trailing F is dropped and
			// the remaining Fs become x, so "123456FFFFFF3456F" gives "123456xxxxxx3456".
			if (string == null || "".equals(string)) {
				string = "XXXXXXXXXXXXXXXX";
			} else {
				if (string.endsWith("F")) {
					string = string.substring(0, string.length() - 1);
				}
				string = string.replaceAll("F", "x");
			}
			return string;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "XXXXXXXXXXXXXXXX";
	}

	protected String getResponseCode() {
		return responseCode;
	}

	protected void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	protected void setEmvMsg(String emvMsg) {
		this.emvMsg = emvMsg;
	}

	protected void setMap(Map<String, String> map) {
		// Copies the map with room for twice its size; a null map throws.
		dataMap=new HashMap<String, String>(map.size()*2);
		dataMap.putAll(map);
	}

	protected Map<String, Boolean> checkTipBisStatus(String cardNumber) {
		Map<String, Boolean> tipMap = new HashMap<String, Boolean>();
		tipMap.put("pinPrompt", false);
		tipMap.put("AccSelection", false);
		try {
			// Bins are the cardRange array saved at sign-in; both flags stay false when none are
			// stored or none match.
			if (getBins() != null) {

				JSONArray jsonArray = new JSONArray(getBins());
				if (jsonArray != null && jsonArray.length() >= 1) {

					int n = jsonArray.length();
					for (int i = 0; i < n; i++) {
						JSONArray binRange = new JSONArray(jsonArray.get(i)
								.toString());
						// Compares the first six characters of each bound with the card number as
						// strings: for bounds "400000…" and "499999…", card "412345" matches.
						if ((binRange.get(0).toString().substring(0, 6).compareTo(cardNumber)) <= 0
								&& (binRange.get(1).toString().substring(0, 6)
								.compareTo(cardNumber)) >= 0) {

							// Element 3 set to "1" enables the PIN prompt and element 6 set to "1"
							// enables account selection; the first matching range ends the loop.
							if (binRange.get(3).toString()
									.equalsIgnoreCase("1")) {
								tipMap.put("pinPrompt", true);
							} else {
								tipMap.put("pinPrompt", false);
							}

							if (binRange.get(6).toString()
									.equalsIgnoreCase("1")) {
								tipMap.put("AccSelection", true);
								break;
							} else {
								tipMap.put("AccSelection", false);
								break;
							}
						}
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return tipMap;
	}

	protected String getBins() {
		return keyManager.getBins();
	}

	protected void setIspinVerified(boolean isPinVerified) {
		this.ispinVerified = isPinVerified;
	}

	protected boolean getIspinVerified() {
		return ispinVerified;
	}

	protected String getHexForString(String stringName) {
		StringBuilder sb = new StringBuilder();
		// Each char becomes its hex code without padding, so "A\t" gives "419" (0x41 then 0x9).
		for (int i = 0; i < stringName.length(); i++) {
			sb.append(Integer.toHexString((int) stringName.charAt(i)));
		}
		return sb.toString();
	}

	protected void clearResourceMap() {
		if(resourcesMap!=null) {
			// Bitmaps are recycled before the map is cleared, so no caller should still be drawing
			// them.
			for (String key : resourcesMap.keySet()) {
				Bitmap bitmap = resourcesMap.get(key);
				if (bitmap != null) {
					bitmap.recycle();
				}
			}
			resourcesMap.clear();
		}
	}

	protected void registerReaderListener(ReaderListener readerListener) {

		this.readerListener = readerListener;
	}

	protected void registerCardTranscationActivity(
			CardTransactionActivity cardTransactionActivity) {

		this.cardTransactionActivity = cardTransactionActivity;
	}

	protected void startReader() {
	}

	protected void setChargeButton(Button chargeButton) {

		this.chargeButton = chargeButton;
	}

	protected void setEtAmount(EditText etAmount) {

		this.etAmount = etAmount;
	}

	protected void setBackStackActivity(BackStackActivity backStackActivity) {

		this.backStackActivity = backStackActivity;
	}

	protected BluetoothSocket getBluetoothSocket() {
		return bluetoothSocket;
	}

	protected void setBluetoothSocket(BluetoothSocket bluetoothSocket) {
		this.bluetoothSocket = bluetoothSocket;
	}

	private void initializeBluetoothSocket(BluetoothDevice bluetoothDevice) {

		try {
			// connect blocks until the reader answers; on failure the socket stays unconnected and
			// listItemClick reports MD19.
			bluetoothSocket = bluetoothDevice
					.createRfcommSocketToServiceRecord(UUID
							.fromString(BLUETOOTH_UUID));
			bluetoothSocket.connect();
		} catch (IOException e) {

			try {
				// On the first connection the manager is still null, so the resulting exception is
				// caught here.
				emvTransactionManager.handleUserAbort();
			}catch (Exception ee){
				ee.printStackTrace();
			}
			e.printStackTrace();
		}
	}

	private boolean getDataMapString(final ResponseType type){
		JSONObject json = type.getJsonObject();
		// Stores the transaction id first, whatever the reply type; a null reply throws inside
		// getJsonValue.
		setTransactionId(getJsonValue(json, "transactionId"));
		if (json != null) {
			try {
				if (json.has("emvData")) {
					JSONObject jsonEmvData = json.getJSONObject("emvData");
						// Any reply with emvData counts as handled for every device type, even
						// when no branch acts on it.
						if(getDeviceType().equals("PAX")){

						}else if(getDeviceType().equals("QPOS")){
							setRespMessage(type.getMessage());
							// QPOS gets the EMV object directly, after the server message is saved
							// for later display.
							listener.scriptUpdate(jsonEmvData);

						}else if(getDeviceType().equals("MIURA")){

							// The socket path saves tag 8A as the response code and passes all
							// tags, in iteration order, back to the manager.
							setResponseCode(jsonEmvData.get("8A").toString());
							Map<String, String> dataMap = new LinkedHashMap<String, String>();
							JSONObject jsonEmvData1 = null;
							try {

								jsonEmvData1 = jsonEmvData;
								Iterator<String> iter = jsonEmvData1.keys();
								while (iter.hasNext()) {
									String key = iter.next();
									dataMap.put(key, jsonEmvData1.getString(key));
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
							emvTransactionManager.handleContinueTransaction(dataMap);
						}
						return true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	protected TransactionResult getTransactionResult() {
		return resultInterface;
	}

	protected void setTransactionResult(TransactionResult trResult) {
		Controller.resultInterface = trResult;
	}

	protected String getDeviceType() {
		return deviceType;
	}

	protected void setDeviceType(String device) {
		this.deviceType = device;	}

	protected Map<String, String> getTranscationMap() {
		return transcationMap;
	}

	protected String getEmvMsg() {
		// "NA" in any case becomes ""; setEmvMsg must have run, or this throws.
		return emvMsg.equalsIgnoreCase("NA")? "" :emvMsg;
	}

	protected void handleTransactionResponse(ResponseType type) {
		if (getDeviceType().equalsIgnoreCase("QPOS")){
			// QPOS replies always return here: emvData goes to the reader, otherwise tcResult is
			// set and a signature or receipt follows.
			if(!getDataMapString(type)){
				transcationMap.put("tcResult", "1");
				// Without a verified PIN, showSignature("MSR") falls into its signature-required
				// branch.
				if(!isIspinVerified()){
					showSignature("MSR");}
				else{
					post(PostType.TRANSACTION_RECEIPT, "Generating receipt&#8230;");
				}
			}
				return;

		} else if (!isEmvResponse(type)) {

				transcationMap.put("tcResult", "1");
				if(!isIspinVerified()){
					showSignature("MSR");}
				else{
					post(PostType.TRANSACTION_RECEIPT, "Generating receipt&#8230;");
				}
				return;
		}
		else {

			// Non-empty emvData continues the card session on the socket path.
			continueTransaction(type);
		}
	}

	protected boolean isIspinVerified() {
		return ispinVerified;
	}

	@Override
	public void handleButtonAction() {

		// Device type comes from listItemClick and must be set before any of these callbacks;
		// comparison ignores case here.
		if (getDeviceType().equalsIgnoreCase("MIURA")){
			emvTransactionManager.handleUserAbort();
		}else if(getDeviceType().equalsIgnoreCase("QPOS") || getDeviceType().equalsIgnoreCase("MPOS")){
			pos.resetQPOS();
		}
	}

	@Override
	public void handleButtonYes() {

		// All dialog answers forward the map from setMap; the middle argument is 1 for the yes/no
		// answers and 2 for the account-type and card-status inputs.
		emvTransactionManager.handleCardStatus(getMap(),1,"1");
	}

	@Override
	public void handleNuttonNo() {
		emvTransactionManager.handleCardStatus(getMap(),1,"2");
	}

	protected Map<String, String> getMap() {
		// The checked view wraps the live dataMap, so writes through it reach the field and must
		// be String to String.
		return dataMap == null ? null : Collections.checkedMap(dataMap, String.class, String.class);
	}

	@Override
	public void handleOk() {

	}

	@Override
	public void handleButtonSaving() {
		emvTransactionManager.handleCardStatus(getMap(),2,"saving");
	}

	@Override
	public void handleButtonCurrent() {
		emvTransactionManager.handleCardStatus(getMap(),2,"current");
	}

	@Override
	public void handleButtonChecking() {
		emvTransactionManager.handleCardStatus(getMap(),2,"checking");
	}

	protected OnAutoLockListener getAutoLockTimer(int time) {	
		return AutoLockTimer.getAutoLockTimer(time);
	}

	protected void setMessage(String message) {
		textmessage = message;
	}

	protected String getMessage() {
		return textmessage;
	}

	protected void setErrorMessage(String message) {
		textErrormessage = message;
	}

	protected String getErrorMessage() {
		return textErrormessage;
	}

	protected void setDefaultPost(ConnectionManager.PostType postType ){
		this.defaultPost = postType;
	}

	protected ConnectionManager.PostType getDefaultPost(){
		return defaultPost;
	}

	protected void setEnableTip(boolean enableTip){
		Controller.enableTip = enableTip;
	}

	protected static boolean getEnableTip(){
		return enableTip;	}

	protected void setActivity(Context activity){
		this.aCtivity = activity;
	}

	protected Context getActivity(){
		return aCtivity;
	}

	protected void setInvoiceNumber(String invoiceNo){
		this.invoiceNo = invoiceNo;
	}

	protected String getInvoiceNumber(){
		return invoiceNo;
	}

	protected void setInvoiceDate(String invoiceDate){
		this.invoiceDt = invoiceDate;
	}

	protected String getInvoiceDate(){
		return invoiceDt;
	}

	protected void setJSONObject(String jsonObject){

		this.jsonObject = jsonObject;}

	private String getJSONObject() {
		return jsonObject;
	}

	protected void setInvoiceCheck(boolean isInvoiceValid){
		this.invoiceCheckValue = isInvoiceValid;
	}

	protected boolean getInvoiceCheck(){
		return invoiceCheckValue;
	}

	protected void setCashbackAmount(String cashAmount){
		this.cashAmount = cashAmount;
	}
	protected String getCashbackAmount(){
		return cashAmount;
	}

	protected void setId(String transactionCount) {

		this.transactionCount = transactionCount;
	}

	protected String getId() {
		return transactionCount;
	}

	protected void handleUserAbort() {

		// Exact, case-sensitive match, unlike handleButtonAction; "MPOS" is not handled here.
		if(getDeviceType().equals("MIURA")){
			emvTransactionManager.handleUserAbort();
		}else if(getDeviceType().equals("QPOS")) {
			posReset();
		}
	}

	protected void resultSuccListener(TransactionResult transactionResult) {

		resultInterface = transactionResult;

	}

	protected void setSignatureKey(SecretKey myDesKey) {
		this.signatureKey = myDesKey;
	}

	protected 	SecretKey getSignatureKey() {
		return signatureKey;
	}

	protected void handleBackgroundThread(String message) {
		// Runs PostTask with no context; the message defaults to "POSTING" when null.
		new PostTask(null,message).execute();
	}	

	protected void setObjectOfResultData(Boolean ResultValue,
			String ReasonCode, String Reason, String TransactionID, String Amount,
			JSONObject transactionData) {

		resultData = new ResultData();
		resultData.setResult(ResultValue);
		resultData.setReasonCode(ReasonCode);
		resultData.setReason(Reason);
		resultData.setTransactionId(TransactionID);
		resultData.setAmount(Amount);
		// Concatenation turns a null transactionData into the text "null".
		resultData.setTransactionData(transactionData+"");
		// Every result, success or not, ends in this one callback, so resultInterface must be
		// registered.
		resultInterface.onResult(resultData);
	}
	protected void set_Active_Activity(ActiveActivity activeActivity){
		this._activeActivity = activeActivity;	}

	/**
	 * @return ActivityType
	 */
	protected ActivityType getActivityType(){
		// Throws if set_Active_Activity has not supplied an ActiveActivity.
		return get_Active_Activity().getType();
	}

	/**
	 * @return _activeActivity
	 */
	private ActiveActivity get_Active_Activity() {
		return _activeActivity;
	}

	@SuppressLint("NewApi")
	public void handlevalidTranscation(Map<String, String>  customerVpa) {
		Properties prop = new Properties();

		Map<String, String> map = new HashMap<String, String>();
		for (String name : prop.stringPropertyNames()) {
			map.put(name, prop.getProperty(name));
		}
		// Posts a SALE through post(PostType), which checks connectivity first.
		handleTransaction();
	}

	protected void posReset() {
		// Safe to call before any reader was bound, since pos is checked first.
		if(pos!=null){
			pos.resetQPOS();
		}
	}

	protected void accountView() {
		new Rennetix(activeActivity).createList(null);

	}

	protected void sendMsg(int what) {
		Message msg = new Message();
		msg.what = what;
		// Delivered to the handler built in the constructor, on that thread's looper.
		mHandler.sendMessage(msg);
	}	

	protected void handleCardTransaction(String input) {
		emvTransactionManager.handleCardStatus(getMap(),2, input);
	}

	protected void handleTransaction(Hashtable<String, String> tlvMap) {
		emvTransactionManager.handleTransaction(tlvMap);
	}

	protected void clearTransactionMap() {
		// Clears the map in place; throws if setTranscationMap never ran.
		transcationMap.clear();
	}


	protected void showSignature(){
		JSONObject signatureData = new JSONObject();
		// The socket path reads the card number from DFAE5A and masks it with getMaskedCardNumber;
		// other readers use tag 5A with maskCardNumber.
		if(getDeviceType().equals("MIURA")) {
			try {
				signatureData.put("cardNumber", getMaskedCardNumber(transcationMap.get("DFAE5A")));
				signatureData.put("cardType", getCardType(transcationMap.get("50")));
				signatureData.put("amount", getAmount());
				signatureData.put("cardHolderName", getStringForHex(transcationMap.get("5F20")));
				signatureData.put("typeTransaction", "sale");
				signatureData.put("tcResult", "1");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			try {
				signatureData.put("cardNumber", maskCardNumber(transcationMap.get("5A")));
				signatureData.put("cardType",  getCardType(transcationMap.get("50")));
				signatureData.put("amount", getAmount());
				signatureData.put("cardHolderName",  	getStringForHex(transcationMap.get("5F20")));
				signatureData.put("typeTransaction", "sale");
				signatureData.put("tcResult", "1");
				TRACE.i("signatureData"+signatureData);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Stored first, then showSignature("QPOS") runs its signature-required branch, which
		// stores its own map-based object in place of this one.
		setJsonResponseObject(signatureData);
		showSignature("QPOS");
	}

	private String maskCardNumber(String cardNumber) {
		// Null or up to 9 characters gives "xxxx"; otherwise the first 6 and last 4 stay, so
		// "1234567890123456" gives "123456xxxxxx3456".
		if (cardNumber == null || cardNumber.length() <= 9) {
			return "xxxx";
		}
		StringBuilder sb = new StringBuilder();
		int len = cardNumber.length();
		sb.append(cardNumber.substring(0, 6));
		String mask = cardNumber.substring(6, len - 4);
		for (int i = 0; i < mask.length(); i++) {
			sb.append("x");
		}
		sb.append(cardNumber.substring(len - 4, len));
		return sb.toString();
	}

	protected void setSleepTime(int timeSecs) {
		time = timeSecs;
	}

	public int getSleepTime(){
		return time;
	}

	/**
	 * Background task whose only work is the pause in doInBackground; it has no onPostExecute
	 * step.
	 */
	class PostTask extends AsyncTask<Void, Void, Void> {

		private Context context;
		private String message;
		protected PostTask(Context context, String message) {
			this.context = context;
			this.message = message;
			if (this.message == null) {
				this.message = "POSTING";
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Sleeps 10,000 ms only while a context is active; otherwise it finishes at once.
			if (activeActivity != null)
				try {
					Thread.sleep(10000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			return null;
		}

	}
}
