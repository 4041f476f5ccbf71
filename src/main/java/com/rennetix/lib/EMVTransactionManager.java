/*
 * Drives a card reader through a card payment by writing command frames to an output stream and
 * reacting to the replies that a Response object parses from the input stream and reports back
 * through onResponse and onUnsolicitedResponse. Each sent command type other than card status is
 * queued, and each solicited reply pops the oldest entry so the handler knows which command it
 * answers. Replies then trigger the next command, such as the system clock, reset, battery, P2PE
 * status and card status chain that follows an abort. Card status, start and continue transaction
 * replies fill a tag-to-value map with transaction mode and result keys and hand it to the
 * Controller, which posts it and shows prompts. intialize must run after construction and before
 * any reply, and the streams are closed once the transaction ends.
 */
package com.rennetix.lib;

import com.rennetix.reader.emv.Command;
import com.rennetix.reader.emv.Response;
import com.rennetix.reader.emv.ResponseTemplate;
import com.rennetix.reader.emv.commands.Abort;
import com.rennetix.reader.emv.commands.BatteryStatus;
import com.rennetix.reader.emv.commands.CardStatus;
import com.rennetix.reader.emv.commands.ContinueTransaction;
import com.rennetix.reader.emv.commands.DisplayText;
import com.rennetix.reader.emv.commands.OnResponseListener;
import com.rennetix.reader.emv.commands.OnlinePin;
import com.rennetix.reader.emv.commands.P2PEGetEncryptedData;
import com.rennetix.reader.emv.commands.P2PEStatus;
import com.rennetix.reader.emv.commands.ResetDevice;
import com.rennetix.reader.emv.commands.SolicitedType;
import com.rennetix.reader.emv.commands.SystemClock;
import com.rennetix.reader.emv.commands.UnSolicitedType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * Receives parsed reader frames from Response: onResponse for replies to commands this class sent,
 * and onUnsolicitedResponse for notices the reader raises by itself, such as card status or PIN
 * entry status.
 */
public class EMVTransactionManager implements OnResponseListener {

	private Controller controller;

	/**
	 * Leaves the controller, both streams and the command queue null, so only code that sends
	 * nothing and reads no replies can run on an instance built this way.
	 */
	protected EMVTransactionManager() {
		rFields = new String[] { "9B", "9F34", "DFAE5A" };
	}

	/**
	 * The streams are closed by closeStream, which the abort and completion paths call, so the
	 * caller must not reuse them afterwards; intialize must still be called to attach the reply
	 * parser.
	 */
	protected EMVTransactionManager(Controller controller, InputStream inputStream, OutputStream outputStream) {
		this.controller = controller;
		this.inputStream = inputStream;
		this.outputStream = outputStream;
		this.commandList = new LinkedList<SolicitedType>();
		rFields = new String[] { "9B", "9F34", "DFAE5A" };
	}

	private final String CARD_PRESENT = "01";
	private final String EMV_COMPATIBLE = "03";
	private final String CARD_REMOVED = "00";
	private final String KEYBOARD_ENTER = "0D";
	private final String KEYBOARD_CANCEL = "1B";
	private final String KEYBOARD_SELECT = "82";
	private final String KEYBOARD_NUMBER = "00";

	/**
	 * Keys and values written into the transaction map for the controller: an online authorisation
	 * reply gets terminalTxnResult 1 and transactionMode 1, a plain swipe gets 0 and 2, a fallback
	 * swipe 0 and 3, and a swipe with online PIN 0 and 4.
	 */
	private final String TRANSACTION_MODE_KEY = "transactionMode";
	private final String MODE_EMV_TRANSACTION = "1";
	private final String MODE_MSR_TRANSACTION = "2";
	private final String MODE_MSR_FALLBACK_TRANSACTION = "3";
	private final String MODE_MSR_PIN_TRANSACTION = "4";
	private final String PINBYPASS = "pinByPass";
	private final String ACCOUNT_SELECTION = "accountType";
	private final String IS_FALLBACK = "isFallback";
	private final String TRUE = "1";
	private final String FALSE = "0";
	private final String TERMINAL_TRANSACTION_RESULT = "terminalTxnResult";
	private final String RESULT_MSR = "0";
	private final String RESULT_ONLINE_AUTH_REQUIRED = "1";
	private final String RESULT_TRANSACTOIN_APPROVED = "2";
	private final String RESULT_TRANSACTOIN_DECLINED = "3";

	private InputStream inputStream;
	private OutputStream outputStream;

	MTransactionDialogListener listener;

	/**
	 * Static, so every instance shares one label table; it is only read when building the
	 * diagnostic dump.
	 */
	private static Map<String, String> tagNameMap = new HashMap<String, String>();
	/**
	 * Static holder for the first part of a transaction map while a second reply is awaited: the
	 * card data before a P2PE encrypted-data fetch, or the swipe data before an online PIN reply.
	 * It is set to null after each merge, so a path that merges must first have assigned it.
	 */
	private static Map<String, String> savedDataMap = new HashMap<String, String>();

	private Response response;

	/**
	 * Queue of command types awaiting a reply: sendCommand adds at the front and onResponse
	 * removes from the back, so replies are matched to commands oldest first.
	 */
	private LinkedList<SolicitedType> commandList;

	/**
	 * Type of the command the latest solicited reply answers; when the queue is empty it keeps its
	 * earlier value.
	 */
	private SolicitedType currentCommandType;

	/**
	 * True between sending P2PEGetEncryptedData and handling its reply, telling
	 * handleStartTransaction to merge savedDataMap back in.
	 */
	private boolean isP2PEDataRequested;

	/**
	 * Set when the start transaction reply reports 9F28 and the swipe prompt is shown; it lets a
	 * chip card be swiped without the insert-card prompt and stops a card removal from aborting.
	 */
	private boolean isChipNotSupported;

	/**
	 * Set when card status byte 1 is 01; the next swipe of a chip card is then flagged as
	 * fallback.
	 */
	private boolean isMSRFallback;

	/**
	 * Template of the latest solicited reply; handlers compare it with the approved, declined,
	 * online authorisation and P2PE data templates.
	 */
	private ResponseTemplate lastSolicitedResponseTemplate;

	/**
	 * Once true, a card status reply aborts instead of being processed and an abort reply closes
	 * the streams.
	 */
	protected boolean isTransactionComplete;

	/**
	 * True while an online PIN reply for a swiped card is expected; handleCardStatus then merges
	 * savedDataMap instead of reading a card status.
	 */
	protected boolean isMSRPin;

