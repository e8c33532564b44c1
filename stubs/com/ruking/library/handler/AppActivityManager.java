// Stand-in for the library's activity registry: the base activities add and remove themselves here.
package com.ruking.library.handler;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppActivityManager {

	private static AppActivityManager instance;

	private final List<Activity> activities = new ArrayList<Activity>();

	public static synchronized AppActivityManager getInstance() {
		if (instance == null) {
			instance = new AppActivityManager();
		}
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/** True when an activity of exactly this class is registered. */
	public synchronized boolean hasActivity(Class<?> cls) {
		for (Activity activity : activities) {
			if (activity.getClass() == cls) {
				return true;
			}
		}
		return false;
	}
}
