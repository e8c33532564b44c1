// Stand-in for the library's pull-to-refresh list: a ListView with a refresh header and a "load more" footer.
package com.ruking.library.view.XListView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	static final String HINT_PULL = "下拉刷新";
	static final String HINT_RELEASE = "松开刷新数据";
	static final String HINT_REFRESHING = "正在刷新...";
	static final String HINT_MORE = "查看更多";
	static final String HINT_LOADING = "正在加载...";

	// Pull distance that arms a refresh, in dp.
	private static final int PULL_DP = 60;

	private TextView headerText;
	private TextView footerText;
	private IXListViewListener listener;
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loadingMore;
	private float downY = -1;
	private boolean armed;
	private int pullDistance;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		pullDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PULL_DP,
				context.getResources().getDisplayMetrics());
		headerText = hintView(context, HINT_PULL);
		headerText.setOnClickListener(new HeaderClickListener(this));
		addHeaderView(wrap(context, headerText), null, false);
		footerText = hintView(context, HINT_MORE);
		footerText.setOnClickListener(new FooterClickListener(this));
		// Hidden until setPullLoadEnable(true); the wrapper then measures 0 high.
		footerText.setVisibility(View.GONE);
		addFooterView(wrap(context, footerText), null, false);
	}

	private static TextView hintView(Context context, String text) {
		TextView view = new TextView(context);
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				context.getResources().getDisplayMetrics());
		view.setPadding(pad, pad, pad, pad);
		view.setGravity(Gravity.CENTER);
		view.setText(text);
		return view;
	}

	private static View wrap(Context context, View child) {
		LinearLayout layout = new LinearLayout(context);
		layout.addView(child, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return layout;
	}

	/** Shows or hides the "load more" footer. */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
		if (!enable) {
			loadingMore = false;
			footerText.setText(HINT_MORE);
		}
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	/** Ends refreshing and loading more. */
	public void onLoad() {
		refreshing = false;
		loadingMore = false;
		headerText.setText(HINT_PULL);
		footerText.setText(HINT_MORE);
	}

	void startRefresh() {
		if (refreshing) {
			return;
		}
		refreshing = true;
		headerText.setText(HINT_REFRESHING);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	void startLoadMore() {
		if (!pullLoadEnable || loadingMore) {
			return;
		}
		loadingMore = true;
		footerText.setText(HINT_LOADING);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	/** True when the list shows its first row from the top. */
	private boolean atTop() {
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
	}

	// Watches every touch, also those that start on the header: a pull down at the top by more
	// than pullDistance, then release, refreshes.
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getRawY();
			armed = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY >= 0 && !refreshing) {
				armed = atTop() && ev.getRawY() - downY > pullDistance;
				headerText.setText(armed ? HINT_RELEASE : HINT_PULL);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (armed) {
				startRefresh();
			}
			armed = false;
			downY = -1;
			break;
		case MotionEvent.ACTION_CANCEL:
			if (armed && !refreshing) {
				headerText.setText(HINT_PULL);
			}
			armed = false;
			downY = -1;
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private static class HeaderClickListener implements View.OnClickListener {
		private final XListView list;

		HeaderClickListener(XListView list) {
			this.list = list;
		}

		@Override
		public void onClick(View v) {
			list.startRefresh();
		}
	}

	private static class FooterClickListener implements View.OnClickListener {
		private final XListView list;

		FooterClickListener(XListView list) {
			this.list = list;
		}

		@Override
		public void onClick(View v) {
			list.startLoadMore();
		}
	}
}
