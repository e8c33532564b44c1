package com.example.examda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/**
 * The start (not a test; run with `mvn -q -Pstart test`): starts the API stand-in, launches the
 * app's launcher intent under Robolectric, follows the screens it starts until one stays, and
 * prints that screen and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** How long a screen may work (background tasks, main looper) before it counts as settled. */
	private static final long SETTLE_MS = 3000;

	@Test
	public void start() throws Exception {
		ApiServer server = TestServer.start();
		try {
			Application app = RuntimeEnvironment.getApplication();
			System.out.println("application: " + app.getClass().getName());
			Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			Activity activity = null;
			while (intent != null) {
				System.out.println("start: " + intent.getComponent().getClassName());
				activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class), intent).setup().get();
				intent = settle(activity);
			}
			System.out.println();
			System.out.println("screen: " + activity.getClass().getName());
			print(activity.getWindow().getDecorView(), "  ");
		} finally {
			server.stop();
		}
	}

	/** Runs the main looper until the activity starts another screen (returned) or stays put. */
	private static Intent settle(Activity activity) throws InterruptedException {
		long end = System.currentTimeMillis() + SETTLE_MS;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(20);
		}
		return null;
	}

	/** An asset page's texts, read from the asset with the markup left out. */
	private static void printPage(View view, String url, String indent) {
		String prefix = "file:///android_asset/";
		if (!url.startsWith(prefix)) {
			return;
		}
		try (Scanner scanner = new Scanner(view.getContext().getAssets().open(url.substring(prefix.length())), "UTF-8")) {
			String html = scanner.useDelimiter("\\A").next();
			html = html.substring(Math.max(0, html.indexOf("<body")));
			for (String line : html.replaceAll("<[^>]*>", "\n").split("\n")) {
				if (line.trim().length() > 0) {
					System.out.println(indent + line.trim());
				}
			}
		} catch (IOException e) {
			System.out.println(indent + e);
		}
	}

	/** The visible texts: text views (an empty field by its hint), web pages, list rows. */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof EditText) {
			EditText edit = (EditText) view;
			System.out.println(indent + "[field] " + (edit.length() > 0 ? edit.getText() : edit.getHint()));
		} else if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text.length() > 0) {
				System.out.println(indent + text);
			}
		} else if (view instanceof WebView) {
			String url = ((WebView) view).getUrl();
			if (url != null) {
				System.out.println(indent + "[web page] " + url);
				printPage(view, url, indent + "  ");
			}
		} else if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			Adapter adapter = list.getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				System.out.println(indent + "[row " + i + "]");
				print(adapter.getView(i, null, list), indent + "  ");
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent);
			}
		}
	}
}
