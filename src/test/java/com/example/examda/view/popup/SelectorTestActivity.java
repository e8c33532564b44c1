/*
 * Builds a minimal BaseFragmentActivity screen in code: a menu view, a content view and the
 * include_loading views, using the ids the chapter selector looks up. chosenMenu stores the view
 * passed to onMenuNodeChosen so tests can compare it.
 */
package com.example.examda.view.popup;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseFragmentActivity;

/** A screen with an app bar menu view, a content view and the loading views. */
public class SelectorTestActivity extends BaseFragmentActivity {

	/**
	 * Stays null until a point is picked.
	 */
	View chosenMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		TextView menu = new TextView(this);
		menu.setId(R.id.action_appbar_menu);
		root.addView(menu);
		View content = new View(this);
		content.setId(R.id.content);
		root.addView(content);
		// Passing root as the parent attaches the loading views to root directly.
		getLayoutInflater().inflate(R.layout.include_loading, root);
		setContentView(root);
	}

	@Override
	protected void onMenuNodeChosen(View menuView) {
		chosenMenu = menuView;
	}
}
