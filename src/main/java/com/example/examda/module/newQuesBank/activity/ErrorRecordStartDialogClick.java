/*
 * Shows ExamModeDialog for one error exam record and gives it an auto-delete listener and a
 * non-deleting listener. Both are built with this object and the same position, so they reach the
 * adapter through it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.ExamModeDialog;

class ErrorRecordStartDialogClick implements View.OnClickListener {

	final ErrorRecordAdapter adapter;
	private final int position;
	
	ErrorRecordStartDialogClick(ErrorRecordAdapter adapter, int position) {
		
		this.adapter = adapter;
		this.position = position;		
		
	}

	@Override
	public void onClick(View v) {
		// 弹出对话框
		ExamModeDialog.show(adapter.activity.context, null,	new ErrorRecordAutoDeleteClick(this, position),	new ErrorRecordNoDeleteClick(this, position));			

	}
	
}
