/*
 * Checks ReviewPopup against the review_items collection of a local ApiServer. A test shows the
 * popup for a type, waits for the static ReviewPopup.current to be set once the items load, and
 * then checks the rows, text colours, dimming, mark-done requests, dismissal and error dialogs.
 * calls records every view passed to the callback; on an empty list the callback receives null.
 * Some tests change the server's data or stop the server in order to reach the failure paths.
 */
package com.example.examda.view.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestServer;
import com.example.examda.data.DataManager;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ReviewPopupTest {

	private ApiServer server;
	private Activity activity;
	private final List<View> calls = new ArrayList<View>();
	private final View.OnClickListener callback = v -> calls.add(v);

	@Before
	public void setUp() throws Exception {
		// current is static, so it is cleared here to keep a popup from an earlier test from
		// satisfying row()'s wait.
		ReviewPopup.current = null;
		server = TestServer.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Waits until the popup exists, then returns child i of its container.
	 */
	private View row(int i) throws Exception {
		TestServer.waitFor(() -> ReviewPopup.current != null);
		return ((ViewGroup) ReviewPopup.current.getContentView().findViewById(R.id.container)).getChildAt(i);
	}

	private String serverState(int i) throws Exception {
		// The state is read as a string, so a numeric 1 compares equal to "1".
		return String.valueOf(server.collection("review_items").getJSONObject(i).get("state"));
	}

	@Test
	public void markDoneMastersTheItemOnTheServer() throws Exception {
		// A signed-in user is needed for the tap to reach the server; signedOutOpensSignIn covers
		// the case without one.
		DataManager.getInstance().setUser(activity, "u1");
		ReviewPopup.show(activity, android.R.id.content, 0);
		View first = row(0);
		assertTrue(ReviewPopup.current.isShowing());
		// The activity window is dimmed to 0.3 alpha while the popup shows, and closing restores
		// it to 1.
		assertEquals(0.3f, activity.getWindow().getAttributes().alpha, 0.001f);
		// the item in state -1 is left out
		assertEquals(4, ((ViewGroup) first.getParent()).getChildCount());
		TextView button = (TextView) first.findViewById(R.id.txt_change_tag);
		assertEquals("未掌握", button.getText().toString());
		button.performClick();
		// The label changes only after the server replies, and the button stops being clickable
		// after that.
		TestServer.waitFor(() -> "已掌握".equals(button.getText().toString()));
		assertFalse(button.isClickable());
		assertEquals("1", serverState(0));
		// success shows no error dialog: the latest is the closed loading dialog
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// a second tap only says so
		button.performClick();
		assertEquals("已经标记过了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void progressLookColoursAndClose() throws Exception {
		// Type 1 with a hint shows that text and hides the go-back button.
		ReviewPopup.showWithText(activity, android.R.id.content, 1, "复习一下", callback);
		row(0);
		View content = ReviewPopup.current.getContentView();
		assertEquals("复习一下", ((TextView) content.findViewById(R.id.text_hint)).getText().toString());
		assertEquals(View.GONE, content.findViewById(R.id.button_go_back).getVisibility());
		// Expected title colours of the first four rows as 0xRRGGBB values; for example, 0xe54824
		// splits into Color.rgb(229, 72, 36).
		int[] colours = {0xe54824, 0x9c9c9c, 0x83bef3, 0x7c6ef3};
		for (int i = 0; i < colours.length; i++) {
			TextView title = (TextView) row(i).findViewById(R.id.item_title);
			assertEquals(Color.rgb(colours[i] >> 16, colours[i] >> 8 & 255, colours[i] & 255), title.getCurrentTextColor());
		}
		View close = content.findViewById(R.id.button_close);
		ReviewPopup popup = ReviewPopup.current;
		close.performClick();
		assertFalse(popup.isShowing());
		assertNull(ReviewPopup.current);
		assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.001f);
		// Closing passes the close view itself to the callback.
		assertEquals(close, calls.get(0));
		// the cancel button that type 1 shows closes it too
		ReviewPopup.showWithText(activity, android.R.id.content, 1, "", callback);
		TestServer.waitFor(() -> ReviewPopup.current != null);
		View cancel = ReviewPopup.current.getContentView().findViewById(R.id.button_review_cancel);
		cancel.performClick();
		assertNull(ReviewPopup.current);
		assertEquals(cancel, calls.get(1));
	}

	@Test
	public void signedOutOpensSignIn() throws Exception {
		// With no user set, the tap opens the sign-in screen and leaves the server state at "0".
		ReviewPopup.show(activity, android.R.id.content, 2);
		row(0).findViewById(R.id.txt_change_tag).performClick();
		assertEquals("com.example.examda.module.own.activity.O01_UserLoginActivity",
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("0", serverState(0));
	}

	@Test
	public void markDoneOfAVanishedItemShowsTheServerMessage() throws Exception {
		DataManager.getInstance().setUser(activity, "u1");
		ReviewPopup.show(activity, android.R.id.content, 2);
		TextView button = (TextView) row(0).findViewById(R.id.txt_change_tag);
		// The item is removed after its row is drawn, so the mark-done request targets an item the
		// server no longer has.
		server.collection("review_items").remove(0);
		button.performClick();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "not found".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// A failed mark-done leaves the label unchanged.
		assertEquals("未掌握", button.getText().toString());
	}

	@Test
	public void emptyListShowsTheErrorAndRunsTheCallback() throws Exception {
		JSONArray items = server.collection("review_items");
		while (items.length() > 0) items.remove(0);
		ReviewPopup.showWithText(activity, android.R.id.content, 0, "", callback);
		TestServer.waitFor(() -> calls.size() == 1);
		// An empty list never sets current; the callback receives null and an alert explains why.
		assertNull(ReviewPopup.current);
		assertNull(calls.get(0));
		assertEquals("暂无可复习的内容", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void failedLoadShowsNoDialogForType1() throws Exception {
		server.stop();
		ReviewPopup.showWithText(activity, android.R.id.content, 1, "", callback);
		TestServer.waitFor(() -> calls.size() == 1);
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		// only the loading dialog was made, and it is closed
		assertFalse(latest.isShowing());
		// Type 2 shows the network error message that type 1 does not.
		ReviewPopup.showWithText(activity, android.R.id.content, 2, "", callback);
		TestServer.waitFor(() -> calls.size() == 2);
		assertEquals("网络连接失败，请检查网络", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The field gets a newly started server so that tearDown stops a running one.
		server = TestServer.start();
	}
}
