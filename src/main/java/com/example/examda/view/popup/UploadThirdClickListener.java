package com.example.examda.view.popup;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Forwards the click when a listener was given, then closes the dialog it was made for.
 */
class UploadThirdClickListener implements OnClickListener {

	private final OnClickListener listener;

	private final Dialog dialog;

	UploadThirdClickListener(OnClickListener listener, Dialog dialog) {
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
