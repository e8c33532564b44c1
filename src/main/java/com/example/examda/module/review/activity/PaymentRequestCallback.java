package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.OrderRequest;
import com.example.examda.model.Course;
import com.example.examda.model.Order;
import com.ruking.library.core.task.TaskCallback;

/**
 * Loads the order (type 0) or the course (type 1) to pay; any failure shows the error view, whose
 * click retries.
 */
class PaymentRequestCallback extends TaskCallback {

	final R25_PaymentActivity activity;

	PaymentRequestCallback(R25_PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoadingView();
	}

	@Override
	public Message doInBackground() {
		return activity.type == 1 ? new OrderRequest().getCourse(activity.context, activity.payId)
				: new OrderRequest().getOrderDetail(activity.context, activity.payId);
	}

	@Override
	public void onSuccess(Message msg) {
		activity.showContentView();
		if (msg.obj instanceof Course) {
			activity.bindCourse((Course) msg.obj);
		} else {
			activity.bindOrder((Order) msg.obj);
		}
	}

	@Override
	public void onFailure(Message msg) {
		// Network, timeout and server errors come here too; obj is always a text.
		activity.showErrorView(R.drawable.icon_null, (String) msg.obj, activity.orderCallback, true);
	}

}
