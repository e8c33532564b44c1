/*
 * Renders the order list from an items list that can be replaced. setItems swaps the whole list
 * and redraws, and getView binds each order into a recycled OrderViewHolder. For every row,
 * getView rebuilds the product lines and promotion tags from scratch and adds an icon before the
 * number of type 2 orders. It also picks the status text from the state and attaches new detail,
 * cancel and pay listeners bound to that order.
 */
package com.example.examda.module.review.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.Course;
import com.example.examda.model.Order;
import com.example.examda.model.Promotion;
import com.ruking.library.handler.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class OrdersListAdapter extends BaseAdapter {
	
	final R23_MyOrdersListActivity activity;

	/**
	 * This has to be an Activity because getView casts it to inflate rows. The cancel flow also
	 * shows its dialogs with it.
	 */
	Context context;
	/**
	 * Raw list of Order that starts empty, so getCount is 0 before the first setItems.
	 */
	private List items;

	public OrdersListAdapter(R23_MyOrdersListActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		items = new ArrayList();
	}

	public void setItems(List items) {
		// The caller's list itself is stored, so later changes to it appear after the next
		// notifyDataSetChanged.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int to) {
		// The position doubles as the id.
		return to;
	}

	@Override
	public Object getItem(int to) {
		return items.get(to);
	}


	/**
	 * 动态加载订单所有列
	 */
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View itemView, ViewGroup group) {
		OrderViewHolder holder;
		if (itemView == null) {
			itemView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.activity_r23_my_orders_item, null);
			holder = new OrderViewHolder(this, itemView);
			itemView.setTag(holder);
		} else {
			holder = (OrderViewHolder) itemView.getTag();
		}

		final Order order = (Order) items.get(position);
		// Listeners are replaced on each bind because a recycled holder may have shown another
		// order. An old listener would act on that earlier order.
		holder.rootView.setOnClickListener(new OrderDetailClickListener(this, order));
		
		// Both helpers empty their container first, so a recycled row keeps none of the previous
		// order's lines or tags.
		bindProducts(holder.productLayout, order);

		bindTags(holder.couponLayout, order);

		holder.orderNoView.setText(activity.getString(R.string.r23_order_no) + order.getOrdersId());
		// 订单号前图片
		if (order.getTypes() == 2) {
			Drawable drawableImg = activity.getResources().getDrawable(R.drawable.icon_q);
			// Scales the icon to the course_pic height and keeps its aspect ratio. For example, a
			// 40x20 icon with a 30px dimension gets bounds of 60x30.
			drawableImg.setBounds(0, 0, (int) ((double) activity.getResources().getDimension(R.dimen.course_pic) * drawableImg.getIntrinsicWidth() / drawableImg.getIntrinsicHeight()), (int)(activity.getResources().getDimension(R.dimen.course_pic)));
			holder.orderNoView.setCompoundDrawables(drawableImg, null, null, null);
			// The text was just reset from the order id, so this prefix is added only once per
			// bind.
			holder.orderNoView.setText("\b"+holder.orderNoView.getText().toString());
		} else {
			// Clearing the drawable matters for recycled rows that last showed a type 2 order.
			holder.orderNoView.setCompoundDrawables(null, null, null, null);			
		}
		
		// Any state other than 3 or 4 gets the order_unpay text and a visible remind button.
		if (order.getState() == 4) {
			holder.statusView.setText(R.string.order_cancel);
			holder.remindButton.setVisibility(View.GONE);
		} else if (order.getState() == 3) {
			holder.statusView.setText(R.string.order_finish);
			holder.remindButton.setVisibility(View.GONE);
		} else {
			holder.statusView.setText(R.string.order_unpay);
			holder.remindButton.setVisibility(View.VISIBLE);
		}

		// The visibility of the cancel and pay buttons is not changed here; only their listeners
		// are renewed.
		holder.cancelButton.setOnClickListener(new OrderCancelClickListener(this, order));

		holder.payButton.setOnClickListener(new OrderPayClickListener(this, order));

		return itemView;
	}

	/**
	 * 绑定所有订单的课程、activity
	 */
	@SuppressWarnings("unchecked")
	@SuppressLint("InflateParams")
	private void bindProducts(LinearLayout productLayout, Order order) {
		View itemView;
		productLayout.removeAllViews();
		// An order with no products hides the whole product container.
		if (order.getShopList().size() > 0) {
			productLayout.setVisibility(View.VISIBLE);
			// getShopList returns a raw list, so this cast assumes every element is a Course.
			for (Course course : (List<Course>) order.getShopList()) {
				itemView = activity.getLayoutInflater().inflate(
						R.layout.activity_r23_my_orders_product_item, null);

				ImageView coverView = (ImageView) itemView.findViewById(R.id.product_cover);
				TextView nameView = (TextView) itemView.findViewById(R.id.product_name);
				TextView countView = (TextView) itemView.findViewById(R.id.product_count);
				TextView priceView = (TextView) itemView.findViewById(R.id.product_price);
				TextView oprice_flag = (TextView)itemView.findViewById(R.id.product_oriprice_flag);
				TextView opriceView = (TextView)itemView.findViewById(R.id.product_oriprice);
				TextView msgView = (TextView) itemView.findViewById(R.id.product_msg);
			    
				// The cover is loaded for every type, even for types 2 and 3, which then hide it.
				ImageLoader.getImageLoader().loadImageCache2SD(course.getImgPath(), course.getId(),
				        "/.233/233/COURSE", coverView, 8421505,
				        R.drawable.bg_default_rect);
			    
				nameView.setText(course.getName());
				//设置打折前原价样式
  			    opriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
			    //设置文本Flags（此处设置有删除线）
  			    opriceView.getPaint().setAntiAlias(true);	
  			    
				// Type 2 adds the "/年" suffix to both prices, so an old price of 100 and a good
				// price of 80 read "￥100/年" and "￥80/年". Type 3 shows the same prices without the
				// suffix. Other types depend on getIsMyClass.
				if (order.getTypes() == 2) {
					coverView.setVisibility(View.GONE);
					msgView.setVisibility(View.GONE);
					countView.setVisibility(View.GONE);
			    	oprice_flag.setVisibility(View.VISIBLE);
			    	opriceView.setVisibility(View.VISIBLE);
			    	opriceView.setText("￥"+course.getOldPrice()+"/年");
			    	priceView.setText("￥"+course.getGoodPrice()+"/年");
				} else if (order.getTypes() == 3) {
					coverView.setVisibility(View.GONE);
					msgView.setVisibility(View.GONE);
					countView.setVisibility(View.GONE);
			    	oprice_flag.setVisibility(View.VISIBLE);
			    	opriceView.setVisibility(View.VISIBLE);
			    	opriceView.setText("￥"+course.getOldPrice());
			    	priceView.setText("￥"+course.getGoodPrice());
				} else {
					// When getIsMyClass is 1 the cover is top-aligned and no count is shown.
					// Otherwise the cover is centred and the count reads "X" plus getBuyNum, for
					// example "X2".
					if (course.getIsMyClass() == 1) {
						coverView.setVisibility(View.VISIBLE);
						coverView.setScaleType(ImageView.ScaleType.FIT_START);
						countView.setVisibility(View.GONE);
				    	oprice_flag.setVisibility(View.VISIBLE);
				    	opriceView.setVisibility(View.VISIBLE);
				    	opriceView.setText("￥"+course.getOldPrice());
				    	msgView.setVisibility(View.GONE);
				    	priceView.setText("￥"+course.getGoodPrice());
					} else {//其他
						coverView.setVisibility(View.VISIBLE);
						coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				    	countView.setVisibility(View.VISIBLE);
				    	msgView.setVisibility(View.GONE);
			    	    countView.setText("X" + course.getBuyNum());
				    	oprice_flag.setVisibility(View.VISIBLE);
				    	opriceView.setVisibility(View.VISIBLE);
				    	opriceView.setText("￥"+course.getOldPrice());
				    	priceView.setText("￥"+course.getGoodPrice());
					}
				}
			    productLayout.addView(itemView);
			}

		} else {
			productLayout.setVisibility(View.GONE);
		}		
	}

	/**
	 * 绑定所有订单的标签 activity
	 */
	@SuppressWarnings("unchecked")
	@SuppressLint("InflateParams")
	private void bindTags(LinearLayout couponLayout, Order order) {
		couponLayout.removeAllViews();
		// Tags need a non-empty activity list and a state other than 3, so orders in state 3 hide
		// their promotions.
		if (order.getActivityList().size() > 0 && order.getState() != 3) {
			couponLayout.setVisibility(View.VISIBLE);
			for (Promotion promotion : (List<Promotion>) order.getActivityList()) {
				View tagView = activity.getLayoutInflater().inflate(
						R.layout.activity_r23_my_orders_coupon_item, null);

				ImageView tagIconView = (ImageView) tagView.findViewById(R.id.coupon_icon);
				TextView tagInfoView = (TextView) tagView.findViewById(R.id.coupon_info);

				// Type 1 gets the coupon icon, and every other type gets the promotion icon.
				if (promotion.getType() == 1) {
					tagIconView.setImageResource(R.drawable.icon_coupon);
				} else {
					tagIconView.setImageResource(R.drawable.icon_promotion);
				}
				// Html.fromHtml turns the promotion's markup into styled text.
				tagInfoView.setText(Html.fromHtml(promotion.getHtml()));
				couponLayout.addView(tagView);
			}
		} else {
			couponLayout.setVisibility(View.GONE);
		}		
	}

	
}
