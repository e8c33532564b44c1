/*
 * Click listener for the last guide page that forwards to GuideFragment.openNextScreen to leave
 * the guide.
 */
package com.example.examda.activity;

import android.view.View;

class GuideNextListener implements View.OnClickListener {
    final GuideFragment fragment;
    GuideNextListener(GuideFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.openNextScreen();
    }
}
