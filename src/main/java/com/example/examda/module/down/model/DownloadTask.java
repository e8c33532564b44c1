/*
 * One row of the download table. Id and key are fixed at creation; deleteFlag is the only mutable
 * state and starts false.
 */
package com.example.examda.module.down.model;

/**
 * 一条下载任务（数据库中的一行）。deleteFlag 标记的任务由 DownloadService 删除。
 */
public class DownloadTask {

	// 数据库行 id
	private final long id;
	private final String taskKey;
	private boolean deleteFlag;

	public DownloadTask(long id, String taskKey) {
		this.id = id;
		this.taskKey = taskKey;
	}

	public long getId() {
		return id;
	}

	public String getTaskKey() {
		return taskKey;
	}

	public boolean isDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(boolean deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