	/**
	 * Builds the label table, then creates the reply parser on the input stream and registers this
	 * object with it; printResponse and the status-word checks read that parser, so this must run
	 * before the first reply arrives.
	 */
	protected void intialize() {
		initialiseTagNameMap();
		response = new Response(inputStream);
		response.registerResponseListener(this);
	}

	/**
	 * Method Description: This method is to initialise all the tags that if come
	 * from the response, it can be displayed correctly in logs
	 * 
	 * @return - void
	 */
	private void initialiseTagNameMap() {
		/*
		 * ---------------------------- Basic Fields
		 * ----------------------------
		 */
		tagNameMap.put("48", "Card Status");
		// Keys match the trimmed tag text as it appears in a data map, since getDataMapString
		// looks labels up with key.trim(); a tag not listed here is printed with the label null.
		tagNameMap.put("4F", "AID");
		tagNameMap.put("50", "Application Label");
		tagNameMap.put("57", "Track 2 Equivalent Data");
		tagNameMap.put("5A", "Application Primary Account Number (PAN)");
		tagNameMap.put("5F20", "Cardholder Name");
		tagNameMap.put("5F2D", "Language Preference");
		tagNameMap.put("5F24", "Application Expiration Date");
		tagNameMap.put("5F25", "Application Effective Date");
		tagNameMap.put("5F28", "Issuer Country Code");
		tagNameMap.put("5F2A", "Transaction Currency Code");
		tagNameMap.put("5F30", "Service Code");
		tagNameMap.put("5F34", "Application Primary Account Number (PAN) Sequence Number");
		tagNameMap.put("5F36", "Transaction Currency Exponent");
		tagNameMap.put("61", "Application Template");
		tagNameMap.put("63", "ICC ATR - Answer To Reset");
		tagNameMap.put("6F", "FCI Template");

		/*
		 * ---------------------------- Template Fields
		 * ----------------------------
		 */
		tagNameMap.put("70", "Read Record response");
		tagNameMap.put("71", "Issuer Script Template 1");
		tagNameMap.put("72", "Issuer Script Template 2");
		tagNameMap.put("77", "Response Message Template Format 2");
		tagNameMap.put("80", "Response Message Template Format 1");

		/*
		 * ---------------------------- Data Object Fields
		 * ----------------------------
		 */
		tagNameMap.put("81", "Amount, Authorised (Binary");
		tagNameMap.put("82", "Application Interchange Profile");
		tagNameMap.put("84", "DF Name");
		tagNameMap.put("86", "Issuer Script Command");
		tagNameMap.put("87", "Application Priority Indicator");
		tagNameMap.put("88", "SFI");
		tagNameMap.put("8A", "Authorisation Response Code");
		tagNameMap.put("8C", "Card Risk Management Data Object List 1 (CDOL1)");
		tagNameMap.put("8D", "Card Risk Management Data Object List 2 (CDOL2)");
		tagNameMap.put("8E", "Cardholder Verification Method (CVM) List");
		tagNameMap.put("8F", "Certification Authority Public Key Index");
		tagNameMap.put("90", "Issuer Public Key Certificate");
		tagNameMap.put("92", "Issuer Public Key Remainder");
		tagNameMap.put("93", "Signed Static Application Data");
		tagNameMap.put("94", "Application File Locator (AFL)");
		tagNameMap.put("95", "Terminal Verification Results");
		tagNameMap.put("97", "Transaction Certificate Data Object List (TDOL)");
		tagNameMap.put("98", "Transaction Certificate (TC) Hash Value");
		tagNameMap.put("9A", "Transaction Date");
		tagNameMap.put("9B", "Transaction Status Information");
		tagNameMap.put("9C", "Transaction Type");
		tagNameMap.put("9C00", "Transaction Information Status sale");
		tagNameMap.put("9C01", "Transaction Information Status cash");
		tagNameMap.put("9C09", "Transaction Information Status cashback");
		tagNameMap.put("9F01", "Acquirer Identifier");
		tagNameMap.put("9F02", "Amount, Authorised (Numeric)");
		tagNameMap.put("9F03", "Amount, Other (Numeric)");
		tagNameMap.put("9F04", "Amount, Other (Binary)");
		tagNameMap.put("9F05", "Application Discretionary Data");
		tagNameMap.put("9F06", "Application Identifier (AID) - terminal");
		tagNameMap.put("9F07", "Application Usage Control");
		tagNameMap.put("9F08", "ICC Application Version Number");
		tagNameMap.put("9F09", "Term Application Version Number");
		tagNameMap.put("9F0B", "Cardholder Name Extended");
		tagNameMap.put("9F0D", "Issuer Action Code - Default");
		tagNameMap.put("9F0E", "Issuer Action Code - Denial");
		tagNameMap.put("9F0F", "Issuer Action Code - Online");
		tagNameMap.put("9F10", "Issuer Application Data");
		tagNameMap.put("9F11", "Issuer Code Table Index");
		tagNameMap.put("9F12", "Application Preferred Name");
		tagNameMap.put("9F13", "Last Online Application Transaction Counter (ATC) Register");
		tagNameMap.put("9F14", "Lower Consecutive Offline Limit");
		tagNameMap.put("9F17", "Personal Identification Number (PIN) Try Counter");
		tagNameMap.put("9F18", "Identification of the Issuer Script");
		tagNameMap.put("9F1A", "Terminal Country Code");
		tagNameMap.put("9F1B", "Terminal Floor Limit");
		tagNameMap.put("9F1C", "Terminal ID");
		tagNameMap.put("9F1E", "Interface Device Serial Number");
		tagNameMap.put("9F1F", "Track 1 Discretionary Data");
		tagNameMap.put("9F20", "Track 2 Discretionary Data");
		tagNameMap.put("9F23", "Upper Consecutive Offline Limit");
		tagNameMap.put("9F26", "Application Cryptogram");
		tagNameMap.put("9F27", "Cryptogram Information Data");
		tagNameMap.put("9F2D", "ICC PIN Encipherment Public Key Certificate");
		tagNameMap.put("9F2E", "ICC PIN Encipherment Public Key Exponent");
		tagNameMap.put("9F2F", "ICC PIN Encipherment Public Key Remainder");
		tagNameMap.put("9F32", "Issuer Public Key Exponent");
		tagNameMap.put("9F33", "Terminal Capabilities");
		tagNameMap.put("9F34", "Cardholder Verification Method (CVM) Results");
		tagNameMap.put("9F35", "Terminal Type");
		tagNameMap.put("9F36", "Application Transaction Counter (ATC)");
		tagNameMap.put("9F37", "Unpredictable Number");
		tagNameMap.put("9F38", "Processing Options Data Object List (PDOL)");
		tagNameMap.put("9F3B", "Application Reference Currency");
		tagNameMap.put("9F40", "Terminal Capabilities Add'l");
		tagNameMap.put("9F41", "Transaction Sequence Counter");
		tagNameMap.put("9F42", "Application Currency Code");
		tagNameMap.put("9F43", "Application Reference Currency Exponent");
		tagNameMap.put("9F44", "Application Currency Exponent");
		tagNameMap.put("9F46", "ICC Public Key Certificate");
		tagNameMap.put("9F47", "ICC Public Key Exponent");
		tagNameMap.put("9F48", "ICC Public Key Remainder");
		tagNameMap.put("9F49", "Dynamic Data Authentication Data Object List (DDOL)");
		tagNameMap.put("9F4A", "Static Data Authentication Tag List");
		tagNameMap.put("9F4B", "Signed Dynamic Application Data");
		tagNameMap.put("9F4C", "ICC Dynamic Number");
		tagNameMap.put("9F5B", "Issuer Script Results");
		tagNameMap.put("A5", "FCI Proprietary Template");
		tagNameMap.put("BF0C", "File Control Information (FCI) Issuer Discretionary Data");

		/* Reader-specific tags */
		tagNameMap.put("C0", "Decision");
		tagNameMap.put("C2", "Acquirer Index");
		tagNameMap.put("C3", "Status Code");
		tagNameMap.put("C4", "Status Text");
		tagNameMap.put("C5", "PIN Retry Counter");
		tagNameMap.put("DF0D", "Identifier");
		tagNameMap.put("DF28", "Cardholder Verification Status");
		tagNameMap.put("DF7F", "Version");
		tagNameMap.put("E0", "Command Data");
		tagNameMap.put("E1", "Response Data");
		tagNameMap.put("E2", "Decision Required");
		tagNameMap.put("E3", "Transaction Approved");
		tagNameMap.put("E4", "Online Authorisation Required");
		tagNameMap.put("E5", "Transaction Declined");
		tagNameMap.put("E6", "Terminal Status Changed");
		tagNameMap.put("ED", "Configuration Information");
		tagNameMap.put("EF", "Software Information");
		tagNameMap.put("FF0D", "Terminal Action Code DEFAULT");
		tagNameMap.put("FF0E", "Terminal Action Code DENIAL");
		tagNameMap.put("FF0F", "Terminal Action Code ONLINE");

		tagNameMap.put("DFA101", "PIN Digit Length");
		tagNameMap.put("DFA201", "PIN Digit Status");
		tagNameMap.put("DFA202", "PIN Entry Status");
		tagNameMap.put("DFA203", "Configure TRM Stage");
		tagNameMap.put("DFA204", "Configure Application Selection");
		tagNameMap.put("DFA205", "Keyboard Data");
		tagNameMap.put("DFA206", "Secure Prompt");
		tagNameMap.put("DFA207", "Number Format");
		tagNameMap.put("DFA208", "Numeric Data");
		tagNameMap.put("DFA209", "Battery Data");
		tagNameMap.put("DFA301", "Stream Offset");
		tagNameMap.put("DFA302", "Stream Size");
		tagNameMap.put("DFA303", "Stream timeout");
		tagNameMap.put("DFA304", "File md5sum");

		tagNameMap.put("DFAE01", "P2PE Status");
		tagNameMap.put("DFAE02", "SRED Data");
		tagNameMap.put("DFAE03", "SRED KSN");
		tagNameMap.put("DFAE04", "Online PIN Data");
		tagNameMap.put("DFAE05", "Online PIN KSN");
		tagNameMap.put("DFAE22", "Masked Track 2");
		tagNameMap.put("DFAE57", "ICC Masked Track 2");
		tagNameMap.put("DFAE5A", "Masked PAN");

		tagNameMap.put("DFDF00", "Transaction Info Status bits");
		tagNameMap.put("DFDF01", "Revoked certificates list");
		tagNameMap.put("DFDF02", "Online DOL");
		tagNameMap.put("DFDF03", "Referral DOL");
		tagNameMap.put("DFDF04", "ARPC DOL");
		tagNameMap.put("DFDF05", "Reversal DOL");
		tagNameMap.put("DFDF06", "AuthResponse DO");
		tagNameMap.put("DFDF09", "PSE Directory");
		tagNameMap.put("DFDF10", "Threshold Value for Biased Random Selection");
		tagNameMap.put("DFDF11", "Target Percentage for Biased Random Selection");
		tagNameMap.put("DFDF12", "Maximum Target Percentage for Biased Random Selection");
		tagNameMap.put("DFDF13", "Default CVM");
		tagNameMap.put("DFDF16", "Issuer script size limit");
		tagNameMap.put("DFDF17", "Log DOL");
		tagNameMap.put("E001", "Partial AID Selection Allowed");
	}

