/*
 * Connects XListView's pull gestures to the screen's requester, and both gestures report to the
 * shared callback.
 */
package com.example.examda.module.review.activity;

import com.ruking.library.view.XListView.XListView.IXListViewListener;

class CommentListRefreshListener implements IXListViewListener {

	final R22_MoreComments activity;

	CommentListRefreshListener(R22_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Refresh resets currentPage to 1 before running task type 2. Load-more raises currentPage
		// first, so type 3 sees the next page.
		activity.currentPage = 1;
		activity.requester.execute(2, activity.callback);
	}

	@Override
	public void onLoadMore() {
		activity.currentPage++;
		activity.requester.execute(3, activity.callback);
	}

}
