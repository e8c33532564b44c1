// Stand-in for the map SDK's initializer: records that the map SDK was initialized; no map service here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	private static volatile boolean initialized;

	public static void initialize(Context context) {
		initialized = true;
	}
}
