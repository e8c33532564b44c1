package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.CheckBox;

import com.example.examda.module.review.model.ReviewItem2;

/** A video row's check box: the video takes the box's new state. */
class VideoCheckClickListener implements View.OnClickListener {

	private final ReviewItem2 item;

	VideoCheckClickListener(ReviewItem2 item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		item.setChecked(((CheckBox) v).isChecked());
	}
}
