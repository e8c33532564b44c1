/*
 * Runs when a review popup closes: it clears ReviewPopup.current and restores the window alpha to
 * 1, undoing the 0.3 dimming set in ReviewPopup's constructor.
 */
package com.example.examda.view.popup;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    private final ReviewPopup popup;

    PopupDismissListener(ReviewPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        ReviewPopup.current = null;

        WindowManager.LayoutParams lp = popup.activity
                .getWindow().getAttributes();  
        lp.alpha = 1f;
        popup.activity.getWindow().setAttributes(lp);
    }
}
