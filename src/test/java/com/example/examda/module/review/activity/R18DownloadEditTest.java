/*
 * Tests the download edit screen. The screen receives a course tree in the "data" extra and lets
 * the user check videos, pick a quality, and confirm or cancel. Each test starts from an emptied
 * task manager and the shared download database. open builds a course with one chapter and one
 * section of three videos, and its status decides whether a pay prompt appears first. Confirm
 * starts DownloadService intents that runServices executes, after which both the database and the
 * manager's list are checked; finishing is checked only after idling the main looper for a second.
 */
package com.example.examda.module.review.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestServer;
import com.example.examda.data.SettingsManager;
import com.example.examda.db.DownloadDbHelper;
import com.example.examda.module.down.model.DownloadTask;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.module.down.service.DownloadTaskManager;
import com.example.examda.module.review.model.ReviewItem2;
import com.example.examda.module.review.newActivity.VideoQuality;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class R18DownloadEditTest {

	// course 1, chapter 2, section 3, videos 4 5 6: keys "1234new233" ...
	private DownloadDbHelper db;

	@Before
	public void setUp() {
		// The manager is a singleton that outlives each test, so its list is emptied before every
		// run.
		DownloadTaskManager.getInstance().getTaskList().clear();
		db = DownloadDbHelper.getInstance(RuntimeEnvironment.getApplication());
	}

	private R18_DlgTriggerEditActivity open(int status) throws Exception {
		// Template for one video: %d fills videoId and the title suffix, giving titles V4, V5 and
		// V6.
		String v = "{\"courseId\":1,\"chapterId\":2,\"videoId\":%d,\"title\":\"V%d\"}";
		ReviewItem2 item = ReviewItem2.fromJson(new JSONObject("{\"status\":" + status + ",\"courseId\":1,"
				+ "\"children\":[{\"sectionId\":3,\"title\":\"S\",\"children\":[" + String.format(v, 4, 4) + ","
				+ String.format(v, 5, 5) + "," + String.format(v, 6, 6) + "]}]}"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), R18_DlgTriggerEditActivity.class);
		return Robolectric.buildActivity(R18_DlgTriggerEditActivity.class, intent.putExtra("data", item)).setup().get();
	}

	private static ReviewItem2 video(R18_DlgTriggerEditActivity a, int i) {
		// Child 0 is the section, and its children are the three videos in order, so i from 0 to 2
		// maps to videos 4 to 6.
		return (ReviewItem2) ((ReviewItem2) a.reviewItem.getChildren().get(0)).getChildren().get(i);
	}

	private static void loaded(R18_DlgTriggerEditActivity a) throws Exception {
		// The content view becomes visible only after the stored tasks have loaded, so checked
		// states are valid from then on.
		TestServer.waitFor(() -> a.findViewById(R.id.content).getVisibility() == View.VISIBLE);
	}

	/** Clicks the check box of the video row titled title. */
	private static void check(R18_DlgTriggerEditActivity a, String title) {
		ViewGroup list = a.expandableList;
		// Only rows the expandable list has laid out are searched; a row out of view is not found,
		// and the helper throws.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView text = list.getChildAt(i).findViewById(R.id.tvChildTitle_downedit);
			if (text != null && title.equals(text.getText().toString())) {
				list.getChildAt(i).findViewById(R.id.cbChild_downedit).performClick();
				return;
			}
		}
		throw new AssertionError("no row " + title);
	}

	/** Runs the started DownloadService intents as Android would, returns their servicetypes. */
	private static List<Integer> runServices(Activity a) {
		List<Integer> types = new ArrayList<Integer>();
		Intent i;
		// Started services are only queued on the shadow. Each one is built and started here with
		// startId 1 before the next is taken.
		while ((i = shadowOf(a).getNextStartedService()) != null) {
			// An intent without a servicetype extra is recorded as 0.
			types.add(i.getIntExtra("servicetype", 0));
			Robolectric.buildService(DownloadService.class, i).create().startCommand(0, 1);
		}
		return types;
	}

	private static List<String> keys(List<DownloadTask> tasks) {
		List<String> keys = new ArrayList<String>();
		tasks.forEach(t -> keys.add(t.getTaskKey()));
		return keys;
	}

	private static int color(Activity a, int id) {
		return ((Button) a.findViewById(id)).getCurrentTextColor();
	}

	@Test
	public void qualityIsStoredAndDrawnRed() throws Exception {
		R18_DlgTriggerEditActivity a = open(1);
		// Quality 2 is red on a fresh screen, so red marks the current choice.
		int red = a.getResources().getColor(R.color.red);
		assertEquals(red, color(a, R.id.btnQuality2_downedit));
		a.findViewById(R.id.btnQuality1_downedit).performClick();
		// The click stores the choice in settings, not only in the button colours.
		assertEquals(VideoQuality.UHD, new SettingsManager(a).getSettings().getVideoQuality());
		assertEquals(red, color(a, R.id.btnQuality1_downedit));
		assertFalse(red == color(a, R.id.btnQuality2_downedit));
		a.findViewById(R.id.btnQuality3_downedit).performClick();
		// A fresh screen reads the stored choice, so quality 3 is drawn red there.
		assertEquals(red, color(open(1), R.id.btnQuality3_downedit));
	}

	@Test
	public void confirmAddsCheckedVideosAndRemovesUncheckedTasks() throws Exception {
		// Video 4 already has a task, so it starts checked. The clicks uncheck it and check videos
		// 5 and 6, giving one removal and two additions.
		db.addTask(1, 2, 3, 4);
		R18_DlgTriggerEditActivity a = open(1);
		loaded(a);
		assertTrue(video(a, 0).isChecked() && !video(a, 1).isChecked());
		check(a, "V4");
		check(a, "V5");
		check(a, "V6");
		a.findViewById(R.id.btnConfirm_downedit).performClick();
		// the manager was empty: 10 loads it from the database, then 8 applies the flags
		assertEquals(List.of(10, 8), runServices(a));
		assertEquals(List.of("1235new233", "1236new233"), keys(db.getAllTasks()));
		assertEquals(List.of("1235new233", "1236new233"), keys(DownloadTaskManager.getInstance().getTaskList()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void selectAllAndNoneWithLoadedManager() throws Exception {
		// Running servicetype 10 here loads the manager in advance, so confirm then starts only
		// service 8.
		db.addTask(1, 2, 3, 4);
		Robolectric.buildService(DownloadService.class, new Intent().putExtra("servicetype", 10)).create()
				.startCommand(0, 1);
		R18_DlgTriggerEditActivity a = open(1);
		loaded(a);
		a.findViewById(R.id.bSelAll_downedit).performClick();
		// Select all marks only the two videos without a task to add; video 4 is already stored.
		assertTrue(video(a, 1).shouldAdd() && video(a, 2).shouldAdd() && !video(a, 0).shouldAdd());
		a.findViewById(R.id.bSelNone_downedit).performClick();
		// Select none marks the stored video for removal and clears the additions.
		assertTrue(video(a, 0).shouldRemove() && !video(a, 1).shouldAdd());
		a.findViewById(R.id.btnConfirm_downedit).performClick();
		assertEquals(List.of(8), runServices(a));
		assertTrue(db.getAllTasks().isEmpty());
		assertTrue(DownloadTaskManager.getInstance().getTaskList().isEmpty());
	}

	@Test
	public void cancelChangesNothing() throws Exception {
		db.addTask(1, 2, 3, 4);
		R18_DlgTriggerEditActivity a = open(1);
		loaded(a);
		a.findViewById(R.id.bSelAll_downedit).performClick();
		a.findViewById(R.id.btnCancel_downedit).performClick();
		// Cancel starts no service, and the stored task for video 4 survives.
		assertTrue(runServices(a).isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
		assertEquals(List.of("1234new233"), keys(db.getAllTasks()));
	}

	@Test
	public void unpaidCourseAsksAndLeavesWhenNotPaid() throws Exception {
		// Status 0 shows a prompt at once. Its positive button starts payment for a result with
		// request code 12821, and a cancelled result closes the screen.
		R18_DlgTriggerEditActivity a = open(0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult pay = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(12821, pay.requestCode);
		assertEquals("com.example.examda.module.review.activity.R25_PaymentActivity",
				pay.intent.getComponent().getClassName());
		shadowOf(a).receiveResult(pay.intent, Activity.RESULT_CANCELED, null);
		assertTrue(a.isFinishing());
		// declining the prompt leaves the screen too
		R18_DlgTriggerEditActivity declined = open(0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(declined.isFinishing());
	}

	@Test
	public void paidCourseLoadsTheList() throws Exception {
		// With status 2, returning RESULT_OK from the activity started by the prompt loads the
		// list. The stored video 5, at index 1, shows checked, and the screen's own result is OK.
		db.addTask(1, 2, 3, 5);
		R18_DlgTriggerEditActivity a = open(2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, null);
		TestServer.waitFor(() -> video(a, 1).isChecked());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void damagedDatabaseShowsTheError() throws Exception {
		// A download.db at version 1 whose download_task table holds only column x makes the task
		// load fail, and the screen shows the code-error text.
		SQLiteDatabase broken = SQLiteDatabase.openOrCreateDatabase(
				RuntimeEnvironment.getApplication().getDatabasePath("download.db"), null);
		broken.execSQL("CREATE TABLE download_task (x TEXT)");
		broken.setVersion(1);
		broken.close();
		R18_DlgTriggerEditActivity a = open(1);
		TestServer.waitFor(() -> a.findViewById(R.id.loading_error).getVisibility() == View.VISIBLE);
		assertEquals(a.getString(R.string.http_code_error),
				((TextView) a.findViewById(R.id.loading_error_text)).getText().toString());
	}
}
