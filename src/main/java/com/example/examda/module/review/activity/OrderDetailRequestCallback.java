/*
 * Loads one order for the detail screen and switches between the loading, error, empty and content
 * views. With task type 1, each error handler shows a full-screen error view whose retry uses
 * orderCallback. With other types the handlers hand off to each other: network and server errors
 * go to onTimeout, and onTimeout goes to onFailure. onFailure checks login first and closes the
 * screen with a kicked-offline toast when login is needed.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.OrderRequest;
import com.example.examda.model.Order;
import com.ruking.library.core.task.TaskCallback;
import com.ruking.library.core.util.ToastUtils;

class OrderDetailRequestCallback extends TaskCallback {

	final R24_MyOrderdetailActivity activity;
	
	OrderDetailRequestCallback(R24_MyOrderdetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoadingView();
	}

	@Override
	public void onNetworkError(Message msg) {
		// For example, a network error on task type 2 passes to onTimeout and then onFailure, and
		// ends as a toast of msg.obj unless login is needed.
		if (activity.requester.getTaskType() == 1) {
			activity.showErrorView(R.drawable.icon_paypal, activity.getString(R.string.http_connect_fail), activity.orderCallback,
					true);
		} else {
			onTimeout(msg);
		}
	}

	@Override
	public void onTimeout(Message msg) {
		if (activity.requester.getTaskType() == 1) {
			activity.showErrorView(R.drawable.icon_paypal, activity.getString(R.string.http_connect_fail), activity.orderCallback,
					true);
		} else {
			onFailure(msg);
		}
	}

	@Override
	public void onServerError(Message msg) {
		if (activity.requester.getTaskType() == 1) {
			activity.showErrorView(R.drawable.icon_null, activity.getString(R.string.http_error), activity.orderCallback, true);
		} else {
			onTimeout(msg);
		}
	}

	@Override
	public void onFailure(Message msg) {
		// This check runs before the task-type branch, so every failure path ends the screen once
		// login is needed.
		if (activity.userManager.needsLogin(activity.context)) {
			ToastUtils.show(activity.context, R.string.kick_offline);
			activity.finish();
			return;
		}
		if (activity.requester.getTaskType() == 1) {
			activity.showErrorView(R.drawable.icon_statistics, activity.getString(R.string.http_code_error), activity.orderCallback,
					true);
		} else {
			ToastUtils.show(activity.context, (String) msg.obj);
		}
	}

	@Override
	public Message doInBackground() {
		return new OrderRequest().getOrderDetail(activity.context, activity.orderId);
	}

	@Override
	public void onSuccess(Message msg) {
		Order order = (Order) msg.obj;

		// bindOrder is only reached with a non-null order, so the null case shows the empty view
		// instead.
		if (order == null) {
			activity.showEmptyView(R.drawable.icon_edit, activity.getString(R.string.http_no_data));
		} else {
			activity.showContentView();
			activity.bindOrder(order);
		}
	}

}
