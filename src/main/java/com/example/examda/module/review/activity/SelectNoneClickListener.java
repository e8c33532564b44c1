/*
 * Mirror of select-all: it clears checked on each video under each section and leaves section
 * flags alone; downloaded is untouched, so existing download tasks now report shouldRemove.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.module.review.model.ReviewItem2;

/** Unchecks every video. */
class SelectNoneClickListener implements View.OnClickListener {

	final R18_DlgTriggerEditActivity activity;

	SelectNoneClickListener(R18_DlgTriggerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (Object section : activity.adapter.getData()) {
			for (Object item : ((ReviewItem2) section).getChildren()) {
				((ReviewItem2) item).setChecked(false);
			}
		}
		activity.adapter.notifyDataSetChanged();
	}
}
