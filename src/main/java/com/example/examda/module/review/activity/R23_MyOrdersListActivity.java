/*
 * Lists the user's orders in a pull-to-refresh list. initViews attaches the adapter with load-more
 * off and runs task 1. A broadcast with action id 4, or any RESULT_OK return, reruns the list as
 * task 2, and every run goes through the same syncCallback.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.net.task.TaskCallback;
import com.ruking.library.view.XListView.XListView;

public class R23_MyOrdersListActivity extends BaseActivity {
	OrdersListAdapter orderAdapter;
	XListView listView;
	LoadingDialog loadingDialog;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s08_myorderlist);
		initViews();
	}
	
	private void initViews() {
		listView = (XListView) findViewById(R.id.lvOrdersList_myorderlist);
		orderAdapter = new OrdersListAdapter(this, context);
		listView.setAdapter(orderAdapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new OrdersListRefreshListener(this));
		taskManager.execute(1, syncCallback);
	}

	@Override
	protected void onActionBroadcastReceive(Context context, int actionId) {
		switch (actionId) {
		// Only action id 4 triggers a reload; every other action is ignored.
		case 4:
			taskManager.execute(2, syncCallback);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Created during construction, so it already exists when onCreate calls initViews.
	 */
	TaskCallback syncCallback = new OrdersListRequestCallback(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK)
		{
			taskManager.execute(2, syncCallback);
		}
	}
	
}
