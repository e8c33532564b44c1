// Stand-in for the library's task callback: the steps a TaskRunner calls and the outcome codes it dispatches on.
package com.ruking.library.net.task;

import android.os.Message;

public abstract class TaskCallback {

	// Values of Message.what that the runner dispatches on.
	public static final int SUCCESS = 1;
	public static final int FAILURE = 2;
	public static final int NETWORK_ERROR = 3;
	public static final int TIMEOUT = 4;
	public static final int SERVER_ERROR = 5;

	/** Called on the thread that executes the task, before the background work. */
	public void onStart() {
	}

	/** Called on the main thread after the outcome. */
	public void onFinish() {
	}

	/** The background work; its result is dispatched by what. */
	public abstract Message doInBackground();

	public void onSuccess(Message msg) {
	}

	public void onFailure(Message msg) {
	}

	public void onNetworkError(Message msg) {
		onFailure(msg);
	}

	public void onTimeout(Message msg) {
		onFailure(msg);
	}

	public void onServerError(Message msg) {
		onFailure(msg);
	}
}
