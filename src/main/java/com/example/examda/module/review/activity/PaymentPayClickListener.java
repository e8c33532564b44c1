/*
 * Pay button handler: each click calls the payment activity's pay(), which sets the result and may
 * finish.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class PaymentPayClickListener implements View.OnClickListener {

	final R25_PaymentActivity activity;

	PaymentPayClickListener(R25_PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pay();
	}

}
