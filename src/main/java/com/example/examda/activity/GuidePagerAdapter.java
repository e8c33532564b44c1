/*
 * Pager adapter over a fixed list of page views that are already built. instantiateItem adds the
 * view at a position to the ViewPager and returns that same view as the key, so isViewFromObject
 * can compare by identity. destroyItem removes the same view. The list is held by reference, and
 * getCount reads its current size on each call.
 */
package com.example.examda.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class GuidePagerAdapter extends PagerAdapter {
    final E02_WelcomeActivity activity;
    /**
     * The initial empty list is always replaced by the constructor argument.
     */
    private List pages = new ArrayList();
    public GuidePagerAdapter(E02_WelcomeActivity activity, List pages){
        this.activity = activity;
        this.pages = pages;
    }
    @Override
    public int getCount() {
        return pages.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;

    }
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) pages.get(position));
    }
    /**
     * A page view must not already have a parent when it is added, so a position can be shown
     * again only after destroyItem has removed it.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) pages.get(position));
        return pages.get(position);
    }
}
