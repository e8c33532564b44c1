/*
 * Handles a click on BaseActivity's error view by running the stored callback again through
 * taskManager as task type 1; requester is that same runner.
 */
package com.example.examda.activity;

import android.view.View;

import com.ruking.library.net.task.TaskCallback;

class ErrorRetryClickListener implements View.OnClickListener {
	final BaseActivity activity;
	private final TaskCallback retry;
	ErrorRetryClickListener(BaseActivity activity, TaskCallback retry) {
		this.activity = activity;
		this.retry = retry;
	}
	@Override
	public void onClick(View v) {
		activity.taskManager.execute(1, retry);
	}
}
