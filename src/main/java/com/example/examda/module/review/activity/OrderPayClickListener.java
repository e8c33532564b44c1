/*
 * Opens R25_PaymentActivity for the order with extras "type" 0 and "msg" set to the order id. It
 * uses request code 25, so the result returns to the orders screen.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.Order;

class OrderPayClickListener implements View.OnClickListener {

	final OrdersListAdapter adapter;
	
	private final Order order;

	OrderPayClickListener(OrdersListAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.context, R25_PaymentActivity.class);
		intent.putExtra("type", 0);
		intent.putExtra("msg", order.getOrdersId());
		adapter.activity.startActivityForResult(intent, 25);
	}

}
