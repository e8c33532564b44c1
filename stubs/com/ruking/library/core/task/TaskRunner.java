// Stand-in for the library's task runner: runs a callback's work on a thread pool and delivers the outcome on the main thread.
package com.ruking.library.core.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ruking.library.net.task.TaskCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskRunner {

	private static final String TAG = "TaskRunner";

	// Shared by all runners; daemon threads so that a pending task never keeps the process alive.
	private static final ExecutorService POOL = Executors.newCachedThreadPool(new DaemonThreadFactory());

	/** The type given to the last execute (or set by a subclass). */
	protected volatile int taskType;

	/**
	 * Sets the current type, calls onStart here, doInBackground on the pool, then on the main
	 * looper the outcome by msg.what and onFinish.
	 */
	public void execute(int type, TaskCallback callback) {
		taskType = type;
		callback.onStart();
		POOL.execute(new BackgroundWork(callback, new Handler(Looper.getMainLooper())));
	}

	public int getTaskType() {
		return taskType;
	}

	/** Runs doInBackground; an exception or a null result becomes a SERVER_ERROR message. */
	private static class BackgroundWork implements Runnable {
		private final TaskCallback callback;
		private final Handler mainHandler;

		BackgroundWork(TaskCallback callback, Handler mainHandler) {
			this.callback = callback;
			this.mainHandler = mainHandler;
		}

		@Override
		public void run() {
			Message msg;
			try {
				msg = callback.doInBackground();
				if (msg == null) {
					msg = serverError("no result");
				}
			} catch (Exception e) {
				Log.w(TAG, "background work failed", e);
				msg = serverError(String.valueOf(e));
			}
			mainHandler.post(new Outcome(callback, msg));
		}

		private static Message serverError(String text) {
			Message msg = new Message();
			msg.what = TaskCallback.SERVER_ERROR;
			msg.obj = text;
			return msg;
		}
	}

	/** On the main thread: the outcome by what, then onFinish. */
	private static class Outcome implements Runnable {
		private final TaskCallback callback;
		private final Message msg;

		Outcome(TaskCallback callback, Message msg) {
			this.callback = callback;
			this.msg = msg;
		}

		@Override
		public void run() {
			try {
				switch (msg.what) {
				case TaskCallback.SUCCESS:
					callback.onSuccess(msg);
					break;
				case TaskCallback.NETWORK_ERROR:
					callback.onNetworkError(msg);
					break;
				case TaskCallback.TIMEOUT:
					callback.onTimeout(msg);
					break;
				case TaskCallback.SERVER_ERROR:
					callback.onServerError(msg);
					break;
				default:
					// FAILURE and any unknown code
					callback.onFailure(msg);
					break;
				}
			} finally {
				callback.onFinish();
			}
		}
	}

	private static class DaemonThreadFactory implements ThreadFactory {
		private final AtomicInteger count = new AtomicInteger();

		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "TaskRunner-" + count.incrementAndGet());
			t.setDaemon(true);
			return t;
		}
	}
}
