/*
 * Shows ExamModeDialog for a top-level chapter and hands it two listeners for the same position,
 * DialogAutoDeleteClick and DialogNoDeleteClick, which launch the exam with and without
 * auto-delete.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.ExamModeDialog;

class ChapterStartDialogClick implements View.OnClickListener {

	final ChapterExpandableAdapter adapter;
	private final int position;
	
	ChapterStartDialogClick(ChapterExpandableAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		
		ExamModeDialog.show(adapter.activity.context,	null,
				new DialogAutoDeleteClick(this,position),
				new DialogNoDeleteClick(this,position)
		);			
		
	}
	
}
