package com.example.examda.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.example.examda.R;

/**
 * The web guide shown on the first start: three GuideFragment pages; the last one leads on.
 */
public class E08_WebWelcomeActivity extends FragmentActivity {

	static final int PAGE_COUNT = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e08_web_welcome);
		ViewPager pager = (ViewPager) findViewById(R.id.welcome_web_pager);
		pager.setAdapter(new GuideFragmentAdapter(this));
	}
}
