/*
 * Supplies the comment list rows straight from the screen's comments list, so changes to that list
 * appear after notifyDataSetChanged. Each row reuses a CommentViewHolder kept in the view's tag
 * and is filled with the comment's date, time, price and content. Each bind also attaches a new
 * CommentItemClickListener. A row whose text view carries the "click" tag is highlighted once, and
 * its text becomes the screen's content for the popup actions.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.model.ReviewComment;
import com.example.examda.module.consult.utils.DateFormatUtils;
import com.example.examda.module.consult.utils.MoneyFormatUtils;

class CommentListAdapter extends BaseAdapter {

	final R22_MoreComments activity;

	CommentListAdapter(R22_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.comments.size();
	}

	@Override
	public long getItemId(int id) {
		// The position itself is the id, so an id follows the slot and not the comment in it.
		return id;
	}

	@Override
	public Object getItem(int index) {
		return activity.comments.get(index);
	}

	@Override
	public View getView(final int index, View view, ViewGroup parent) {
		CommentViewHolder holder = null;
		if (view == null) {
			view = activity.context.getLayoutInflater().inflate(
					R.layout.activity_r22_more_comment_item, null);
			holder = new CommentViewHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (CommentViewHolder) view.getTag();
		}

		final ReviewComment item = (ReviewComment) activity.comments.get(index);
		holder.dateView.setText(DateFormatUtils.format(item.getDate()));
		holder.timeView.setText(MoneyFormatUtils.format(item.getTime()));
		holder.priceView.setText(MoneyFormatUtils.format(item.getPrice()));
		holder.actionView.setText(item.getContent());
		// the item clicked last is highlighted once and its tag reset
		if (holder.actionView.getTag().equals("click")) {
			holder.actionView.setTag("");
			// This is the text that CopyToClipboardClickListener later puts on the clipboard.
			activity.content = holder.actionView.getText().toString();
			holder.actionView.setBackgroundColor(activity.getResources().getColor(R.color.text_pop_press));
		} else {
			holder.actionView.setBackgroundColor(activity.getResources().getColor(R.color.trans));
		}

		// A new listener is made on every bind because a recycled view may now show another
		// comment, and the listener must hold the current item and holder.
		holder.actionView.setOnClickListener(new CommentItemClickListener(this, item, holder));

		return view;
	}

}
