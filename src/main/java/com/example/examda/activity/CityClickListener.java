package com.example.examda.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.data.DataManager;

import org.json.JSONObject;

/**
 * A tap on a city stores it and moves on to home, the last step of the first choices.
 */
class CityClickListener implements AdapterView.OnItemClickListener {
	final E11_SelectCityActivity activity;
	CityClickListener(E11_SelectCityActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JSONObject city = (JSONObject) activity.cities.get(position);
		DataManager.getInstance().setCity(activity, city.optString("id"), city.optString("name"));
		activity.startActivity(new Intent(activity, E03_HomeActivity.class));
		activity.finish();
	}
}
