/*
 * Forwards a click to the activity's onMenuNodeChosen with the clicked view.
 */
package com.example.examda.activity;

import android.view.View;

class MenuChosenListener implements View.OnClickListener {
	final BaseFragmentActivity activity;
	MenuChosenListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onMenuNodeChosen(v);
	}
}
