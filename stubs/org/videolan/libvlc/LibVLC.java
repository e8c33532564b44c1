// Stand-in for the video player library: stores the video setting it is given; no player here.
package org.videolan.libvlc;

public class LibVLC {

	private static volatile int shipinIf;

	/** Stores the video setting. */
	public static void setShipin_IF(int value) {
		shipinIf = value;
	}
}
