/*
 * First step of cancelling an order from the order list. It shows a confirm dialog with the
 * adapter's context and the cancel-order tip. OK passes the same order to
 * OrderCancelConfirmListener, and Cancel only closes the dialog.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.model.Order;
import com.example.examda.view.dialog.DialogUtils;

class OrderCancelClickListener implements View.OnClickListener {
	
	final OrdersListAdapter adapter;
	
	private final Order order;

	OrderCancelClickListener(OrdersListAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showConfirmDialog(adapter.context,
				R.string.dialog_title,
				adapter.activity.getString(R.string.r23_tip_is_cencel_order),
				R.string.dialog_ok,
				R.string.dialog_cancel,
				new OrderCancelConfirmListener(this, order),
				null);
	}

}
