/*
 * Drives R22_MoreComments's comment list. onStart marks the screen busy and shows a dialog only
 * for the first load and sending; doInBackground picks the request from the requester's task type
 * and tags the message with it; onSuccess merges the page into activity.comments and updates the
 * count and pull-to-load; onFinish clears the busy flag, ends the list's loading state and closes
 * any dialog.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.CommentRequest;
import com.example.examda.view.dialog.DialogUtils;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.util.ToastUtils;
import com.ruking.library.net.task.TaskCallback;

import java.util.List;

/**
 * Loads the comments of activity.consult by task type: 1 (first load), 2 (refresh) and 5 (after
 * sending activity.commentText) page 1; 3 activity.currentPage, which the listener advanced; 4 the
 * page after activity.currentPage. Pages of 3 and 4 are appended.
 */
class MoreCommentsRequestCallback extends TaskCallback {

	final R22_MoreComments activity;

	MoreCommentsRequestCallback(R22_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.isLoading = true;
		int type = activity.requester.getTaskType();
		if (type == 1 || type == 5) {
			activity.loadingDialog = new LoadingDialog(activity.context,
					type == 1 ? R.string.hint_getting_data : R.string.hint_processing, false);
		}
	}

	@Override
	public Message doInBackground() {
		int type = activity.requester.getTaskType();
		String id = activity.consult.getId();
		Message msg;
		if (type == 5) {
			msg = CommentRequest.addComment(activity.context, id, activity.replyToId,
					activity.userManager.getUserName(activity.context), activity.commentText);
			// The list is reloaded from page 1 only when adding succeeded; a failed add returns
			// its own message and no reload happens.
			if (msg.what == SUCCESS) {
				msg = CommentRequest.getComments(activity.context, id, 1);
			}
		} else if (type == 3) {
			msg = CommentRequest.getComments(activity.context, id, activity.currentPage);
		} else if (type == 4) {
			msg = CommentRequest.getComments(activity.context, id, activity.currentPage + 1);
		} else {
			msg = CommentRequest.getComments(activity.context, id, 1);
		}
		// the outcome is handled by the type that was fetched
		msg.arg2 = type;
		return msg;
	}

	@Override
	public void onSuccess(Message msg) {
		List page = (List) msg.obj;
		// Example: with currentPage 2, type 4 fetches page 3; a non-empty page makes currentPage
		// 3, an empty one keeps 2 and appends nothing.
		if (msg.arg2 == 4) {
			if (page.isEmpty()) {
				ToastUtils.show(activity.context, R.string.comment_no_more);
			} else {
				activity.currentPage++;
			}
		} else if (msg.arg2 != 3) {
			// Types 1, 2 and 5 replace the list; type 3 keeps it and appends, because its page
			// number was already advanced.
			activity.currentPage = 1;
			activity.comments.clear();
		}
		activity.comments.addAll(page);
		// arg1 of the response is taken as the total comment count.
		activity.totalCount = msg.arg1;
		activity.countText.setText(activity.totalCount + "");
		// Loading more stays on while currentPage is below getPageCount(): page 2 of 3 keeps it
		// on, page 3 of 3 turns it off.
		activity.listView.setPullLoadEnable(activity.currentPage < activity.getPageCount());
		activity.commentAdapter.notifyDataSetChanged();
		if (msg.arg2 == 5) {
			ToastUtils.show(activity.context, R.string.comment_sent);
		}
	}

	@Override
	public void onFailure(Message msg) {
		if (msg.arg2 == 3) {
			// that page was not loaded
			activity.currentPage--;
		}
		// Only the two loads that showed a blocking dialog report failure in a dialog; refresh and
		// paging use a toast.
		if (msg.arg2 == 1 || msg.arg2 == 5) {
			DialogUtils.showMessage(activity, R.string.dialog_title_error, (String) msg.obj,
					R.string.dialog_ok, null);
		} else {
			ToastUtils.show(activity.context, (String) msg.obj);
		}
	}

	@Override
	public void onFinish() {
		activity.isLoading = false;
		activity.listView.onLoad();
		// Only types 1 and 5 create the dialog, hence the null check; clearing it afterwards stops
		// a later finish from closing it again.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.close();
			activity.loadingDialog = null;
		}
	}
}
