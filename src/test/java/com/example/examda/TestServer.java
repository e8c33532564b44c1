package com.example.examda;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.example.examda.data.AppConfig;

import java.io.File;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Starts the API stand-in with stubs/server/data.json and points the app at it. */
public class TestServer {

	public static ApiServer start() throws Exception {
		ApiServer server = ApiServer.load(new File("stubs/server/data.json"));
		AppConfig.getInstance(RuntimeEnvironment.getApplication()).setServerUrl(server.start());
		return server;
	}

	/** Runs the main looper until the condition holds (background tasks post their results there). */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in 10 s");
			}
			Thread.sleep(20);
		}
	}
}
