/*
 * Wraps the second ChoiceDialog listener: it runs the listener if there is one, then always
 * dismisses the static ChoiceDialog.dialog.
 */
package com.example.examda.view.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class SecondButtonClickListener implements OnClickListener {

	private final OnClickListener listener;

	SecondButtonClickListener(OnClickListener listener) {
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
