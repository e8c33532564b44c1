package com.example.examda.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 咨询条目：更多评论页的表头，评论按它的 id 存取。
 */
public class ConsultItem implements Serializable {

	private static final long serialVersionUID = 1L;

	// 条目id
	private String id;
	// 标题
	private String title;
	// 发布人
	private String name;
	// 图片地址，空时显示默认图
	private String imageUrl;
	// 图片缓存名
	private String imageName;
	// 发布时间
	private String time;
	// 评论条数
	private int commentCount;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getImageName() {
		return imageName;
	}

	public String getTime() {
		return time;
	}

	public int getCommentCount() {
		return commentCount;
	}

	/**
	 * What a comment on the item itself answers: the item's id (a reply to a comment answers
	 * that comment's id).
	 */
	public String getReplyToId() {
		return id;
	}

	/**
	 * Builds an item from a server JSON object; missing texts read as "", a missing count as 0.
	 */
	public static ConsultItem fromJson(JSONObject json) {
		ConsultItem item = new ConsultItem();
		item.id = json.optString("id");
		item.title = json.optString("title");
		item.name = json.optString("name");
		item.imageUrl = json.optString("imageUrl");
		item.imageName = json.optString("imageName");
		item.time = json.optString("time");
		item.commentCount = json.optInt("commentCount");
		return item;
	}
}
