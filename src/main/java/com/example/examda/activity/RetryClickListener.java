package com.example.examda.activity;

import android.view.View;

/**
 * BaseFragment's error view click: runs the handler again with the runner's current type.
 */
class RetryClickListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final com.ruking.library.c.b.a runner;
	private final com.ruking.library.c.b.e handler;
	RetryClickListener(BaseFragment fragment, com.ruking.library.c.b.a runner,
			com.ruking.library.c.b.e handler) {
		this.fragment = fragment;
		this.runner = runner;
		this.handler = handler;
	}
	@Override
	public void onClick(View v) {
		runner.a(runner.a(), handler);
	}
}
