package com.example.examda.application;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception's stack trace to crash.log in the app's files, then hands the
 * exception on to the handler that was installed before.
 */
public class CrashReportHandler implements Thread.UncaughtExceptionHandler {

	private final CrashApplication application;

	private final Thread.UncaughtExceptionHandler previous;

	public CrashReportHandler(CrashApplication application) {
		this.application = application;
		this.previous = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			PrintWriter writer = new PrintWriter(new FileWriter(
					new File(application.getFilesDir(), "crash.log"), true));
			ex.printStackTrace(writer);
			writer.close();
		} catch (IOException e) {
		}
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}
}
