/*
 * Applies the same isLoading guard as DismissLoadClickListener but leaves the popup alone. Task
 * type 4 runs only while isLoading is false, and otherwise a toast reports that loading is under
 * way.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtils;

class LoadMoreClickListener implements View.OnClickListener {

	final R22_MoreComments activity;

	LoadMoreClickListener(R22_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isLoading) {
			activity.requester.execute(4, activity.callback);
		} else {
			ToastUtils.show(activity.context, R.string.init_loading);
		}
	}

}
