/*
 * Builds and shows an AlertDialog in one call per method. listenerFor wraps a non-null
 * View.OnClickListener in ButtonClickListener so that the dialog's button is passed as the view.
 * It leaves null as null, so that button only dismisses the dialog. showMessage adds a finishing
 * check for callers that return from background work. showPrompt is the one dialog here that
 * cannot be cancelled, and its cancel button finishes the activity.
 */
package com.example.examda.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View.OnClickListener;

import com.example.examda.R;

/**
 * 通用对话框。按钮的监听器为 View.OnClickListener（调用方的监听器都是这种），
 * 点击时先关闭对话框，再把按钮视图交给监听器；监听器为 null 时按钮只关闭对话框。
 */
public class DialogUtils {

	/**
	 * 确认对话框：确定和取消两个按钮。
	 */
	public static void showConfirmDialog(Context context, int titleRes, String msg,
			int okRes, int cancelRes, OnClickListener ok, OnClickListener cancel) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titleRes);
		builder.setMessage(msg);
		builder.setPositiveButton(okRes, listenerFor(ok));
		builder.setNegativeButton(cancelRes, listenerFor(cancel));
		builder.show();
	}

	/**
	 * 提示对话框：一个按钮。
	 */
	public static void showMessageDialog(Context context, int titleRes, String msg,
			int okRes, OnClickListener ok) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titleRes);
		builder.setMessage(msg);
		builder.setPositiveButton(okRes, listenerFor(ok));
		builder.show();
	}

	/**
	 * Same as showMessageDialog, for results that arrive after background work: nothing is shown
	 * when the activity is already finishing.
	 */
	public static void showMessage(Activity activity, int titleRes, String msg,
			int buttonRes, OnClickListener listener) {
		// Showing a dialog on a finishing activity can fail with a window error, so the call is
		// skipped.
		if (activity.isFinishing()) {
			return;
		}
		showMessageDialog(activity, titleRes, msg, buttonRes, listener);
	}

	/**
	 * 课程未购买时询问是否去购买；选“去购买”运行 ok，选取消离开当前页面（不购买不能继续）。
	 */
	public static void showPrompt(Context context, OnClickListener ok) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.dialog_title);
		builder.setMessage(R.string.dialog_prompt_buy_message);
		builder.setPositiveButton(R.string.dialog_prompt_buy, listenerFor(ok));
		// The cast needs an Activity context here; the other methods here accept any Context.
		builder.setNegativeButton(R.string.dialog_cancel, new PromptCancelListener((Activity) context));
		builder.setCancelable(false);
		builder.show();
	}

	private static ButtonClickListener listenerFor(OnClickListener listener) {
		return listener == null ? null : new ButtonClickListener(listener);
	}
}
