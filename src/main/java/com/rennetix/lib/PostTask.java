/*
 * Runs one form-encoded HTTP POST off the UI thread and passes the response body to
 * ConnectionManager.handleResponse when it finishes. The constructor reports "Processing..."
 * through Controller.resultInterface, doInBackground calls post, and onPostExecute forwards the
 * result unless ConnectionManager.isTransactionTest is set. Certain fixed url values make post
 * return a status word without any network call. While the response is empty, a repeating timer
 * keeps re-sending "Processing..." through publishProgress.
 */
package com.rennetix.lib;

import android.os.AsyncTask;
import android.os.Handler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class PostTask extends AsyncTask<Void, Integer, String> {

	ArrayList<NameValuePair> requestList;
	private String url;
	/**
	 * Static, so raising these for a settlement URL in post also applies to every later task in
	 * the process.
	 */
	private static int timeoutConnection = 60000;
	private static int timeoutSocket = 60000;
	Integer arr1[] = { 25 };
	Integer arr2[] = { 50 };
	Integer arr3[] = { 75 };
	String command;
	/**
	 * Created with no Looper argument, so it binds to the thread that constructs the task; timer
	 * ticks are passed to that thread before publishProgress is called.
	 */
	private Handler mTimerHandler = new Handler();

	public PostTask(final ArrayList<NameValuePair> requestList, String url) {
		Controller.resultInterface.onCommand("Processing...");
		this.requestList = requestList;
		this.url = url;
		TRACE.i("url----------------" + url);
	}

	private TimerTask timerTask;

	private Timer mTimer1;

	private void stopTimer() {
		if (mTimer1 != null) {
			mTimer1.cancel();
			mTimer1.purge();
		}
	}

	private void startTimer() {
		mTimer1 = new Timer();

		timerTask = new TimerTask() {
			@Override
			public void run() {
				mTimerHandler.post(new Runnable() {
					@Override
					public void run() {
						publishProgress(arr1);
					}
				});
			}
		};
		// First tick after 1 ms, then one every 5000 ms; each tick calls publishProgress, whose
		// onProgressUpdate re-sends "Processing..." and ignores the value.
		mTimer1.schedule(timerTask, 1, 5000);
	}

	private String post() throws IOException {
		String response = "";
		// Settlement may take much longer than other calls
		if (url.endsWith("settletransaction")) {
			timeoutConnection = 300000;
			timeoutSocket = 300000;
		}
		// These url values are status words, not addresses; each returns a fixed response without
		// connecting, and "Processing..." is answered as "pinFailure".
		if (url.equals("pinFailure")) {
			response = "pinFailure";
		} else if (url.equals("Processing...")) {
			response = "pinFailure";
		} else if (url.equals("declined")) {
			response = "declined";
		} else if (url.equals("signatureRequired")) {
			response = "signatureRequired";
		} else if (url.equals("accountSelection")) {
			response = "accountSelection";
		} else {

			try {
				HttpParams httpParameters = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
				DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
				HttpResponse httpResponse;
				HttpPost httpPost = new HttpPost(url);
				httpPost.setEntity(new UrlEncodedFormEntity(requestList));
				httpResponse = httpClient.execute(httpPost);
				HttpEntity httpEntity = httpResponse.getEntity();
				response = EntityUtils.toString(httpEntity);
				TRACE.i("response------" + response);
			} catch (UnsupportedEncodingException uee) {
				// Both exceptions are IOException subclasses caught before the general case, so
				// they are only printed and post returns the empty string.
				uee.printStackTrace();
			} catch (MalformedURLException mue) {
				mue.printStackTrace();
			} catch (IOException ioe) {
				ioe.printStackTrace();
				throw ioe;
			}

			return response;
		}
		return response;
	}

	@Override
	protected void onProgressUpdate(Integer[] arg) {
		Controller.resultInterface.onCommand("Processing...");
	}

	@Override
	protected String doInBackground(Void... arg0) {
		String response = "";
		try {

			response = post();
			while (response.equals("")) {
				// The timer starts at most once, since mTimer1 stays set after the first start;
				// handshake and login requests never start it.
				if (mTimer1 == null && !url.endsWith("handshake") && !url.endsWith("login")) {
					startTimer();
				}
			}
		} catch (Exception e) {
			// Reached when post rethrows an IOException; response is still empty and is returned
			// that way.
			ConnectionManager.getConnectionManager().callToReaderException();
		}

		return response;
	}

	@Override
	protected void onPostExecute(String result) {
		TRACE.d("onPostExecute" + result);

		// In test mode the result is only logged.
		if (!ConnectionManager.isTransactionTest) {
			try {
				ConnectionManager.getConnectionManager().handleResponse(result);
			} catch (JSONException e) {

				e.printStackTrace();
			}

		}
	}

}
