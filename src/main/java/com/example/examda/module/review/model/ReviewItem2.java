/*
 * Serializable tree node parsed from JSON, used for courses, sections and videos alike, so every
 * node carries all the id fields, with 0 for keys the JSON lacks. The checked flag follows user
 * input, while downloaded records an existing download task. shouldAdd and shouldRemove compare
 * the two, so a caller can work out the difference between what is ticked and what is already
 * queued.
 */
package com.example.examda.module.review.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 可下载的复习内容：课程 -> 小节 -> 视频，三层都是 ReviewItem2。
 * checked 是界面上的勾选，downloaded 表示已经是下载任务。
 */
public class ReviewItem2 implements Serializable {

	private static final long serialVersionUID = 1L;

	// 课程状态，1 为已购买
	private int status;
	private String title;
	private int courseId;
	private int chapterId;
	private int sectionId;
	private int videoId;
	// 下一层
	private List children = new ArrayList();
	private boolean checked;
	private boolean downloaded;

	/** Keys status, title, courseId, chapterId, sectionId, videoId, children (array). */
	public static ReviewItem2 fromJson(JSONObject json) {
		ReviewItem2 item = new ReviewItem2();
		item.status = json.optInt("status");
		item.title = json.optString("title");
		item.courseId = json.optInt("courseId");
		item.chapterId = json.optInt("chapterId");
		item.sectionId = json.optInt("sectionId");
		item.videoId = json.optInt("videoId");
		// optJSONArray gives null when the key is missing or is not an array, so a leaf keeps its
		// empty children list instead of null.
		JSONArray array = json.optJSONArray("children");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				item.children.add(fromJson(array.optJSONObject(i)));
			}
		}
		return item;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public int getCourseId() {
		return courseId;
	}

	public int getChapterId() {
		return chapterId;
	}

	public int getSectionId() {
		return sectionId;
	}

	public int getVideoId() {
		return videoId;
	}

	public List getChildren() {
		return children;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setDownloaded(boolean downloaded) {
		this.downloaded = downloaded;
	}

	/** Checked and not yet a download task. */
	public boolean shouldAdd() {
		// checked=true and downloaded=false returns true; when both are true the video needs no
		// change.
		return checked && !downloaded;
	}

	/** Unchecked but already a download task. */
	public boolean shouldRemove() {
		return !checked && downloaded;
	}
}
