package com.example.examda.activity;

import android.app.Activity;
import android.os.Bundle;

import com.example.examda.data.DataManager;

/**
 * The launcher: AccessHandler syncs the settings in the background, then routes to the guide,
 * the cluster or city choice, or home.
 */
public class E01_AccessActivity extends Activity {

	Activity context;

	DataManager dataManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		dataManager = DataManager.getInstance();
		new com.ruking.library.c.b.a().a(1, new AccessHandler(this));
	}
}
