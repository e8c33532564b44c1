/*
 * Runs one error-book request on the activity's task runner and hands the result to
 * ErrorLoadCallback. Each of onStart, onSuccess and onFailure first compares its request number
 * with the loader's counter, so only the newest load touches the screen, while doInBackground runs
 * whatever the outcome.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.os.Message;

import com.example.examda.api.ErrorBookRequest;
import com.ruking.library.core.task.TaskCallback;

import java.util.List;

/**
 * One load of the error book (kind 1 types, 2 chapters, 3 papers). An outcome that a later load
 * has overtaken is dropped.
 */
class ErrorLoadTask extends TaskCallback {

	final ErrorDataLoader dataLoader;
	private final int kind;
	private final int request;
	private final String typeId;
	private final ErrorLoadCallback callback;

	ErrorLoadTask(ErrorDataLoader dataLoader, int kind, int request, String typeId, ErrorLoadCallback callback) {
		this.dataLoader = dataLoader;
		this.kind = kind;
		this.request = request;
		this.typeId = typeId;
		this.callback = callback;
	}

	@Override
	public void onStart() {
		if (dataLoader.isLatest(request)) {
			callback.onLoadStart();
		}
	}

	@Override
	public Message doInBackground() {
		Context context = dataLoader.activity.getApplicationContext();
		// Any kind other than 1 or 3 reads chapters, so kind 2 and any unexpected value both fetch
		// by chapter for the typeId captured at construction.
		if (kind == 1) {
			return ErrorBookRequest.getExamTypes(context);
		} else if (kind == 3) {
			return ErrorBookRequest.getErrorExams(context, typeId);
		}
		return ErrorBookRequest.getErrorChapters(context, typeId);
	}

	@Override
	public void onSuccess(Message msg) {
		if (!dataLoader.isLatest(request)) {
			return;
		}
		if (kind == 1) {
			callback.onTypesLoaded((List) msg.obj);
		} else if (kind == 3) {
			callback.onRecordsLoaded((List) msg.obj);
		} else {
			callback.onChaptersLoaded((List) msg.obj);
		}
	}

	@Override
	public void onFailure(Message msg) {
		if (dataLoader.isLatest(request)) {
			// Passing this task as the retry repeats the same kind, request number and typeId; if
			// another load has started since, the retried outcome is dropped too.
			callback.onLoadFailed((String) msg.obj, this);
		}
	}

}
