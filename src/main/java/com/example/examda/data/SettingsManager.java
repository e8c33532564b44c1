/*
 * Stores the chosen video quality as its enum name in the "settings" preferences and rebuilds a
 * Settings holder from that name on every read.
 */
package com.example.examda.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.examda.module.review.newActivity.VideoQuality;

/**
 * The user's stored settings; getSettings() is null until something was stored.
 */
public class SettingsManager {

	private final SharedPreferences prefs;

	public SettingsManager(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public Settings getSettings() {
		String quality = prefs.getString("video_quality", null);
		// valueOf throws IllegalArgumentException if the stored name matches no VideoQuality
		// constant.
		return quality == null ? null : new Settings(VideoQuality.valueOf(quality));
	}

	public void setVideoQuality(VideoQuality quality) {
		prefs.edit().putString("video_quality", quality.name()).commit();
	}

	/**
	 * Immutable snapshot; getSettings builds a new one on each call.
	 */
	public static class Settings {

		private final VideoQuality videoQuality;

		Settings(VideoQuality videoQuality) {
			this.videoQuality = videoQuality;
		}

		public VideoQuality getVideoQuality() {
			return videoQuality;
		}
	}
}
