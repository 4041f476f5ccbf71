/*
 * Uploads a local file to the API with an HTTP PUT on a separate thread, and reports progress,
 * success or failure through an ICallback. uploadFile builds the URL and query string from the
 * flavour base URL and the default API arguments. sendFileToServer streams the file and wraps the
 * server reply in a CustomHttpResponse. A 200 reply is parsed with Gson into DocumentDataReceived.
 * Every callback method runs on the worker thread, not on the caller's thread.
 */
package com.mivefen.enterprise.android.network;

import com.google.gson.Gson;
import com.mivefen.enterprise.android.FlavoredVariables;
import com.mivefen.enterprise.android.webservice.response.DocumentDataReceived;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import timber.log.Timber;

public class HttpClient {

    /**
     * Used both as the chunk length for chunked streaming and as the read buffer size, so each
     * write sends at most 1024 bytes.
     */
    private final int MAX_BUFFER_SIZE = 1 * 1024;
    private final String UPLOAD_FILE_API_METHOD = "PUT";
    private final String UPLOAD_FILE_API_PATH = "Client/clientimageupload/format/json";


    public void uploadFile(final String filePath,
                               final ICallback<DocumentDataReceived, String,Integer> callback){

        final String apiURl = FlavoredVariables.APIBaseURL() + UPLOAD_FILE_API_PATH;
        final HashMap<String, String> args = RestClient.defaultAPIArguments();
        // Requires the default arguments map to be non-empty, because getPostParameterString
        // strips a trailing character.
        final String apiArguments = HttpClientHelper.getPostParameterString(args);

        class ProcessAsyncRequest implements Runnable {
            public void run() {
                CustomHttpResponse httpResponse = sendFileToServer(apiURl, apiArguments,
                        filePath, callback);

                // A failed send returns code 0 with an empty body, so connection errors reach
                // failure with "".
                if (httpResponse.getResponseCode() == 200){
                    DocumentDataReceived documentDataReceived = parseResponse(httpResponse);
                    callback.success(documentDataReceived);
                }
                else {
                    callback.failure(httpResponse.getResponseBody());
                }
            }
        }

        Thread thread = new Thread(new ProcessAsyncRequest());
        thread.start();
    }

    private CustomHttpResponse sendFileToServer(String apiUrl, String apiArguments, String filePath,
                                                ICallback<DocumentDataReceived, String, Integer> callback) {

        try {
            File file = new File(filePath);
            long fileSize = file.length();


            String url = apiUrl + "?" + apiArguments;

            // Only spaces are escaped. Other characters in the arguments go into the URL as they
            // are.
            url = url.replaceAll(" ", "%20");
            Timber.d("HttpClient::Request: " + url);

            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Allow inputs
            conn.setDoInput(true);
            conn.setDoOutput(true);

            conn.setRequestMethod(UPLOAD_FILE_API_METHOD);

            conn.setRequestProperty("Content-Length",String.valueOf(fileSize));
            conn.setRequestProperty("Pragma", "akamai-x-cache-on, akamai-x-cache-remote-on, akamai-x-get-cache-key, akamai-x-get-true-cache-key");
             conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; U; Android-4.0.3; en-us; Galaxy Nexus Build/IML74K) AppleWebKit/535.7 (KHTML, like Gecko) CrMo/16.0.912.75 Mobile Safari/535.7");

            conn.setRequestProperty("content-type", "image/jpeg;charset=utf-8");

            // Chunked mode streams the body instead of buffering the whole file in memory before
            // sending it.
            conn.setChunkedStreamingMode(MAX_BUFFER_SIZE);
            conn.connect();

            OutputStream outputStream = conn.getOutputStream();
            FileInputStream inputStream = new FileInputStream(file);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

            // create a buffer of maximum size

            byte[] buffer = new byte[MAX_BUFFER_SIZE];

            int bufferLength;
            long total = 0;
            // read file and write it into the request body, reporting progress in percent
            while ((bufferLength = bufferedInputStream.read(buffer)) > 0) {
                total += bufferLength;
                outputStream.write(buffer, 0, bufferLength);
                try {
                    // The percentage is computed with integer arithmetic; for example, 512 bytes
                    // sent of 2048 gives 51200 / 2048 = 25. Any exception here is caught and
                    // logged, so it does not stop the upload.
                    callback.progress(Integer.parseInt(String.valueOf((total*100)/file.length())));
                }catch (Exception e){
                    Timber.e(e,"Error while calculating percentage");
                }

            }

            // The response is read only after the whole file has been written.
            return HttpClientHelper.getHttpResponse(conn);
        }
        catch (Exception e) {
            e.printStackTrace();
            return new CustomHttpResponse(0, "");
        }
    }

    private DocumentDataReceived parseResponse(CustomHttpResponse httpResponse) {
        Timber.d("HttpClient::Response: " + httpResponse.getResponseBody());
        DocumentDataReceived documentDataReceived = new DocumentDataReceived();
        try {
            Gson gson = new Gson();
            // If Gson throws, the empty DocumentDataReceived created above is returned instead.
            documentDataReceived = gson.fromJson(httpResponse.getResponseBody(),DocumentDataReceived.class);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return documentDataReceived;
    }
}
