/*
 * Closes the popup and then starts task type 4 on the screen's requester. While isLoading is set
 * it only shows the loading toast, so a second load is not stacked on one in progress.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtils;

class DismissLoadClickListener implements View.OnClickListener {

	final R22_MoreComments activity;

	DismissLoadClickListener(R22_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		if (!activity.isLoading) {
			activity.requester.execute(4, activity.callback);
		} else {
			ToastUtils.show(activity.context, R.string.init_loading);
		}
	}

}
