/*
 * Handles a tap on a comment row's text by storing that comment's reply target on the screen,
 * tagging the row, opening popup mode 1 there and redrawing the list.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.ReviewComment;

class CommentItemClickListener implements View.OnClickListener {

	final CommentListAdapter adapter;
	
	private final ReviewComment item;
	private final CommentViewHolder holder;

	CommentItemClickListener(CommentListAdapter adapter, ReviewComment item, CommentViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.replyToId = item.getReplyToId();
		// CommentListAdapter.getView reads this tag during the redraw below to paint the
		// highlight, then clears it.
		holder.actionView.setTag("click");
		adapter.activity.showPopup(1, holder.actionView);
		adapter.notifyDataSetChanged();
	}

}
