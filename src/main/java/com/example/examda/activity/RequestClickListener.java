/*
 * On click, takes the value returned by taskManager.a() and passes it with the stored callback to
 * taskManager.a(...), both on the activity's taskManager.
 */
package com.example.examda.activity;

import android.view.View;

class RequestClickListener implements View.OnClickListener {
    final BaseFragmentActivity activity;
    private final com.ruking.library.c.b.e callback;
    RequestClickListener(BaseFragmentActivity activity, com.ruking.library.c.b.e callback) {
        this.activity = activity;
        this.callback = callback;
    }
    @Override
    public void onClick(View v) {
        activity.taskManager.a(activity.taskManager.a(), callback);
    }
}
