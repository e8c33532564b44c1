package com.example.examda.view.popup;

import android.app.Dialog;
import android.view.View.OnClickListener;

/**
 * Forwards the click when a listener was given, then closes the dialog it was made for.
 */
class ActionSecondClickListener extends ActionFirstClickListener {

	ActionSecondClickListener(OnClickListener listener, Dialog dialog) {
		super(listener, dialog);
	}
}