	@Override
	public void onResponse(ResponseTemplate template, Map<String, String> dataMap) {
		// Pops the oldest queued command type, so with commands A then B outstanding the first
		// reply is taken as A's; the template is stored before the dump because the handlers below
		// compare it.
		if (!commandList.isEmpty()) {
			currentCommandType = commandList.removeLast();
		}
		lastSolicitedResponseTemplate = template;

		printResponse(dataMap);
		SolicitedType type = getCurrentCommandType();
		// Replies can send the next command: an abort reply while the transaction is open sends
		// SystemClock, whose reply sends ResetDevice, then BatteryStatus, then P2PEStatus, ending
		// with a CardStatus command.
		switch (type) {
		case RESET_DEVICE:
			sendCommand(new BatteryStatus("00"));
			break;
		case GET_CONFIGURATION:
			break;
		case GET_DATA:
			break;
		case CARD_STATUS:
			handleCardStatus(dataMap);
			break;
		case PUT_DATA:
			break;
		case START_TRANSACTION:
			handleStartTransaction(dataMap);
			break;
		case CONTINUE_TRANSCTION:
			handleContinueTransaction(dataMap);
			break;
		case ABORT:
			// After completion the streams are closed here instead of restarting the command
			// chain.
			if (isTransactionComplete) {
				closeStream();
			} else {
				sendCommand(new SystemClock(true));
			}
			break;
		case DISPLAY_TEXT:
			break;
		case DISPLAY_IMAGE:
			break;
		case CONFIGURE_IMAGE:
			break;
		case PRINT_TEXT:
			break;
		case PRINT_IMAGE:
			break;
		case KEYBOARD_STATUS:
			break;
		case GET_NUMERIC_DATA: {
			break;
		}
		case SYSTEM_CLOCK: {
			sendCommand(new ResetDevice("00"));
			break;
		}
		case ONLINE_PIN:
			// A null map means no PIN data came back, which ends the transaction with an abort and
			// a pinFailure notice; otherwise handleCardStatus runs, where a set isMSRPin merges
			// the PIN data with the saved swipe data.
			controller.setCommand("Processing...");

			if (dataMap == null) {
				handleUserAbort();
				handleBackgroundThread();
			} else {
				handleCardStatus(dataMap);
			}
			break;
		case GET_SECURE_PAN:
			break;
		case BATTERY_STATUS:
			handleBatteryStatus(dataMap);
			break;
		case SELECT_FILE:
			break;
		case READ_BINARY:
			break;
		case UPDATE_BINARY:
			break;
		case STREAM_BINARY:
			break;
		case P2PE_STATUS:
			handleP2PEStatus(dataMap);
			break;
		case P2PE_INITIALISE:
			handleP2PEInitialise(dataMap);
			break;
		case P2PE_GET_ENCRYPTED_DATA:
			// The encrypted-data reply re-enters handleStartTransaction, which merges it with the
			// map saved before the fetch.
			handleStartTransaction(dataMap);
			break;
		default:
			System.out.println("****default solicited switch****");
			break;
		}
	}

