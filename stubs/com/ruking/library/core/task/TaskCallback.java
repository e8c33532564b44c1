// Stand-in for the library's core task callback: the same callback as net.task.TaskCallback under the core package.
package com.ruking.library.core.task;

public abstract class TaskCallback extends com.ruking.library.net.task.TaskCallback {
}
