/*
 * Wraps the third ChoiceDialog listener: it runs the listener when non-null, then dismisses
 * whichever dialog ChoiceDialog.dialog holds.
 */
package com.example.examda.view.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class ThirdButtonClickListener implements OnClickListener {

	private final OnClickListener listener;

	ThirdButtonClickListener(OnClickListener listener) {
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