	private void handleP2PEInitialise(Map<String, String> dataMap) {
		sendCommand(new P2PEStatus());
	}

	private void handleP2PEStatus(Map<String, String> dataMap) {
		String p2peStatus = dataMap.get("DFAE01");
		// Any P2PE status reply, whatever its DFAE01 value, moves on to a card status command.
		sendCommand(new CardStatus("1F"));
	}

	/**
	 * Interprets a start transaction or encrypted-data reply: status words 9F23, 9F41, 9F30, 9F25
	 * and 9F28 end or redirect the flow first, then an online authorisation reply without DFAE02
	 * triggers an encrypted-data fetch, and the approved, declined or remaining templates finish
	 * the step.
	 */
	private void handleStartTransaction(Map<String, String> dataMap) {
		controller.setEmvMsg("");

		String sw1 = response.getSW1();
		String sw2 = response.getSW2();
		// 9F23 or 9F41 aborts, closes the streams and reports pinFailure to the controller.
		if (sw1.equals("9F") && (sw2.equals("23") || sw2.equals("41"))) {
			handleUserAbort();
			handleBackgroundThread();
			return;
		}

		if (sw1.equals("9F") && sw2.equals("30")) {
			handleTransactionComplete("Transaction Cancelled");
			return;
		}

		if (sw1.equals("9F") && sw2.equals("25")) {
			handleTransactionComplete("Invalid Card");
			return;
		}

		// 9F28 keeps the transaction open for a swipe; the flag later lets handleCardStatus skip
		// the insert-card prompt for a chip card.
		if (sw1.equals("9F") && sw2.equals("28")) {
			isChipNotSupported = true;
			controller.setCommand("Unsupported chip... Please swipe card");
			sendCommand(new DisplayText("01", "01", "Unsupported chip...|Please swipe card"));
			return;
		}

		// First pass of a two-reply sequence: the card data are parked in savedDataMap and the
		// P2PE fields are requested; that reply comes back here through the
		// P2PE_GET_ENCRYPTED_DATA case.
		if (lastSolicitedResponseTemplate == ResponseTemplate.ONLINE_AUTHORISATION_REQUIRED
				&& !dataMap.containsKey("DFAE02")) {
			savedDataMap = dataMap;
			isP2PEDataRequested = true;
			sendCommand(new P2PEGetEncryptedData("5A57"));
			return;
		}

		// Second pass: the saved entries are copied into the new map, replacing values under equal
		// keys, before the saved map is emptied and released.
		if (isP2PEDataRequested) {
			dataMap.putAll(savedDataMap);
			isP2PEDataRequested = false;
			savedDataMap.clear();
			savedDataMap = null;
		}

		if (lastSolicitedResponseTemplate == ResponseTemplate.TRANSACTION_APPROVED) {
			dataMap.put(TERMINAL_TRANSACTION_RESULT, RESULT_TRANSACTOIN_APPROVED);
			handleTransactionComplete("Transaction Approved |Please Remove Card");
			handleCVM(dataMap);

		} else if (lastSolicitedResponseTemplate == ResponseTemplate.TRANSACTION_DECLINED) {
			dataMap.put(TERMINAL_TRANSACTION_RESULT, RESULT_TRANSACTOIN_DECLINED);
			handleTransactionComplete("Transaction Declined |Please Remove Card");
			handleFailure(dataMap);
		} else {
			// Any other template, such as an online authorisation reply once its encrypted data
			// are merged, is sent on for online processing while the reader shows a do-not-remove
			// prompt.
			controller.setCommand("Processing...");
			sendCommand(new DisplayText("01", "01", "Processing.... | Do not remove card"));
			dataMap.put(TERMINAL_TRANSACTION_RESULT, RESULT_ONLINE_AUTH_REQUIRED);
			dataMap.put(TRANSACTION_MODE_KEY, MODE_EMV_TRANSACTION);
			handleTransaction(dataMap);
		}

	}

