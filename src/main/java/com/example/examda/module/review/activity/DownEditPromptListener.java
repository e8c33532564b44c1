package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

/**
 * The prompt's buy button: opens payment for the course (type 1, course id under "msg") for
 * result 12821.
 */
class DownEditPromptListener implements View.OnClickListener {

	final R18_DlgTriggerEditActivity activity;

	DownEditPromptListener(R18_DlgTriggerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, R25_PaymentActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("msg", String.valueOf(activity.reviewItem.getCourseId()));
		activity.startActivityForResult(intent, 12821);
	}
}
