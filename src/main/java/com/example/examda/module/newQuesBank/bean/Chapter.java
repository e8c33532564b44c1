/*
 * Models a chapter tree read from JSON. fromJson copies the scalar keys, then recurses into the
 * "childList" array and attaches each parsed child through addChild, so nesting of any depth
 * becomes a tree of Chapter objects. Absent string keys become empty strings and absent int keys
 * become 0.
 */
package com.example.examda.module.newQuesBank.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Chapter {
	private String chapterId;
	private String chapterName;
	private String pid;
	private int examCount = 0;
	private int year = 0;
	/**
	 * Stays null until addChild is first called, so getChildList returns null for a leaf rather
	 * than an empty list.
	 */
	private List childList;

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public String getChapterName() {
		return chapterName;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public int getExamCount() {
		return examCount;
	}

	public void setExamCount(int examCount) {
		this.examCount = examCount;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public List getChildList() {
		return childList;
	}

	public void addChild(Chapter child) {
		if (childList == null) {
			childList = new ArrayList();
		}

		childList.add(child);
	}

	public static Chapter fromJson(JSONObject obj) {
		Chapter chapter = new Chapter();

		chapter.setChapterId(obj.optString("chapterId"));
		chapter.setChapterName(obj.optString("chapterName"));
		chapter.setExamCount(obj.optInt("examCount"));
		chapter.setPid(obj.optString("pid"));
		chapter.setYear(obj.optInt("year"));

		JSONArray childArray = obj.optJSONArray("childList");

		if (childArray != null && childArray.length() > 0) {
			JSONObject childObj = null;

			for (int i = 0; i < childArray.length(); i++) {
				childObj = childArray.optJSONObject(i);

				// Each array element must be a JSON object, because the result of optJSONObject is
				// passed straight into the recursive call.
				chapter.addChild(Chapter.fromJson(childObj));
			}
		}

		return chapter;
	}

}
