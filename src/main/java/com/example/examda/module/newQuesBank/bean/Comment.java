/*
 * Represents a comment with its nested replies, built from JSON by fromJson. fromJson copies the
 * scalar keys, then recurses into "replyList" and adds each parsed reply through addReply. Replies
 * are themselves Comment objects, so a thread of any depth becomes a tree. isDigg and isMyNotes
 * are kept as the raw strings from the JSON rather than as booleans.
 */
package com.example.examda.module.newQuesBank.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Comment {
	private String id;
	private String nickName;
	private String avatar;
	private String content;
	private String addDate;
	private int count = 0;// 评论条数
	private int diggCount = 0;
	private String isDigg;
	private String isMyNotes;
	private String replyUserName;
	/**
	 * Created eagerly and never reassigned, so getReplyList never returns null. A comment without
	 * replies gives an empty list that callers can iterate directly.
	 */
	private List replyList = new ArrayList();

	/**
	 * Every call appends with no duplicate check, so the same reply added twice appears twice.
	 */
	public void addReply(Comment reply) {
		replyList.add(reply);
	}

	public List getReplyList() {
		return replyList;
	}

	public String getReplyUserName() {
		return replyUserName;
	}

	public void setReplyUserName(String replyUserName) {
		this.replyUserName = replyUserName;
	}

	public int getDiggCount() {
		return diggCount;
	}

	public void setDiggCount(int diggCount) {
		this.diggCount = diggCount;
	}

	public String getIsDigg() {
		return isDigg;
	}

	public void setIsDigg(String isDigg) {
		this.isDigg = isDigg;
	}

	public String getIsMyNotes() {
		return isMyNotes;
	}

	public void setIsMyNotes(String isMyNotes) {
		this.isMyNotes = isMyNotes;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAddDate() {
		return addDate;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
	
	public static Comment fromJson(JSONObject obj) {
		Comment comment = new Comment();

		comment.setAddDate(obj.optString("addDate"));
		comment.setAvatar(obj.optString("avatar"));
		comment.setContent(obj.optString("content"));
		comment.setCount(obj.optInt("count"));
		comment.setId(obj.optString("id"));
		comment.setDiggCount(obj.optInt("diggCount"));
		comment.setIsDigg(obj.optString("isDigg"));
		comment.setIsMyNotes(obj.optString("isMyNotes"));
		comment.setNickName(obj.optString("nickName"));
		comment.setReplyUserName(obj.optString("replyUserName"));

		JSONArray childArray = obj.optJSONArray("replyList");

		if (childArray != null && childArray.length() > 0) {
			JSONObject childObj = null;

			for (int i = 0; i < childArray.length(); i++) {
				// The element is cast to JSONObject, so each entry of replyList must be a JSON
				// object or the cast throws ClassCastException.
				childObj = (JSONObject) childArray.opt(i);
				
				comment.addReply(Comment.fromJson(childObj));
			}
		}

		return comment;
	}

}
