package com.example.examda.view.popup;

import android.app.Activity;
import android.widget.TextView;

import com.example.examda.R;

/**
 * Pressed look for a selected point of the tree: pressed colour while touched, its own colour on release. Returns false
 * so the click still fires.
 */
class SelectedNodeTouchListener extends NodeTouchListener {
	SelectedNodeTouchListener(ChapterSelector selector, TextView txtChapter, Activity activity) {
		super(selector, txtChapter, activity, R.color.button_green_flat);
	}
}
