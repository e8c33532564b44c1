/*
 * Shared by both ExamModeDialog choices: the caller's listener runs before dismiss, and a null
 * listener leaves the button just closing the dialog.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Runs the chosen mode's listener, then closes the exam-mode dialog.
 */
class ExamModeClickListener implements OnClickListener {

	private final OnClickListener listener;
	private final Dialog dialog;

	ExamModeClickListener(OnClickListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(v);
		}
		dialog.dismiss();
	}
}