	/**
	 * Interprets a continue transaction reply by combining the reader's status words and template
	 * with the controller's host result from getResponseStatus, getResponseCode and
	 * getTransactionId.
	 */
	protected void handleContinueTransaction(Map<String, String> dataMap) {
		String sw1 = response.getSW1();
		String sw2 = response.getSW2();
		if (sw1.equals("9F") && sw2.equals("25")) {
			isTransactionComplete = true;
			sendCommand(new DisplayText("01", "01", "Invalid Card", true));
		} else if (isTransactionInProgress() && dataMap.containsKey("8A")) {
			sendCommand(new ContinueTransaction(dataMap));
		} else if (controller.getResponseStatus()
				&& lastSolicitedResponseTemplate == ResponseTemplate.TRANSACTION_APPROVED) {
			handleCVM(dataMap);
		} else if (controller.getResponseStatus()
				&& lastSolicitedResponseTemplate != ResponseTemplate.TRANSACTION_DECLINED
				|| lastSolicitedResponseTemplate == ResponseTemplate.ONLINE_AUTHORISATION_REQUIRED) {
			// The enclosing condition groups as (host status true and template not declined) or
			// template online authorisation, so it is also entered on a failed host status; only
			// the online authorisation template acts, re-sending the map to the controller.
			if (lastSolicitedResponseTemplate == ResponseTemplate.ONLINE_AUTHORISATION_REQUIRED) {
				dataMap.put(TERMINAL_TRANSACTION_RESULT, RESULT_ONLINE_AUTH_REQUIRED);
				dataMap.put(TRANSACTION_MODE_KEY, MODE_EMV_TRANSACTION);
				sendCommand(new DisplayText("01", "01", "Processing.... | Do not remove card"));
				controller.setCommand("Processing...");
				handleTransaction(dataMap);
			}
		} else if (controller.getResponseCode().equals("3030")) {
			handleTransactionComplete("Declined by card");
			// Response codes 3030 and 3038 post a failure update only when the controller's
			// transaction id is non-null and not 0.
			if (controller.getTransactionId() != null && !controller.getTransactionId().equals("0")) {
				handleFailure(dataMap);
			}
		} else if (controller.getResponseCode().equals("3038")) {
			handleTransactionComplete("Declined by card");
			if (controller.getTransactionId() != null && !controller.getTransactionId().equals("0")) {
				handleFailure(dataMap);
			}
		} else {
			// Any other outcome shows the decline, aborts and closes the streams, and reports
			// declined to the controller.
			handleTransactionComplete("Transaction Declined |Please Remove Card");
			handleUserAbort();
			handleBackgroundThread1("declined");
		}
	}

	/*
	 * This method is called when transaction fails(decline,unable to go
	 * online,etc. Basically its not successful or some error occured)
	 */
	private void handleFailure(Map<String, String> dataMap) {
		// tcResult 0 marks the update as a failure, against 1 set by handleCVM for an approval.
		dataMap.put("tcResult", "0");
		handleTransaction(dataMap, ConnectionManager.PostType.UPDATE_TC);
	}

	/**
	 * Marks the transaction complete before displaying, so a later card status reply aborts and an
	 * abort reply closes the streams.
	 */
	protected void handleTransactionComplete(String message) {
		isTransactionComplete = true;
		sendCommand(new DisplayText("01", "01", message));
	}

	/**
	 * Posts with an explicit post type, unlike the one-argument overload, which first applies the
	 * fallback keys and calls controller.handleTransaction() without one.
	 */
	private void handleTransaction(Map<String, String> map, ConnectionManager.PostType tc) {
		controller.setTranscationMap(map);
		controller.handleTransaction(tc);
	}

	/**
	 * Aborts the reader session before the controller shows the signature screen with the EMV
	 * label.
	 */
	private void showSignature(Map<String, String> map) {
		handleUserAbort();
		controller.setTranscationMap(map);
		String signatureclass = "EMV";
		controller.showSignature(signatureclass);
	}

	/**
	 * Chooses the cardholder verification follow-up from byte 1 of tag 9F34 for an approved chip
	 * transaction; the value needs at least six hex characters or substring throws, and without
	 * 9F34 nothing is posted.
	 */
	private void handleCVM(Map<String, String> map) {
		map.put("tcResult", "1");
		String cvmrl = map.get("9F34");

		// byte 1 of the CVM results holds the CVM code that was performed
		if (cvmrl != null) {
			String byte1 = cvmrl.substring(0, 2);
			String byte2 = cvmrl.substring(2, 4);
			String byte3 = cvmrl.substring(4, 6);

			// Each pair of codes here differs only in bit 40 hex of the method byte, the EMV flag
			// for moving to the next rule if this one fails, so both settings are treated alike;
			// for example 5E is 1E with that bit set. A host response code of 3038 also forces the
			// signature path regardless of byte 1.
			if (byte1.equals("1E") || byte1.equals("5E")
					|| controller.getResponseCode().equalsIgnoreCase("3038")) { // Signature required
				handleTransactionComplete("Transaction Approved | Please remove card");
				controller.setCvm(cvmrl);
				controller.setTranscationMap(map);
				controller.handleBackgroundThread("signatureRequired");

			} else if (byte1.equals("1F") || byte1.equals("5F") || byte1.equals("3F")) { // No CVM required
				handleTransaction(map, ConnectionManager.PostType.UPDATE_TC);

			} else if (byte1.equals("01") || byte1.equals("41")) { // Plaintext PIN verified by ICC
				// PIN methods verified by the card or online first abort and close the reader
				// session; the other PIN methods below post without doing so.
				handleUserAbort();
				handleTransaction(map, ConnectionManager.PostType.UPDATE_TC);

			} else if (byte1.equals("02") || byte1.equals("42")) { // Enciphered PIN verified online
				handleUserAbort();
				handleTransaction(map, ConnectionManager.PostType.UPDATE_TC);

			} else if (byte1.equals("03") || byte1.equals("43")) { // Plaintext PIN verified by ICC and signature
				handleTransaction(map, ConnectionManager.PostType.UPDATE_TC);

			} else if (byte1.equals("04") || byte1.equals("44")) { // Enciphered PIN verified by ICC
				handleTransaction(map, ConnectionManager.PostType.UPDATE_TC);

			} else if (byte1.equals("05") || byte1.equals("45")) { // Enciphered PIN verified by ICC and signature
				handleTransaction(map, ConnectionManager.PostType.UPDATE_TC);
			} else {
				// If None of the above Conditions Matches Signature by default
				if (ActivityType.REFUND.getPcode().equals("20")) {
					// Unmatched codes post directly when the refund processing code equals 20, and
					// otherwise show the signature screen, which also aborts the reader session.
					handleTransaction(map, ConnectionManager.PostType.UPDATE_TC);
				} else {
					showSignature(map);
				}
			}
		}
	}

	private void handleBatteryStatus(Map<String, String> map) {
		// A battery status reply, whatever it holds, leads to a P2PE status command in the
		// start-up chain.
		sendCommand(new P2PEStatus());
	}

