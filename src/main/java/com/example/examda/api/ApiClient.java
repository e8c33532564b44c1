/*
 * Performs one blocking POST of form parameters to the configured server URL plus path and reports
 * the outcome in a Message. In that Message, what is a TaskCallback code, and obj is either the
 * answer's data or an error text. Network, HTTP and parse failures are caught and returned this
 * way, with a code and a text to show.
 */
package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.data.AppConfig;
import com.ruking.library.net.task.TaskCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends one request to the API and turns the answer into a Message whose what the task runners
 * dispatch on.
 */
public class ApiClient {

	/**
	 * Ten seconds, used for both connecting and reading.
	 */
	private static final int TIMEOUT = 10000;

	/**
	 * keyValues are form parameters as name, value pairs. On success obj is the answer's "data"
	 * and arg1 its "total"; otherwise obj is a text to show.
	 */
	public static Message request(Context context, String path, String... keyValues) {
		Message msg = new Message();
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			// Pairs are read two at a time, so a trailing name without a value is dropped, and a
			// null value is sent empty; for example, the values a, null, b give the body a=.
			for (int i = 0; i + 1 < keyValues.length; i += 2) {
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(keyValues[i], "UTF-8")).append('=')
						.append(keyValues[i + 1] == null ? "" : URLEncoder.encode(keyValues[i + 1], "UTF-8"));
			}
			conn = (HttpURLConnection) new URL(AppConfig.getInstance(context).getServerUrl() + path)
					.openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200 counts as a server error, and the body is not read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return error(msg, TaskCallback.SERVER_ERROR, context.getString(R.string.http_error));
			}
			JSONObject answer = new JSONObject(read(conn.getInputStream()));
			// A missing code counts as -1, so only an explicit 0 is success; the failure text is
			// the server's msg.
			if (answer.optInt("code", -1) != 0) {
				return error(msg, TaskCallback.FAILURE, answer.optString("msg"));
			}
			msg.what = TaskCallback.SUCCESS;
			msg.obj = answer.opt("data");
			msg.arg1 = answer.optInt("total");
			// The answer's "msg" too, for requests whose result is the server's text.
			msg.getData().putString("msg", answer.optString("msg"));
			return msg;
		} catch (SocketTimeoutException e) {
			return error(msg, TaskCallback.TIMEOUT, context.getString(R.string.http_connect_fail));
		} catch (JSONException e) {
			return error(msg, TaskCallback.SERVER_ERROR, context.getString(R.string.http_error));
		} catch (IOException e) {
			return error(msg, TaskCallback.NETWORK_ERROR, context.getString(R.string.http_connect_fail));
		} finally {
			// Runs on every return path, including the early error returns.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static Message error(Message msg, int what, String text) {
		msg.what = what;
		msg.obj = text;
		return msg;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		// read returns -1 at the end of the stream, which ends the loop.
		while ((n = in.read(buffer)) > 0) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}
}
