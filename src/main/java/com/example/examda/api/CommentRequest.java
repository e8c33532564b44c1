package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import com.example.examda.model.ReviewComment;
import com.ruking.library.net.task.TaskCallback;

import org.json.JSONArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Comments of a consult item: listed newest first in pages, and added.
 */
public class CommentRequest {

	public static final int PAGE_SIZE = 10;

	/**
	 * One page (1-based) of the item's comments. On success obj is a List of ReviewComment and
	 * arg1 the item's comment count.
	 */
	public static Message getComments(Context context, String consultId, int page) {
		Message msg = ApiClient.request(context, "list/comments", "consultId", consultId,
				"order", "desc", "page", String.valueOf(page), "size", String.valueOf(PAGE_SIZE));
		if (msg.what == TaskCallback.SUCCESS) {
			JSONArray array = (JSONArray) msg.obj;
			List comments = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				comments.add(ReviewComment.fromJson(array.optJSONObject(i)));
			}
			msg.obj = comments;
		}
		return msg;
	}

	/**
	 * Stores a comment on the item; replyTo is the id it answers (the item's own id for a comment
	 * on the item). On success obj is the stored comment as JSON.
	 */
	public static Message addComment(Context context, String consultId, String replyTo,
			String userName, String content) {
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
		return ApiClient.request(context, "add/comments", "consultId", consultId, "replyTo", replyTo,
				"userName", userName, "content", content, "date", date);
	}
}
