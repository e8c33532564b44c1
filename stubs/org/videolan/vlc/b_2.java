// Stand-in for the video player's setup helper: records that setup ran; no player here.
package org.videolan.vlc;

import android.content.Context;

public class b_2 {

	private static volatile boolean initialized;

	public static void b(Context context) {
		initialized = true;
	}
}
