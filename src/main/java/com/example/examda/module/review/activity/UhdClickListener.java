/*
 * Same three steps as SdtvClickListener, with UHD: the activity field, then the settings manager,
 * then updateButtonColors; clicking UHD again simply repeats them.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.module.review.newActivity.VideoQuality;

/** Chooses UHD: stored in the settings and drawn red. */
class UhdClickListener implements View.OnClickListener {

	final R18_DlgTriggerEditActivity activity;

	UhdClickListener(R18_DlgTriggerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.quality = VideoQuality.UHD;
		activity.settingsManager.setVideoQuality(VideoQuality.UHD);
		activity.updateButtonColors();
	}
}
