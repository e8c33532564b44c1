package com.example.examda.module.consult.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.example.examda.R;

/**
 * Input dialog for a comment: send returns RESULT_OK with the text in the extra "edittext".
 */
public class DialogActivity extends Activity {

	EditText editText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog_comment);
		editText = (EditText) findViewById(R.id.etComment_dialog);
		findViewById(R.id.btnSend_dialog).setOnClickListener(new DialogSendClickListener(this));
	}
}
