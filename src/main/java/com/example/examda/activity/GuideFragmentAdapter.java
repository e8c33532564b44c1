package com.example.examda.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The web guide's pages; page i is a GuideFragment whose target request code is i.
 */
class GuideFragmentAdapter extends FragmentPagerAdapter {
	final E08_WebWelcomeActivity activity;
	GuideFragmentAdapter(E08_WebWelcomeActivity activity) {
		super(activity.getSupportFragmentManager());
		this.activity = activity;
	}
	@Override
	public Fragment getItem(int position) {
		GuideFragment fragment = new GuideFragment();
		fragment.setTargetFragment(null, position);
		return fragment;
	}
	@Override
	public int getCount() {
		return E08_WebWelcomeActivity.PAGE_COUNT;
	}
}
