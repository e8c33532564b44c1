package com.example.examda.module.review.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.Course;
import com.example.examda.model.Order;
import com.example.examda.wxapi.WxPayHelper;
import com.ruking.library.net.task.TaskCallback;

/**
 * Pays through WeChat for an order (extra "type" 0, "msg" = order id) or a course (type 1, "msg" =
 * course id). RESULT_OK only when WeChat took the payment; otherwise the screen says unpaid and
 * stays.
 */
public class R25_PaymentActivity extends BaseActivity {
	int type;
	/** The order id, or the course id for type 1. */
	String payId;
	TextView orderNoText;
	TextView moneyText;
	TextView stateText;
	Button payButton;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_r25_payment);
		setTitleBar(R.string.r25_title, R.color.yellow, R.color.white);
		setBackIcon(R.drawable.icon_back);
		type = getIntent().getIntExtra("type", 0);
		payId = getIntent().getStringExtra("msg");
		orderNoText = (TextView) findViewById(R.id.payment_order_no);
		moneyText = (TextView) findViewById(R.id.payment_money);
		stateText = (TextView) findViewById(R.id.payment_state);
		payButton = (Button) findViewById(R.id.payment_pay);
		payButton.setOnClickListener(new PaymentPayClickListener(this));
		taskManager.execute(1, orderCallback);
	}

	TaskCallback orderCallback = new PaymentRequestCallback(this);

	/** Only an unpaid order (state 1) can be paid; other states show their text. */
	void bindOrder(Order order) {
		orderNoText.setText(getString(R.string.r23_order_no) + order.getOrdersId());
		moneyText.setText(getString(R.string.nonparment) + " " + getString(R.string.yuan)
				+ order.getPayMoney());
		if (order.getState() == 1) {
			stateText.setText(R.string.order_unpay);
			payButton.setVisibility(View.VISIBLE);
		} else {
			stateText.setText(order.getState() == 3 ? R.string.order_finish : R.string.order_cancel);
			payButton.setVisibility(View.GONE);
		}
	}

	void bindCourse(Course course) {
		orderNoText.setText(course.getName());
		moneyText.setText(getString(R.string.nonparment) + " " + getString(R.string.yuan)
				+ course.getGoodPrice());
		stateText.setText(R.string.order_unpay);
	}

	void pay() {
		if (new WxPayHelper().pay(context)) {
			setResult(RESULT_OK);
			finish();
		} else {
			stateText.setText(R.string.wx_pay_unpaid);
		}
	}
}
