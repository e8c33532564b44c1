/*
 * Calls WxPayHelper.pay with the detail screen's context. This listener passes no order data.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.wxapi.WxPayHelper;

class WxPayClickListener implements View.OnClickListener {
	
	final R24_MyOrderdetailActivity activity;
	
	WxPayClickListener(R24_MyOrderdetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new WxPayHelper().pay(activity.context);
		
	}

}
