/*
 * Mark-done handler for the colour-coded review rows: markDone() sets the item's state to 1 and
 * greys out the row as already mastered.
 */
package com.example.examda.view.popup;

import android.graphics.Color;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.review.model.ReviewItem;

class MarkDoneColorAction extends ReviewItemClickHandler {

	private final ReviewItem realItem;

	private final TextView statusView;

	private final TextView colorView;

	private final TextView titleView;

	MarkDoneColorAction(ReviewPopup popup,
			ReviewItem markedItem, ReviewItem realItem,
			TextView statusView, TextView colorView, TextView titleView) {
		super(popup, markedItem);
		this.realItem = realItem;
		this.statusView = statusView;
		this.colorView = colorView;
		this.titleView = titleView;
	}

	@Override
	public void markDone() {
		// Matches ReviewPopup's state-1 styling: both texts turn #9c9c9c, and the status view gets
		// review_btn_gray and stops taking clicks. ReviewPopup passes label2 as colorView.
		realItem.setState(1);
		statusView.setText(R.string.already_mastered);
		colorView.setTextColor(Color.parseColor("#9c9c9c"));
		titleView.setTextColor(Color.parseColor("#9c9c9c"));
		statusView.setBackgroundResource(R.drawable.review_btn_gray);
		statusView.setClickable(false);
	}
}
