package com.example.examda.view.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View.OnClickListener;

/**
 * Hands an AlertDialog button click on to a View.OnClickListener with the button as the view.
 * The AlertDialog dismisses itself after the click.
 */
class ButtonClickListener implements DialogInterface.OnClickListener {

	private final OnClickListener listener;

	ButtonClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.onClick(((AlertDialog) dialog).getButton(which));
	}
}
