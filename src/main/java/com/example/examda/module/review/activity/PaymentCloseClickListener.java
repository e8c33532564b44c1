/*
 * Click handler for the order detail screen: each click sets the test-code layout to GONE, and the
 * only thing it holds is the activity it was built with.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;

/**
 * Hides the pay panel of the order detail.
 */
class PaymentCloseClickListener implements View.OnClickListener {

	final R24_MyOrderdetailActivity activity;

	PaymentCloseClickListener(R24_MyOrderdetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.findViewById(R.id.myorderdetail_testcode_layout).setVisibility(View.GONE);
	}

}
