package com.example.examda.view.dialog;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Forwards the click when a listener was given, then closes ChoiceDialog's current dialog.
 */
class FifthButtonClickListener implements OnClickListener {

	private final OnClickListener listener;

	FifthButtonClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(v);
		}

		ChoiceDialog.dialog.dismiss();
	}
}
