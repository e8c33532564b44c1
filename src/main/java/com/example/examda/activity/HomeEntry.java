package com.example.examda.activity;

import android.content.Intent;

/**
 * One entry of a home page: its icon, its title and the screen it opens.
 */
class HomeEntry {
	final int icon;
	final String title;
	final Intent intent;
	HomeEntry(int icon, String title, Intent intent) {
		this.icon = icon;
		this.title = title;
		this.intent = intent;
	}
}
