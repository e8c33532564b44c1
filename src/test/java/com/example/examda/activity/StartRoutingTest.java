package com.example.examda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.TestServer;
import com.example.examda.data.AppConfig;
import com.example.examda.data.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

	/**
	 * Replaced when a test restarts the server, so tearDown stops the latest one.
	 */
	private ApiServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Starts the class the intent names and waits until it starts the next screen. */
	private static Intent next(Activity activity) throws Exception {
		// peek leaves the intent recorded and the get below takes it. Each routing screen must
		// finish itself as it moves on.
		TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertTrue(activity.isFinishing());
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Activity open(Intent intent) throws Exception {
		// asSubclass throws ClassCastException when the named class is not an Activity.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private static Intent launch() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.example.examda");
		// Opens the package's launcher screen and returns the intent for the screen it routes to.
		return next(open(launcher));
	}

	private static Intent pickFirst(Activity activity) throws Exception {
		ListView list = (ListView) activity.findViewById(R.id.content);
		// The list is ready only once it is visible and has rows. Row 0 is then tapped.
		TestServer.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getCount() > 0);
		shadowOf(list).performItemClick(0);
		return next(activity);
	}

	@Test
	public void launcherRoutesGuideThenClusterCityHomeThenStraightHome() throws Exception {
		Intent intent = launch();
		assertEquals(E08_WebWelcomeActivity.class.getName(), intent.getComponent().getClassName());
		// the settings were synced from the server on the way
		assertEquals(1, AppConfig.getInstance(RuntimeEnvironment.getApplication()).getVideoSetting());

		E08_WebWelcomeActivity guide = (E08_WebWelcomeActivity) open(intent);
		// Fragments added by a FragmentPagerAdapter carry the tag android:switcher:<pager
		// id>:<position>. The first page's after-button gets no listener.
		View first = guide.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.welcome_web_pager + ":0").getView();
		assertFalse(first.findViewById(R.id.welcome_web_web_after).hasOnClickListeners());
		((android.support.v4.view.ViewPager) guide.findViewById(R.id.welcome_web_pager)).setCurrentItem(2, false);
		View last = guide.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.welcome_web_pager + ":2").getView();
		// The last page's listener is attached later, so the test waits for it.
		TestServer.waitFor(() -> last.findViewById(R.id.welcome_web_web_after).hasOnClickListeners());
		last.findViewById(R.id.welcome_web_web_after).performClick();
		intent = next(guide);
		assertEquals(E10_SelectClustersActivity.class.getName(), intent.getComponent().getClassName());
		// Passing the guide stores that it was shown.
		assertFalse(AppConfig.getInstance(guide).shouldShowGuide());

		intent = pickFirst(open(intent));
		assertEquals(E11_SelectCityActivity.class.getName(), intent.getComponent().getClassName());
		intent = pickFirst(open(intent));
		assertEquals(E03_HomeActivity.class.getName(), intent.getComponent().getClassName());
		// Once a city is picked, the stored data no longer asks for one.
		assertFalse(DataManager.getInstance().needSelectCity(guide));

		// a second start goes straight home
		assertEquals(E03_HomeActivity.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void guideSeenButNoClusterGoesToClusterList() throws Exception {
		// With the guide marked as shown and no cluster chosen, the launcher skips the guide.
		AppConfig.getInstance(RuntimeEnvironment.getApplication()).markGuideShown();
		assertEquals(E10_SelectClustersActivity.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void failedListLoadShowsErrorAndClickRetries() throws Exception {
		// The server is stopped before the screen opens, so its first load fails with a connection
		// error.
		server.stop();
		Activity activity = Robolectric.buildActivity(E10_SelectClustersActivity.class).setup().get();
		View error = activity.findViewById(R.id.loading_error);
		TestServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
		assertEquals(activity.getString(R.string.http_connect_fail),
				((android.widget.TextView) activity.findViewById(R.id.loading_error_text)).getText().toString());
		// start() points the app at the new server again, so the retry reaches it.
		server = TestServer.start();
		error.performClick();
		ListView list = (ListView) activity.findViewById(R.id.content);
		// The stub data holds four entries. The error view hides once they load.
		TestServer.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getCount() == 4);
		assertEquals(View.GONE, error.getVisibility());
	}
}
