package com.example.examda.module.review.activity;

import android.view.View;

/** The cancel button: leaves without changing any task. */
class DownEditCancelClickListener implements View.OnClickListener {

	final R18_DlgTriggerEditActivity activity;

	DownEditCancelClickListener(R18_DlgTriggerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.syncDownloads(false);
	}
}
