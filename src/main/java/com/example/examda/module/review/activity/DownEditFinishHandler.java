package com.example.examda.module.review.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Closes the sync's progress dialog and leaves the screen; after a sync the caller gets RESULT_OK.
 */
class DownEditFinishHandler extends Handler {

	final R18_DlgTriggerEditActivity activity;
	private final boolean apply;

	DownEditFinishHandler(R18_DlgTriggerEditActivity activity, boolean apply) {
		super(Looper.getMainLooper());
		this.activity = activity;
		this.apply = apply;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.close();
		if (apply) {
			activity.setResult(Activity.RESULT_OK);
		}
		activity.finish();
	}
}
