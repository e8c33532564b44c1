/*
 * Item-click handler with an empty onItemClick, so taps on whole list items have no effect at list
 * level.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.AdapterView;

class NoOpItemClickListener implements AdapterView.OnItemClickListener {
	
	final R22_MoreComments activity;
	
	NoOpItemClickListener(R22_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

}
