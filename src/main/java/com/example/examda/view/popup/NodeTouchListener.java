package com.example.examda.view.popup;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

/**
 * Pressed look for any other point of the tree: pressed colour while touched, its own colour on release. Returns false
 * so the click still fires.
 */
class NodeTouchListener implements View.OnTouchListener {
	final ChapterSelector selector;
	private final TextView txtChapter;
	private final Activity activity;
	private final int colorRes;
	NodeTouchListener(ChapterSelector selector, TextView txtChapter, Activity activity) {
		this(selector, txtChapter, activity, R.color.button_green_flat_2);
	}
	NodeTouchListener(ChapterSelector selector, TextView txtChapter, Activity activity, int colorRes) {
		this.selector = selector;
		this.txtChapter = txtChapter;
		this.activity = activity;
		this.colorRes = colorRes;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			txtChapter.setTextColor(activity.getResources().getColor(R.color.text_pop_press));
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			txtChapter.setTextColor(activity.getResources().getColor(colorRes));
		}
		return false;
	}
}
