/*
 * Provides static helpers for HttpURLConnection work. These read a connection's status and body
 * into a CustomHttpResponse, read a stream into text, and join a map into a key=value query
 * string.
 */
package com.mivefen.enterprise.android.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

public class HttpClientHelper {

    public static CustomHttpResponse getHttpResponse(HttpURLConnection httpUrlConnection) {
        int responseCode = 0;
        String responseBody = "";

        try {
            // The code is read first, so it is kept even if reading the body throws.
            // HttpURLConnection's getInputStream throws for error statuses, which leaves the body
            // as "".
            responseCode = httpUrlConnection.getResponseCode();
            responseBody = readStream(httpUrlConnection.getInputStream());
        }
        catch (IOException e) {
            Timber.e(e, "HttpClientHelper ");
        }
        finally {
            // The connection is disconnected whether or not reading succeeded.
            httpUrlConnection.disconnect();
        }

        return new CustomHttpResponse(responseCode, responseBody);
    }

    public static String readStream(InputStream yourInputStream) {
        BufferedReader reader = null;
        String result = "";

        try {
            reader = new BufferedReader(
                    new InputStreamReader(yourInputStream));
            StringBuffer sb = new StringBuffer("");
            String line;
            String newLine = System.getProperty("line.separator");

            // A line separator is appended after every line, including the last. For example, a
            // body of "a" and "b" on separate lines becomes "a\nb\n" on a \n platform.
            while ((line = reader.readLine()) != null) {
                sb.append((line + newLine));
            }

            result = sb.toString();
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            // On a read error, the exception message is returned in place of the body.
            result = ioe.getMessage();
        }
        finally {
            if (reader != null) {
                try {
                    reader.close();
                    yourInputStream.close();
                }
                catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }

        return result;
    }

    public static String getPostParameterString(Map<String, String> postParameterMap) {
        String postParameterString = new String();
        Iterator<String> keys = postParameterMap.keySet().iterator();

        while (keys.hasNext()) {
            String key = keys.next();
            // Entries follow the map's key iteration order. For example, a=1 and b=2 give
            // "a=1&b=2&" before the trailing ampersand is removed.
            postParameterString += key + "=" + postParameterMap.get(key) + "&";
        }

        // Removes the final "&". An empty map makes this substring(0, -1), which throws.
        postParameterString = postParameterString.substring(0, postParameterString.length() - 1);
        return  postParameterString;
    }

}
