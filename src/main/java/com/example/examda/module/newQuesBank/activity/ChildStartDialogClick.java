package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.ExamModeDialog;

/**
 * Opens the exam-mode dialog for one child chapter. Both choices start the same child and differ
 * only in isAutoDelete.
 */
class ChildStartDialogClick implements View.OnClickListener {

	final ChapterExpandableAdapter adapter;
	private final int groupPosition;
	private final int childPosition;

	ChildStartDialogClick(ChapterExpandableAdapter adapter, int groupPosition, int childPosition) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(View v) {
		ExamModeDialog.show(adapter.activity.context, null,
				new ChapterAutoDeleteExamClick(this, groupPosition, childPosition),
				new ChapterExamClick(this, groupPosition, childPosition));
	}

}
