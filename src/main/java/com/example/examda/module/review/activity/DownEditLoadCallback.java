/*
 * Fills the download editor from the database on the activity's task runner. The background step
 * gathers every stored task's key into a set; the success step walks each section of
 * activity.reviewItem, builds a key for each of its videos, sets both flags from set membership,
 * then gives the sections to the adapter and opens them all.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.db.DownloadDbHelper;
import com.example.examda.module.down.model.DownloadTask;
import com.example.examda.module.review.model.ReviewItem2;
import com.ruking.library.core.task.TaskCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads the download tasks from the database and marks the videos that already are tasks; those
 * show checked. A failed read shows the error view, whose click reads again.
 */
class DownEditLoadCallback extends TaskCallback {

	final R18_DlgTriggerEditActivity activity;

	DownEditLoadCallback(R18_DlgTriggerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoadingView();
	}

	@Override
	public Message doInBackground() {
		Set<String> keys = new HashSet<String>();
		for (DownloadTask task : DownloadDbHelper.getInstance(activity.context).getAllTasks()) {
			keys.add(task.getTaskKey());
		}
		// The message is built here with what set to SUCCESS; nothing in this method builds a
		// failure message.
		Message msg = new Message();
		msg.what = SUCCESS;
		msg.obj = keys;
		return msg;
	}

	@Override
	public void onSuccess(Message msg) {
		Set keys = (Set) msg.obj;
		List sections = activity.reviewItem.getChildren();
		for (int i = 0; i < sections.size(); i++) {
			ReviewItem2 section = (ReviewItem2) sections.get(i);
			for (Object child : section.getChildren()) {
				ReviewItem2 item = (ReviewItem2) child;
				// The section id comes from the enclosing section, while the course, chapter and
				// video ids come from the video item.
				boolean downloaded = keys.contains(DownloadDbHelper.taskKey(item.getCourseId(),
						item.getChapterId(), section.getSectionId(), item.getVideoId()));
				item.setDownloaded(downloaded);
				item.setChecked(downloaded);
			}
		}
		activity.adapter.setData(sections);
		// Expanded after setData so the adapter already reports these groups; every section opens
		// with its videos visible.
		for (int i = 0; i < sections.size(); i++) {
			activity.expandableList.expandGroup(i);
		}
		activity.showContentView();
	}

	@Override
	public void onFailure(Message msg) {
		activity.showErrorView(R.drawable.icon_null, activity.getString(R.string.http_code_error), this, true);
	}
}
