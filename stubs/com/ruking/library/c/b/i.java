// Stand-in for the library's app helper: built with the Application and keeps its context.
package com.ruking.library.c.b;

import android.content.Context;

public class i {

	private final Context context;

	public i(Context context) {
		this.context = context;
	}
}
