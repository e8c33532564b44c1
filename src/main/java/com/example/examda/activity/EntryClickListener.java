/*
 * Opens the tapped row's HomeEntry intent; the row comes from the list's own adapter, so one
 * listener class serves both home pages.
 */
package com.example.examda.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a home entry opens its screen.
 */
class EntryClickListener implements AdapterView.OnItemClickListener {
	final E03_HomeActivity activity;
	EntryClickListener(E03_HomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(((HomeEntry) parent.getItemAtPosition(position)).intent);
	}
}
