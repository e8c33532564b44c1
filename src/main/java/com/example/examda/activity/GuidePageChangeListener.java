/*
 * Keeps the welcome pager's buttons and dots in step with the current page. While a swipe is under
 * way, ib_next shows and iv_start is hidden. When the pager is at rest on the last page, ib_next
 * is gone and iv_start shows. onPageSelected gives the selected dot the selected shape and every
 * other dot the unselected one.
 */
package com.example.examda.activity;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.examda.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    final E02_WelcomeActivity activity;
    GuidePageChangeListener(E02_WelcomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Any non-zero offset means the pager sits between two pages, so iv_start stays hidden
        // even while swiping onto the last page.
        if (positionOffset != 0) {
            activity.findViewById(R.id.ib_next)
                    .setVisibility(View.VISIBLE);
            activity.findViewById(R.id.iv_start)
                    .setVisibility(View.INVISIBLE);
        } else {
            // Example: with 3 dots, resting at position 2 shows iv_start; resting at 0 or 1 shows
            // ib_next.
            if (position == activity.dotViews.length - 1) {
                activity.findViewById(R.id.ib_next).setVisibility(View.GONE);
                activity.findViewById(R.id.iv_start)
                        .setVisibility(View.VISIBLE);
            } else {
                activity.findViewById(R.id.ib_next).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.iv_start).setVisibility(View.INVISIBLE);
            }
        }
    }
    @SuppressWarnings("deprecation")
    @Override
    @SuppressLint("NewApi")	
    public void onPageSelected(int position) {
        // 设置底部小点选中状态
        for (int i = 0; i < activity.dotViews.length; i++) {
            // The selected dot is set again on every pass, which gives the same result as setting
            // it once. position must be a valid index into dotViews, and an empty array skips the
            // loop.
            activity.dotViews[position]
                    .setBackgroundResource(R.drawable.shape_welcom_point_p);
            if (position != i) {
                activity.dotViews[i]
                        .setBackgroundResource(R.drawable.shape_welcom_point_u);
            }
        }
    }
}
