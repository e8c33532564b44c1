package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

/**
 * E02's start button on the last page: leaves the welcome pages for home.
 */
class WelcomeStartClickListener implements View.OnClickListener {
	final E02_WelcomeActivity activity;
	WelcomeStartClickListener(E02_WelcomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, E03_HomeActivity.class));
		activity.finish();
	}
}
