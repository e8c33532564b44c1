/*
 * Cleans up when the comment popup closes. Mode 0 returns nameText to a transparent background.
 * Any other mode redraws the comment list, whose rows paint transparent because their "click" tag
 * was already cleared.
 */
package com.example.examda.module.review.activity;

import android.widget.PopupWindow;

import com.example.examda.R;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final R22_MoreComments activity;
	
	private final int mode;

	PopupDismissListener(R22_MoreComments activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void onDismiss() {
		if(mode == 0) {
			activity.nameText.setBackgroundColor(activity.getResources().getColor(R.color.trans));
		} else {
			activity.commentAdapter.notifyDataSetChanged();
		}
	}

}