	/**
	 * Stops the reply parser's timer before closing both streams; close failures are only printed,
	 * so callers cannot tell whether closing succeeded.
	 */
	protected void closeStream() {

		try {
			response.stopTimer();
			inputStream.close();
			outputStream.close();
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	@Override
	public void onUnsolicitedResponse(UnSolicitedType type, Map<String, String> dataMap) {
		printResponse(dataMap);
		// Unsolicited notices are not matched against the command queue, so they leave
		// currentCommandType untouched.
		switch (type) {
		case CARD_STATUS:
			handleCardStatus(dataMap);
			break;
		case BATTERY_STATUS:
			break;
		case DEVICE_STATUS:
			handleDeviceStatus(dataMap);
			break;
		case KEYBOARD_STATUS:
			handleKeyBoardStatus(dataMap);
			break;
		case PIN_ENTRY_STATUS:
			controller.setCommand("Enter PIN..");
			handlePinEntryStatus(dataMap);
			break;
		default:
			System.out.println("****default onUnsolicitedResponse switch****");

			break;
		}
	}

	private void handleKeyBoardStatus(Map<String, String> dataMap) {
		String keyPress = dataMap.get("DFA205");
		if (!keyPress.equals("00") && !keyPress.equals("0D") && !keyPress.equals("1B")) {
			if (keyPress.equals("82")) {
			} else {
			}
		}
	}

	private void handleDeviceStatus(Map<String, String> map) {
		String value = map.get("C3");
		// Status code 01 sends Abort, whose reply then either closes the streams or restarts the
		// command chain in onResponse.
		if (value.equals("01")) {
			Command c = new Abort();
			sendCommand(c);
		} else if (value.equals("02")) {
			String pinStatus = map.get("DFA102");
			if (pinStatus != null) {
				if (!pinStatus.equals("02")) {
					if (pinStatus.equals("03")) {
					} else {
					}
				}
			}
		} else if ((value.equals("03") || value.equals("0A")) || value.equals("0B")) {
		} else if (value.equals("0C")) {
		}
	}

	/**
	 * Method Description: This method builds a text dump of the response and
	 * copies the masked PAN, CVM results, status information and online PIN
	 * fields from E3/E4 templates into the data map
	 * 
	 * @param dataMap - Response data received from card
	 * @return - void
	 */
	private void printResponse(Map<String, String> dataMap) {
		String printResponse = "";
		printResponse = printResponse + "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX" + "\n";
		if (response.isUnSolicitedResponse()) {
			printResponse = printResponse + "Unsolicited: " + response.getUnSolicitedType() + "\n";
		} else {
			printResponse = printResponse + "Type: " + getCurrentCommandType() + "\n";
		}
		String templateTag = response.getTemplateTag();
		String dataField = response.getDataField();

		printResponse = printResponse + "Valid request: " + response.isSuccessfulResponse() + "\n";
		printResponse = printResponse + "NAD: " + response.getNAD() + "\n";
		printResponse = printResponse + "PCB: " + response.getPCB() + "\n";
		printResponse = printResponse + "LEN: " + response.getReponseAPDULength() + "\n";
		printResponse = printResponse + "TemplateTag: " + response.getTemplateTag() + "\n";
		printResponse = printResponse + "dataField: " + response.getDataField() + "\n";
		// An E3 data field is expected to hold 9F34, 9B and DFAE5A; each value is cut from the hex
		// text after its tag and length characters.
		if (templateTag.equalsIgnoreCase("E3")) {
			int i = dataField.indexOf(rFields[1]);
			// For 9F34 found at index i, the value runs from i+6 to i+12: 4 tag and 2 length
			// characters are skipped and 3 bytes taken.
			dataMap.put(rFields[1], dataField.substring(i + 6, i + 12));
			i = dataField.indexOf(rFields[0]);
			// For 9B the value runs from i+4 to i+8: 2 tag and 2 length characters are skipped and
			// 2 bytes taken.
			dataMap.put(rFields[0], dataField.substring(i + 4, i + 8));
			i = dataField.indexOf(rFields[2]);
			// DFAE5A's length byte follows its 6 tag characters and is doubled to count hex
			// characters: DFAE5A08 followed by data gives len 16, so 16 characters are copied.
			int len = Integer.parseInt(
					dataField.substring(rFields[2].length() + i, rFields[2].length() + i + 2), 16)
					* 2;
			dataMap.put(rFields[2], dataField.substring(rFields[2].length() + i + 2,
					rFields[2].length() + i + 2 + len));
		}
		// For E4, DFAE04 and DFAE05 are copied with the same tag, length-byte and value layout
		// only when DFAE05 occurs; otherwise the method returns and the map is left as received.
		if (templateTag.equalsIgnoreCase("E4")) {
			if (dataField.contains("DFAE05")) {
				int i = dataField.indexOf("DFAE04");
				int len = Integer.parseInt(dataField.substring(i + 6, i + 8), 16) * 2;

				dataMap.put("DFAE04", dataField.substring(i + 8, i + 8 + len));
				i = dataField.indexOf("DFAE05");
				len = Integer.parseInt(dataField.substring(i + 6, i + 8), 16) * 2;
				dataMap.put("DFAE05", dataField.substring(i + 8, i + 8 + len));
			} else {
				return;
			}
		}
		printResponse = printResponse + getDataMapString(dataMap);

		printResponse = printResponse + "SW1: " + response.getSW1() + "\n";
		printResponse = printResponse + "SW2: " + response.getSW2() + "\n";
		printResponse = printResponse + "LRC: " + response.getLRC() + "\n";
		printResponse = printResponse + "CHECKED LRC: " + response.isCheckedLRC() + "\n";
		printResponse = printResponse + "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX" + "\n";

	}

	/**
	 * Method Description: This method is to convert the Map to String
	 * 
	 * @param dataMap - Response data received from card
	 * @return - String - Map values in String form
	 */
	private String getDataMapString(Map<String, String> dataMap) {
		String dataMapString = "";

		// A null map yields an empty string.
		if (dataMap != null) {
			Iterator<String> iter = dataMap.keySet().iterator();

			while (iter.hasNext()) {
				String key = iter.next();
				String value = dataMap.get(key);
				// Each entry becomes key, label and value joined by <><> plus a newline, for
				// example 9F34<><>Cardholder Verification Method (CVM) Results<><>1E0300, in the
				// map's own iteration order.
				dataMapString = dataMapString + key.trim() + "<><>" + tagNameMap.get(key.trim()) + "<><>" + value + "\n";
			}
		}
		return dataMapString;
	}

	/**
	 * Returns null until the first queued command has been answered.
	 */
	protected SolicitedType getCurrentCommandType() {
		return currentCommandType;
	}

	private void handlePinEntryStatus(Map<String, String> map) {
		String keyPress = map.get("DFA101");
		if (map.containsKey("C5")) {
			String retryCounter = map.get("C5");
			if (retryCounter.equals("01")) {

			}
		}
		int pinLength = Integer.parseInt(keyPress, 16);
		String pin = "";
		for (int i = 0; i < pinLength; i++) {
			pin = pin + "*";
		}
		String keyPress2 = map.get("DFA205");
		if (keyPress2 != null) {
			if (keyPress.equals("0D")) {
			} else if (keyPress.equals("1B")) {
			}
		}
	}

	/**
	 * Re-enters card processing with a choice the user made: pinByPass defaults to 2, type 1
	 * overrides it and type 2 sets accountType, while other types keep only the default.
	 * printResponse runs against the last parsed reply and can add its E3 or E4 fields to this
	 * map.
	 */
	protected void handleCardStatus(Map<String, String> map, int type, String value) {
		printResponse(map);
		map.put("pinByPass", "2");
		if (type == 1) {
			map.put("pinByPass", value);
		}
		if (type == 2) {
			map.put("accountType", value);
		}
		handleCardStatus(map);
	}

	/**
	 * Marks completion and closes both streams right after writing Abort, so every path that calls
	 * this ends the reader session.
	 */
	protected void handleUserAbort() {
		Command com = new Abort();
		sendCommand(com);
		isTransactionComplete = true;
		closeStream();

	}

	/**
	 * Method Description: This method is to send the command APDU
	 * 
	 * @param comm
	 *            - Command APDU
	 * @return - void
	 */
	private void sendCommand(Command comm) {
		// Bytes are written and flushed before the type is queued, so a failed write queues
		// nothing and only prints the error.
		try {
			outputStream.write(comm.getCommand());
			outputStream.flush();

			// Card status commands are not queued, so a reply to one pops whatever older type is
			// still queued, or reuses the previous type when the queue is empty.
			if (comm.getType() != SolicitedType.CARD_STATUS) {
				commandList.addFirst(comm.getType());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Method Description: This method hands the transaction data to the
	 * controller for processing
	 * 
	 * @param map
	 *            - contains Terminal capabilities and returned EMV elements
	 * @return - void
	 */
	protected void handleTransaction(Map<String, String> map) {
		// A map flagged isFallback 1 is rewritten to transactionMode 3 and terminalTxnResult 0
		// here, overriding any EMV mode the caller set.
		if (map.containsKey(IS_FALLBACK) && map.get(IS_FALLBACK).equals(TRUE)) {
			map.put(TRANSACTION_MODE_KEY, MODE_MSR_FALLBACK_TRANSACTION);
			map.put(TERMINAL_TRANSACTION_RESULT, RESULT_MSR);
		}
		controller.setTranscationMap(map);
		controller.handleTransaction();
	}

	/**
	 * Handles a card status reply or, while isMSRPin is set, the online PIN reply for a swiped
	 * card. The swipe paths require tag DFAE22 holding hex track 2 data with an = separator, and
	 * the card status path requires tag 48 of at least four hex characters.
	 */
	private void handleCardStatus(Map<String, String> map) {
		if (isMSRPin) {
			isMSRPin = false;

			// Saved swipe entries replace equal keys in the PIN reply map; the transaction is then
			// posted as a swipe with PIN, result 0 and mode 4.
			map.putAll(savedDataMap);
			savedDataMap.clear();
			savedDataMap = null;
			map.put(TERMINAL_TRANSACTION_RESULT, RESULT_MSR);
			map.put(TRANSACTION_MODE_KEY, MODE_MSR_PIN_TRANSACTION);
			controller.setTranscationMap(map);
			handleUserAbort();
			String track2 = controller.getStringForHex(map.get("DFAE22"));
			String pan = track2.substring(1, track2.indexOf("="));
			String serviceCode = track2.substring(track2.indexOf('=') + 5, track2.indexOf('=') + 8);
			String bin = track2.substring(1, 7);
			// checkTipBisStatus must return a map with a Boolean under AccSelection, or the cast
			// or equals call fails; when account selection is on and no accountType is in the map,
			// the controller is asked to collect one instead of posting.
			Boolean isAccountSelectionEnabled = (Boolean) controller.checkTipBisStatus(bin).get("AccSelection");

			if (isAccountSelectionEnabled.equals(true) && !map.containsKey(ACCOUNT_SELECTION)) {
				controller.handleBackgroundThread("accountSelection");
			}

			else {
				handleTransaction(map);
			}

		} else {

			// After completion any card status reply just aborts and closes the streams.
			if (isTransactionComplete) {
				handleUserAbort();
				return;
			}

			String cardstatus = map.get("48");

			String statusbyte1 = cardstatus.substring(0, 2);

			String statusbyte2 = cardstatus.substring(2, 4);

			// Status byte 1 of 00 with byte 2 of 05, 07, 0D or 0F is the swipe path; other 00
			// values, 01 and 03 are handled below, and any other byte 1 only updates the PIN flag.
			if (statusbyte1.equals("00")
					&& (statusbyte2.equals("05") || statusbyte2.equals("07") || statusbyte2.equals("0D") || statusbyte2.equals("0F"))) {

				// Track 2 decodes to a start sentinel, PAN, =, four expiry digits and the service
				// code: ;4000000000000002=2912201 gives PAN 4000000000000002, service code 201
				// from the three characters five after =, and BIN 400000 from characters 1 to 6.
				String track2 = controller.getStringForHex(map.get("DFAE22"));
				String pan = track2.substring(1, track2.indexOf("="));
				String serviceCode = track2.substring(track2.indexOf('=') + 5, track2.indexOf('=') + 8);
				String bin = track2.substring(1, 7);
				// Service codes starting with 2 or 6 mark chip cards; once isMSRFallback was set
				// by a failed chip read, such a swipe is accepted as fallback and the flag is
				// spent.
				if (isMSRFallback && (serviceCode.startsWith("2") || serviceCode.startsWith("6"))) {
					isMSRFallback = false;
					map.put(IS_FALLBACK, TRUE);
					map.put(TRANSACTION_MODE_KEY, MODE_MSR_FALLBACK_TRANSACTION);
					map.put(TERMINAL_TRANSACTION_RESULT, RESULT_MSR);
				}
				controller.setMap(map);
				// A chip card swiped without fallback, unsupported-chip or pinByPass marking is
				// refused with an insert-card prompt.
				if ((serviceCode.startsWith("2") || serviceCode.startsWith("6")) && !map.containsKey(IS_FALLBACK)
						&& !isChipNotSupported && !map.containsKey(PINBYPASS)) {
					controller.setCommand("Chip enabled card. Please insert card...");
					sendCommand(new DisplayText("01", "01", "Chip enabled card|Please insert card"));
				} else {

					if ("".equals("20")) {
						map.put(TRANSACTION_MODE_KEY, MODE_MSR_TRANSACTION);
						map.put(TERMINAL_TRANSACTION_RESULT, RESULT_MSR);
						handleUserAbort();
						handleTransaction(map);
					} else {
						// Online PIN is requested when a card whose id is not 3 has a service code
						// ending in 0, the digit that in standard service codes asks for a PIN, or
						// when the BIN's pinPrompt setting is true for the configured acquirer.
						if ((CardType.getCardID(pan) != 3 && serviceCode.endsWith("0"))
								|| ((((Boolean) controller.checkTipBisStatus(bin).get("pinPrompt")).equals(true))
										&& controller.getAquirer().equals("HDFC"))) {
							// The swipe map is parked in savedDataMap and isMSRPin is set, so the
							// PIN reply, routed through the ONLINE_PIN case, is merged with it.
							savedDataMap = map;
							isMSRPin = true;
							isChipNotSupported = false;
							controller.setIspinVerified(isMSRPin);
							sendCommand(new OnlinePin(controller.getAmount(), getAppLableHex(pan),
									controller.getHexForString(track2), "0356"));
						} else if ((binCheck(bin) || serviceCode.endsWith("6")) && !map.containsKey(PINBYPASS)
								&& CardType.getCardID(pan) != 3) {

							savedDataMap = map;
							isMSRPin = true;
							sendCommand(new OnlinePin(controller.getAmount(), getAppLableHex(pan),
									controller.getHexForString(track2), "0356"));
							// pinByPass 0 is written after the send; savedDataMap is the same
							// object, so the saved entries carry it too.
							map.put(PINBYPASS, "0");

						} else {
							// pinByPass 2, the default set by the three-argument handleCardStatus,
							// also requests online PIN.
							if (map.containsKey(PINBYPASS) && map.get(PINBYPASS).equals("2")) {
								savedDataMap = map;
								isMSRPin = true;
								isChipNotSupported = false;
								controller.setIspinVerified(isMSRPin);
								sendCommand(new OnlinePin(controller.getAmount(), getAppLableHex(pan),
										controller.getHexForString(track2), "0356"));
							} else {
								// Otherwise the swipe is posted without PIN as transactionMode 2
								// and terminalTxnResult 0.
								isChipNotSupported = false;
								map.put(TRANSACTION_MODE_KEY, MODE_MSR_TRANSACTION);
								map.put(TERMINAL_TRANSACTION_RESULT, RESULT_MSR);
								handleUserAbort();
								handleTransaction(map);
							}
						}
					}
				}
			} else if (statusbyte1.equals("00")) {
				// For other 00 status values nothing happens while an unsupported-chip or fallback
				// swipe is awaited, and this return skips the final setIspinVerified call.
				if (isChipNotSupported || isMSRFallback || (map.containsKey(IS_FALLBACK) && map.get(IS_FALLBACK).equals(TRUE))) {
					return;
				}
				// If a start, continue or encrypted-data command was outstanding, its type is
				// queued again before Abort's, so the next reply is read as that command's and the
				// following one as Abort's; otherwise the amount and insert/swipe prompt are
				// shown.
				if (isTransactionInProgress()
						&& (getCurrentCommandType() == SolicitedType.P2PE_GET_ENCRYPTED_DATA
								|| getCurrentCommandType() == SolicitedType.START_TRANSACTION
								|| getCurrentCommandType() == SolicitedType.CONTINUE_TRANSCTION)) {
					commandList.addFirst(getCurrentCommandType());
					handleUserAbort();
				} else {
					controller.setCommand("Insert/swipe card");
					sendCommand(new DisplayText("01", "01", "INR " + controller.getAmount() + "|Insert/swipe card"));
				}
			} else if (statusbyte1.equals("01")) {
				// Status byte 1 of 01 prompts for a swipe and marks the next chip-card swipe as
				// fallback.
				isMSRFallback = true;
				controller.setCommand("Please swipe card");
				sendCommand(new DisplayText("01", "01", "Please swipe card", true));
			} else if (statusbyte1.equals("03")) {
				// Status byte 1 of 03 shows the amount and starts the chip transaction, whose
				// reply goes to handleStartTransaction.
				sendCommand(new DisplayText("01", "01", "INR " + controller.getAmount() + "|Processing..."));
				sendCommand(new com.rennetix.reader.emv.commands.StartTransaction(controller.getAmount(), "00", "01"));
			}

			// Tells the controller whether an online PIN is now expected.
			controller.setIspinVerified(isMSRPin);
		}
	}

	/**
	 * Returns true when the six-digit BIN occurs anywhere in the list text, found by a substring
	 * search of the whole string.
	 */
	private boolean binCheck(String biinNumber) {
		String bins = "428414|434676|461732|437501|437502|437503|483580|483581|462851|442411|"
				+ "462244|438459531831|532676|514834|526419|512968|512652|557554|549752|549753|519617|521074|"
				+ "526419|531831|512968|514834|532676|535938|557633|557664|557665|521075|514837|531820|532700|555942|532711|"
				+ "514260,528756|532673|532728|558963|511878|528095|535930|543765|557582|557677|";
		return bins.contains(biinNumber);
	}

	/**
	 * True while the latest solicited reply was an online authorisation or P2PE data template, the
	 * states in which a card removal aborts and tag 8A continues the transaction.
	 */
	private boolean isTransactionInProgress() {
		return (lastSolicitedResponseTemplate == ResponseTemplate.ONLINE_AUTHORISATION_REQUIRED || lastSolicitedResponseTemplate == ResponseTemplate.P2PE_DATA);
	}

	private String getAppLableHex(String maskedAppLabel) {
		// Ignores the argument and returns the controller's hex form of two spaces as the
		// application label.
		return controller.getHexForString("  ");
	}
    protected void start() {
		
	} 
	/**
	 * Shows the decline, then aborts and closes the streams; the response type does not change the
	 * outcome.
	 */
	protected void handleUnsuccessfulTransaction(ResponseType responseType) {
		handleTransactionComplete("Transaction Declined |Please Remove Card");
		handleUserAbort();
	}

	/**
	 * Tags cut from E3 data in printResponse: index 0 is 9B, 1 is 9F34 and 2 is DFAE5A; both
	 * constructors set it.
	 */
	private String[] rFields;

	/**
	 * Reports pinFailure to the controller; called when the start transaction reply reports 9F23
	 * or 9F41 and when an online PIN reply carries no data.
	 */
	private void handleBackgroundThread() {
		controller.handleBackgroundThread("pinFailure");
	}

	private void handleBackgroundThread1(String s) {
		controller.handleBackgroundThread(s);
	}

	protected static final String HEX_STRING = "0123456789ABCDEF";

}
