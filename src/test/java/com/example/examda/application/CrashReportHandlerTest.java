/*
 * Checks that the application installs CrashReportHandler as the default handler, and that the
 * handler writes a crash to crash.log in the files dir and then passes the same throwable on.
 */
package com.example.examda.application;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReportHandlerTest {

	@Test
	public void crashIsWrittenToAFileThenHandedOn() throws Exception {
		CrashApplication app = (CrashApplication) RuntimeEnvironment.getApplication();
		// Saved so the finally block can restore it for the tests that follow.
		Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
		// the application's start installs it
		assertTrue(installed instanceof CrashReportHandler);
		try {
			List<Throwable> handedOn = new ArrayList<Throwable>();
			// A recording handler is installed before the handler under test is built, so the
			// crash it passes on lands in this list.
			Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
			RuntimeException crash = new RuntimeException("boom");
			new CrashReportHandler(app).uncaughtException(Thread.currentThread(), crash);
			// The log is read as UTF-8 text.
			String log = new String(Files.readAllBytes(new File(app.getFilesDir(), "crash.log").toPath()), "UTF-8");
			assertTrue(log.contains("java.lang.RuntimeException: boom"));
			assertSame(crash, handedOn.get(0));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(installed);
		}
	}
}
