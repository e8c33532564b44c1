package com.example.examda.view.popup;

import android.app.Activity;
import android.widget.TextView;

import com.example.examda.R;

/**
 * Pressed look for the other points of the selected section: pressed colour while touched, its own colour on release. Returns false
 * so the click still fires.
 */
class SelectedOtherTouchListener extends NodeTouchListener {
	SelectedOtherTouchListener(ChapterSelector selector, TextView txtChapter, Activity activity) {
		super(selector, txtChapter, activity, R.color.button_green_flat_2);
	}
}
