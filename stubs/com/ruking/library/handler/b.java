// Stand-in for the library's crash handler setup: installs the app's handler as the default uncaught-exception handler.
package com.ruking.library.handler;

public class b {

	private static b instance;

	private Thread.UncaughtExceptionHandler handler;

	public static synchronized b a() {
		if (instance == null) {
			instance = new b();
		}
		return instance;
	}

	/** Makes the handler the default for every thread. */
	public void a(Thread.UncaughtExceptionHandler handler) {
		this.handler = handler;
		Thread.setDefaultUncaughtExceptionHandler(handler);
	}
}
