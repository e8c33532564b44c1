/*
 * Reads the dialog's edit text on every click. Only the trimmed text reaches the caller, so
 * leading and trailing spaces are dropped and input of only spaces counts as empty.
 */
package com.example.examda.module.consult.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtils;

class DialogSendClickListener implements View.OnClickListener {

	final DialogActivity activity;

	DialogSendClickListener(DialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.editText.getText().toString().trim();
		// an empty text is refused and the dialog stays
		if (text.length() == 0) {
			ToastUtils.show(activity, R.string.comment_empty);
			return;
		}
		Intent data = new Intent();
		data.putExtra("edittext", text);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
