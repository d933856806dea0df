/*
 * Sends a GET request on a new background thread and hands the reply to the listener on the main
 * thread. The URL is the server address from the app's manifest metadata, then the method name,
 * then each parameter URL-encoded. A body of null, which only comes from an exception in read,
 * goes to onError with an empty JSONObject. A body starting with { is parsed as JSON, and anything
 * else is passed as text. TextListener turns both the error and the JSON paths into onResult("0"),
 * so callers that only parse text see a failed request as reply 0.
 */
package com.ixderen.gamesdk.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK服务器请求: GET 清单中 ixderen_server 的地址加方法名, 参数经URL编码;
 * 请求在后台线程, 回调在主线程.
 */
public class HttpUserHelper {
	private static final String TAG = "HttpUserHelper";

	/** 只看字符串回复的回调: 失败的请求和JSON回复都当作回复 "0" */
	public abstract static class TextListener implements HttpHelperListener {
		public void onError(JSONObject result) throws JSONException {
			onResult("0");
		}

		public void onResult(JSONObject result) throws JSONException {
			onResult("0");
		}
	}

	public void get(final Context context, final String method,
			final Map<String, Object> parameter, final HttpHelperListener listener) {
		// The handler is bound to the main looper, so the posted runnable runs on the main thread
		// whichever thread calls get.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				String body = null;
				try {
					body = read(context, method, parameter);
				} catch (Exception e) {
					Log.e(TAG, method + " failed", e);
				}
				final String reply = body;
				handler.post(new Runnable() {
					public void run() {
						try {
							if (reply == null) {
								listener.onError(new JSONObject());
							} else if (reply.startsWith("{")) {
								listener.onResult(new JSONObject(reply));
							} else {
								listener.onResult(reply);
							}
						} catch (JSONException e) {
							Log.e(TAG, method + " reply: " + reply, e);
						}
					}
				});
			}
		}).start();
	}

	private static String read(Context context, String method,
			Map<String, Object> parameter) throws Exception {
		StringBuilder url = new StringBuilder(context.getPackageManager()
				.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
				.metaData.getString("ixderen_server")).append(method).append('?');
		for (Map.Entry<String, Object> entry : parameter.entrySet()) {
			url.append(entry.getKey()).append('=')
					.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8")).append('&');
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream(), "UTF-8"));
			StringBuilder body = new StringBuilder();
			for (String line; (line = reader.readLine()) != null;) {
				body.append(line);
			}
			// readLine drops line ends and the result is trimmed, so a reply of "1,5\n" reaches
			// callers as 1,5 for their split checks.
			return body.toString().trim();
		} finally {
			connection.disconnect();
		}
	}
}
