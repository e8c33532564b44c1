/*
 * Runs once the delete confirmation is accepted. It starts a new TaskRunner with task type 1 and a
 * DeleteRequestCallback, which receives this listener, the layout and the text view. A fresh
 * runner is made on each confirmation.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ruking.library.core.task.TaskRunner;

class DeleteRequestClickListener implements View.OnClickListener {

	final DeleteConfirmClickListener parent;
	
	private final LinearLayout contentLayout;
	private final TextView contentView;

	DeleteRequestClickListener(DeleteConfirmClickListener parent, LinearLayout contentLayout, TextView contentView) {
		this.parent = parent;
		this.contentLayout = contentLayout;
		this.contentView = contentView;
	}

	@Override
	public void onClick(View v) {
		new TaskRunner().execute(1, new DeleteRequestCallback(this, contentLayout, contentView));
	}

}
