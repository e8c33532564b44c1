package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.ExamModeDialog;

/**
 * Opens the exam-mode dialog for one child chapter. Both choices start the same child and differ
 * only in isAutoDelete.
 */
class ChildStartDialogClick implements View.OnClickListener {

	final ChapterExpandableAdapter outer;
	private final int groupPosition;
	private final int childPosition;

	ChildStartDialogClick(ChapterExpandableAdapter outer, int groupPosition, int childPosition) {
		this.outer = outer;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(View v) {
		ExamModeDialog.show(outer.outer.context, null,
				new ChapterAutoDeleteExamClick(this, groupPosition, childPosition),
				new ChapterExamClick(this, groupPosition, childPosition));
	}

}
