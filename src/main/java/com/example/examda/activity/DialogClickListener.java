/*
 * Click listener that opens a ChapterSelector anchored on the activity's action_appbar_menu view.
 * The menu comes from menuHelper.buildMenu, which is given the wrapped listener; buildMenu runs
 * again on every click, so the menu is rebuilt each time it opens.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.popup.ChapterSelector;

class DialogClickListener implements View.OnClickListener {
    final BaseFragmentActivity activity;
    private final View.OnClickListener listener;
    DialogClickListener(BaseFragmentActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
    @Override
    public void onClick(View v) {
        new ChapterSelector().show(activity.context,
                         activity.findViewById(R.id.action_appbar_menu),
                         activity.menuHelper.buildMenu(activity.context,
                                      listener));
    }
}
