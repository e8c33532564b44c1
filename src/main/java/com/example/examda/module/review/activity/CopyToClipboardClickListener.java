/*
 * Copies the screen's content field, filled by the last highlighted row or name text, to the
 * system clipboard. It then shows a success toast and closes the popup.
 */
package com.example.examda.module.review.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtils;

class CopyToClipboardClickListener implements View.OnClickListener {

	final R22_MoreComments activity;
	
	CopyToClipboardClickListener(R22_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// android.content.ClipboardManager exists only from API 11, so on older devices the tap
		// does nothing and the popup stays open.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) activity.context.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(activity.content);

			ToastUtils.show(activity.context, R.string.copy_successed);

			activity.popupWindow.dismiss();
		}
	}

}
