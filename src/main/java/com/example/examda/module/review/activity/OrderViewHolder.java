/*
 * Caches the views of one order row: the clickable root, the order number and status text, the
 * product and coupon containers and three buttons. OrdersListAdapter empties and refills the two
 * containers on every bind. The holder is kept in the row's tag, so recycled rows skip the
 * lookups.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

class OrderViewHolder {
	
	final OrdersListAdapter adapter;
	
	public View rootView;

	public TextView orderNoView;
	public TextView statusView;
	public LinearLayout productLayout;
	public LinearLayout couponLayout;

	/**
	 * The buttons are held as plain View because only their visibility and click listeners are
	 * set.
	 */
	public View remindButton;
	public View cancelButton;
	public View payButton;

	public OrderViewHolder(OrdersListAdapter adapter, View view) {
		this.adapter = adapter;
		rootView = view.findViewById(R.id.order_root);
		orderNoView = (TextView) view.findViewById(R.id.order_no);
		statusView = (TextView) view.findViewById(R.id.order_status);
		productLayout = (LinearLayout) view.findViewById(R.id.order_product);
		couponLayout = (LinearLayout) view.findViewById(R.id.order_coupon);
		remindButton = view.findViewById(R.id.order_remind);
		cancelButton = view.findViewById(R.id.order_cancel);
		payButton = view.findViewById(R.id.order_pay);
	}

}
