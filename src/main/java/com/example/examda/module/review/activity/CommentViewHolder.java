/*
 * Caches a comment row's four text views so that binding a recycled row needs no new lookups.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class CommentViewHolder {

	final CommentListAdapter adapter;
	
	public TextView timeView;
	public TextView priceView;
	public TextView actionView;
	public TextView dateView;

	public CommentViewHolder(CommentListAdapter adapter, View view) {
		this.adapter = adapter;
		this.timeView = (TextView) view.findViewById(R.id.item_time);
		this.priceView = (TextView) view.findViewById(R.id.item_price);
		this.actionView = (TextView) view.findViewById(R.id.item_action);
		// Starting the tag at an empty string lets CommentListAdapter call getTag().equals on
		// every bind without a null check. Only a tap sets it to "click".
		this.actionView.setTag("");
		this.dateView = (TextView) view.findViewById(R.id.item_date);
	}
}
