/*
 * Asks for confirmation on the order detail screen before the delete request is sent. The dialog
 * reuses the cancel-order tip string. OK runs a DeleteRequestClickListener, and Cancel has no
 * listener, so it only closes the dialog. The layout and text view given here are passed unchanged
 * to the request step.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogUtils;

class DeleteConfirmClickListener implements View.OnClickListener {

	final R24_MyOrderdetailActivity activity;
	
	private final LinearLayout contentLayout;
	private final TextView contentView;

	DeleteConfirmClickListener(R24_MyOrderdetailActivity activity, LinearLayout contentLayout, TextView contentView) {
		this.activity = activity;
		this.contentLayout = contentLayout;
		this.contentView = contentView;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showConfirmDialog(activity.context,
				R.string.dialog_title,
				activity.getString(R.string.r23_tip_is_cencel_order),
				R.string.dialog_ok,
				R.string.dialog_cancel,
				new DeleteRequestClickListener(this, contentLayout, contentView),
				null);
	}

}
