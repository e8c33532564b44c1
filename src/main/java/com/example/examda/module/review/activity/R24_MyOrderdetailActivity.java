/*
 * Shows the detail of one order: its courses, promotions, payment state, totals, delivery details
 * and action buttons. onCreate takes the order id from the intent extra "msg", or from saved
 * state, and runs task 1 through orderCallback. bindOrder rebuilds every view from an Order, where
 * state 1 selects the unpaid variant and state 3 the variant with the actual amount and end times.
 * The order id survives instance-state save and restore. A RESULT_OK return with request code 9
 * reruns task 1. Back navigation may open E01_AccessActivity first.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.model.Course;
import com.example.examda.model.Order;
import com.example.examda.model.Promotion;
import com.example.examda.utils.StringUtils;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.handler.AppActivityManager;
import com.ruking.library.handler.ImageLoader;
import com.ruking.library.net.task.TaskCallback;
import com.ruking.library.view.animation.AnimationButton;
import com.ruking.library.view.animation.AnimationLinearLayout;

import java.util.List;

public class R24_MyOrderdetailActivity extends BaseActivity {
	/**
	 * Compared against incoming results in onActivityResult to decide whether to reload.
	 */
	private final int requestCode = 9;
	String orderId;

	LoadingDialog loadingDialog;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s09_myorderdetail);
		setTitleBar(R.string.myorderdetail, R.color.yellow, R.color.white);
		setBackIcon(R.drawable.icon_back);
		// With no intent but a saved bundle, the id comes from "orderid"; with an intent it comes
		// from the extra "msg"; with neither it is empty.
		orderId = getIntent() == null
				&& savedInstanceState != null ? savedInstanceState
				.getString("orderid") : getIntent() != null ? getIntent()
				.getStringExtra("msg") : "";
		// orderCallback is already set because field initializers run before onCreate.
		taskManager.execute(1, orderCallback);
	}
	
	TaskCallback orderCallback = new OrderDetailRequestCallback(this);

	/**
	 * Both lists are cleared with removeAllViews before rows are added, so binding again after a
	 * reload does not duplicate rows.
	 */
	void bindOrder(Order order) {
		int state = order.getState();
		LinearLayout docListLayout = (LinearLayout) findViewById(R.id.buy_doc_layout_myorderdetail);
		if (docListLayout != null) {
			docListLayout.removeAllViews();
			// A null shop list counts as empty and produces no rows.
			int shopListSize = 0;
			List<Course> shopList = order.getShopList();
			if (shopList != null) {
				shopListSize = shopList.size();
			}
			for (int i = 0; i < shopListSize; i++) {
				View orderDocView = View.inflate(context,
						R.layout.listview_s09_myorderdetail_item, null);
				Course singleCourse = shopList.get(i);
				ImageView orderImageView = (ImageView) orderDocView
						.findViewById(R.id.orderdetail_img_item);
				if (orderImageView != null) {
					ImageLoader
							.getImageLoader()
							.loadImageCache2SD(singleCourse.getImgPath(),
									singleCourse.getId(),
									"/.233/233/COURSE", orderImageView,
									8421505,
									R.drawable.course_default);
				}
				int isMyClass = singleCourse.getIsMyClass();
				// Course images use FIT_START when isMyClass is 1 and FIT_CENTER otherwise.
				if (isMyClass == 1) {
					orderImageView.setScaleType(ImageView.ScaleType.FIT_START);
				} else {
					orderImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				}
				TextView orderDocName = (TextView) orderDocView
						.findViewById(R.id.orderdetail_doc_item);
				if (orderDocName != null) {
					orderDocName.setText(singleCourse.getName());
				}
				TextView orderDocTeacher = (TextView) orderDocView
						.findViewById(R.id.orderdetail_teacher_item);
				if (orderDocTeacher != null) {
					orderDocTeacher.setText(getString(R.string.teacher) + " "
							+ singleCourse.getTeacher());
				}
				TextView orderDocType = (TextView) orderDocView
						.findViewById(R.id.orderdetail_type_item);
				if (orderDocType != null) {
					orderDocType.setText(getString(R.string.providemode) + " "
							+ singleCourse.getCourseNum());
				}
				TextView orderDocNew = (TextView) orderDocView
						.findViewById(R.id.orderdetail_new_item);
				orderDocNew.setVisibility(View.VISIBLE);
				orderDocNew.setText(getString(R.string.yuan)
						+ singleCourse.getGoodPrice());
				TextView orderDocOld = (TextView) orderDocView
						.findViewById(R.id.orderdetail_old_item);
				orderDocOld.setVisibility(View.VISIBLE);
				orderDocOld.setText(getString(R.string.yuan)
						+ singleCourse.getOldPrice());
				// setFlags replaces the paint flags with anti-aliasing plus strike-through, which
				// crosses out the old price.
				orderDocOld.getPaint().setFlags(
						Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
				String classEndDate = singleCourse.getEndDateTime();
				// The end-time row shows only for state 3 with a non-empty end date; state 1 hides
				// it even when a date exists.
				boolean isClassFinished = classEndDate != null
						&& classEndDate.length() > 0 && state == 3;
				TextView orderDocTime = (TextView) orderDocView
						.findViewById(R.id.orderdetail_classendtime_item);
				if (orderDocTime != null) {
					orderDocTime.setVisibility(isClassFinished ? View.VISIBLE
							: View.GONE);
					orderDocTime.setText(getString(R.string.classendtime) + " "
							+ singleCourse.getEndDateTime());
				}
				isMyClass = singleCourse.getIsMyClass();
				LinearLayout itemPriceLayout = (LinearLayout) orderDocView
						.findViewById(R.id.price_item_layout);
				if (itemPriceLayout != null) {
					// INVISIBLE rather than GONE, so the price block keeps its space when
					// isMyClass is 0.
					itemPriceLayout.setVisibility(isMyClass == 0 ? View.INVISIBLE
							: View.VISIBLE);
				}
				TextView orderDocCount = (TextView) orderDocView
						.findViewById(R.id.orderdetail_count);
				if (orderDocCount != null) {
					String countString = singleCourse.getBuyNum();
					// A null or empty buy number counts as 0. The count row shows only when
					// isMyClass is 0 and the count is above 0, e.g. "2" shows "X2".
					int count = (countString != null && countString.length() > 0) ? Integer
							.parseInt(countString) : 0;
					orderDocCount
							.setVisibility(isMyClass == 0 && count > 0 ? View.VISIBLE
									: View.GONE);
					orderDocCount.setText("X" + countString);
				}
				TextView orderDocNewText = (TextView) orderDocView
						.findViewById(R.id.orderdetail_newtext_item);
				orderDocNewText.setVisibility(View.VISIBLE);
				View lineView = orderDocView.findViewById(R.id.line);
				if (lineView != null) {
					// The divider is hidden only under the last row; with 3 courses, rows 0 and 1
					// show it and row 2 hides it.
					lineView.setVisibility(i == shopListSize - 1 ? View.GONE
							: View.VISIBLE);
				}
				// Types 2 and 3 override the visibility set above, hiding the image, price block,
				// end time and count. Both prefix prices with "￥", and type 2 also appends "/年" to
				// each price.
				if (order.getTypes() == 2) {
					itemPriceLayout.setVisibility(View.GONE);
					orderImageView.setVisibility(View.GONE);
					orderDocTime.setVisibility(View.GONE);
					orderDocCount.setVisibility(View.GONE);
					orderDocNewText.setVisibility(View.VISIBLE);
					orderDocOld.setVisibility(View.VISIBLE);
					orderDocOld
							.setText(("￥" + singleCourse
									.getOldPrice()) + "/年");
					orderDocNew
							.setText(("￥" + singleCourse
									.getGoodPrice()) + "/年");
				} else if (order.getTypes() == 3) {
					itemPriceLayout.setVisibility(View.GONE);
					orderImageView.setVisibility(View.GONE);
					orderDocTime.setVisibility(View.GONE);
					orderDocCount.setVisibility(View.GONE);
					orderDocNewText.setVisibility(View.VISIBLE);
					orderDocOld.setVisibility(View.VISIBLE);
					orderDocOld.setText(("￥" + singleCourse
							.getOldPrice()));
					orderDocNew.setText(("￥" + singleCourse
							.getGoodPrice()));
				}
				docListLayout.addView(orderDocView);
			}
		}
		LinearLayout discountLayout = (LinearLayout) findViewById(R.id.myorderdetail_yhqlayout);
		View line = findViewById(R.id.line_discount);
		LinearLayout discountListLayout = (LinearLayout) findViewById(R.id.myorderdetail_infotext_yhq);
		if (discountListLayout != null) {
			discountListLayout.removeAllViews();
			int activityListSize = 0;
			List<Promotion> activityList = order.getActivityList();
			if (activityList != null) {
				activityListSize = activityList.size();
			}
			if (discountLayout != null) {
				// The discount section and its line hide when there are no promotions or when
				// state is 3, while the list itself hides only when it is empty.
				discountLayout
						.setVisibility(activityListSize == 0 || state == 3 ? View.GONE
								: View.VISIBLE);
			}
			if (line != null) {
				line.setVisibility(activityListSize == 0 || state == 3 ? View.GONE
						: View.VISIBLE);
			}
			if (discountListLayout != null) {
				discountListLayout
						.setVisibility(activityListSize == 0 ? View.GONE
								: View.VISIBLE);
			}
			for (int i = 0; i < activityListSize; i++) {
				Promotion promotion = activityList.get(i);
				View orderActivityView = View.inflate(context,
						R.layout.listview_s09_myorderdetail_item_yhq, null);
				ImageView orderImageYHQ = (ImageView) orderActivityView
						.findViewById(R.id.orderdetail_img_item_yhq);
				if (orderImageYHQ != null) {
					// Promotion types 1 and 2 pick an icon; any other type passes 0, which clears
					// the background.
					int resId = 0;
					if (promotion.getType() == 1) {
						resId = R.drawable.icon_23;
					} else if (promotion.getType() == 2) {
						resId = R.drawable.icon_22;
					}
					orderImageYHQ.setBackgroundResource(resId);
				}
				TextView orderTextYHQ = (TextView) orderActivityView
						.findViewById(R.id.orderdetail_doc_item_yhq);
				if (orderTextYHQ != null) {
					// The promotion text arrives as HTML and is rendered through Html.fromHtml.
					orderTextYHQ.setText(Html.fromHtml(promotion.getHtml()));
				}
				discountListLayout.addView(orderActivityView);
			}
		}
		LinearLayout panelLayout = (LinearLayout) findViewById(R.id.myorderdetail_bottompanel);
		if (panelLayout != null) {
			// For state 1 the panel shows only while the discount section is hidden; this reads
			// discountLayout's visibility as set above, so it must run after that block.
			if (state == 1) {
				findViewById(R.id.myorderdetail_bottompanel_divider)
						.setVisibility(View.VISIBLE);
				panelLayout
						.setVisibility(discountLayout.getVisibility() == View.VISIBLE ? View.GONE
								: View.VISIBLE);
			} else {
				panelLayout.setVisibility(View.GONE);
				findViewById(R.id.myorderdetail_bottompanel_divider)
						.setVisibility(View.GONE);
			}
		}
		// State 3 shows the actual money as given; any other state shows the pay amount turned
		// into text.
		String totalNum = state == 3 ? order.getActualMoney() : (order
				.getPayMoney() + "");
		TextView panelMyOrderState = (TextView) findViewById(R.id.panel_myorder_state);
		if (panelMyOrderState != null) {
			panelMyOrderState
					.setText(state == 1 ? getString(R.string.nonparment)
							: getString(R.string.parmented));
		}
		TextView panelMynewOrderState = (TextView) findViewById(R.id.panel_mynew_order_state);
		if (panelMynewOrderState != null) {
			panelMynewOrderState.setText(getString(R.string.yuan) + totalNum);
		}
		TextView handOutModeTop = (TextView) findViewById(R.id.myorderdetail_handout_state);
		TextView handOutTrueName = (TextView) findViewById(R.id.myorderdetail_handout_truename);
		TextView handOutTel = (TextView) findViewById(R.id.myorderdetail_handout_tel);
		TextView handOutAddress = (TextView) findViewById(R.id.myorderdetail_handout_address);
		TextView ordersId = (TextView) findViewById(R.id.myorderdetail_handout_ordsid);
		TextView orderTime = (TextView) findViewById(R.id.myorderdetail_handout_bmtime);
		if (handOutModeTop != null) {
			handOutModeTop
					.setText(state == 1 ? getString(R.string.backnotice)
							: getString(R.string.mytrueaddress));
		}
		if (handOutTrueName != null) {
			handOutTrueName.setText(getString(R.string.truename)
					+ order.getTrueName());
		}
		if (handOutTel != null) {
			handOutTel.setText(getString(R.string.tel)
					+ order.getTel());
		}
		if (handOutAddress != null) {
			// A null or empty address, or the literal text "null", shows as empty.
			handOutAddress.setText(order.getAddress() != null
					&& order.getAddress().length() > 0
					&& !order.getAddress().equals("null") ? order.getAddress()
					: "");
		}
		if (ordersId != null) {
			ordersId.setText(getString(R.string.ordersid)
					+ order.getOrdersId());
		}
		if (orderTime != null) {
			orderTime.setText(getString(R.string.weborder_submitdate)
					+ order.getBmTime());
		}
		TextView activityTitlePrice = (TextView) findViewById(R.id.myorderdetail_activity_total_count);
		TextView parmentTitlePrice = (TextView) findViewById(R.id.parment_total_count);
		TextView parmentPrice = (TextView) findViewById(R.id.parment_price);
		if (activityTitlePrice != null) {
			// The saving is the sum of four reductions, e.g. 5+10+0+3=18, which replaces {N} in
			// saveprice; 0 or less leaves the text empty.
			int saving = order.getYhqPrice() + order.getCutPrice()
					+ order.getPrePrice() + order.getAppCutPrice();
			if (saving > 0) {
				activityTitlePrice
						.setText(StringUtils.replace(
								getString(R.string.saveprice),
								"{N}",
								"" + saving));
			} else {
				activityTitlePrice.setText("");
			}
		}
		if (parmentTitlePrice != null) {
			int saving = order.getYhqPrice() + order.getCutPrice()
					+ order.getPrePrice() + order.getAppCutPrice();
			// Unlike the activity title above, this total is also blanked for state 3.
			if (order.getState() != 3 && saving > 0) {
				parmentTitlePrice
						.setText(StringUtils.replace(
								getString(R.string.saveprice),
								"{N}",
								"" + saving));
			} else {
				parmentTitlePrice.setText("");
			}
		}
		if (parmentPrice != null) {
			parmentPrice.setText(getString(R.string.yuan) + order.getPayMoney());
		}
		LinearLayout testcode_layout = (LinearLayout) findViewById(R.id.myorderdetail_testcode_layout);
		if (testcode_layout != null) {
			// The test-code section is shown only for unpaid orders (state 1).
			testcode_layout.setVisibility(state == 1 ? View.VISIBLE
					: View.GONE);
		}
		AnimationLinearLayout sharpCloseForPay = (AnimationLinearLayout) findViewById(R.id.bParmentClose_myorderdetail);
		if (sharpCloseForPay != null) {
			sharpCloseForPay.setOnClickListener(new PaymentCloseClickListener(this));
		}
		AnimationLinearLayout doParment = (AnimationLinearLayout) findViewById(R.id.bDoConfirmPay_myorderdetail);
		if (doParment != null) {
			doParment.setOnClickListener(new WxPayClickListener(this));
		}
		AnimationButton deleteOrder = (AnimationButton) findViewById(R.id.bParmentDelete_myorderdetail);
		if (deleteOrder != null) {
			// The delete listener receives the test-code layout and the delivery header text view,
			// so it can change them.
			deleteOrder.setOnClickListener(new DeleteConfirmClickListener(this, testcode_layout, handOutModeTop));
		}
		AnimationButton confirm = (AnimationButton) findViewById(R.id.bParmentConfrim_myorderdetail);
		if (confirm != null) {
			confirm.setOnClickListener(new PaymentConfirmClickListener(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled, and they reach super; a reload happens only when the
		// request code is 9.
		if (resultCode == RESULT_OK) {
			if (requestCode == this.requestCode) {
				taskManager.execute(1, orderCallback);
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// A missing bundle resets the id to empty.
		orderId = savedInstanceState != null ? savedInstanceState
				.getString("orderid") : "";
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString("orderid", orderId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed() {
		// When the screen was opened with pushType 1 and no E03_HomeActivity is in the stack,
		// E01_AccessActivity is started before the default back handling finishes this screen.
		if (!AppActivityManager.getInstance().hasActivity(
				E03_HomeActivity.class)
				&& getIntent() != null
				&& getIntent().getExtras() != null
				&& getIntent().getExtras().getInt("pushType") == 1) {
			startActivity(new Intent(context,
					E01_AccessActivity.class));
		}
		super.onBackPressed();
	}
}
