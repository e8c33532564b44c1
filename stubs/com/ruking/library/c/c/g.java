// Stand-in for the library's screen helper: gives the screen width.
package com.ruking.library.c.c;

import android.app.Activity;

public class g {

	/** Screen width in px. */
	public int a(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}
}
