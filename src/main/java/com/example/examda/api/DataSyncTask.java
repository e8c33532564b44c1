package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import com.example.examda.data.AppConfig;
import com.ruking.library.net.task.TaskCallback;

import org.json.JSONObject;

/**
 * Fetches the app settings (push switch, video setting) from the server into AppConfig. Any
 * failure keeps what was stored.
 */
public class DataSyncTask {

	public void sync(Context context) {
		Message msg = ApiClient.request(context, "get/app_settings");
		if (msg.what != TaskCallback.SUCCESS || !(msg.obj instanceof JSONObject)) {
			return;
		}
		JSONObject settings = (JSONObject) msg.obj;
		AppConfig config = AppConfig.getInstance(context);
		config.setPushEnabled(settings.optBoolean("push_enabled", config.isPushEnabled()));
		config.setVideoSetting(settings.optInt("video_setting", config.getVideoSetting()));
	}
}
