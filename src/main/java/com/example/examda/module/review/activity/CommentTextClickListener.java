/*
 * Highlights the screen's nameText, copies its text into content for the copy action and opens
 * popup mode 0 on it. PopupDismissListener in mode 0 restores the transparent background.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;

class CommentTextClickListener implements View.OnClickListener {
	
	final R22_MoreComments activity;
	
	CommentTextClickListener(R22_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.nameText.setBackgroundColor(activity.getResources().getColor(R.color.text_pop_press));
		activity.content = activity.nameText.getText().toString();
		activity.showPopup(0, activity.nameText);
	}

}
