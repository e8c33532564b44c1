// Stand-in for the library's obfuscated task runner: a TaskRunner for e callbacks under one-letter names.
package com.ruking.library.c.b;

import com.ruking.library.core.task.TaskRunner;

public class a extends TaskRunner {

	/** Executes the callback as the given type. */
	public void a(int type, e callback) {
		execute(type, callback);
	}

	/** The current type. */
	public int a() {
		return getTaskType();
	}

	/** Sets the current type (used by a later retry). */
	public void a(int type) {
		taskType = type;
	}
}
