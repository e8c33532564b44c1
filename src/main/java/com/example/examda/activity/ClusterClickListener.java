/*
 * Turns a tap in the cluster list into the stored cluster and the next screen, then closes the
 * list. The tapped position indexes activity.clusters, which ChoiceLoadTask fills in the same
 * order as the shown names.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.data.DataManager;

import org.json.JSONObject;

/**
 * A tap on a cluster stores it, then moves on as AccessHandler does: city choice, else home.
 */
class ClusterClickListener implements AdapterView.OnItemClickListener {
	final E10_SelectClustersActivity activity;
	ClusterClickListener(E10_SelectClustersActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JSONObject cluster = (JSONObject) activity.clusters.get(position);
		DataManager dataManager = DataManager.getInstance();
		dataManager.setCluster(activity, cluster.optString("id"), cluster.optString("name"));
		Intent intent;
		// Checked after setCluster, so the answer can depend on the cluster just stored.
		if (dataManager.needSelectCity(activity)) {
			intent = new Intent(activity, E11_SelectCityActivity.class);
			intent.putExtra("type", 0);
		} else {
			intent = new Intent(activity, E03_HomeActivity.class);
		}
		activity.startActivity(intent);
		// finish removes the choice screen, so back does not return to it.
		activity.finish();
	}
}
