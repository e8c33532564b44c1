/*
 * Moves the welcome pager one page forward; on the last page ViewPager clamps the index past the
 * end, so the page stays.
 */
package com.example.examda.activity;

import android.view.View;

/**
 * E02's next button: goes one page on.
 */
class WelcomeNextClickListener implements View.OnClickListener {
	final E02_WelcomeActivity activity;
	WelcomeNextClickListener(E02_WelcomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.pager.setCurrentItem(activity.pager.getCurrentItem() + 1);
	}
}
