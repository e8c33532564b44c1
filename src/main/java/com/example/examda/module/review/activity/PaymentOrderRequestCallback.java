package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.OrderRequest;
import com.example.examda.model.Order;
import com.ruking.library.core.task.TaskCallback;

/**
 * Loads the order to pay; any failure shows the error view, whose click retries.
 */
class PaymentOrderRequestCallback extends TaskCallback {

	final R25_PaymentActivity activity;

	PaymentOrderRequestCallback(R25_PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoadingView();
	}

	@Override
	public Message doInBackground() {
		return new OrderRequest().getOrderDetail(activity.context, activity.orderId);
	}

	@Override
	public void onSuccess(Message msg) {
		activity.showContentView();
		activity.bindOrder((Order) msg.obj);
	}

	@Override
	public void onFailure(Message msg) {
		// Network, timeout and server errors come here too; obj is always a text.
		activity.showErrorView(R.drawable.icon_null, (String) msg.obj, activity.orderCallback, true);
	}

}
