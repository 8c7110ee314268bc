/*
 * Each call to startRequestNetwork opens a thread of its own, so several calls run at once and
 * their callbacks arrive in whatever order the calls finish. The tag is handed back unchanged so
 * one listener can tell calls apart, and the activity is used only to reach its UI thread.
 */
package com.brilalix.vartin;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes one HTTP request off the main thread and reports it to the listener on the activity's
 * UI thread: any HTTP answer goes to onResponse, a failure to get one to onErrorResponse.
 */
public class RequestNetwork {
	
	private Activity activity;
	
	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);
		void onErrorResponse(String tag, String message);
	}
	
	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}
	
	public void startRequestNetwork(final String method, final String url, final String tag, final RequestListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod(method);
					// The connect and read limits are each 15 seconds, counted separately.
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(15000);
					// Codes of 400 and up come through the error stream, so a 404 still ends in
					// onResponse with its body; the error stream can be null, which leaves the
					// body empty.
					InputStream stream = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					if (stream != null) {
						byte[] buffer = new byte[8192];
						for (int n = stream.read(buffer); n != -1; n = stream.read(buffer)) {
							body.write(buffer, 0, n);
						}
						stream.close();
					}
					// The body is decoded as UTF-8 whatever charset the response names.
					final String response = body.toString("UTF-8");
					final HashMap<String, Object> headers = new HashMap<>();
					for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
						// The status line is listed under a null key and is skipped; a header sent
						// more than once becomes one value joined with ", ".
						if (header.getKey() != null) {
							headers.put(header.getKey(), String.join(", ", header.getValue()));
						}
					}
					connection.disconnect();
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							listener.onResponse(tag, response, headers);
						}
					});
				}
				catch (final Exception e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							listener.onErrorResponse(tag, e.getMessage());
						}
					});
				}
			}
		}).start();
	}
}
