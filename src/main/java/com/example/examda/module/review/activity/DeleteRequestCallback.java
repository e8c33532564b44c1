package com.example.examda.module.review.activity;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.api.OrderRequest;
import com.example.examda.view.dialog.DialogUtils;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.TaskCallback;

/**
 * Cancels the order the detail screen shows. On success the pay panel goes and the state line
 * says cancelled at once; the caller gets RESULT_OK so its list reloads.
 */
class DeleteRequestCallback extends TaskCallback {

	final DeleteRequestClickListener parent;

	private final LinearLayout contentLayout;
	private final TextView contentView;

	DeleteRequestCallback(DeleteRequestClickListener parent, LinearLayout contentLayout, TextView contentView) {
		this.parent = parent;
		this.contentLayout = contentLayout;
		this.contentView = contentView;
	}

	@Override
	public void onStart() {
		parent.parent.activity.loadingDialog = new LoadingDialog(parent.parent.activity.context,
				R.string.r23_request_cancel_order, false);
	}

	@Override
	public void onFinish() {
		parent.parent.activity.loadingDialog.close();
	}

	@Override
	public Message doInBackground() {
		R24_MyOrderdetailActivity activity = parent.parent.activity;
		return new OrderRequest().cancelOrder(activity.context, activity.orderId);
	}

	@Override
	public void onSuccess(Message msg) {
		R24_MyOrderdetailActivity activity = parent.parent.activity;
		if (contentLayout != null) {
			contentLayout.setVisibility(View.GONE);
		}
		if (contentView != null) {
			contentView.setText(R.string.order_cancel);
		}
		activity.setResult(Activity.RESULT_OK);
		// the orders list reloads on action 4, also when it was left for a new task
		BaseActivity.sendActionBroadcast(activity, 4);
	}

	@Override
	public void onFailure(Message msg) {
		// Network, timeout and server errors come here too; obj is always a text.
		DialogUtils.showMessage(parent.parent.activity, R.string.dialog_title, (String) msg.obj,
				R.string.dialog_ok, null);
	}

}
