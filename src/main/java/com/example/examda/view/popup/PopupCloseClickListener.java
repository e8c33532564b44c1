package com.example.examda.view.popup;

import android.view.View;
import android.view.View.OnClickListener;

class PopupCloseClickListener implements OnClickListener {

    private final ReviewPopup popup;

    private final OnClickListener callback;

    PopupCloseClickListener(ReviewPopup popup,
                            OnClickListener callback) {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the window alpha is restored and current is cleared before the
        // callback runs. The callback gets the clicked button's view.
        popup.dismiss();

        // 按钮回调
        if (callback != null) {
            callback.onClick(v);
        }            
    }
}
