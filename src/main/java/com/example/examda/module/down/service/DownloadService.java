package com.example.examda.module.down.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.examda.db.DownloadDbHelper;
import com.example.examda.module.down.model.DownloadTask;

import java.util.Iterator;
import java.util.List;

/**
 * Keeps DownloadTaskManager's list in step with the database. Extra servicetype: 10 loads the
 * tasks from the database into the manager; 8 removes the flagged tasks and takes the new ones.
 */
public class DownloadService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		int type = intent == null ? 0 : intent.getIntExtra("servicetype", 0);
		DownloadDbHelper db = DownloadDbHelper.getInstance(this);
		List<DownloadTask> list = DownloadTaskManager.getInstance().getTaskList();
		if (type == 10) {
			list.clear();
			list.addAll(db.getAllTasks());
		} else if (type == 8) {
			// flagged tasks may also be ones the manager has not loaded
			for (DownloadTask task : db.getAllTasks()) {
				if (task.isDeleteFlag()) {
					db.removeTask(task);
				}
			}
			for (Iterator<DownloadTask> it = list.iterator(); it.hasNext();) {
				if (it.next().isDeleteFlag()) {
					it.remove();
				}
			}
			for (DownloadTask task : db.getAllTasks()) {
				if (!list.contains(task)) {
					list.add(task);
				}
			}
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
