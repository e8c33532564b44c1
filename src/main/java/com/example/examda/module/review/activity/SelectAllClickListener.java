/*
 * Walks the adapter's sections and checks each child video; the section items' own checked flags
 * are left as they are.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.module.review.model.ReviewItem2;

/** Checks every video. */
class SelectAllClickListener implements View.OnClickListener {

	final R18_DlgTriggerEditActivity activity;

	SelectAllClickListener(R18_DlgTriggerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (Object section : activity.adapter.getData()) {
			for (Object item : ((ReviewItem2) section).getChildren()) {
				((ReviewItem2) item).setChecked(true);
			}
		}
		// One redraw after the loop, not one per video.
		activity.adapter.notifyDataSetChanged();
	}
}
