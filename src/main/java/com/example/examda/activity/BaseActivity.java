/*
 * Sets up each screen's shared state in onCreate and undoes the registrations in onDestroy. That
 * state is its task runner, its data and settings managers, its entry in the app's activity list
 * and a receiver for the app-internal action broadcast. Subclasses set a layout that holds the
 * title bar and the content, loading_progress and loading_error views, then switch among those
 * three with the show methods. A broadcast sent with sendActionBroadcast reaches
 * onActionBroadcastReceive of every screen still registered.
 */
package com.example.examda.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.data.DataManager;
import com.example.examda.data.SettingsManager;
import com.ruking.library.core.task.TaskRunner;
import com.ruking.library.handler.AppActivityManager;
import com.ruking.library.net.task.TaskCallback;

/**
 * Base of the app's screens: the task runner, the title bar, the loading / error / empty views
 * and the app-internal action broadcast.
 */
public class BaseActivity extends Activity {

	/**
	 * Private action of the internal broadcast; the receiver's filter and sendActionBroadcast must
	 * use the same string.
	 */
	static final String ACTION = "com.example.examda.ACTION";

	public Activity context;

	// requester and taskManager are one runner, so callbacks read the type that execute started
	public TaskRunner taskManager = new TaskRunner();
	public TaskRunner requester = taskManager;

	public DataManager userManager = DataManager.getInstance();

	/**
	 * Created in onCreate, so it is null until then.
	 */
	public SettingsManager settingsManager;

	private final BroadcastReceiver actionReceiver = new ActionReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		settingsManager = new SettingsManager(this);
		AppActivityManager.getInstance().addActivity(this);
		IntentFilter filter = new IntentFilter(ACTION);
		// From API 33 a receiver must declare whether it is exported; not exported limits it to
		// this app's broadcasts.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(actionReceiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		// Must pair with the registration in onCreate; a receiver left registered keeps this
		// activity alive.
		unregisterReceiver(actionReceiver);
		AppActivityManager.getInstance().removeActivity(this);
		super.onDestroy();
	}

	/** Sends the app-internal broadcast that every live screen gets in onActionBroadcastReceive. */
	public static void sendActionBroadcast(Context context, int actionId) {
		// setPackage confines delivery to this app's own receivers.
		context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
				.putExtra("actionId", actionId));
	}

	/**
	 * Empty hook for subclasses to override; actionId is 0 when the intent carried none.
	 */
	protected void onActionBroadcastReceive(Context context, int actionId) {
	}

	public void setTitleBar(int titleRes, int bgColorRes, int textColorRes) {
		setTitleBarText(getString(titleRes), bgColorRes, textColorRes);
	}

	public void setTitleBarText(String title, int bgColorRes, int textColorRes) {
		findViewById(R.id.title_bar).setBackgroundColor(getResources().getColor(bgColorRes));
		TextView text = (TextView) findViewById(R.id.title_bar_text);
		text.setText(title);
		text.setTextColor(getResources().getColor(textColorRes));
	}

	public void setBackIcon(int drawableRes) {
		ImageView back = (ImageView) findViewById(R.id.title_bar_back);
		back.setImageResource(drawableRes);
		back.setOnClickListener(new BackClickListener(this));
	}

	/**
	 * After each show method exactly one of content, loading_progress and loading_error is
	 * visible; the layout must contain all three, or findViewById returns null.
	 */
	public void showLoadingView() {
		findViewById(R.id.content).setVisibility(View.GONE);
		findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
		findViewById(R.id.loading_error).setVisibility(View.GONE);
	}

	public void showContentView() {
		findViewById(R.id.content).setVisibility(View.VISIBLE);
		findViewById(R.id.loading_progress).setVisibility(View.GONE);
		findViewById(R.id.loading_error).setVisibility(View.GONE);
	}

	/** A click on the error view runs retry again as task 1 when retryable. */
	public void showErrorView(int imageRes, String text, TaskCallback retry, boolean retryable) {
		// showEmptyView first clears any earlier click listener, so a retry listener is attached
		// only when it is asked for here.
		showEmptyView(imageRes, text);
		if (retryable && retry != null) {
			findViewById(R.id.loading_error).setOnClickListener(new ErrorRetryClickListener(this, retry));
		}
	}

	public void showEmptyView(int imageRes, String text) {
		findViewById(R.id.content).setVisibility(View.GONE);
		findViewById(R.id.loading_progress).setVisibility(View.GONE);
		View error = findViewById(R.id.loading_error);
		error.setVisibility(View.VISIBLE);
		error.setOnClickListener(null);
		((ImageView) findViewById(R.id.loading_error_image)).setImageResource(imageRes);
		((TextView) findViewById(R.id.loading_error_text)).setText(text);
	}
}
