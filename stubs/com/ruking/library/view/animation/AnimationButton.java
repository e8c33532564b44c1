// Stand-in for the library's animated button: a Button that shrinks a little while pressed.
package com.ruking.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AnimationButton extends Button {

	static final float PRESSED_SCALE = 0.95f;
	static final long DURATION_MS = 100;

	public AnimationButton(Context context) {
		super(context);
	}

	public AnimationButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setPressed(boolean pressed) {
		boolean changed = pressed != isPressed();
		super.setPressed(pressed);
		if (changed) {
			float scale = pressed ? PRESSED_SCALE : 1f;
			animate().scaleX(scale).scaleY(scale).setDuration(DURATION_MS).start();
		}
	}
}
