package com.example.examda.module.review.model;

import org.json.JSONObject;

/**
 * 复习项目。state: 0 未掌握，1 已掌握，-1 不显示
 */
public class ReviewItem {

	private String id;
	// 分值档，如 "500"、"300"、"100"
	private String title;
	private int state;
	// 题目数
	private int unitCount;
	private String score;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getUnitCount() {
		return unitCount;
	}

	public String getScore() {
		return score;
	}

	/**
	 * Keys id, title, state, unit_count, score. Numbers may come as strings (the server stores
	 * updated fields as text).
	 */
	public static ReviewItem fromJson(JSONObject json) {
		ReviewItem item = new ReviewItem();
		item.id = json.optString("id");
		item.title = json.optString("title");
		item.state = json.optInt("state");
		item.unitCount = json.optInt("unit_count");
		item.score = json.optString("score");
		return item;
	}
}
