package com.example.examda.module.own.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

/**
 * Sign-in: user name and password checked by the server; success stores the user and returns
 * RESULT_OK, an empty field or a wrong pair shows the error and stays.
 */
public class O01_UserLoginActivity extends BaseActivity {

	EditText nameEdit;

	EditText passwordEdit;

	Button loginButton;

	TextView errorText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.o01_user_login);
		setTitleBar(R.string.login_title, R.color.yellow, R.color.white);
		setBackIcon(R.drawable.icon_back);
		nameEdit = (EditText) findViewById(R.id.login_name);
		passwordEdit = (EditText) findViewById(R.id.login_password);
		errorText = (TextView) findViewById(R.id.login_error);
		loginButton = (Button) findViewById(R.id.login_button);
		loginButton.setOnClickListener(new LoginClickListener(this));
	}

	void showLoginError(String text) {
		errorText.setText(text);
		errorText.setVisibility(View.VISIBLE);
	}
}
