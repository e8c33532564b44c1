/*
 * Handles the download editor's fluency button, setting the screen's quality field and the stored
 * setting to the same value.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.module.review.newActivity.VideoQuality;

/** Chooses FLUENCY: stored in the settings and drawn red. */
class FluencyClickListener implements View.OnClickListener {

	final R18_DlgTriggerEditActivity activity;

	FluencyClickListener(R18_DlgTriggerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both values are set before updateButtonColors runs, so the redraw sees the new choice.
		activity.quality = VideoQuality.FLUENCY;
		activity.settingsManager.setVideoQuality(VideoQuality.FLUENCY);
		activity.updateButtonColors();
	}
}
