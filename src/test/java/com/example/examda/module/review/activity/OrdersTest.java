/*
 * Tests the order list, order detail and payment screens against a server started for each test,
 * with one user signed in. The tests read and change the server's "orders" collection directly.
 * The list and open helpers build each screen through Robolectric and poll with TestServer.waitFor
 * until its asynchronous load settles. Cancels and reloads are checked both on screen and in the
 * stored JSON. Network failures come from stopping the server mid-test and restarting it into the
 * same field.
 */
package com.example.examda.module.review.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestServer;
import com.example.examda.activity.BaseActivity;
import com.example.examda.data.DataManager;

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

/** R23 (list), R24 (detail) and R25 (payment) against the API stand-in's orders. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

	/**
	 * Tests that restart the server reassign this field, so stop() acts on the latest instance.
	 */
	ApiServer server;
	JSONArray orders;

	@Before
	public void signIn() throws Exception {
		server = TestServer.start();
		// This is the server's live collection: a put or field change here is what the next server
		// reply returns.
		orders = server.collection("orders");
		DataManager.getInstance().setUser(RuntimeEnvironment.getApplication(), "zhangsan");
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * count is the expected row total, and waiting for it ensures the caller sees loaded rows. A
	 * count that never arrives keeps waitFor polling.
	 */
	static R23_MyOrdersListActivity list(int isPay, int count) throws Exception {
		R23_MyOrdersListActivity a = Robolectric.buildActivity(R23_MyOrdersListActivity.class,
				new Intent().putExtra("isPay", isPay)).setup().get();
		TestServer.waitFor(() -> a.orderAdapter.getCount() == count);
		return a;
	}

	/**
	 * R24 and R25 both take the order id under "msg". The spinner also goes GONE after a failed
	 * load, so callers check the error view or the content themselves.
	 */
	static <T extends Activity> T open(Class<T> type, String id) throws Exception {
		T a = Robolectric.buildActivity(type, new Intent().putExtra("msg", id)).setup().get();
		TestServer.waitFor(() -> a.findViewById(R.id.loading_progress).getVisibility() == View.GONE);
		return a;
	}

	static View row(R23_MyOrdersListActivity a, int i) {
		// Builds a new row view each call with no recycled view, so a row read after a reload
		// shows the adapter's current item.
		return a.orderAdapter.getView(i, null, a.listView);
	}

	static String text(Object v, int id) {
		// Takes either a row View or an Activity; an activity is searched from its window's decor
		// view.
		View view = v instanceof View ? (View) v : ((Activity) v).getWindow().getDecorView();
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static int shown(Activity a, int id) {
		return a.findViewById(id).getVisibility();
	}

	/**
	 * Clicks the positive button of the newest dialog, which is the confirmation that a cancel
	 * click opens.
	 */
	static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	static void waitForDialog(String message) throws Exception {
		// The refusal dialog appears only after the server answers, so its message is polled.
		TestServer.waitFor(() -> message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
	}

	// isPay 0/1 filter (none: empty view); states 1/4/3, type 2 "/年", tags unless finished;
	// row and pay clicks.
	@Test
	public void listsOrdersAndOpensThem() throws Exception {
		// Filter isPay 0 gives three rows: row 0 unpaid with two coupon tags, row 1 a type 2
		// product priced per year, row 2 cancelled.
		R23_MyOrdersListActivity a = list(0, 3);
		View unpaid = row(a, 0);
		assertEquals("订单号：201612160001", text(unpaid, R.id.order_no));
		assertEquals("未付款", text(unpaid, R.id.order_status));
		assertEquals(2, ((ViewGroup) unpaid.findViewById(R.id.order_coupon)).getChildCount());
		assertEquals("￥298/年", text(row(a, 1), R.id.product_price));
		assertEquals("已取消", text(row(a, 2), R.id.order_status));
		assertEquals(View.GONE, row(a, 2).findViewById(R.id.order_remind).getVisibility());
		// both are started for a result in this task, so the result comes back
		unpaid.performClick();
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals("201612160001", detail.getStringExtra("msg"));
		assertEquals(0, detail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		unpaid.findViewById(R.id.order_pay).performClick();
		Intent pay = shadowOf(a).getNextStartedActivity();
		assertEquals(R25_PaymentActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(0, pay.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		// Each list() call builds a new activity. The paid filter matches one order, and that row
		// hides its coupon area.
		R23_MyOrdersListActivity paid = list(1, 1);
		assertEquals("已完成", text(row(paid, 0), R.id.order_status));
		assertEquals(View.GONE, row(paid, 0).findViewById(R.id.order_coupon).getVisibility());
		// isPay 2 matches no order, so list returns as soon as the adapter is empty; the no-data
		// text is polled separately.
		R23_MyOrdersListActivity none = list(2, 0);
		TestServer.waitFor(() -> none.getString(R.string.http_no_data).equals(text(none, R.id.loading_error_text)));
	}

	// Pull-to-refresh (header click) and broadcast action 4 reload.
	@Test
	public void refreshAndActionFourReload() throws Exception {
		R23_MyOrdersListActivity a = list(0, 3);
		// Adding an order after the first load means only a reload can raise the count: 3 to 4
		// from the header, then 4 to 5 from the broadcast.
		orders.put(new JSONObject("{\"isPay\":0,\"owner\":\"zhangsan\"}"));
		// Position 0 of the HeaderViewListAdapter is the list header, and its first child is the
		// refresh hint.
		View header = ((HeaderViewListAdapter) a.listView.getAdapter()).getView(0, null, a.listView);
		((ViewGroup) header).getChildAt(0).performClick();
		TestServer.waitFor(() -> a.orderAdapter.getCount() == 4);
		orders.put(new JSONObject("{\"isPay\":0,\"owner\":\"zhangsan\"}"));
		BaseActivity.sendActionBroadcast(a, 4);
		TestServer.waitFor(() -> a.orderAdapter.getCount() == 5);
	}

	// Paid meanwhile: refused, dialog. Unpaid: asks, cancels on the server, reload shows it.
	@Test
	public void cancelFromList() throws Exception {
		R23_MyOrdersListActivity a = list(0, 3);
		// The cancel click only opens the confirmation. Marking the order state 3 before
		// confirming makes the server refuse the cancel.
		row(a, 1).findViewById(R.id.order_cancel).performClick();
		orders.getJSONObject(1).put("stateTf", 3);
		confirm();
		waitForDialog(a.getString(R.string.r23_cancel_refused));

		// The item object is kept so the wait below can tell that the reload replaced it.
		Object shown = a.orderAdapter.getItem(0);
		row(a, 0).findViewById(R.id.order_cancel).performClick();
		confirm();
		TestServer.waitFor(() -> a.orderAdapter.getItem(0) != shown);
		// stateTf is read as a string; "4" is the cancelled state the server stored.
		assertEquals("4", orders.getJSONObject(0).getString("stateTf"));
		assertEquals("已取消", text(row(a, 0), R.id.order_status));
	}

	// Offline first load: error view, click retries; offline reload: toast; signed out: closes.
	@Test
	public void listNetworkErrorsAndSignedOut() throws Exception {
		// The server is stopped before the activity is built. list(0, 0) then returns at once
		// because the adapter is still empty, and the error view is awaited afterwards.
		server.stop();
		R23_MyOrdersListActivity a = list(0, 0);
		TestServer.waitFor(() -> shown(a, R.id.loading_error) == View.VISIBLE);
		assertEquals(a.getString(R.string.http_connect_fail), text(a, R.id.loading_error_text));
		// Restarted into the field so tearDown stops this instance.
		server = TestServer.start();
		a.findViewById(R.id.loading_error).performClick();
		TestServer.waitFor(() -> a.orderAdapter.getCount() == 3);

		server.stop();
		BaseActivity.sendActionBroadcast(a, 4);
		TestServer.waitFor(() -> a.getString(R.string.http_connect_fail).equals(ShadowToast.getTextOfLatestToast()));
		// signed out: the server refuses the orders
		server = TestServer.start();
		// With no user set, the server refuses the orders request, and the screen closes with the
		// kick_offline toast.
		DataManager.getInstance().setUser(a, null);
		BaseActivity.sendActionBroadcast(a, 4);
		TestServer.waitFor(() -> a.isFinishing());
		assertTrue(ShadowToast.showedToast(a.getString(R.string.kick_offline)));
	}

	// Unpaid: discounts, saving 10+5+0+3, pay panel. Paid: actual money, end time. Type 2: "/年".
	@Test
	public void detailShowsOrderByState() throws Exception {
		// Order 0001 is unpaid. It shows two discount rows, a saving of 10+5+0+3 = 18, and a
		// visible pay panel.
		R24_MyOrderdetailActivity a = open(R24_MyOrderdetailActivity.class, "201612160001");
		ViewGroup discounts = (ViewGroup) a.findViewById(R.id.myorderdetail_infotext_yhq);
		assertEquals(2, discounts.getChildCount());
		assertEquals("代金券抵扣10元", ((TextView) discounts.getChildAt(0).findViewById(R.id.orderdetail_doc_item_yhq)).getText().toString());
		assertEquals("已优惠18元", text(a, R.id.myorderdetail_activity_total_count));
		assertEquals("应付金额", text(a, R.id.panel_myorder_state));
		assertEquals(View.VISIBLE, shown(a, R.id.myorderdetail_testcode_layout));

		// Order 0004 is paid. It has no discount area, shows the amount actually paid and the end
		// time, and hides the pay panel.
		R24_MyOrderdetailActivity paid = open(R24_MyOrderdetailActivity.class, "201612100004");
		assertEquals(View.GONE, shown(paid, R.id.myorderdetail_yhqlayout));
		assertEquals("实付金额", text(paid, R.id.panel_myorder_state));
		assertEquals("￥100.00", text(paid, R.id.panel_mynew_order_state));
		assertEquals(View.VISIBLE, shown(paid, R.id.orderdetail_classendtime_item));
		assertEquals(View.GONE, shown(paid, R.id.myorderdetail_testcode_layout));

		assertEquals("￥298/年", text(open(R24_MyOrderdetailActivity.class, "201612160002"), R.id.orderdetail_new_item));
	}

	// Refused: server's text, no result. Cancelled: shown at once, caller told.
	@Test
	public void cancelFromDetail() throws Exception {
		// The order at index 1 is marked state 3 on the server. Cancelling from its detail is then
		// refused, and RESULT_CANCELED shows that no result was set.
		orders.getJSONObject(1).put("stateTf", 3);
		R24_MyOrderdetailActivity refused = open(R24_MyOrderdetailActivity.class, "201612160002");
		refused.findViewById(R.id.bParmentDelete_myorderdetail).performClick();
		confirm();
		waitForDialog(refused.getString(R.string.r23_cancel_refused));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());

		R24_MyOrderdetailActivity a = open(R24_MyOrderdetailActivity.class, "201612160001");
		a.findViewById(R.id.bParmentDelete_myorderdetail).performClick();
		confirm();
		// The state text changes without a full reload, and the pay panel is hidden after a
		// successful cancel.
		TestServer.waitFor(() -> "已取消".equals(text(a, R.id.myorderdetail_handout_state)));
		assertEquals(View.GONE, shown(a, R.id.myorderdetail_testcode_layout));
		assertEquals("4", orders.getJSONObject(0).getString("stateTf"));
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	// WeChat says unpaid; payment (code 9) stays unpaid, no RESULT_OK; close hides the panel.
	@Test
	public void payAnswersUnpaid() throws Exception {
		R24_MyOrderdetailActivity a = open(R24_MyOrderdetailActivity.class, "201612160001");
		a.findViewById(R.id.bDoConfirmPay_myorderdetail).performClick();
		// The pay button shows the unpaid toast synchronously, so no wait is needed.
		assertEquals(a.getString(R.string.wx_pay_unpaid), ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.bParmentConfrim_myorderdetail).performClick();
		// Confirming in the pay panel starts an activity for a result with request code 9.
		assertEquals(9, shadowOf(a).getNextStartedActivityForResult().requestCode);
		a.findViewById(R.id.bParmentClose_myorderdetail).performClick();
		assertEquals(View.GONE, shown(a, R.id.myorderdetail_testcode_layout));

		R25_PaymentActivity pay = open(R25_PaymentActivity.class, "201612160001");
		pay.findViewById(R.id.payment_pay).performClick();
		assertEquals(pay.getString(R.string.wx_pay_unpaid), text(pay, R.id.payment_state));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
		// A payment that ends unpaid leaves the stored state at 1.
		assertEquals(1, orders.getJSONObject(0).getInt("stateTf"));

		// type 1: buying a course (from the download screen)
		R25_PaymentActivity course = Robolectric.buildActivity(R25_PaymentActivity.class,
				new Intent().putExtra("type", 1).putExtra("msg", "2")).setup().get();
		// Type 1 with msg "2" buys a course; the course title shows where the order number would
		// be.
		TestServer.waitFor(() -> "一级建造师 项目管理 视频课".equals(text(course, R.id.payment_order_no)));
		course.findViewById(R.id.payment_pay).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(course).getResultCode());
	}

	// Unknown order: failure, error view. Offline: error view, click retries.
	@Test
	public void detailFailureAndNetworkErrors() throws Exception {
		// An unknown id gives the generic code-error text on R24, but on R25 it gives the server's
		// own message.
		R24_MyOrderdetailActivity missing = open(R24_MyOrderdetailActivity.class, "nope");
		assertEquals(missing.getString(R.string.http_code_error), text(missing, R.id.loading_error_text));
		assertEquals("not found", text(open(R25_PaymentActivity.class, "nope"), R.id.loading_error_text));

		server.stop();
		R24_MyOrderdetailActivity a = open(R24_MyOrderdetailActivity.class, "201612160001");
		assertEquals(a.getString(R.string.http_connect_fail), text(a, R.id.loading_error_text));
		server = TestServer.start();
		// Clicking the error view retries the load, and the content becomes visible once the retry
		// succeeds.
		a.findViewById(R.id.loading_error).performClick();
		TestServer.waitFor(() -> shown(a, R.id.content) == View.VISIBLE);
		assertEquals("订单编号：201612160001", text(a, R.id.myorderdetail_handout_ordsid));
	}
}
