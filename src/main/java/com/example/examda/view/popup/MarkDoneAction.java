/*
 * Mark-done handler for a mock-test review button. When MarkDoneTask calls markDone(), it sets the
 * item's state to 1 and restyles the button as already mastered.
 */
package com.example.examda.view.popup;

import android.app.Activity;

import com.example.examda.R;
import com.example.examda.module.review.model.ReviewItem;
import com.ruking.library.view.animation.AnimationButton;

class MarkDoneAction extends ReviewItemClickHandler {

	private final ReviewItem realItem;

	private final AnimationButton button;

	private final Activity activity;

	MarkDoneAction(ReviewPopup popup,
			ReviewItem markedItem, ReviewItem realItem,
			AnimationButton button, Activity activity) {
		// The superclass gets markedItem for the state check and the request id, while realItem is
		// the one updated; ReviewPopup passes the same item for both.
		super(popup, markedItem);
		this.realItem = realItem;
		this.button = button;
		this.activity = activity;
	}

	@Override
	public void markDone() {
		// Uses the same text, colour and background that ReviewPopup gives state-1 items, and
		// turns clicks off so a second tap cannot start another request.
		realItem.setState(1);
		button.setText(R.string.already_mastered);
		button.setTextColor(activity.getResources()
				.getColor(R.color.wen_color_3));
		button.setBackgroundResource(R.drawable.review_btn1);
		button.setClickable(false);
	}
}
