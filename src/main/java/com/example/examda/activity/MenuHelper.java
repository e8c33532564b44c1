package com.example.examda.activity;

import android.content.Context;
import android.view.View;

import com.example.examda.view.popup.SelectionCallback;

/**
 * Builds the callback that the knowledge-point selector runs when a point is chosen.
 */
public class MenuHelper {

	final BaseFragmentActivity activity;

	MenuHelper(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	/** The chosen node becomes current, then listener gets a click with the app bar menu view. */
	public SelectionCallback buildMenu(Context context, View.OnClickListener listener) {
		return new MenuSelectionCallback(this, context, listener);
	}
}
