package com.example.examda.view.popup;

import android.app.Dialog;
import android.view.View.OnClickListener;

/**
 * Forwards the click when a listener was given, then closes the dialog it was made for.
 */
class ActionThirdClickListener extends ActionFirstClickListener {

	ActionThirdClickListener(OnClickListener listener, Dialog dialog) {
		super(listener, dialog);
	}
}
