/*
 * Tests the screen that lists every comment of one consult item. The screen pages through comments
 * newest first, refreshes, posts comments and replies, copies text, and reports network errors.
 * Each test starts a server and signs out. open builds the screen from one stored consult and
 * waits until isLoading is false, which is how every helper knows a load or post has ended. Loads
 * are started by clicking the list's footer or header hint, or the header comment area. Outcomes
 * are read from the comments, currentPage and countText fields and from the server's comments
 * collection.
 */
package com.example.examda.module.review.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestServer;
import com.example.examda.data.DataManager;
import com.example.examda.model.ConsultItem;
import com.example.examda.model.ReviewComment;
import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class R22MoreCommentsTest {

	private ApiServer server;
	/**
	 * The application context serves the intents, the clipboard, user state and expected strings.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		// Each test starts signed out, and tests that need a user set one themselves.
		DataManager.getInstance().setUser(app, null);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private R22_MoreComments open(int consult) throws Exception {
		// consult is 1-based: it picks the element at consult - 1 of the server's consults
		// collection.
		ConsultItem item = ConsultItem.fromJson(server.collection("consults").getJSONObject(consult - 1));
		Intent intent = new Intent(app, R22_MoreComments.class).putExtra("all", item);
		R22_MoreComments a = Robolectric.buildActivity(R22_MoreComments.class, intent).setup().get();
		TestServer.waitFor(() -> !a.isLoading);
		return a;
	}

	// the XListView's own header (refresh) or footer (load more) hint
	private static View hint(R22_MoreComments a, boolean footer) {
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) a.listView.getAdapter();
		// Position 0 is the header and the last position is the footer; each wraps its hint view
		// as child 0.
		int pos = footer ? adapter.getCount() - 1 : 0;
		return ((ViewGroup) adapter.getView(pos, null, a.listView)).getChildAt(0);
	}

	private static void load(R22_MoreComments a, View v) throws Exception {
		v.performClick();
		TestServer.waitFor(() -> !a.isLoading);
	}

	private JSONObject last() throws Exception {
		JSONArray all = server.collection("comments");
		// New comments are appended, so the last element is the one just posted.
		return all.getJSONObject(all.length() - 1);
	}

	private static String text(R22_MoreComments a, int row) {
		return ((ReviewComment) a.comments.get(row)).getContent();
	}

	private static String shown(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	// the comment row views the list has laid out
	private static TextView rowText(R22_MoreComments a) {
		// Idling the main looper lets the list lay out its rows before getChildCount is read.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < a.listView.getChildCount(); i++) {
			// The header and footer have no item_action view, so they are skipped.
			View v = a.listView.getChildAt(i).findViewById(R.id.item_action);
			if (v != null) {
				return (TextView) v;
			}
		}
		throw new AssertionError("no row laid out");
	}

	@Test
	public void pagesThroughTheCommentsNewestFirstAndRefreshes() throws Exception {
		R22_MoreComments a = open(1);
		assertEquals("一级建造师考试怎么安排复习进度？", shown(a.getWindow().getDecorView(), R.id.tvTitle_consult));
		assertEquals("2026-11-02", shown(a.getWindow().getDecorView(), R.id.tvDate_consult));
		assertEquals("备考小王", a.nameText.getText().toString());
		assertEquals("25", a.countText.getText().toString());
		assertEquals(10, a.comments.size());
		// There are 25 comments, newest first, so the first page of 10 begins with the 25th.
		assertTrue(text(a, 0).startsWith("第25条"));
		View row = a.commentAdapter.getView(0, null, a.listView);
		assertEquals("1230.00", shown(row, R.id.item_price));
		assertEquals("1.50", shown(row, R.id.item_time));
		// Pages hold 10 comments: 10, then 20, then 25, where the last page brings only 5 and the
		// footer hint hides.
		load(a, hint(a, true));
		assertEquals(20, a.comments.size());
		load(a, hint(a, true));
		assertEquals(25, a.comments.size());
		assertTrue(text(a, 24).startsWith("第1条"));
		assertEquals(View.GONE, hint(a, true).getVisibility());

		server.collection("comments").put(new JSONObject().put("id", "n1").put("consultId", "1").put("content", "新来的"));
		// Refresh goes back to page 1 with 10 rows and the new comment on top, so the count reads
		// 26.
		load(a, hint(a, false));
		assertEquals(10, a.comments.size());
		assertEquals(1, a.currentPage);
		assertEquals("新来的", text(a, 0));
		assertEquals("26", a.countText.getText().toString());
	}

	@Test
	public void headerCommentAreaLoadsTheNextPageAndRefusesWhileLoading() throws Exception {
		R22_MoreComments a = open(1);
		View area = a.findViewById(R.id.llComments_consult);
		// The second click lands while the first load runs, so it only shows the init_loading
		// toast; exactly one page loads, giving 20 rows on page 2.
		area.performClick();
		area.performClick();
		assertEquals(app.getString(R.string.init_loading), ShadowToast.getTextOfLatestToast());
		TestServer.waitFor(() -> !a.isLoading);
		assertEquals(20, a.comments.size());
		assertEquals(2, a.currentPage);

		// Consult 2 has 3 comments, fewer than one page. Its footer is hidden from the start, and
		// another load shows comment_no_more with the page still 1.
		R22_MoreComments b = open(2);
		assertEquals(3, b.comments.size());
		assertEquals(View.GONE, hint(b, true).getVisibility());
		load(b, b.findViewById(R.id.llComments_consult));
		assertEquals(app.getString(R.string.comment_no_more), ShadowToast.getTextOfLatestToast());
		assertEquals(1, b.currentPage);
	}

	@Test
	public void sentCommentIsStoredAndListedFirst() throws Exception {
		DataManager.getInstance().setUser(app, "张三");
		R22_MoreComments a = open(1);
		// Submit opens DialogActivity for a result. The returned edittext is posted against
		// consult 1 under the signed-in user's name and listed first.
		a.findViewById(R.id.btnSubmit_listitemcommentpanel).performClick();
		Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(DialogActivity.class.getName(), started.getComponent().getClassName());
		shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("edittext", "我的评论"));
		TestServer.waitFor(() -> !a.isLoading);
		assertEquals("我的评论", text(a, 0));
		assertEquals("26", a.countText.getText().toString());
		JSONObject stored = last();
		assertEquals("我的评论", stored.getString("content"));
		assertEquals("1", stored.getString("replyTo"));
		assertEquals("张三", stored.getString("userName"));
	}

	@Test
	public void replyNeedsSignInThenAnswersTheTappedComment() throws Exception {
		R22_MoreComments a = open(1);
		// A row tap opens the popup. Reply while signed out starts the login screen instead of the
		// dialog.
		rowText(a).performClick();
		a.popupWindow.getContentView().findViewById(R.id.ll_reply).performClick();
		assertEquals(O01_UserLoginActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		DataManager.getInstance().setUser(app, "李四");
		rowText(a).performClick();
		a.popupWindow.getContentView().findViewById(R.id.ll_reply).performClick();
		Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("edittext", "同意"));
		TestServer.waitFor(() -> !a.isLoading);
		// The reply is stored against the tapped comment, c25, which is the newest and the top
		// row.
		assertEquals("c25", last().getString("replyTo"));
		assertEquals("同意", text(a, 0));
	}

	@Test
	public void copyPutsTheTappedTextOnTheClipboard() throws Exception {
		R22_MoreComments a = open(1);
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		// Tapping the name opens the popup with ll_uncommented visible. Copy puts the name on the
		// clipboard, toasts, and dismisses the popup.
		a.nameText.performClick();
		View menu = a.popupWindow.getContentView();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_uncommented).getVisibility());
		menu.findViewById(R.id.ll_copy).performClick();
		assertEquals("备考小王", clipboard.getText().toString());
		assertEquals(app.getString(R.string.copy_successed), ShadowToast.getTextOfLatestToast());
		assertFalse(a.popupWindow.isShowing());

		TextView row = rowText(a);
		row.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		menu = a.popupWindow.getContentView();
		// The popup for a comment row hides ll_uncommented.
		assertEquals(View.GONE, menu.findViewById(R.id.ll_uncommented).getVisibility());
		menu.findViewById(R.id.ll_copy).performClick();
		assertEquals(row.getText().toString(), clipboard.getText().toString());
	}

	@Test
	public void dialogRefusesAnEmptyText() {
		DialogActivity d = Robolectric.buildActivity(DialogActivity.class).setup().get();
		d.findViewById(R.id.btnSend_dialog).performClick();
		// An empty text is refused with a toast and the dialog stays open. A padded text is sent
		// trimmed.
		assertFalse(d.isFinishing());
		assertEquals(app.getString(R.string.comment_empty), ShadowToast.getTextOfLatestToast());
		((TextView) d.findViewById(R.id.etComment_dialog)).setText(" 好课 ");
		d.findViewById(R.id.btnSend_dialog).performClick();
		assertTrue(d.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
		assertEquals("好课", shadowOf(d).getResultIntent().getStringExtra("edittext"));
	}

	@Test
	public void networkErrorsKeepWhatIsShown() throws Exception {
		R22_MoreComments a = open(1);
		// A failed page load only toasts, and the rows and page stay as they were.
		server.stop();
		load(a, hint(a, true));
		assertEquals(app.getString(R.string.http_connect_fail), ShadowToast.getTextOfLatestToast());
		assertEquals(10, a.comments.size());
		assertEquals(1, a.currentPage);

		DataManager.getInstance().setUser(app, "张三");
		a.findViewById(R.id.btnSubmit_listitemcommentpanel).performClick();
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, new Intent().putExtra("edittext", "发不出去"));
		TestServer.waitFor(() -> !a.isLoading);
		// A failed post reports the error in a dialog rather than a toast, and the list is
		// unchanged.
		assertEquals(app.getString(R.string.http_connect_fail),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(10, a.comments.size());
		// Restarted so that tearDown stops a running server.
		server = TestServer.start();
	}

	@Test
	public void firstLoadFailureShowsTheErrorDialog() throws Exception {
		server.stop();
		// With the server down, the first load reports the failure in a dialog and the list stays
		// empty.
		R22_MoreComments a = open(3);
		assertEquals(app.getString(R.string.http_connect_fail),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(0, a.comments.size());
		server = TestServer.start();
	}
}
