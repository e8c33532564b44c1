package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The exercise screen that the error book opens. It shows the extras it was started with, one
 * "key = value" line each, sorted by key.
 */
public class NQ04_NewExActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq_04_new_ex);
		setTitleBar(R.string.nq04_title, R.color.yellow, R.color.white);
		setBackIcon(R.drawable.icon_back);

		StringBuilder text = new StringBuilder();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			List keys = new ArrayList(extras.keySet());
			Collections.sort(keys);
			for (int i = 0; i < keys.size(); i++) {
				String key = (String) keys.get(i);
				text.append(key).append(" = ").append(extras.get(key)).append('\n');
			}
		}
		((TextView) findViewById(R.id.nq_04_extras)).setText(text.toString().trim());
	}

}
