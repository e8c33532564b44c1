/*
 * Handles the ChoiceDialog mode-toggle button by passing the dialog's icon and label views to
 * ModeToggleCallback.onToggle, then dismissing the static ChoiceDialog.dialog.
 */
package com.example.examda.view.dialog;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

class ToggleClickListener implements OnClickListener {

    private final ModeToggleCallback callback;

    private final ImageView icon;

    private final TextView label;

    ToggleClickListener(ModeToggleCallback callback,
                        ImageView icon, TextView label) {
        this.callback = callback;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // The callback receives the views so it can change their image and text. The dialog closes
        // even when the callback is null.
        if (callback != null) {
            callback.onToggle(icon, label);
        }

        ChoiceDialog.dialog.dismiss();
    }
}
