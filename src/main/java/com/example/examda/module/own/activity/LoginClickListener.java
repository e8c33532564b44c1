package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;

/**
 * O01's sign-in button: an empty field is refused here, otherwise the server checks the pair.
 */
class LoginClickListener implements View.OnClickListener {
	final O01_UserLoginActivity activity;
	LoginClickListener(O01_UserLoginActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		String name = activity.nameEdit.getText().toString().trim();
		String password = activity.passwordEdit.getText().toString();
		if (name.length() == 0 || password.length() == 0) {
			activity.showLoginError(activity.getString(R.string.login_empty));
			return;
		}
		activity.taskManager.execute(1, new LoginRequestCallback(activity, name, password));
	}
}
