/*
 * Inflates the exam-mode layout into a styled Dialog, sets its title, wires the two choice views
 * through ExamModeClickListener and shows it; nothing is kept, so each call builds a fresh dialog.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 做题模式选择：做对后自动移出错题本，或保留错题。
 */
public class ExamModeDialog {

	/**
	 * title null shows the default title. Each choice runs its listener, then closes the dialog.
	 */
	public static void show(Context context, String title, OnClickListener autoDelete, OnClickListener keep) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_exam_mode, null);
		Dialog dialog = new Dialog(context, R.style.QuestionDialog);
		dialog.setContentView(view);
		// A back press closes it without running either listener.
		dialog.setCancelable(true);

		TextView titleView = (TextView) view.findViewById(R.id.exam_mode_title);
		if (title != null) {
			titleView.setText(title);
		} else {
			titleView.setText(R.string.exam_mode_title);
		}
		// Each listener holds this dialog so that the choice can close it.
		view.findViewById(R.id.exam_mode_auto_delete).setOnClickListener(new ExamModeClickListener(autoDelete, dialog));
		view.findViewById(R.id.exam_mode_keep).setOnClickListener(new ExamModeClickListener(keep, dialog));

		dialog.show();
	}
}
