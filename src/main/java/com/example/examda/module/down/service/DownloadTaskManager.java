package com.example.examda.module.down.service;

import com.example.examda.module.down.model.DownloadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 内存中的下载任务列表，由 DownloadService 从数据库载入和更新。
 */
public class DownloadTaskManager {

	private static final DownloadTaskManager instance = new DownloadTaskManager();

	private final List<DownloadTask> taskList = new ArrayList<DownloadTask>();

	public static DownloadTaskManager getInstance() {
		return instance;
	}

	/** Empty until the service has loaded the tasks. */
	public List<DownloadTask> getTaskList() {
		return taskList;
	}
}
