package com.example.examda.module.review.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
public class OrdersListTest {

	ApiServer server;

	@Before
	public void signIn() throws Exception {
		server = TestServer.start();
		DataManager.getInstance().setUser(RuntimeEnvironment.getApplication(), "zhangsan");
	}

	@After
	public void stop() {
		server.stop();
	}

	static R23_MyOrdersListActivity open(int isPay) {
		return Robolectric.buildActivity(R23_MyOrdersListActivity.class,
				new Intent().putExtra("isPay", isPay)).setup().get();
	}

	static View row(R23_MyOrdersListActivity a, int i) {
		return a.orderAdapter.getView(i, null, a.listView);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	// isPay 0 gives the unpaid and cancelled orders, 1 the paid one; rows show states 1/4/3,
	// courses (type 2 with "/年"), and promotion tags except on a finished order.
	@Test
	public void listsOrdersByPayment() throws Exception {
		R23_MyOrdersListActivity a = open(0);
		TestServer.waitFor(() -> a.orderAdapter.getCount() == 3);
		View unpaid = row(a, 0);
		assertEquals("订单号：201612160001", text(unpaid, R.id.order_no));
		assertEquals("未付款", text(unpaid, R.id.order_status));
		assertEquals(2, ((ViewGroup) unpaid.findViewById(R.id.order_product)).getChildCount());
		assertEquals(2, ((ViewGroup) unpaid.findViewById(R.id.order_coupon)).getChildCount());
		assertEquals("￥298/年", text(row(a, 1), R.id.product_price));
		assertEquals("已取消", text(row(a, 2), R.id.order_status));
		assertEquals(View.GONE, row(a, 2).findViewById(R.id.order_remind).getVisibility());

		R23_MyOrdersListActivity paid = open(1);
		TestServer.waitFor(() -> paid.orderAdapter.getCount() == 1);
		assertEquals("已完成", text(row(paid, 0), R.id.order_status));
		assertEquals(View.GONE, row(paid, 0).findViewById(R.id.order_coupon).getVisibility());
	}

	// Pull-to-refresh (the list's header) and broadcast action 4 load the server's list again.
	@Test
	public void refreshAndActionFourReload() throws Exception {
		R23_MyOrdersListActivity a = open(0);
		TestServer.waitFor(() -> a.orderAdapter.getCount() == 3);
		server.collection("orders").put(new JSONObject("{\"ordersId\":\"N1\",\"isPay\":0,\"stateTf\":1}"));
		View header = ((HeaderViewListAdapter) a.listView.getAdapter()).getView(0, null, a.listView);
		((ViewGroup) header).getChildAt(0).performClick();
		TestServer.waitFor(() -> a.orderAdapter.getCount() == 4);
		server.collection("orders").put(new JSONObject("{\"ordersId\":\"N2\",\"isPay\":0,\"stateTf\":1}"));
		BaseActivity.sendActionBroadcast(a, 4);
		TestServer.waitFor(() -> a.orderAdapter.getCount() == 5);
	}

	// Cancel asks, the server's order becomes state 4, and the reloaded row says cancelled.
	@Test
	public void cancelMarksOrderCancelledOnServer() throws Exception {
		R23_MyOrdersListActivity a = open(0);
		TestServer.waitFor(() -> a.orderAdapter.getCount() == 3);
		Object shown = a.orderAdapter.getItem(0);
		row(a, 0).findViewById(R.id.order_cancel).performClick();
		confirm();
		JSONObject stored = server.collection("orders").getJSONObject(0);
		// the reload replaces the shown order by the server's
		TestServer.waitFor(() -> "4".equals(stored.optString("stateTf")) && a.orderAdapter.getItem(0) != shown);
		assertEquals("已取消", text(row(a, 0), R.id.order_status));
		assertEquals(3, a.orderAdapter.getCount());
	}

	// An order paid meanwhile can't be cancelled: the server's refusal shows in a dialog.
	@Test
	public void cancelRefusedShowsServerMessage() throws Exception {
		R23_MyOrdersListActivity a = open(0);
		TestServer.waitFor(() -> a.orderAdapter.getCount() == 3);
		row(a, 0).findViewById(R.id.order_cancel).performClick();
		server.collection("orders").getJSONObject(0).put("stateTf", 3);
		confirm();
		String refused = a.getString(R.string.r23_cancel_refused);
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& refused.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
	}

	// A row opens the detail with the order id; pay opens payment with it.
	@Test
	public void rowOpensDetailAndPayOpensPayment() throws Exception {
		R23_MyOrdersListActivity a = open(0);
		TestServer.waitFor(() -> a.orderAdapter.getCount() == 3);
		View row = row(a, 1);
		row.performClick();
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(R24_MyOrderdetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("201612160002", detail.getStringExtra("msg"));
		row.findViewById(R.id.order_pay).performClick();
		Intent pay = shadowOf(a).getNextStartedActivity();
		assertEquals(R25_PaymentActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("201612160002", pay.getStringExtra("msg"));
	}

	// A first load without network shows the error view; its click retries once the server is back.
	// A failed reload is a toast; signed out, the screen says so and closes.
	@Test
	public void networkErrorsAndSignedOut() throws Exception {
		server.stop();
		R23_MyOrdersListActivity a = open(0);
		View error = a.findViewById(R.id.loading_error);
		TestServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
		assertEquals(a.getString(R.string.http_connect_fail), text(a.getWindow().getDecorView(), R.id.loading_error_text));
		server = TestServer.start();
		error.performClick();
		TestServer.waitFor(() -> a.orderAdapter.getCount() == 3);

		server.stop();
		BaseActivity.sendActionBroadcast(a, 4);
		TestServer.waitFor(() -> a.getString(R.string.http_connect_fail).equals(ShadowToast.getTextOfLatestToast()));
		DataManager.getInstance().setUser(a, null);
		BaseActivity.sendActionBroadcast(a, 4);
		TestServer.waitFor(() -> a.isFinishing());
		assertTrue(ShadowToast.showedToast(a.getString(R.string.kick_offline)));
		server = TestServer.start();
	}
}
