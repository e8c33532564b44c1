/*
 * Drives the login screen against a server started fresh for each test. signIn fills both fields,
 * clicks the button and returns the error label, and each test then waits on the screen's
 * asynchronous answer. A correct pair closes the screen with RESULT_OK and clears the need to log
 * in. A wrong password keeps the screen open with the refusal shown. An empty password is refused
 * before any request, so that test reads the label at once without waiting.
 */
package com.example.examda.module.own.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestServer;
import com.example.examda.data.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

	private ApiServer server;
	private O01_UserLoginActivity activity;

	@Before
	public void setUp() throws Exception {
		// The server has to be running before the activity is built, because setup() runs the
		// whole lifecycle and the login request goes to it.
		server = TestServer.start();
		activity = Robolectric.buildActivity(O01_UserLoginActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private TextView signIn(String name, String password) {
		((EditText) activity.findViewById(R.id.login_name)).setText(name);
		((EditText) activity.findViewById(R.id.login_password)).setText(password);
		activity.findViewById(R.id.login_button).performClick();
		return (TextView) activity.findViewById(R.id.login_error);
	}

	@Test
	public void rightPairSignsInAndReturnsOk() throws Exception {
		// This is checked first so that the later assertFalse proves the sign-in cleared the need,
		// rather than some leftover state.
		assertTrue(DataManager.getInstance().needsLogin(activity));
		signIn("zhangsan", "123456");
		TestServer.waitFor(() -> activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertFalse(DataManager.getInstance().needsLogin(activity));
	}

	@Test
	public void wrongPasswordShowsErrorAndStays() throws Exception {
		TextView error = signIn("zhangsan", "654321");
		TestServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
		assertEquals("用户名或密码错误", error.getText().toString());
		assertFalse(activity.isFinishing());
		assertTrue(DataManager.getInstance().needsLogin(activity));
	}

	@Test
	public void emptyPasswordIsRefusedWithoutAsking() {
		TextView error = signIn("zhangsan", "");
		assertEquals("请输入用户名和密码", error.getText().toString());
		assertFalse(activity.isFinishing());
	}
}
