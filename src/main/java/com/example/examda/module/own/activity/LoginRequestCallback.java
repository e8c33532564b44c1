package com.example.examda.module.own.activity;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ApiClient;
import com.ruking.library.core.task.TaskCallback;

/**
 * Asks the server for the user with this name and password; a match signs the user in.
 */
class LoginRequestCallback extends TaskCallback {
	final O01_UserLoginActivity activity;
	private final String name;
	private final String password;
	LoginRequestCallback(O01_UserLoginActivity activity, String name, String password) {
		this.activity = activity;
		this.name = name;
		this.password = password;
	}
	@Override
	public void onStart() {
		activity.loginButton.setEnabled(false);
		activity.errorText.setVisibility(View.GONE);
	}
	@Override
	public Message doInBackground() {
		return ApiClient.request(activity.context, "get/users", "name", name, "password", password,
				"fail_msg", activity.getString(R.string.login_wrong));
	}
	@Override
	public void onSuccess(Message msg) {
		activity.userManager.setUser(activity.context, name);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
	@Override
	public void onFailure(Message msg) {
		// network and server errors come here too, with their own text
		activity.showLoginError((String) msg.obj);
	}
	@Override
	public void onFinish() {
		activity.loginButton.setEnabled(true);
	}
}
