/*
 * Robolectric tests of the wrong-answer screen against the API stub data. They cover the chapter
 * view and the paper view chosen in the mode popup, and the type popup with its sub-type list.
 * They check the extras on each exercise launch, chosen through the redo dialog, and the error
 * view with its retry.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class NQ20_QuestErrorActivityTest {

	private ApiServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * isVip goes in as an extra. Waiting for the content view means the first load has finished.
	 */
	private NQ20_QuestErrorActivity open(int isVip) throws Exception {
		Intent intent = new Intent().putExtra("isVip", isVip);
		NQ20_QuestErrorActivity a = Robolectric.buildActivity(NQ20_QuestErrorActivity.class, intent).setup().get();
		waitShown(a, R.id.content);
		return a;
	}

	private static void waitShown(NQ20_QuestErrorActivity a, int id) throws Exception {
		TestServer.waitFor(() -> a.findViewById(id).getVisibility() == View.VISIBLE);
	}

	// tap row `pos` of the popup's list (sub = the sub-type list)
	private static void pick(NQ20_QuestErrorActivity a, boolean sub, int pos) {
		ListAdapter adapter = (sub ? a.subListView : a.popupListView).getAdapter();
		// Clicks the row view itself, so the handler set on the row by the adapter runs.
		adapter.getView(pos, null, a.popupListView).performClick();
	}

	/**
	 * Opens the redo dialog with the button, taps the chosen mode, checks the dialog closed, and
	 * returns the intent that was started.
	 */
	private static Intent choose(NQ20_QuestErrorActivity a, View button, int choice) {
		button.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(choice).performClick();
		assertFalse(dialog.isShowing());
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void opensOnFirstTypeByChapterAndModePickerSwitchesToPapers() throws Exception {
		NQ20_QuestErrorActivity a = open(0);
		// The screen opens on the first type, with two chapter groups. The first group has two
		// children.
		assertEquals("单项选择题", a.chapterTitleText.getText().toString());
		assertEquals(2, a.chapterAdapter.getGroupCount());
		assertEquals(2, a.chapterAdapter.getChildrenCount(0));
		View group = a.chapterAdapter.getGroupView(0, false, null, a.chapterListView);
		assertEquals("答错题数： 5", ((TextView) group.findViewById(R.id.nq_20_group_count)).getText().toString());

		// The mode title opens the shared popup.
		a.modeTitleText.performClick();
		assertTrue(a.popup.isShowing());
		// mode 1 highlights the current mode only
		TextView did = (TextView) a.popupListView.getAdapter().getView(0, null, a.popupListView).findViewById(R.id.textItem);
		TextView del = (TextView) a.popupListView.getAdapter().getView(1, null, a.popupListView).findViewById(R.id.textItem);
		// Only the current mode uses button_blue_flat; the other row uses black_b.
		assertEquals(a.getResources().getColor(R.color.button_blue_flat), did.getCurrentTextColor());
		assertEquals(a.getResources().getColor(R.color.black_b), del.getCurrentTextColor());
		// Choosing the second mode closes the popup and loads papers. The record list shows and
		// the chapter list is gone.
		pick(a, false, 1);
		assertFalse(a.popup.isShowing());
		waitShown(a, R.id.nq_20_record_list);
		waitShown(a, R.id.content);
		assertEquals(View.GONE, a.chapterListView.getVisibility());
		View row = a.recordAdapter.getView(0, null, a.recordListView);
		// First paper row: its name, a 40% error rate and 8 wrong answers.
		assertEquals("2014年模拟试卷（一）", ((TextView) row.findViewById(R.id.nq_21_infor_name_text)).getText().toString());
		assertEquals("40%", ((TextView) row.findViewById(R.id.nq_24_error_infor_percent)).getText().toString());
		assertEquals("答错题数： 8", ((TextView) row.findViewById(R.id.nq_21_infor_count_text)).getText().toString());

		// a paper's redo keeps its wrong answers and carries the paper's exam type
		Intent keep = choose(a, row.findViewById(R.id.nq_24_error_infor_content), R.id.exam_mode_keep);
		assertEquals(NQ04_NewExActivity.class.getName(), keep.getComponent().getClassName());
		// The defaults -1, true and 0 make a missing extra fail its check.
		assertEquals(2, keep.getIntExtra("examType", -1));
		assertFalse(keep.getBooleanExtra("isAutoDelete", true));
		assertEquals(1, keep.getIntExtra("favErrorType", 0));
		assertEquals("11", keep.getStringExtra("typeId"));
	}

	@Test
	public void typePickerShowsSubTypesAndReloadsOnChoice() throws Exception {
		NQ20_QuestErrorActivity a = open(0);
		// The chapter title opens the type list in the same popup.
		a.chapterTitleText.performClick();
		// the shown type is highlighted, with the arrow only where there are sub-types
		View first = a.popupListView.getAdapter().getView(0, null, a.popupListView);
		View second = a.popupListView.getAdapter().getView(1, null, a.popupListView);
		assertEquals(a.getResources().getColor(R.color.button_blue_flat), ((TextView) first.findViewById(R.id.textItem)).getCurrentTextColor());
		assertEquals(View.GONE, first.findViewById(R.id.widget_text_spinner_icon).getVisibility());
		assertEquals(View.VISIBLE, second.findViewById(R.id.widget_text_spinner_icon).getVisibility());

		// A type with sub-types keeps the popup open and shows the sub list, with its first row
		// highlighted.
		pick(a, false, 1);
		assertTrue(a.popup.isShowing());
		assertEquals(View.VISIBLE, a.subContainer.getVisibility());
		View sub = a.subListView.getAdapter().getView(0, null, a.subListView);
		assertEquals(a.getResources().getColor(R.color.button_blue_flat), ((TextView) sub.findViewById(R.id.textItem)).getCurrentTextColor());
		// Choosing a sub-type closes the popup and makes that sub-type the title.
		pick(a, true, 1);
		assertFalse(a.popup.isShowing());
		assertEquals("案例二", a.chapterTitleText.getText().toString());
		// 122 has no wrong answers
		waitShown(a, R.id.loading_error);
		// An empty result shows the error view with this text.
		assertEquals("暂无错题", ((TextView) a.findViewById(R.id.loading_error_text)).getText().toString());

		a.chapterTitleText.performClick();
		// The third type has no sub-types, so choosing it closes the popup at once and reloads
		// with typeId 13.
		pick(a, false, 2);
		assertFalse(a.popup.isShowing());
		waitShown(a, R.id.content);
		assertEquals("13", a.typeId);
		assertEquals("第三章 程序规定", ((com.example.examda.module.newQuesBank.bean.Chapter) a.chapterList.get(0)).getChapterName());
	}

	@Test
	public void chapterLaunchesCarryTheirExtras() throws Exception {
		// Opened with isVip 1.
		NQ20_QuestErrorActivity a = open(1);
		View group = a.chapterAdapter.getGroupView(0, false, null, a.chapterListView);
		// Group redo with auto delete carries the group's chapterId, examFlag 101 and isAutoDelete
		// true.
		Intent auto = choose(a, group.findViewById(R.id.nq_20_group_redo), R.id.exam_mode_auto_delete);
		assertEquals("c11-1", auto.getStringExtra("chapterId"));
		assertEquals(101, auto.getIntExtra("examFlag", 0));
		assertTrue(auto.getBooleanExtra("isAutoDelete", false));

		// Child 1 of group 0 keeps its wrong answers and adds completeTF 1.
		View child = a.chapterAdapter.getChildView(0, 1, true, null, a.chapterListView);
		Intent keep = choose(a, child.findViewById(R.id.nq_20_child_redo), R.id.exam_mode_keep);
		assertEquals("c11-1-2", keep.getStringExtra("chapterId"));
		assertFalse(keep.getBooleanExtra("isAutoDelete", true));
		assertEquals(1, keep.getIntExtra("completeTF", 0));

		// Analyze starts a screen without the dialog and sets isDisplayAnalyze.
		group.findViewById(R.id.nq_20_group_analyze).performClick();
		Intent analyze = shadowOf(a).getNextStartedActivity();
		assertTrue(analyze.getBooleanExtra("isDisplayAnalyze", false));

		// the exercise screen shows what it got
		NQ04_NewExActivity ex = Robolectric.buildActivity(NQ04_NewExActivity.class, keep).setup().get();
		// The exercise screen lists each extra as "key = value", and the whole text is the failure
		// message.
		String shown = ((TextView) ex.findViewById(R.id.nq_04_extras)).getText().toString();
		assertTrue(shown, shown.contains("chapterId = c11-1-2") && shown.contains("isAutoDelete = false"));
	}

	@Test
	public void failedLoadShowsErrorAndRetries() throws Exception {
		// The server is stopped before the screen opens, so the first load fails with a connection
		// error. Clicking the error after a restart reloads the two groups.
		server.stop();
		NQ20_QuestErrorActivity a = Robolectric.buildActivity(NQ20_QuestErrorActivity.class).setup().get();
		waitShown(a, R.id.loading_error);
		assertEquals(a.getString(R.string.http_connect_fail),
				((TextView) a.findViewById(R.id.loading_error_text)).getText().toString());
		server = TestServer.start();
		a.findViewById(R.id.loading_error).performClick();
		waitShown(a, R.id.content);
		assertEquals(2, a.chapterAdapter.getGroupCount());
	}
}
