/*
 * Builds its own view in code, with a ProgressBar and a TextView side by side. The constructor
 * shows it in an AlertDialog and keeps only that dialog for close().
 */
package com.example.examda.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈和一行文字，创建时立即显示，close() 关闭。
 */
public class LoadingDialog {

	private final AlertDialog dialog;

	public LoadingDialog(Context context, int msgRes, boolean cancelable) {
		// 16 dp in pixels: on a density 2.0 screen, 16 * 2 = 32 px.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(android.view.Gravity.CENTER_VERTICAL);
		layout.setPadding(padding, padding, padding, padding);
		layout.addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setText(msgRes);
		text.setPadding(padding, 0, 0, 0);
		layout.addView(text);

		dialog = new AlertDialog.Builder(context).setView(layout).create();
		dialog.setCancelable(cancelable);
		// Touches outside never close it; only back can, and only when cancelable is true.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * Safe to call more than once, and after the window is gone (the activity finished).
	 */
	public void close() {
		if (!dialog.isShowing()) {
			return;
		}
		try {
			dialog.dismiss();
		} catch (IllegalArgumentException e) {
			// 窗口已不在
		}
	}
}
