/*
 * Builds and shows a bottom-menu Dialog with six action buttons and an optional view-mode toggle,
 * and keeps the newest one in a static field. Each button gets a wrapper listener that runs the
 * caller's listener and then dismisses whatever dialog that field holds. Because of this, only the
 * latest menu is wired correctly, and each new call closes the previous menu first.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

public class ChoiceDialog  {

	/**
	 * Read by the button listeners in this package; each createDialog call overwrites it with the
	 * dialog it builds.
	 */
	static Dialog dialog;
	
	public static Dialog createDialog(Context context,
									  OnClickListener listener1,
									  OnClickListener listener2,
									  OnClickListener listener3,
									  OnClickListener listener4,
									  OnClickListener listener5,
									  OnClickListener listener6,
									  ModeToggleCallback callback,
									  boolean mode){
		
		LayoutInflater inflater = LayoutInflater.from(context);
		// 得到自定义对话框
		View view = inflater.inflate(R.layout.dialog_bottom_menu, null);

		// Any earlier menu is closed before the field is overwritten. Exceptions from dismiss are
		// swallowed so that a stale dialog cannot stop the new one from opening.
		if(dialog != null) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
			}
		}
		
		dialog = new Dialog(context, R.style.QuestionDialog);
		dialog.setContentView(view);
		// Outside taps do not close the menu, but the back key does.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		
		//初始化按钮
		View button1 = view.findViewById(R.id.button1);
		View button2 = view.findViewById(R.id.button2);
		View button3 = view.findViewById(R.id.button3);
		View button4 = view.findViewById(R.id.button4);
		View button5 = view.findViewById(R.id.button5);
		View button6 = view.findViewById(R.id.button6);
		View button7 = view.findViewById(R.id.button7);
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		TextView label = (TextView) view.findViewById(R.id.label);
		
		/*
		 * 是否显示切换查看模式的按钮？
		 * */
		if(callback != null){
			// The toggle row appears only when a callback is supplied. Mode true shows icon_seen
			// with display_mode_normal, and false shows icon_unseen with display_mode_all.
			button7.setVisibility(View.VISIBLE);
			button7.setOnClickListener(new ToggleClickListener(callback, icon, label));
			if(mode){
				
				icon.setImageResource(R.drawable.icon_seen);
				label.setText(R.string.dialog_display_mode_normal);
				
			} else {
				
				icon.setImageResource(R.drawable.icon_unseen);
				label.setText(R.string.dialog_display_mode_all);
				
			}
		} else {
			// INVISIBLE rather than GONE keeps the toggle's space in the layout.
			button7.setVisibility(View.INVISIBLE);
		}
		
		//为按钮绑定点击事件监听器
		button4.setOnClickListener(new FirstButtonClickListener(listener1));
		// The bindings do not follow button order: listener1 goes to button4, listener2 and
		// listener3 go to button2 and button3, listener4 to button5, listener5 to button1 and
		// listener6 to button6.
		button2.setOnClickListener(new SecondButtonClickListener(listener2));
		button3.setOnClickListener(new ThirdButtonClickListener(listener3));
		button5.setOnClickListener(new FourthButtonClickListener(listener4));
		button1.setOnClickListener(new FifthButtonClickListener(listener5));
		button6.setOnClickListener(new SixthButtonClickListener(listener6));
		
		dialog.show();
		return dialog;
	}

}
