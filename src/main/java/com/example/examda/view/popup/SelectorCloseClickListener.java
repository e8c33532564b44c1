/*
 * Click handler for the selector's close button: it sets the shared selector's editMode flag to
 * false and then dismisses the popup it was built with.
 */
package com.example.examda.view.popup;

import android.view.View;
import android.widget.PopupWindow;

class SelectorCloseClickListener implements View.OnClickListener {
	final ChapterSelector selector;
	private final PopupWindow popup;
	SelectorCloseClickListener(ChapterSelector selector, PopupWindow popup) {
		this.selector = selector;
		this.popup = popup;
	}
	@Override
	public void onClick(View v) {
		// The flag lives on the selector, not the popup, so it is cleared before the dismiss.
		selector.editMode = false;
		popup.dismiss();
	}
}
