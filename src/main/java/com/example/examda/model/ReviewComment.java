package com.example.examda.model;

import org.json.JSONObject;

/**
 * 一条评论（更多评论页的一行）。
 */
public class ReviewComment {

	// 评论id
	private String id;
	// 评论内容
	private String content;
	// 发表时间
	private String date;
	// 评论人的学习时长（小时）
	private String time;
	// 评论人购买课程的价格
	private String price;

	public String getContent() {
		return content;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getPrice() {
		return price;
	}

	/**
	 * What a reply to this comment answers: this comment's id.
	 */
	public String getReplyToId() {
		return id;
	}

	/**
	 * Builds a comment from a server JSON object; missing keys read as "".
	 */
	public static ReviewComment fromJson(JSONObject json) {
		ReviewComment comment = new ReviewComment();
		comment.id = json.optString("id");
		comment.content = json.optString("content");
		comment.date = json.optString("date");
		comment.time = json.optString("time");
		comment.price = json.optString("price");
		return comment;
	}
}
