/*
 * Hands each received action broadcast to the BaseActivity that registered it, passing the
 * intent's actionId; an intent without that extra arrives as 0.
 */
package com.example.examda.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActionReceiver extends BroadcastReceiver {
	final BaseActivity activity;
	ActionReceiver(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.onActionBroadcastReceive(context, intent.getIntExtra("actionId", 0));
	}
}
