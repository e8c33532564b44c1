package com.example.examda.module.review.activity;

import com.ruking.library.view.XListView.XListView;

/**
 * Pull-to-refresh reloads the orders as task 2; the list has no further pages.
 */
class OrdersListRefreshListener implements XListView.IXListViewListener {

	final R23_MyOrdersListActivity activity;

	OrdersListRefreshListener(R23_MyOrdersListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.taskManager.execute(2, activity.syncCallback);
	}

	@Override
	public void onLoadMore() {
		// Pull-load is off: all orders come in one answer.
	}

}
