/*
 * Loads the order list for R23_MyOrdersListActivity and routes the result by the requester's task
 * type. Only type 1 shows the full-screen loading and error views, where the retry uses
 * syncCallback. With other types the errors pass along a chain: network error, then timeout, then
 * server error, then failure, which ends in a toast. onFinish calls listView.onLoad so the list's
 * refresh indicator stops whatever the outcome.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.OrderRequest;
import com.example.examda.model.Order;
import com.ruking.library.core.task.TaskCallback;
import com.ruking.library.core.util.ToastUtils;

import java.util.List;

class OrdersListRequestCallback extends TaskCallback {

	final R23_MyOrdersListActivity activity;
	
	OrdersListRequestCallback(R23_MyOrdersListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		if (activity.requester.getTaskType() == 1) {
			activity.showLoadingView();
		}
	}

	@Override
	public void onFinish() {
		// This runs for every outcome, so the refresh and load-more headers are reset even after
		// an error.
		activity.listView.onLoad();
	}

	@Override
	public void onNetworkError(Message msg) {
		if (activity.requester.getTaskType() == 1) {
			activity.showErrorView(R.drawable.icon_paypal, activity.getString(R.string.http_connect_fail), activity.syncCallback, true);
		} else {
			onTimeout(msg);
		}
	}

	@Override
	public void onTimeout(Message msg) {
		if (activity.requester.getTaskType() == 1) {
			activity.showErrorView(R.drawable.icon_paypal, activity.getString(R.string.http_connect_fail), activity.syncCallback, true);
		} else {
			onServerError(msg);
		}
	}

	@Override
	public void onServerError(Message msg) {
		if (activity.requester.getTaskType() == 1) {
			activity.showErrorView(R.drawable.icon_null, activity.getString(R.string.http_error), activity.syncCallback, true);
		} else {
			onFailure(msg);
		}
	}

	@Override
	public void onFailure(Message msg) {
		// Login is checked before the task-type branch, so the screen closes on any failure once
		// login is needed.
		if (activity.userManager.needsLogin(activity.context)) {
			ToastUtils.show(activity.context, R.string.kick_offline);
			activity.finish();
			return;
		}
		if (activity.requester.getTaskType() == 1) {
			activity.showErrorView(R.drawable.icon_statistics, activity.getString(R.string.http_code_error), activity.syncCallback, true);
		} else {
			ToastUtils.show(activity.context, (String) msg.obj);
		}
	}

	@Override
	public void onSuccess(Message msg) {
		@SuppressWarnings("unchecked")
		List<Order> result = (List<Order>) msg.obj;

		// A result with zero orders counts as empty only for types 1 and 2. For example, type 2
		// with 0 orders shows the empty view, while type 3 with 0 orders shows the content view
		// with no rows.
		if ((activity.requester.getTaskType() == 1 || activity.requester.getTaskType() == 2)
				&& result.size() <= 0) {
			activity.showEmptyView(R.drawable.icon_edit, activity.getString(R.string.http_no_data));
		} else {
			activity.showContentView();
			// setItems replaces the list and does not append to it, so the rows shown come only
			// from this response.
			activity.orderAdapter.setItems(result);
		}
	}

	@Override
	public Message doInBackground() {
		// The launching intent must carry extras. Bundle.getInt gives 0 when "isPay" is missing.
		return new OrderRequest().getOrderList(
				activity.context,
				activity.getIntent().getExtras().getInt("isPay"));
	}

}
