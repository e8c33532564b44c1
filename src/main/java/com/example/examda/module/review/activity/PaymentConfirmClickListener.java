package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens payment for the shown order (type 0, id under "msg") for a result with request code 9,
 * the code on which the detail screen reloads.
 */
class PaymentConfirmClickListener implements View.OnClickListener {

	final R24_MyOrderdetailActivity activity;

	PaymentConfirmClickListener(R24_MyOrderdetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, R25_PaymentActivity.class);
		intent.putExtra("type", 0);
		intent.putExtra("msg", activity.orderId);
		activity.startActivityForResult(intent, 9);
	}

}
