/*
 * Builds the native welcome pager in onCreate. For each title it inflates a page with the matching
 * text and adds a padding_8dp-sized dot to the dots row. It then wires the pager, its page-change
 * listener and the next and start buttons. The listeners read the pager and dotViews fields kept
 * here.
 */
package com.example.examda.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The native welcome pager: one page per title, a dot per page, next goes one page on and the
 * last page's start leaves for home.
 */
public class E02_WelcomeActivity extends Activity {

	/**
	 * TITLES and TEXTS are parallel: page i uses both at index i, and the loop counts TITLES, so
	 * TEXTS needs at least as many entries.
	 */
	private static final int[] TITLES = { R.string.welcome_title_1, R.string.welcome_title_2,
			R.string.welcome_title_3 };

	private static final int[] TEXTS = { R.string.welcome_text_1, R.string.welcome_text_2,
			R.string.welcome_text_3 };

	View[] dotViews;

	ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e02_welcome);
		List pages = new ArrayList();
		LinearLayout dots = (LinearLayout) findViewById(R.id.welcome_dots);
		dotViews = new View[TITLES.length];
		int size = getResources().getDimensionPixelSize(R.dimen.padding_8dp);
		for (int i = 0; i < TITLES.length; i++) {
			View page = getLayoutInflater().inflate(R.layout.e02_welcome_page, null);
			((TextView) page.findViewById(R.id.welcome_page_title)).setText(TITLES[i]);
			((TextView) page.findViewById(R.id.welcome_page_text)).setText(TEXTS[i]);
			pages.add(page);
			dotViews[i] = new View(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			// Half the dot size on each side leaves a full dot width between neighbouring dots.
			params.leftMargin = size / 2;
			params.rightMargin = size / 2;
			dots.addView(dotViews[i], params);
			// Only the first dot starts with the _p drawable, matching page 0, which is shown
			// first.
			dotViews[i].setBackgroundResource(i == 0 ? R.drawable.shape_welcom_point_p
					: R.drawable.shape_welcom_point_u);
		}
		pager = (ViewPager) findViewById(R.id.welcome_pager);
		pager.setAdapter(new GuidePagerAdapter(this, pages));
		pager.setOnPageChangeListener(new GuidePageChangeListener(this));
		findViewById(R.id.ib_next).setOnClickListener(new WelcomeNextClickListener(this));
		findViewById(R.id.iv_start).setOnClickListener(new WelcomeStartClickListener(this));
	}
}
