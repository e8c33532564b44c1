package com.example.examda.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.ruking.library.handler.AppActivityManager;

/**
 * Base of the fragment screens: the task runner, the app bar's knowledge-point menu and the
 * loading / error views (content, loading_progress, loading_error) with a retry on the error view.
 */
public class BaseFragmentActivity extends FragmentActivity {

	public Activity context;

	public com.ruking.library.c.b.a taskManager = new com.ruking.library.c.b.a();

	public MenuHelper menuHelper = new MenuHelper(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		AppActivityManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		AppActivityManager.getInstance().removeActivity(this);
		super.onDestroy();
	}

	/** After every setContentView: a layout with action_appbar_menu gets the knowledge-point selector on it. */
	@Override
	public void onContentChanged() {
		super.onContentChanged();
		View menu = findViewById(R.id.action_appbar_menu);
		if (menu != null) {
			menu.setOnClickListener(new DialogClickListener(this, new MenuChosenListener(this)));
		}
	}

	/** A knowledge point was chosen from the app bar menu; it is already the current node. */
	protected void onMenuNodeChosen(View menuView) {
	}

	public void showLoadingView() {
		setLoadingState(View.GONE, View.VISIBLE, View.GONE);
	}

	public void showContentView() {
		setLoadingState(View.VISIBLE, View.GONE, View.GONE);
	}

	/** Shows the error view; a click on it runs callback again with the runner's current type. */
	public void showRequestError(int imageRes, String text, com.ruking.library.c.b.e callback) {
		setLoadingState(View.GONE, View.GONE, View.VISIBLE);
		((ImageView) findViewById(R.id.loading_error_image)).setImageResource(imageRes);
		((TextView) findViewById(R.id.loading_error_text)).setText(text);
		findViewById(R.id.loading_error).setOnClickListener(
				callback == null ? null : new RequestClickListener(this, callback));
	}

	private void setLoadingState(int content, int progress, int error) {
		View view = findViewById(R.id.content);
		if (view != null) {
			view.setVisibility(content);
		}
		findViewById(R.id.loading_progress).setVisibility(progress);
		findViewById(R.id.loading_error).setVisibility(error);
	}
}
