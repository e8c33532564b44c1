/*
 * Checks that ChoiceDialog and DialogFactory pass each button tap to the listener given at the
 * matching position and then dismiss themselves. record(name) returns a listener that appends name
 * to clicks, so the order of entries in clicks shows which listeners fired. A tapped dialog
 * closes, so every loop iteration builds new dialogs.
 */
package com.example.examda.view.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.view.dialog.ChoiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<String> clicks = new ArrayList<String>();

	private View.OnClickListener record(String name) {
		return v -> clicks.add(name);
	}

	@Test
	public void choiceDialogButtonsForwardAndClose() {
		// listener n sits on these buttons, as ChoiceDialog wires them
		int[] buttons = {R.id.button4, R.id.button2, R.id.button3, R.id.button5, R.id.button1, R.id.button6};
		// Iteration i taps buttons[i] and expects listener i+1 to fire; for example, i = 0 taps
		// button4 and expects "1".
		for (int i = 0; i < buttons.length; i++) {
			// With a null toggle listener and false, button7 is expected to be invisible.
			Dialog dialog = ChoiceDialog.createDialog(activity, record("1"), record("2"), record("3"),
					record("4"), record("5"), record("6"), null, false);
			assertEquals(View.INVISIBLE, dialog.findViewById(R.id.button7).getVisibility());
			dialog.findViewById(buttons[i]).performClick();
			assertEquals(String.valueOf(i + 1), clicks.get(i));
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void choiceDialogToggleGetsIconAndLabel() {
		List<View> got = new ArrayList<View>();
		// When a toggle listener is given with true, tapping button7 passes it the icon view and
		// the label view, in that order.
		Dialog dialog = ChoiceDialog.createDialog(activity, null, null, null, null, null, null,
				(icon, label) -> { got.add(icon); got.add(label); }, true);
		TextView label = (TextView) dialog.findViewById(R.id.label);
		// Checks the label text before any tap.
		assertEquals("普通显示", label.getText().toString());
		dialog.findViewById(R.id.button7).performClick();
		assertSame(dialog.findViewById(R.id.icon), (ImageView) got.get(0));
		assertSame(label, got.get(1));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void sheetsForwardAndCloseTheirDialog() {
		int[] buttons = {R.id.action_button1, R.id.action_button2, R.id.action_button3};
		// Each iteration taps the same button on both dialogs, so the entries in clicks alternate:
		// at i = 1, clicks[2] is "a2" and clicks[3] is "u2".
		for (int i = 0; i < 3; i++) {
			Dialog action = DialogFactory.createActionDialog(activity, null, record("a1"), record("a2"), record("a3"));
			Dialog upload = DialogFactory.createUploadDialog(activity, record("u1"), record("u2"), record("u3"));
			assertEquals("图片上传", ((TextView) upload.findViewById(R.id.txt_hint)).getText().toString());
			action.findViewById(buttons[i]).performClick();
			upload.findViewById(buttons[i]).performClick();
			assertEquals("a" + (i + 1), clicks.get(2 * i));
			assertEquals("u" + (i + 1), clicks.get(2 * i + 1));
			assertFalse(action.isShowing());
			assertFalse(upload.isShowing());
		}
	}
}
