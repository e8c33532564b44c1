package com.example.examda.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the cities into E11's list; a failure or an empty list shows the error view, whose
 * click loads again.
 */
class CityLoadTask extends com.ruking.library.c.b.e {
	final E11_SelectCityActivity activity;
	CityLoadTask(E11_SelectCityActivity activity) {
		this.activity = activity;
	}
	@Override
	public void c() {
		activity.showLoadingView();
	}
	@Override
	public Message a() {
		return ApiClient.request(activity.context, "list/cities");
	}
	@Override
	public void b(Message msg) {
		JSONArray items = (JSONArray) msg.obj;
		activity.cities.clear();
		activity.adapter.clear();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			activity.cities.add(item);
			activity.adapter.add(item.optString("name"));
		}
		if (activity.cities.isEmpty()) {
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
