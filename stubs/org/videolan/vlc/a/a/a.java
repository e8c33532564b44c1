// Stand-in for the video player's second setup helper: records that setup ran; no player here.
package org.videolan.vlc.a.a;

import android.content.Context;

public class a {

	private static volatile boolean initialized;

	public static void a(Context context) {
		initialized = true;
	}
}
