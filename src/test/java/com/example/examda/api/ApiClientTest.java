/*
 * Checks how ApiClient.request turns each outcome into a Message: a what code for success,
 * failure, server error or network error, with the data or a message text in obj.
 */
package com.example.examda.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.data.AppConfig;
import com.ruking.library.net.task.TaskCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	@Test
	public void answersBecomeMessagesByOutcome() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Three items, two of which have k equal to "a".
		ApiServer server = new ApiServer(new JSONObject("{\"items\":[{\"id\":\"1\",\"k\":\"a\"},{\"id\":\"2\",\"k\":\"a\"},{\"id\":\"3\",\"k\":\"b\"}]}"));
		AppConfig.getInstance(app).setServerUrl(server.start());

		// The arguments after the path are key and value pairs. Filtering on k=a gives a count of
		// 2 in arg1 and the matches, in order, as a JSONArray in obj.
		Message success = ApiClient.request(app, "list/items", "k", "a");
		assertEquals(TaskCallback.SUCCESS, success.what);
		assertEquals(2, success.arg1);
		assertEquals("2", ((JSONArray) success.obj).getJSONObject(1).getString("id"));

		// a missing value is sent empty, so it matches nothing
		assertEquals(TaskCallback.FAILURE, ApiClient.request(app, "get/items", "id", null).what);

		// The fail_msg pair supplies the text returned in obj when no item has id 9.
		Message failure = ApiClient.request(app, "get/items", "id", "9", "fail_msg", "没有这一项");
		assertEquals(TaskCallback.FAILURE, failure.what);
		assertEquals("没有这一项", failure.obj);

		// An unknown path is a server error carrying the http_error text.
		Message serverError = ApiClient.request(app, "nothing");
		assertEquals(TaskCallback.SERVER_ERROR, serverError.what);
		assertEquals(app.getString(R.string.http_error), serverError.obj);

		server.stop();
		// With the server stopped, the connection fails and the result is a network error.
		Message networkError = ApiClient.request(app, "list/items");
		assertEquals(TaskCallback.NETWORK_ERROR, networkError.what);
		assertEquals(app.getString(R.string.http_connect_fail), networkError.obj);
	}
}
