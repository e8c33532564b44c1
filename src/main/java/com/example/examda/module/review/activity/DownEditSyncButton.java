package com.example.examda.module.review.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The confirm / cancel button of activity_dlgdownedit: the layout's android:tag "confirm" calls
 * syncDownloads(true), any other tag syncDownloads(false). R18 attaches no listener to them.
 */
public class DownEditSyncButton extends Button {

	public DownEditSyncButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (context instanceof R18_DlgTriggerEditActivity) {
			R18_DlgTriggerEditActivity activity = (R18_DlgTriggerEditActivity) context;
			if ("confirm".equals(getTag())) {
				setOnClickListener(new DownEditConfirmClickListener(activity));
			} else {
				setOnClickListener(new DownEditCancelClickListener(activity));
			}
		}
	}
}
