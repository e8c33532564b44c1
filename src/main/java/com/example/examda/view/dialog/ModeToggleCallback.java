package com.example.examda.view.dialog;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Runs when the bottom menu's display-mode toggle is tapped; gets the toggle's icon and label.
 */
public interface ModeToggleCallback {

	void onToggle(ImageView icon, TextView label);
}
