/*
 * Expands or collapses one group of the activity's chapterListView.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class GroupToggleClick implements View.OnClickListener {

	final ChapterExpandableAdapter adapter;
	private final boolean expanded;
    private final int groupPosition;
	
	GroupToggleClick (ChapterExpandableAdapter adapter, boolean expanded, int groupPosition) {

		this.adapter = adapter;
		this.expanded = expanded;
        this.groupPosition = groupPosition;
		
	}
	
	@Override
	public void onClick(View v) {
		// expanded is fixed when the listener is built, so the row must be rebound after a toggle
		// for the next tap to reverse it.
		if (!expanded) {
			adapter.activity.chapterListView.expandGroup(groupPosition);
		} else {
			adapter.activity.chapterListView.collapseGroup(groupPosition);
		}
		
	}
	
}
