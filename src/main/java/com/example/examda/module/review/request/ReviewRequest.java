package com.example.examda.module.review.request;

import android.app.Activity;
import android.os.Message;

import com.example.examda.api.ApiClient;
import com.example.examda.module.review.model.ReviewItem;
import com.ruking.library.net.task.TaskCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests of the review popup. Both run on the task runner's background thread.
 */
public class ReviewRequest {

	/**
	 * On success obj is the List of ReviewItem (empty when the server has none).
	 */
	public Message loadReviewItems(Activity activity) {
		Message msg = ApiClient.request(activity, "list/review_items");
		if (msg.what == TaskCallback.SUCCESS) {
			List<ReviewItem> items = new ArrayList<ReviewItem>();
			JSONArray array = (JSONArray) msg.obj;
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.optJSONObject(i);
				if (json != null) {
					items.add(ReviewItem.fromJson(json));
				}
			}
			msg.obj = items;
		}
		return msg;
	}

	/**
	 * Sets the item's state to 1 (mastered) on the server. obj is the server's message either way.
	 */
	public Message markDone(Activity activity, String id) {
		Message msg = ApiClient.request(activity, "update/review_items", "id", id, "set_state", "1");
		if (msg.what == TaskCallback.SUCCESS) {
			msg.obj = msg.getData().getString("msg");
		}
		return msg;
	}
}
