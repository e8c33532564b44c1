/*
 * Sends the cancel request for one order, with doInBackground calling OrderRequest.cancelOrder
 * with the order id. A loading dialog is created on start and closed on finish. A failure shows
 * msg.obj as text in a message dialog. A success marks the order as cancelled locally and reloads
 * the list. The activity and context are reached through the parent chain back to
 * OrdersListAdapter.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.OrderRequest;
import com.example.examda.model.Order;
import com.example.examda.view.dialog.DialogUtils;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.TaskCallback;

class OrderCancelRequestCallback extends TaskCallback {
	final OrderCancelConfirmListener parent;
	private final Order order;

	OrderCancelRequestCallback(OrderCancelConfirmListener parent, Order order) {
		this.parent = parent;
		this.order = order;
	}

	@Override
	public void onStart() {
		// onFinish closes this dialog, so it has to exist before the request runs.
		parent.parent.adapter.activity.loadingDialog = new LoadingDialog(
				parent.parent.adapter.context, R.string.r23_request_cancel_order, false);
	}

	@Override
	public void onFinish() {
		parent.parent.adapter.activity.loadingDialog.close();
	}

	@Override
	public void onFailure(Message msg) {
		DialogUtils.showMessageDialog(parent.parent.adapter.activity.context, R.string.dialog_title,
				(String) msg.obj, R.string.dialog_ok, null);
	}

	@Override
	public void onSuccess(Message msg) {
		// OrdersListAdapter shows state 4 with the order_cancel text and hides the remind button,
		// so the row changes at once. It does not wait for the task type 2 reload started next.
		order.setState(4);		
		parent.parent.adapter.activity.requester.execute(2,
				parent.parent.adapter.activity.syncCallback);
		parent.parent.adapter.notifyDataSetChanged();
	}

	@Override
	public Message doInBackground() {
		return new OrderRequest()
				.cancelOrder(parent.parent.adapter.context,
						order.getOrdersId());
	}

}
