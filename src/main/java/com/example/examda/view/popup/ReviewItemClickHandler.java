package com.example.examda.view.popup;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.data.DataManager;
import com.example.examda.module.review.model.ReviewItem;

/**
 * Shared tap logic for review rows. Subclasses only supply markDone, which MarkDoneTask calls.
 */
abstract class ReviewItemClickHandler implements OnClickListener {

	final ReviewPopup popup;
	
	ReviewItem item;
	
	public ReviewItemClickHandler(ReviewPopup popup, ReviewItem item) {
		this.popup = popup;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		
		// 未登录用户跳转登录页面
		if(DataManager.getInstance()
			.needsLogin(popup.activity)) {
			
			// Returns without marking; the user has to tap again after logging in.
			popup.activity.startActivity(new Intent().setClassName(popup.activity, "com.example.examda.module.own.activity.O01_UserLoginActivity"));
			
			return;
		}
		
		// 已经标记
		if(item.getState() == 1) {
			
			// State 1 only passes tip_already. States other than 0 and 1 do nothing at all.
			com.ruking.library.c.c.h.a(popup.activity, R.string.tip_already);
			
		}else if(item.getState() == 0){
			
			// 标记为已掌握
			new com.ruking.library.c.b.a().a(1, new MarkDoneTask(this));
			
		}
	}
	
	public abstract void markDone();
}
