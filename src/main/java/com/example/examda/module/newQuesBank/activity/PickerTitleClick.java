package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * A tap on one of the title's pickers opens the popup with that picker's list.
 */
class PickerTitleClick implements View.OnClickListener {

	final NQ20_QuestErrorActivity activity;
	private final ChapterListAdapter adapter;

	PickerTitleClick(NQ20_QuestErrorActivity activity, ChapterListAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		activity.showPicker(adapter);
	}

}
