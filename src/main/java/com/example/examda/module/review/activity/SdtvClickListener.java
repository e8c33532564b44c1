/*
 * Writes the activity's quality field and the stored setting before updateButtonColors redraws the
 * buttons; each click repeats all three steps, even when SDTV is already chosen.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.module.review.newActivity.VideoQuality;

/** Chooses SDTV: stored in the settings and drawn red. */
class SdtvClickListener implements View.OnClickListener {

	final R18_DlgTriggerEditActivity activity;

	SdtvClickListener(R18_DlgTriggerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.quality = VideoQuality.SDTV;
		activity.settingsManager.setVideoQuality(VideoQuality.SDTV);
		activity.updateButtonColors();
	}
}
