/*
 * Two factories build the same bottom action sheet from dialog_action: full width, height fitted
 * to its content, and closable by an outside touch or the back key. Each of its three buttons gets
 * a wrapper listener that holds the caller's listener and the dialog. createUploadDialog differs
 * only in its wrapper classes and a fixed hint text. Both show the dialog before returning it.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.example.examda.R;

public class DialogFactory{
	
	public static Dialog createActionDialog(Activity activity, View parent,
											OnClickListener listener1,
											OnClickListener listener2,
											OnClickListener listener3){
		
		View view = View.inflate(activity, 
				R.layout.dialog_action, null);
		
		Dialog dialog = new Dialog(activity, R.style.QuestionDialog);
		dialog.setContentView(view);
		// The window is pinned to the bottom and stretched across the full width, with its height
		// following the content.
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		View button1 = view.findViewById(R.id.action_button1);
		View button2 = view.findViewById(R.id.action_button2);
		View button3 = view.findViewById(R.id.action_button3);
		
		button1.setOnClickListener(new ActionFirstClickListener(listener1, dialog));
		button2.setOnClickListener(new ActionSecondClickListener(listener2, dialog));
		button3.setOnClickListener(new ActionThirdClickListener(listener3, dialog));
		
		dialog.show();
		
		return dialog;
	}
	
	public static Dialog createUploadDialog(Activity activity, 
			 OnClickListener listener1,
			 	OnClickListener listener2,
			 	OnClickListener listener3){

		View view = View.inflate(activity, 
		R.layout.dialog_action, null);
		
		Dialog dialog = new Dialog(activity, R.style.QuestionDialog);
		dialog.setContentView(view);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		
		View button1 = view.findViewById(R.id.action_button1);
		View button2 = view.findViewById(R.id.action_button2);
		View button3 = view.findViewById(R.id.action_button3);
		
		TextView txtHint = (TextView) view.findViewById(R.id.txt_hint);	
		// Only the upload sheet overrides txt_hint; createActionDialog leaves it as the layout
		// defines it.
		txtHint.setText("\u56fe\u7247\u4e0a\u4f20");
		
		button1.setOnClickListener(new UploadFirstClickListener(listener1, dialog));
		button2.setOnClickListener(new UploadSecondClickListener(listener2, dialog));
		button3.setOnClickListener(new UploadThirdClickListener(listener3, dialog));
		
		dialog.show();
		return dialog;
		}
}
