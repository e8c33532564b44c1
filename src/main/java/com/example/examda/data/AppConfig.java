package com.example.examda.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.examda.R;

/**
 * App settings kept in SharedPreferences: the guide flag, the settings the server syncs and the
 * API address.
 */
public class AppConfig {

	private static AppConfig instance;

	private final SharedPreferences prefs;

	private final Context context;

	private AppConfig(Context context) {
		this.context = context.getApplicationContext();
		prefs = this.context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
	}

	public static synchronized AppConfig getInstance(Context context) {
		// A new application (a restart, or a test) gets a new instance over its own preferences.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new AppConfig(context);
		}
		return instance;
	}

	public boolean shouldShowGuide() {
		return prefs.getBoolean("show_guide", true);
	}

	public void markGuideShown() {
		prefs.edit().putBoolean("show_guide", false).commit();
	}

	public boolean isPushEnabled() {
		return prefs.getBoolean("push_enabled", false);
	}

	public void setPushEnabled(boolean enabled) {
		prefs.edit().putBoolean("push_enabled", enabled).commit();
	}

	public int getVideoSetting() {
		return prefs.getInt("video_setting", 0);
	}

	public void setVideoSetting(int setting) {
		prefs.edit().putInt("video_setting", setting).commit();
	}

	// 复习项变化后需要刷新
	public void setNeedsRefresh(boolean needsRefresh) {
		prefs.edit().putBoolean("needs_refresh", needsRefresh).commit();
	}

	// 接口地址，默认取字符串资源 server_url
	public String getServerUrl() {
		return prefs.getString("server_url", context.getString(R.string.server_url));
	}

	public void setServerUrl(String url) {
		prefs.edit().putString("server_url", url).commit();
	}
}
