// Stand-in for the library's animated layout: a LinearLayout that shrinks a little while pressed.
package com.ruking.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AnimationLinearLayout extends LinearLayout {

	public AnimationLinearLayout(Context context) {
		super(context);
	}

	public AnimationLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setPressed(boolean pressed) {
		boolean changed = pressed != isPressed();
		super.setPressed(pressed);
		if (changed) {
			float scale = pressed ? AnimationButton.PRESSED_SCALE : 1f;
			animate().scaleX(scale).scaleY(scale).setDuration(AnimationButton.DURATION_MS).start();
		}
	}
}
