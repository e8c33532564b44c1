/*
 * Reply action of the popup: it closes the popup first, then checks login. If no login is needed
 * it opens DialogActivity for a result with request code 0. Otherwise it starts the login screen
 * without waiting for a result. replyToId stays as the earlier row tap left it.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class CommentReplyClickListener implements View.OnClickListener {

	final R22_MoreComments activity;
	
	CommentReplyClickListener(R22_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		
		if(!activity.userManager.needsLogin(activity.context)) {
			Intent intent = new Intent(activity.context, DialogActivity.class);
			activity.startActivityForResult(intent, 0);
		} else {
			Intent intent = new Intent(activity.context, O01_UserLoginActivity.class);
			activity.startActivity(intent);
		}
	}

}
