/*
 * Starts a comment on the consult item itself and uses the same login check as the popup's reply
 * action. If no login is needed it opens DialogActivity for result code 0, and otherwise the login
 * screen.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class CommentSubmitClickListener implements View.OnClickListener {

	final R22_MoreComments activity;
	
	CommentSubmitClickListener(R22_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This overwrites any replyToId left by a row tap, so the new comment targets the consult
		// and not the last tapped comment.
		activity.replyToId = activity.consult.getReplyToId();

		if(!activity.userManager.needsLogin(activity.context)) {
			Intent intent = new Intent(activity.context, DialogActivity.class);
			activity.startActivityForResult(intent, 0);
		} else {
			Intent intent = new Intent(activity.context, O01_UserLoginActivity.class);
			activity.startActivity(intent);
		}
		
	}

}
