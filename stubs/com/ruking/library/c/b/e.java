// Stand-in for the library's obfuscated task callback: the TaskCallback steps under their one-letter names.
package com.ruking.library.c.b;

import android.os.Message;

import com.ruking.library.net.task.TaskCallback;

public abstract class e extends TaskCallback {

	/** Background work. */
	public abstract Message a();

	/** More background work, after a(). */
	public void b() {
	}

	/** Start, on the executing thread. */
	public void c() {
	}

	/** Finish, on the main thread. */
	public void d() {
	}

	/** Success. */
	public void b(Message msg) {
	}

	/** Failure. */
	public void a(Message msg) {
	}

	/** Network error, timeout or server error; by default a failure. */
	public void c(Message msg) {
		a(msg);
	}

	@Override
	public final Message doInBackground() {
		Message msg = a();
		b();
		return msg;
	}

	@Override
	public final void onStart() {
		c();
	}

	@Override
	public final void onFinish() {
		d();
	}

	@Override
	public final void onSuccess(Message msg) {
		b(msg);
	}

	@Override
	public final void onFailure(Message msg) {
		a(msg);
	}

	@Override
	public final void onNetworkError(Message msg) {
		c(msg);
	}

	@Override
	public final void onTimeout(Message msg) {
		c(msg);
	}

	@Override
	public final void onServerError(Message msg) {
		c(msg);
	}
}
