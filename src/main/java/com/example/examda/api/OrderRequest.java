package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.data.DataManager;
import com.example.examda.model.Course;
import com.example.examda.model.Order;
import com.ruking.library.net.task.TaskCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The order calls of the API: the list by payment, one order, cancelling, and a course to buy. On success obj is the
 * model; otherwise the Message of ApiClient as it came.
 */
public class OrderRequest {

	/** State of an unpaid order; only such an order can be cancelled. */
	static final String STATE_UNPAID = "1";
	/** State of a cancelled order. */
	static final String STATE_CANCELLED = "4";

	/** isPay 0: the unpaid (and cancelled) orders, 1: the paid ones. obj: List of Order. */
	public Message getOrderList(Context context, int isPay) {
		Message msg = signedIn(context);
		if (msg.what != TaskCallback.SUCCESS) {
			return msg;
		}
		msg = ApiClient.request(context, "list/orders", "owner", user(context), "isPay", String.valueOf(isPay));
		if (msg.what == TaskCallback.SUCCESS) {
			try {
				JSONArray array = (JSONArray) msg.obj;
				List<Order> orders = new ArrayList<Order>();
				for (int i = 0; i < array.length(); i++) {
					orders.add(Order.fromJson(array.getJSONObject(i)));
				}
				msg.obj = orders;
			} catch (JSONException e) {
				throw new IllegalStateException("orders answer is not a list of objects", e);
			}
		}
		return msg;
	}

	/** obj: the Order; an unknown id is a failure. */
	public Message getOrderDetail(Context context, String id) {
		Message msg = signedIn(context);
		if (msg.what != TaskCallback.SUCCESS) {
			return msg;
		}
		msg = ApiClient.request(context, "get/orders", "owner", user(context), "ordersId", id);
		if (msg.what == TaskCallback.SUCCESS) {
			msg.obj = Order.fromJson((JSONObject) msg.obj);
		}
		return msg;
	}

	/** A course to buy; obj: the Course. */
	public Message getCourse(Context context, String id) {
		Message msg = ApiClient.request(context, "get/courses", "id", id);
		if (msg.what == TaskCallback.SUCCESS) {
			msg.obj = Course.fromJson((JSONObject) msg.obj);
		}
		return msg;
	}

	/** Sets an unpaid order's state to cancelled on the server; any other order is refused. */
	public Message cancelOrder(Context context, String id) {
		Message msg = signedIn(context);
		if (msg.what != TaskCallback.SUCCESS) {
			return msg;
		}
		return ApiClient.request(context, "update/orders", "owner", user(context), "ordersId", id, "stateTf", STATE_UNPAID,
				"set_stateTf", STATE_CANCELLED, "fail_msg", context.getString(R.string.r23_cancel_refused));
	}

	/** The orders are the signed-in user's: a user the server doesn't know gets kick_offline. */
	private static Message signedIn(Context context) {
		return ApiClient.request(context, "get/users", "name", user(context),
				"fail_msg", context.getString(R.string.kick_offline));
	}

	private static String user(Context context) {
		return String.valueOf(DataManager.getInstance().getUserName(context));
	}
}
