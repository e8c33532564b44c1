// Stand-in for the push SDK's manager: records that push was initialized; no push service here.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

	private static PushManager instance;

	private volatile boolean initialized;

	public static synchronized PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}

	public void initialize(Context context) {
		initialized = true;
	}
}
