/*
 * Groups stateless helpers together with two small pieces of static state. Each formatting method
 * builds a fresh DecimalFormat or SimpleDateFormat with English symbols, so the output does not
 * follow the device locale and no formatter is shared between threads. The recent-search helpers
 * take the stored JSON string, turn it into a list, change it and return new JSON for the caller
 * to store. The download notification methods share a static builder and manager that
 * createNotification must set up before any of the others can show anything. The payment fields
 * are written by trackSetPaymentMode and cleared by resetPaymentMode.
 */
package com.mivefen.enterprise.android.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.Toast;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.webservice.response.ProductDetails;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.math.RoundingMode;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Static helpers shared across the app: validation, amount and date formatting, JSON and file
 * helpers, device information, toasts, the invoice download notification and the S3 transfer
 * utility.
 */
public class JBLUtils {

    /**
     * Name of the one SharedPreferences file the app keeps.
     */
    public static final String PREFERENCE = "JBLPreference";

    /**
     * Ten digits starting with 6 to 9, as typed (no country code, no spaces).
     */
    public static final Pattern MOBILE_PATTERN = Pattern.compile("[6-9][0-9]{9}");

    /**
     * Five letters, four digits and a letter, e.g. "ABCDE1234F". Callers upper-case the text first.
     */
    public static final Pattern PANCARD_PATTERN = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]");

    /**
     * Put, followed by one space, in front of every formatted amount below.
     */
    private static final String RUPEE = "\u20B9";

    /**
     * How many entries the recent-search list keeps; the oldest falls off first.
     */
    private static final int RECENT_SEARCH_LIMIT = 10;

    // S3 client settings: the region used unless the endpoint setting points elsewhere
    private static final Regions S3_REGION = Regions.AP_SOUTH_1;
    /**
     * Read with System.getProperty on every getTransferUtility call; when it is unset, the client
     * keeps the regional endpoint.
     */
    private static final String S3_ENDPOINT_PROPERTY = "jbl.s3.endpoint";

    // invoice download notification
    private static final int DOWNLOAD_NOTIFICATION_ID = 1001;
    /**
     * Created once on API 26 and up by createNotification, which first checks whether the channel
     * already exists.
     */
    private static final String DOWNLOAD_CHANNEL_ID = "invoice_download";
    /**
     * Set by createNotification and reused by every later update. It is null until then, which is
     * why each update method returns early when the builder is missing.
     */
    private static NotificationManagerCompat downloadNotificationManager;
    private static NotificationCompat.Builder downloadNotificationBuilder;

    // payment mode chosen for the running payment, cleared when the payment fails
    private static String paymentMode;
    /**
     * Private and read only by the log lines in this class; it is zero after a reset.
     */
    private static long paymentModeAmount;

    /**
     * Private, so the class is used only through its static members.
     */
    private JBLUtils() {
    }

    /* ------------------------------------------------------------------ validation */

    /**
     * True for a non-null string with at least one non-blank character. " 2" is valid, "  " is not.
     */
    public static boolean isValidString(String string) {
        // trim drops characters up to and including the space, so tabs and newlines also count as
        // blank.
        return string != null && string.trim().length() > 0;
    }

    /**
     * True for a non-null array with at least one entry.
     */
    public static boolean isValidStringArray(String[] strings) {
        // The entries are not inspected, so an array holding only null or blank strings still
        // counts as valid.
        return strings != null && strings.length > 0;
    }

    /**
     * Uses the application context, so it can be called from anywhere once App has been created.
     */
    public static boolean connectedToInternet() {
        // Returns false instead of failing when called before App has a context.
        Context context = App.getAppContext();
        if (context == null) {
            Timber.e("No application context, can't check the connection");
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        // getActiveNetworkInfo is null when there is no default network, which also gives false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The runtime (dangerous) permissions the app needs: phone state for the device id, location
     * sent with every request, SMS for reading the OTP, calls to the call centre, camera and
     * storage for documents and invoices.
     */
    private static final String[] RUNTIME_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * True while at least one of the app's runtime permissions is not granted.
     */
    public static boolean isPermissionRequired(Context context) {
        // Every permission is checked again on each call, so the answer reflects grants or
        // revocations made since the last check.
        return getPermissions(context).length > 0;
    }

    /**
     * The app's runtime permissions that are not granted yet, in a fixed order; empty when all are
     * granted.
     */
    public static String[] getPermissions(Context context) {
        ArrayList<String> notGranted = new ArrayList<>();
        for (String permission : RUNTIME_PERMISSIONS) {
            // The order follows RUNTIME_PERMISSIONS: with camera and fine location missing, the
            // result is {ACCESS_FINE_LOCATION, CAMERA}.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(permission);
            }
        }
        return notGranted.toArray(new String[notGranted.size()]);
    }

    /* ------------------------------------------------------------------ formatting */

    private static DecimalFormat decimalFormat(String pattern, RoundingMode roundingMode) {
        // English symbols fix the decimal point to '.' and the grouping sign to ','.
        // getFormattedSeparatedAmount and getFormattedSeparatedMargin split on '.', so they depend
        // on this. Grouping is by threes, so 1234567.8 with "#,##0.00" gives "1,234,567.80".
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        format.setRoundingMode(roundingMode);
        return format;
    }

    /**
     * Rupee sign and two decimals, e.g. 1234.5 gives "₹ 1,234.50".
     */
    public static String getFormattedAmount(double amount) {
        // Negative amounts put the minus sign after the rupee sign, so -5 gives "₹ -5.00".
        return RUPEE + " " + decimalFormat("#,##0.00", RoundingMode.HALF_UP).format(amount);
    }

    /**
     * Like getFormattedAmount, but rounded half to even to whole rupees, e.g. 1234.5 gives
     * "₹ 1,234" and 1235.5 gives "₹ 1,236".
     */
    public static String getFormattedBankRoundingAmount(double amount) {
        return RUPEE + " " + decimalFormat("#,##0", RoundingMode.HALF_EVEN).format(amount);
    }

    /**
     * An amount to pay, rupee sign and two decimals, e.g. 1250.5 gives "₹ 1,250.50".
     */
    public static String getFormattedPayableAmount(double amount) {
        // Same pattern and rounding as getFormattedAmount, so both give the same text for the same
        // amount.
        return RUPEE + " " + decimalFormat("#,##0.00", RoundingMode.HALF_UP).format(amount);
    }

    /**
     * A whole-rupee amount to pay, e.g. 1250 gives "₹ 1,250".
     */
    public static String getFormattedPayableAmount(long amount) {
        // A long has no fraction, so the rounding mode never applies here; 100000 gives "₹
        // 100,000".
        return RUPEE + " " + decimalFormat("#,##0", RoundingMode.HALF_UP).format(amount);
    }

    /**
     * Decimals only when there are any, e.g. 500 gives "₹ 500" and 500.5 gives "₹ 500.5".
     */
    public static String getFormattedOptionalDecimalAmount(double amount) {
        // Keeps up to two decimals and drops trailing zeros: 500.50 gives "₹ 500.5" and 500.567
        // gives "₹ 500.57".
        return RUPEE + " " + decimalFormat("#,##0.##", RoundingMode.HALF_UP).format(amount);
    }

    /**
     * The amount in two parts for a large and a small view: [0] rupee sign and whole part, [1] the
     * decimal point and two decimals. 1234.5 gives {"₹ 1,234", ".50"}.
     */
    public static String[] getFormattedSeparatedAmount(double amount) {
        // Formatting with two decimals first guarantees a '.', so point is never -1. A negative
        // amount keeps its sign in part [0]: -3.25 gives {"₹ -3", ".25"}.
        String formatted = decimalFormat("#,##0.00", RoundingMode.HALF_UP).format(amount);
        int point = formatted.indexOf('.');
        return new String[]{RUPEE + " " + formatted.substring(0, point), formatted.substring(point)};
    }

    /**
     * A percentage in two parts: [0] the whole part, [1] two decimals and the percent sign. 25.5
     * gives {"25", ".50%"}.
     */
    public static String[] getFormattedSeparatedMargin(double margin) {
        // This pattern has no grouping, so 1234.5 gives {"1234", ".50%"}.
        String formatted = decimalFormat("0.00", RoundingMode.HALF_UP).format(margin);
        int point = formatted.indexOf('.');
        return new String[]{formatted.substring(0, point), formatted.substring(point) + "%"};
    }

    /**
     * Formats epoch milliseconds with a SimpleDateFormat pattern in English, e.g.
     * "dd MMM yyyy hh:mm aa".
     */
    public static String getFormattedDate(long millis, String pattern) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. The device's
        // default time zone is used, so the same millis can show a different hour on another
        // device.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return dateFormat.format(new Date(millis));
    }

    /**
     * Month 1 to 12 gives "January" to "December"; anything else gives "".
     */
    public static String getMonth(int month) {
        // Guards the index month - 1 below, which would be -1 for month 0.
        if (month < 1 || month > 12) {
            Timber.e("Invalid month:%d", month);
            return "";
        }
        // month - 1 maps the 1-based month onto the zero-based array, so 3 gives index 2, "March".
        return new DateFormatSymbols(Locale.ENGLISH).getMonths()[month - 1];
    }

    /**
     * Month 1 to 12 gives "Jan" to "Dec"; anything else gives "".
     */
    public static String getShortMonth(int month) {
        if (month < 1 || month > 12) {
            Timber.e("Invalid month:%d", month);
            return "";
        }
        return new DateFormatSymbols(Locale.ENGLISH).getShortMonths()[month - 1];
    }

    /**
     * The day label of a group: a day number gets its ordinal suffix, "1" gives "1st", "22" gives
     * "22nd", "13" gives "13th". Anything that is not a number is returned unchanged.
     */
    public static String getDays(String groupNumber) {
        // Null or blank input gives "", while any other text that is not a number comes back
        // unchanged.
        if (!isValidString(groupNumber)) {
            return "";
        }
        int day;
        try {
            // The text is trimmed first, so " 3" gives "3rd"; "3a" fails to parse and is returned
            // as "3a".
            day = Integer.parseInt(groupNumber.trim());
        } catch (NumberFormatException e) {
            return groupNumber;
        }
        String suffix;
        // The teens test must come first: 11 to 13 and 111 to 113 end in 1, 2 or 3 but take "th".
        // So 112 gives "112th", while 102 gives "102nd".
        if (day % 100 >= 11 && day % 100 <= 13) {
            suffix = "th";
        } else if (day % 10 == 1) {
            suffix = "st";
        } else if (day % 10 == 2) {
            suffix = "nd";
        } else if (day % 10 == 3) {
            suffix = "rd";
        } else {
            suffix = "th";
        }
        return day + suffix;
    }

    /**
     * Month is 1 to 12; February follows the leap years of the given year.
     */
    public static int daysInMonth(int month, int year) {
        // GregorianCalendar counts months from 0, hence month - 1, and day 1 is valid in every
        // month. Month 2 gives 29 in a leap year and 28 otherwise.
        Calendar calendar = new GregorianCalendar(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /* ------------------------------------------------------------------ JSON and files */

    /**
     * Null when the string is not valid JSON for the class.
     */
    public static Object convertJsonToPojo(String json, Class<?> pojoClass) {
        try {
            // Gson's exceptions for malformed JSON or mismatched types are caught here, so callers
            // only need a null check and a cast to pojoClass.
            return new Gson().fromJson(json, pojoClass);
        } catch (Exception e) {
            Timber.e(e, "Could not convert json to %s", pojoClass);
            return null;
        }
    }

    /**
     * The stored recent-search list; empty, never null, when nothing or nothing readable is stored.
     */
    public static ArrayList<ProductDetails> convertJsonArrayStringToPOJOArrayList(String jsonArrayString) {
        // Stays null when the input is blank or unreadable, and Gson itself returns null for the
        // JSON text "null". The check below turns all of these into an empty list.
        ArrayList<ProductDetails> list = null;
        if (isValidString(jsonArrayString)) {
            try {
                list = new Gson().fromJson(jsonArrayString, new TypeToken<ArrayList<ProductDetails>>() {
                }.getType());
            } catch (Exception e) {
                Timber.e(e, "Could not read the recent search list");
            }
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Recent searches whose display or search text contains the phrase, ignoring case, in stored
     * order.
     */
    public static ArrayList<ProductDetails> filtereRecentSearchList(String jsonArrayString, String searchPhrase) {
        ArrayList<ProductDetails> filtered = new ArrayList<>();
        // A blank phrase gives an empty result, not the whole list.
        if (!isValidString(searchPhrase)) {
            return filtered;
        }
        // Lower-cased once here; containsIgnoreCase lower-cases each entry's text the same way, in
        // English, so the result doesn't depend on the device language.
        String phrase = searchPhrase.trim().toLowerCase(Locale.ENGLISH);
        for (ProductDetails productDetails : convertJsonArrayStringToPOJOArrayList(jsonArrayString)) {
            // The phrase "Rice" matches a display text of "Basmati rice". An entry whose display
            // and search texts are both null never matches.
            if (containsIgnoreCase(productDetails.getDisplay(), phrase) || containsIgnoreCase(productDetails.getSearch(), phrase)) {
                filtered.add(productDetails);
            }
        }
        return filtered;
    }

    private static boolean containsIgnoreCase(String text, String lowerCasePhrase) {
        return text != null && text.toLowerCase(Locale.ENGLISH).contains(lowerCasePhrase);
    }

    /**
     * Same search text and facet (ignoring case) counts as the same recent search.
     */
    private static boolean sameSearch(ProductDetails first, ProductDetails second) {
        // The display text is not compared, so two entries with the same search and facet but
        // different display texts count as one.
        return equalsIgnoreCaseOrNull(first.getSearch(), second.getSearch())
                && equalsIgnoreCaseOrNull(first.getFacet(), second.getFacet());
    }

    private static boolean equalsIgnoreCaseOrNull(String first, String second) {
        // Two nulls are equal; a null and a non-null value are not.
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    /**
     * Puts the search at the top of the stored list, dropping an earlier copy of it, and keeps at
     * most RECENT_SEARCH_LIMIT entries. Returns the new JSON to store.
     */
    public static String jsonStringAfterAddToRecentSearch(String jsonArrayString, ProductDetails productDetails) {
        // Unreadable stored JSON starts the list afresh, so the result then holds only the new
        // search.
        ArrayList<ProductDetails> list = convertJsonArrayStringToPOJOArrayList(jsonArrayString);
        if (productDetails != null) {
            removeSearch(list, productDetails);
            list.add(0, productDetails);
            while (list.size() > RECENT_SEARCH_LIMIT) {
                list.remove(list.size() - 1);
            }
        }
        // A null productDetails returns the stored list re-serialized unchanged, or "[]" when
        // nothing readable was stored.
        return new Gson().toJson(list);
    }

    /**
     * Removes every stored copy of the search. Returns the new JSON to store.
     */
    public static String jsonStringAfterRemoveToRecentSearch(String jsonArrayString, ProductDetails productDetails) {
        ArrayList<ProductDetails> list = convertJsonArrayStringToPOJOArrayList(jsonArrayString);
        if (productDetails != null) {
            removeSearch(list, productDetails);
        }
        return new Gson().toJson(list);
    }

    private static void removeSearch(List<ProductDetails> list, ProductDetails productDetails) {
        // An iterator lets entries be removed while walking the list without a
        // ConcurrentModificationException.
        Iterator<ProductDetails> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (sameSearch(iterator.next(), productDetails)) {
                iterator.remove();
            }
        }
    }

    /**
     * One line per ticker text for the vertical ticker; blank texts are skipped.
     */
    public static String generateHtmlForTicker(String[] tickerTexts) {
        StringBuilder html = new StringBuilder();
        // {"a", " ", " b "} gives "a<br/>b": blank texts are skipped, the rest are trimmed, and
        // the separator goes only between kept texts, never before the first.
        for (String tickerText : tickerTexts) {
            if (!isValidString(tickerText)) {
                continue;
            }
            if (html.length() > 0) {
                html.append("<br/>");
            }
            html.append(tickerText.trim());
        }
        return html.toString();
    }

    /**
     * The parsed content of the file, or null when it is missing or not JSON.
     */
    public static JsonElement jsonElementFromFile(File file) {
        // A null file is logged the same way and gives null.
        if (file == null || !file.exists()) {
            Timber.e("File does not exist:%s", file);
            return null;
        }
        Reader reader = null;
        try {
            // The file is read as UTF-8 whatever the platform's default charset is.
            reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
            JsonElement jsonElement = new JsonParser().parse(reader);
            // An empty file, or one holding the literal null, parses to JsonNull and is reported
            // as null, like a missing file.
            return jsonElement.isJsonNull() ? null : jsonElement;
        } catch (Exception e) {
            Timber.e(e, "Could not read json from %s", file);
            return null;
        } finally {
            // The finally block runs on both the return path and the exception path, and
            // closeQuietly accepts the null left when the stream could not be opened.
            closeQuietly(reader);
        }
    }

    /**
     * Replaces the file's content; a failure is logged.
     */
    public static void writeStringToFile(String string, File file) {
        try {
            // Unlike writeForAnalytics, the error stops here, so callers can't tell whether the
            // write succeeded.
            writeFile(string, file);
        } catch (IOException e) {
            Timber.e(e, "Could not write to %s", file);
        }
    }

    /**
     * Replaces the file's content with a batch of analytics events.
     */
    public static void writeForAnalytics(String jsonString, File file) throws IOException {
        // Passes the IOException on to the caller instead of logging it.
        writeFile(jsonString, file);
    }

    private static void writeFile(String string, File file) throws IOException {
        // false opens the file for overwriting and truncates the old content. A missing file is
        // created, but a missing parent directory makes the stream constructor throw
        // FileNotFoundException.
        Writer writer = new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8");
        try {
            writer.write(string);
            // Flushing before the quiet close means a write failure surfaces as an IOException
            // here instead of being only logged by closeQuietly.
            writer.flush();
        } finally {
            closeQuietly(writer);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                // A failure on close is only logged, so it never replaces the result or the
                // exception of the read or write around it.
                closeable.close();
            } catch (IOException e) {
                Timber.e(e, "Could not close");
            }
        }
    }

    /**
     * True when the file was deleted.
     */
    public static boolean deleteFile(File file) {
        // Short-circuits on null, so null gives false; File.delete removes a directory only when
        // it is empty.
        boolean deleted = file != null && file.delete();
        Timber.d("Deleted %s:%s", file, deleted);
        return deleted;
    }

    /* ------------------------------------------------------------------ device information */

    public static String getmodelName() {
        return Build.MODEL;
    }

    public static String getSdk() {
        // The running API level as text, such as "29".
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * The Android version of an API level, e.g. 24 gives "7.0". Unknown levels give the running
     * release when it is the running level, else the level itself.
     */
    public static String getAndroidVersion(int sdk) {
        // A fixed table for levels 16 to 35; anything below or above goes to default.
        switch (sdk) {
            case 16: return "4.1";
            case 17: return "4.2";
            case 18: return "4.3";
            case 19: return "4.4";
            case 20: return "4.4W";
            case 21: return "5.0";
            case 22: return "5.1";
            case 23: return "6.0";
            case 24: return "7.0";
            case 25: return "7.1";
            case 26: return "8.0";
            case 27: return "8.1";
            case 28: return "9";
            case 29: return "10";
            case 30: return "11";
            case 31: return "12";
            case 32: return "12L";
            case 33: return "13";
            case 34: return "14";
            case 35: return "15";
            default:
                // Level 36 on a device running 36 gives that device's release string, while 36 on
                // any other device gives "36".
                return sdk == Build.VERSION.SDK_INT ? Build.VERSION.RELEASE : String.valueOf(sdk);
        }
    }

    /**
     * The Wi-Fi address when on Wi-Fi, otherwise the first IPv4 address of any other interface; ""
     * when there is none.
     */
    public static String getIpAddress(Context context) {
        try {
            // The application context keeps the WifiManager from being tied to an activity.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // An address of 0 means Wi-Fi has none, for example when it is not connected, so
                // the code falls through to the interface scan.
                if (wifiInfo != null && wifiInfo.getIpAddress() != 0) {
                    // Each byte is masked with 0xff below, so a byte of 128 or more prints as 128
                    // to 255 rather than as a negative number.
                    int ip = wifiInfo.getIpAddress();
                    // the int holds the address in little-endian order
                    return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
                }
            }
            // Interfaces and their addresses are taken in the order the system lists them. The
            // first non-loopback IPv4 address wins, and IPv6 addresses are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the lookup, and the method then returns "".
            Timber.e(e, "Could not read the ip address");
        }
        return "";
    }

    /**
     * The Wi-Fi interface's hardware address as "aa:bb:cc:dd:ee:ff"; "" when it can't be read.
     */
    public static String getMacAddress(Context context) {
        try {
            // wlan0 is tried first. When it is absent or reports no hardware address, the WifiInfo
            // value is used instead.
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            if (wlan != null && wlan.getHardwareAddress() != null) {
                byte[] mac = wlan.getHardwareAddress();
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // %02x pads to two lowercase hex digits, so the byte 10 prints "0a" and the
                    // byte -1 prints "ff".
                    builder.append(String.format("%02x", b));
                }
                return builder.toString();
            }
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
                String macAddress = wifiManager.getConnectionInfo().getMacAddress();
                return macAddress == null ? "" : macAddress;
            }
        } catch (Exception e) {
            Timber.e(e, "Could not read the mac address");
        }
        return "";
    }

    /* ------------------------------------------------------------------ misc */

    /**
     * Lower-case hex MD5 of the UTF-8 bytes, 32 characters.
     */
    public static String getMd5Hash(String input) {
        try {
            // Each call gets its own MessageDigest instance, so concurrent calls don't share
            // state.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(input.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // b & 0xff makes the byte unsigned before formatting, so each byte gives exactly
                // two hex digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            Timber.e(e, "MD5 not available");
            return null;
        }
    }

    /**
     * Every query parameter of the link as a string extra, e.g. "?dt=6&pi=123" gives dt="6",
     * pi="123"; the destination keys are the same as in a notification bundle.
     */
    public static Bundle bundleFromQueryString(Uri uri) {
        Bundle bundle = new Bundle();
        // Android's Uri throws UnsupportedOperationException when asked for the query parameters
        // of an opaque URI, one with no "//" after the scheme, so those give an empty bundle.
        if (uri == null || uri.isOpaque()) {
            return bundle;
        }
        for (String name : uri.getQueryParameterNames()) {
            // Values come back decoded, and a repeated name keeps only its first value: "?a=1&a=2"
            // gives a="1".
            bundle.putString(name, uri.getQueryParameter(name));
        }
        return bundle;
    }

    /**
     * Runs on the main thread after the delay.
     */
    public static void runAfterDelay(int delayMillis, Runnable runnable) {
        // The main looper lets the runnable touch views even when this is called from a background
        // thread. The handler is not kept, so a posted runnable can't be cancelled and runs even
        // if its screen has gone.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /**
     * The fragment's simple class name, used as its tag and back stack name.
     */
    public static String simpleClassName(Fragment fragment) {
        return fragment.getClass().getSimpleName();
    }

    /**
     * A transfer utility for the invoice and document buckets. The client is anonymous, in region
     * ap-south-1; when the system property jbl.s3.endpoint is set (e.g. "http://127.0.0.1:9000")
     * the client uses that endpoint with path-style access, so a bucket and key map to
     * "/bucket/key" there.
     */
    public static TransferUtility getTransferUtility(Context context) {
        // A new client and utility are built on every call; nothing is cached in this class.
        AmazonS3Client s3Client = new AmazonS3Client(new AnonymousAWSCredentials());
        s3Client.setRegion(Region.getRegion(S3_REGION));

        String endpoint = System.getProperty(S3_ENDPOINT_PROPERTY);
        if (isValidString(endpoint)) {
            // set after the region, which would otherwise replace the endpoint
            s3Client.setEndpoint(endpoint.trim());
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
            Timber.v("S3 endpoint:%s", endpoint);
        }

        return TransferUtility.builder()
                .s3Client(s3Client)
                .context(context.getApplicationContext())
                .build();
    }

    /* ------------------------------------------------------------------ UI */

    /**
     * length "L" shows a long toast, anything else a short one.
     */
    public static void showToastMessage(Context context, String message, String length) {
        // Any other value, null included, gives the short duration; "l" also works because the
        // match ignores case.
        int duration = "L".equalsIgnoreCase(length) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(context, message, duration).show();
    }

    /**
     * A message bar at the bottom of the given view, "L" long and anything else short; a plain
     * toast when there is no view on screen.
     */
    public static void showCustomToastMessage(Context context, View view, String message, String length) {
        // A Snackbar needs a view inside a window to find its parent, so a null or detached view
        // falls back to a toast with the same length rule.
        if (view == null || !ViewCompat.isAttachedToWindow(view)) {
            showToastMessage(context, message, length);
            return;
        }
        int duration = "L".equalsIgnoreCase(length) ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT;
        Snackbar.make(view, message, duration).show();
    }

    /**
     * A dialog with the message and an OK button that closes it.
     */
    public static void showAlertMessage(Context context, String message) {
        // The context needs to be an activity, as for any dialog. setCancelable(true) lets the
        // back key close the dialog as well as OK.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /* ------------------------------------------------------------------ invoice download notification */

    /**
     * Prepares the notification for one invoice download; showDownloadStartNotification shows it.
     */
    public static void createNotification(Context context, String fileName) {
        // The application context keeps the static fields from holding on to an activity.
        Context appContext = context.getApplicationContext();
        downloadNotificationManager = NotificationManagerCompat.from(appContext);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created only if it is missing, so repeated calls reuse it;
            // IMPORTANCE_LOW shows it without sound.
            if (notificationManager != null && notificationManager.getNotificationChannel(DOWNLOAD_CHANNEL_ID) == null) {
                notificationManager.createNotificationChannel(new NotificationChannel(DOWNLOAD_CHANNEL_ID, "Invoice downloads", NotificationManager.IMPORTANCE_LOW));
            }
        }

        // A new builder on each call, so starting a second download replaces the first one's
        // title. Because both share DOWNLOAD_NOTIFICATION_ID, it also replaces the first one's
        // notification. setOnlyAlertOnce stops the frequent progress updates from alerting again.
        downloadNotificationBuilder = new NotificationCompat.Builder(appContext, DOWNLOAD_CHANNEL_ID)
                .setSmallIcon(R.mipmap.app_white_icon)
                .setContentTitle(fileName)
                .setOnlyAlertOnce(true);
    }

    public static void showDownloadStartNotification() {
        if (downloadNotificationBuilder == null) {
            Timber.e("Download notification not created");
            return;
        }
        // setProgress with true shows a moving bar with no percentage, and setOngoing keeps the
        // notification from being swiped away while the download runs.
        downloadNotificationBuilder.setContentText("Download in progress")
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(100, 0, true);
        downloadNotificationManager.notify(DOWNLOAD_NOTIFICATION_ID, downloadNotificationBuilder.build());
    }

    public static void downloadProgressNotification(int percentage) {
        if (downloadNotificationBuilder == null) {
            Timber.e("Download notification not created");
            return;
        }
        // The bar's maximum is 100, so percentage is expected in 0 to 100: 40 shows "Download in
        // progress 40%" and a bar 40 percent full.
        downloadNotificationBuilder.setContentText("Download in progress " + percentage + "%")
                .setProgress(100, percentage, false);
        downloadNotificationManager.notify(DOWNLOAD_NOTIFICATION_ID, downloadNotificationBuilder.build());
    }

    /**
     * Ends the progress; tapping the notification opens the downloaded PDF.
     */
    public static void completeDownloadNotification(Context context, File downloadedFile) {
        if (downloadNotificationBuilder == null) {
            Timber.e("Download notification not created");
            return;
        }
        // setProgress(0, 0, false) removes the bar. The notification can now be dismissed, and it
        // closes when tapped.
        downloadNotificationBuilder.setContentText("Download complete")
                .setProgress(0, 0, false)
                .setOngoing(false)
                .setAutoCancel(true);
        try {
            // The authority is the package name plus ".fileprovider" and must match a FileProvider
            // declared for the app. A file outside its configured paths makes getUriForFile throw,
            // and the notification is then posted without a tap action.
            Uri fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", downloadedFile);
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setDataAndType(fileUri, "application/pdf");
            // FLAG_GRANT_READ_URI_PERMISSION lets the PDF viewer read the content URI, and
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from outside one.
            viewIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
            // data, so the file from the latest completion is the one opened.
            downloadNotificationBuilder.setContentIntent(PendingIntent.getActivity(context, 0, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        } catch (Exception e) {
            Timber.e(e, "Could not make the open intent for %s", downloadedFile);
        }
        // Posted whether or not the tap intent could be built.
        downloadNotificationManager.notify(DOWNLOAD_NOTIFICATION_ID, downloadNotificationBuilder.build());
    }

    public static void failedDownloadNotification() {
        if (downloadNotificationBuilder == null) {
            Timber.e("Download notification not created");
            return;
        }
        // Like completion but with no tap action; the notification can be swiped away and closes
        // when tapped.
        downloadNotificationBuilder.setContentText("Download failed")
                .setProgress(0, 0, false)
                .setOngoing(false)
                .setAutoCancel(true);
        downloadNotificationManager.notify(DOWNLOAD_NOTIFICATION_ID, downloadNotificationBuilder.build());
    }

    /* ------------------------------------------------------------------ payments */

    /**
     * Forgets the payment mode of a payment that failed.
     */
    public static void resetPaymentMode() {
        // The old values are logged before they are cleared.
        Timber.v("Payment mode reset, was %s for %d", paymentMode, paymentModeAmount);
        paymentMode = null;
        paymentModeAmount = 0;
    }

    /**
     * Remembers the mode and amount of the payment being started.
     */
    public static void trackSetPaymentMode(String mode, long amount) {
        paymentMode = mode;
        paymentModeAmount = amount;
        Timber.v("Payment mode set to %s for %d", mode, amount);
    }
}
