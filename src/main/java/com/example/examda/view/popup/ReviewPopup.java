/*
 * Full-screen, dimmed popup listing ReviewItems with a mark-done control per row. show and
 * showWithText start a ReviewLoadTask, which builds the popup from the loaded list, stores it in
 * current and shows it; PopupDismissListener clears current and undoes the dimming. A from value
 * of 0 picks the mock-test layout with AnimationButton rows. A value of 1 shows progress, a cancel
 * button and the hint text, and any other value shows a go-back button. Rows with state -1 are
 * skipped, state 1 rows are drawn as mastered, and the rest get a mark-done handler.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.examda.R;
import com.example.examda.module.review.model.ReviewItem;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.view.animation.AnimationButton;

import java.util.List;

public class ReviewPopup extends PopupWindow {
	
	/**
	 * The popup that is open now, or null after PopupDismissListener runs.
	 */
	public static ReviewPopup current;
	
	public static void show(Activity activity, int atId, int from) {
		// Passes an empty hint and no callback.
		showWithText(activity, atId, from, "", null);
	}
	
	public static void showWithText(Activity activity, int atId, int from, 
			String text, OnClickListener callback) {
		new com.ruking.library.c.b.a().a(1, 
			new ReviewLoadTask(activity, from, callback, text, atId));
	}
	
	private ViewFlipper flipper;
	
	Activity activity;
	
	/**
	 * Shared by ReviewLoadTask and MarkDoneTask, each of which opens and closes it.
	 */
	static LoadingDialog loadingDialog;
	
	public ReviewPopup(Activity activity, List<ReviewItem> items, 
			int from, String text, OnClickListener callback) {
		
		super(activity);
		
		this.activity = activity;
		
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService
				(Activity.LAYOUT_INFLATER_SERVICE);
		
		flipper = new ViewFlipper(activity);
		flipper.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		View view = null;
		
		// With from 0 only button_close gets a listener; the cancel and go-back buttons are wired
		// only in the other layout.
		if(from == 0) {
			
			view = inflater.inflate(R.layout.view_popup_review_mocktest, null);
			
		} else {
			
			view = inflater.inflate(R.layout.view_popup_review, null);
			
			if(from == 1) {
				
				view.findViewById(R.id.progress_review).setVisibility(View.VISIBLE);
				view.findViewById(R.id.button_review_cancel).setVisibility(View.VISIBLE);
				view.findViewById(R.id.button_go_back).setVisibility(View.GONE);
				
				((TextView)(view.findViewById(R.id.text_hint))).setText(text);
				
			} else {
				
				view.findViewById(R.id.progress_review).setVisibility(View.GONE);
				view.findViewById(R.id.button_review_cancel).setVisibility(View.GONE);
				view.findViewById(R.id.button_go_back).setVisibility(View.VISIBLE);
				
			}
			
			// Cancel and go-back both get a close listener, whichever of them is visible; each one
			// dismisses the popup before running the callback.
			view.findViewById(R.id.button_review_cancel)
				.setOnClickListener(new PopupCloseClickListener(this, callback));
			view.findViewById(R.id.button_go_back)
				.setOnClickListener(new PopupCloseClickListener(this, callback));
		}
		
		LinearLayout container = (LinearLayout) view.findViewById(R.id.container);
		
		container.removeAllViews();
		
		for(ReviewItem item : items){
			
			// 状态为 -1 的项目不显示
			if(item.getState() == -1) continue;
			
			View itemView = null;
			
			if(from == 0) {
				
				itemView = activity.getLayoutInflater()
						.inflate(R.layout.view_popup_review_item, null);
				
			} else {
				
				itemView = activity.getLayoutInflater()
						.inflate(R.layout.view_popup_review_item_2, null);
				
			}
			
			TextView titleView = (TextView) itemView.findViewById(R.id.item_title);
			
			// Bold is applied both through the typeface and through the paint's fake-bold flag.
			titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			titleView.getPaint().setFakeBoldText(true);
			
			TextView labelView = (TextView) itemView.findViewById(R.id.item_label);
			TextView scoreView = (TextView) itemView.findViewById(R.id.score);
			titleView.setText(item.getTitle());
			labelView.setText(activity.getString(
					R.string.question_unit_label, item.getUnitCount()));
			scoreView.setText(activity.getString(
					R.string.score_format_with_colon, item.getScore()));
			
			if(from == 0) {
				
				AnimationButton notDone = (AnimationButton) 
						itemView.findViewById(R.id.txt_change_tag);
				
				// 已掌握，按钮不可点击
				if(item.getState() == 1) {
					
					notDone.setText(R.string.already_mastered);
					notDone.setTextColor(activity.getResources().getColor(R.color.wen_color_3));
					notDone.setBackgroundResource(R.drawable.review_btn1);
					notDone.setClickable(false);
					
				} else{
					
					notDone.setText(R.string.not_yet);
					notDone.setTextColor(activity.getResources().getColor(R.color.wen_color));
					notDone.setBackgroundResource(R.drawable.review_btn);
					notDone.setClickable(true);

					// The same item is passed as both the marked and the real item, so the state
					// check and the update act on one object.
					notDone.setOnClickListener(
							new MarkDoneAction(this, item, item, notDone, activity));
					
				}
				
			} else {
				
				TextView label2 = (TextView) itemView.findViewById(R.id.label2);
				
				TextView markDoneView = (TextView) itemView.findViewById(R.id.txt_change_tag);
				
				// 已掌握，按钮不可点击
				if(item.getState() == 1) {
					
					markDoneView.setText(R.string.already_mastered);
					
					label2.setTextColor(Color.parseColor("#9c9c9c"));
					titleView.setTextColor(Color.parseColor("#9c9c9c"));
					
					markDoneView.setBackgroundResource(R.drawable.review_btn_gray);
					markDoneView.setClickable(false);
					
				} else {
					
					markDoneView.setText(R.string.not_yet);
					
					// Titles "500", "300" and "100" each pick their own colour and the matching
					// review_btn_red, review_btn_yellow or review_btn_blue background; any other
					// title gets purple.
					if(item.getTitle().equals("500")) {
						
						label2.setTextColor(Color.parseColor("#e54824"));
						titleView.setTextColor(Color.parseColor("#e54824"));
						
						markDoneView.setBackgroundResource(R.drawable.review_btn_red);
						
					} else if(item.getTitle().equals("300")) {
						
						label2.setTextColor(Color.parseColor("#f9a73e"));
						titleView.setTextColor(Color.parseColor("#f9a73e"));
						
						markDoneView.setBackgroundResource(R.drawable.review_btn_yellow);
						
					} else if(item.getTitle().equals("100")) {
						
						label2.setTextColor(Color.parseColor("#83bef3"));
						titleView.setTextColor(Color.parseColor("#83bef3"));
						
						markDoneView.setBackgroundResource(R.drawable.review_btn_blue);
						
					} else {
						
						label2.setTextColor(Color.parseColor("#7c6ef3"));
						titleView.setTextColor(Color.parseColor("#7c6ef3"));
						
						markDoneView.setBackgroundResource(R.drawable.review_btn_purple);
						
					}
					
					markDoneView.setClickable(true);
					
					// label2 is passed as the colour view, so markDone greys it together with the
					// title.
					markDoneView.setOnClickListener(
							new MarkDoneColorAction(this, item, item, markDoneView, label2, titleView));
					
				}
			}
			
			container.addView(itemView);
		}
		
		// button_close is wired in both layouts with the caller's callback.
		view.findViewById(R.id.button_close)
			.setOnClickListener(new PopupCloseClickListener(this, callback));
		
		// 设置视图
		flipper.addView(view);
		
		// ViewFlipper takes this interval in milliseconds.
		flipper.setFlipInterval(6000000);
		
		// A partly transparent black backdrop behind the content.
		flipper.setBackgroundColor(Color.parseColor("#60000000"));
		
		// 设置PopupWindow的View
		this.setContentView(flipper);
		// 设置PopupWindow弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置PopupWindow弹出窗体的高
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置PopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 设置动画效果
		this.setAnimationStyle(R.style.PopupAnimation);
		
		this.setBackgroundDrawable(new BitmapDrawable(null, ""));

		
		// The activity window is dimmed to 0.3 alpha as soon as the popup is constructed, before
		// it is shown; PopupDismissListener sets it back to 1.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();  
		lp.alpha = 0.3f;
		
		activity.getWindow().setAttributes(lp);
		
		this.setOnDismissListener(new PopupDismissListener(this));
		
		this.update();
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		
		// Flipping starts only once the window has been shown.
		flipper.startFlipping();
	}
}
