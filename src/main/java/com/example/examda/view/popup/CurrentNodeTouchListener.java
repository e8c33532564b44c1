package com.example.examda.view.popup;

import android.app.Activity;
import android.widget.TextView;

import com.example.examda.R;

/**
 * Pressed look for the current point of the tree: pressed colour while touched, its own colour on release. Returns false
 * so the click still fires.
 */
class CurrentNodeTouchListener extends NodeTouchListener {
	CurrentNodeTouchListener(ChapterSelector selector, TextView txtChapter, Activity activity) {
		super(selector, txtChapter, activity, R.color.button_blue_flat);
	}
}
