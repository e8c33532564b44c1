/*
 * Loads a server list for the cluster and city screens. It shows the loading view, requests path
 * through ApiClient, then fills the screen's item list and the adapter's names side by side. It
 * passes itself as the error view's callback, so a click on the error view runs the same load
 * again.
 */
package com.example.examda.activity;

import android.os.Message;
import android.widget.ArrayAdapter;

import com.example.examda.R;
import com.example.examda.api.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Loads one of the first choices (clusters, cities) into its screen's list; a failure or an empty
 * list shows the error view, whose click loads again.
 */
class ChoiceLoadTask extends com.ruking.library.c.b.e {
	final BaseFragmentActivity activity;
	private final String path;
	private final List items;
	private final ArrayAdapter<String> adapter;
	ChoiceLoadTask(BaseFragmentActivity activity, String path, List items, ArrayAdapter<String> adapter) {
		this.activity = activity;
		this.path = path;
		this.items = items;
		this.adapter = adapter;
	}
	@Override
	public void c() {
		activity.showLoadingView();
	}
	@Override
	public Message a() {
		return ApiClient.request(activity.context, path);
	}
	@Override
	public void b(Message msg) {
		// Expects obj to be a JSONArray, as ApiClient puts the answer's data there. Both lists are
		// cleared and then filled together, so item i and adapter row i are the same entry, which
		// the click listeners rely on.
		JSONArray array = (JSONArray) msg.obj;
		items.clear();
		adapter.clear();
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			items.add(item);
			adapter.add(item.optString("name"));
		}
		if (items.isEmpty()) {
			activity.showRequestError(R.drawable.icon_null, activity.getString(R.string.http_no_data), this);
		} else {
			activity.showContentView();
		}
	}
	@Override
	public void a(Message msg) {
		activity.showRequestError(R.drawable.icon_null, (String) msg.obj, this);
	}
}
