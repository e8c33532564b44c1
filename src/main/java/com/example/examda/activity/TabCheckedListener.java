/*
 * Forwards each RadioGroup check change, as the checked button's id, to
 * E03_HomeActivity.changeTabIndex.
 */
package com.example.examda.activity;

import android.widget.RadioGroup;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final E03_HomeActivity activity;
    TabCheckedListener(E03_HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.changeTabIndex(checkedId);
    }
}
