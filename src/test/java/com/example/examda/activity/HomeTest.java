package com.example.examda.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestServer;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void tabsSwitchPagesAndEntriesOpenTheirScreens() {
		// setup() runs the activity through create, start and resume, so its views exist and can
		// be clicked.
		ActivityController<E03_HomeActivity> controller = Robolectric.buildActivity(E03_HomeActivity.class).setup();
		E03_HomeActivity home = controller.get();
		ListView study = (ListView) home.findViewById(R.id.home_page_study);
		ListView mine = (ListView) home.findViewById(R.id.home_page_mine);
		// The study page shows first and the mine page is gone.
		assertEquals(View.VISIBLE, study.getVisibility());
		assertEquals(View.GONE, mine.getVisibility());

		home.findViewById(R.id.home_tab_mine).performClick();
		assertEquals(View.GONE, study.getVisibility());
		assertEquals(View.VISIBLE, mine.getVisibility());

		// Row 1 of the mine list opens the orders list. The -1 default makes a missing isPay extra
		// fail the check.
		shadowOf(mine).performItemClick(1);
		// getNextStartedActivity takes the recorded intent off the queue, so the next call sees
		// only later starts.
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals("com.example.examda.module.review.activity.R23_MyOrdersListActivity",
				intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("isPay", -1));
		shadowOf(mine).performItemClick(2);
		assertEquals(O01_UserLoginActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		home.findViewById(R.id.home_tab_study).performClick();
		assertEquals(View.VISIBLE, study.getVisibility());
		shadowOf(study).performItemClick(0);
		assertEquals("com.example.examda.module.newQuesBank.activity.NQ20_QuestErrorActivity",
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuChoiceShowsThePointInTheAppBar() throws Exception {
		ApiServer server = TestServer.start();
		E03_HomeActivity home = Robolectric.buildActivity(E03_HomeActivity.class).setup().get();
		TextView title = (TextView) home.findViewById(R.id.action_appbar_title);
		assertEquals(home.getString(R.string.home_no_point), title.getText().toString());
		home.findViewById(R.id.action_appbar_menu).performClick();
		// The popup is added as its own window. The shadow window manager lists added views in
		// order, so the last one is the popup just opened.
		List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(home.getWindowManager())).getViews();
		View popup = windows.get(windows.size() - 1);
		// The points arrive from a background request. waitFor idles the main looper until the
		// text shows, for up to 10 s.
		TestServer.waitFor(() -> find(popup, "会计要素") != null);
		find(popup, "会计要素").performClick();
		assertEquals("会计要素", title.getText().toString());
		server.stop();
	}

	/**
	 * Depth-first search for the first TextView, or any subclass, whose text equals the given
	 * text. Returns null when none matches.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void welcomeNextReachesLastPageWhoseStartOpensHome() {
		E02_WelcomeActivity welcome = Robolectric.buildActivity(E02_WelcomeActivity.class).setup().get();
		View start = welcome.findViewById(R.id.iv_start);
		assertEquals(View.INVISIBLE, start.getVisibility());
		// Two next clicks move the pager from page 0 to page 2.
		for (int page = 1; page <= 2; page++) {
			welcome.findViewById(R.id.ib_next).performClick();
			// what the frames of the smooth scroll do
			for (int frame = 0; frame < 60; frame++) {
				// Each frame moves the paused clock by 16 ms and calls computeScroll so the
				// scroller advances. Sixty frames add up to 960 ms per page.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
				welcome.pager.computeScroll();
			}
		}
		assertEquals(2, welcome.pager.getCurrentItem());
		// Only the last page shows the start button and hides the next button.
		assertEquals(View.VISIBLE, start.getVisibility());
		assertEquals(View.GONE, welcome.findViewById(R.id.ib_next).getVisibility());
		start.performClick();
		assertEquals(E03_HomeActivity.class.getName(),
				shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
	}
}
