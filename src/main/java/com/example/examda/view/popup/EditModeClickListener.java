/*
 * Each click flips ChapterSelector's shared editMode flag, which SelectedNodeClickListener reads
 * to choose between removing a point and picking it.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Edit / confirm button of the selected section: toggles edit mode and redraws the section.
 */
class EditModeClickListener implements View.OnClickListener {
	final ChapterSelector selector;
	private final Activity activity;
	private final View rootView;
	private final PopupWindow popup;
	private final SelectionCallback callback;
	EditModeClickListener(ChapterSelector selector, Activity activity, View rootView,
			PopupWindow popup, SelectionCallback callback) {
		this.selector = selector;
		this.activity = activity;
		this.rootView = rootView;
		this.popup = popup;
		this.callback = callback;
	}
	@Override
	public void onClick(View v) {
		selector.editMode = !selector.editMode;
		// Redrawing right after the flip lets the section show the new mode; it reuses the views
		// and callback given at construction.
		selector.renderSelected(activity, rootView, popup, callback);
	}
}
