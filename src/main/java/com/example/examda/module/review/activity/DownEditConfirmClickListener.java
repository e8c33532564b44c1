package com.example.examda.module.review.activity;

import android.view.View;

/** The confirm button: applies the checks to the download tasks. */
class DownEditConfirmClickListener implements View.OnClickListener {

	final R18_DlgTriggerEditActivity activity;

	DownEditConfirmClickListener(R18_DlgTriggerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.syncDownloads(true);
	}
}
