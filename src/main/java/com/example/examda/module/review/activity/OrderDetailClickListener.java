/*
 * Opens R24_MyOrderdetailActivity for the tapped order. It passes the order id as the "msg" extra
 * and uses request code 24, so the result returns to the orders screen.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.Order;

class OrderDetailClickListener implements View.OnClickListener {

	final OrdersListAdapter adapter;
	
	private final Order order;

	OrderDetailClickListener(OrdersListAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.context, R24_MyOrderdetailActivity.class); 
		 intent.putExtra("msg", order.getOrdersId());
		 adapter.activity.startActivityForResult(intent, 24);	
	}

}
