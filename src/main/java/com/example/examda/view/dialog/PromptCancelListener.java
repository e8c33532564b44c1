package com.example.examda.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The purchase prompt's cancel: the screen behind it is left.
 */
class PromptCancelListener implements DialogInterface.OnClickListener {

	private final Activity activity;

	PromptCancelListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
