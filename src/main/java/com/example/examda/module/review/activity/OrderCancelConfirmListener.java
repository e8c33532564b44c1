/*
 * Second step of the cancel flow: it runs a new TaskRunner with task type 1 for the order. This
 * listener is kept as the parent so the callback can reach the adapter through it.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.Order;
import com.ruking.library.core.task.TaskRunner;

class OrderCancelConfirmListener implements View.OnClickListener {

	final OrderCancelClickListener parent;
	
	private final Order order;

	OrderCancelConfirmListener(OrderCancelClickListener parent, Order order) {
		this.parent = parent;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		new TaskRunner().execute(1, new OrderCancelRequestCallback(this, order));
	}

}
