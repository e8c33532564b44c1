// Stand-in for the library's toast helper: shows a string resource as a short toast.
package com.ruking.library.c.c;

import android.content.Context;
import android.widget.Toast;

public class h {

	public static void a(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
}
