/*
 * Checks the chapter-selector popup under Robolectric against a local ApiServer. Each test opens
 * the popup, either by tapping the app bar menu or through show(), and waits until the tree
 * container holds three nodes. It then taps views and checks whether the popup is still showing,
 * what DataManager reports as the current and selected points, and what the callback stored in
 * chosen. setUp clears the cached knowledge tree, so each test starts with a server load; tearDown
 * stops whichever server the field holds at the end.
 */
package com.example.examda.view.popup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestServer;
import com.example.examda.data.DataManager;
import com.example.examda.model.KnowledgeNode;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ChapterSelectorTest {

	private ApiServer server;
	private SelectorTestActivity activity;
	/**
	 * The DataManager singleton is shared across tests, so only the state that setUp resets is
	 * cleared between them.
	 */
	private final DataManager mgr = DataManager.getInstance();
	/**
	 * Collects every node the selector reports; an empty list means the callback was never called.
	 */
	private final List<KnowledgeNode> chosen = new ArrayList<KnowledgeNode>();
	private final SelectionCallback callback = new SelectionCallback() {
		public void onSelected(KnowledgeNode node) {
			chosen.add(node);
		}
	};

	@Before
	public void setUp() throws Exception {
		// With no cached tree the selector has to fetch one; the second half of
		// menuLoadsTreeAndTapPicksPoint shows a cached tree being drawn without the server.
		mgr.setKnowledgeTree(null);
		server = TestServer.start();
		// setup() runs the activity lifecycle, so the menu view exists before any test taps it.
		activity = Robolectric.buildActivity(SelectorTestActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Anchors the selector on the menu view and returns the latest popup window Robolectric
	 * recorded, which is the one just shown.
	 */
	private PopupWindow show() {
		new ChapterSelector().show(activity, activity.findViewById(R.id.action_appbar_menu), callback);
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/**
	 * Takes child number index of the given layout and returns its txt_chapter text view; for
	 * example, index 2 is the third chip.
	 */
	private static TextView chip(View parent, int layoutId, int index) {
		return (TextView) ((ViewGroup) parent.findViewById(layoutId)).getChildAt(index)
				.findViewById(R.id.txt_chapter);
	}

	private static View tree(PopupWindow popup) {
		return popup.getContentView().findViewById(R.id.tree_container);
	}

	@Test
	public void menuLoadsTreeAndTapPicksPoint() throws Exception {
		activity.findViewById(R.id.action_appbar_menu).performClick();
		final PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// The tree arrives asynchronously, so the asserts wait until all three top-level nodes
		// have been added.
		TestServer.waitFor(() -> ((ViewGroup) tree(popup)).getChildCount() == 3);
		View parent = ((ViewGroup) tree(popup)).getChildAt(0);
		TextView point = chip(parent, R.id.chapter_layout, 2);
		assertEquals("复式记账", point.getText().toString());
		// Picking a point should close the popup, make k1-3 both current and selected, and pass
		// the menu view to the activity's onMenuNodeChosen.
		point.performClick();
		assertFalse(popup.isShowing());
		assertEquals("k1-3", mgr.getCurrentNode(activity).getId());
		assertTrue(mgr.isSelected(activity, "k1-3"));
		assertSame(activity.findViewById(R.id.action_appbar_menu), activity.chosenMenu);

		// Shown again: the cached tree is drawn at once, without the server.
		server.stop();
		// The server is down at this point, so any tree drawn here can only come from the cache.
		activity.findViewById(R.id.action_appbar_menu).performClick();
		PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View root = again.getContentView();
		assertEquals(3, ((ViewGroup) tree(again)).getChildCount());
		assertEquals("复式记账", ((TextView) root.findViewById(R.id.title)).getText().toString());
		// The header is expected to end in "(1)", matching the one point picked above.
		assertTrue(((TextView) root.findViewById(R.id.txt_title)).getText().toString().endsWith("(1)"));
		// Restarts the server so that tearDown stops a running server.
		server.start();
	}

	@Test
	public void editModeRemovesAllButLastPoint() throws Exception {
		// Seeds two selected points and makes the first one current before the popup opens.
		KnowledgeNode first = KnowledgeNode.fromJson(new JSONObject("{id:'k1-1',name:'会计要素'}"));
		mgr.addSelectedNode(activity, first);
		mgr.addSelectedNode(activity, KnowledgeNode.fromJson(new JSONObject("{id:'k2-1',name:'会计法律制度'}")));
		mgr.setCurrentNode(activity, first);
		final PopupWindow popup = show();
		TestServer.waitFor(() -> ((ViewGroup) tree(popup)).getChildCount() == 3);
		View root = popup.getContentView();
		TextView edit = (TextView) root.findViewById(R.id.btn_clear);
		// The first tap on btn_clear switches to edit mode, which the button shows by changing its
		// label to the confirm text.
		edit.performClick();
		assertEquals(activity.getString(R.string.button_confirm), edit.getText().toString());
		View second = ((ViewGroup) root.findViewById(R.id.selected_chapter_layout)).getChildAt(1);
		assertEquals(View.VISIBLE, second.findViewById(R.id.txt_change_tag).getVisibility());
		// Removing a point in edit mode must keep the popup open and must not call back.
		second.findViewById(R.id.txt_change_tag).performClick();
		assertFalse(mgr.isSelected(activity, "k2-1"));
		assertTrue(popup.isShowing());
		assertTrue(chosen.isEmpty());

		// One left: no remove mark, and a tap picks it.
		TextView last = chip(root, R.id.selected_chapter_layout, 0);
		assertEquals(View.INVISIBLE, ((View) last.getParent()).findViewById(R.id.txt_change_tag).getVisibility());
		last.performClick();
		assertEquals(1, mgr.getSelectedNodes(activity).size());
		assertEquals("k1-1", chosen.get(0).getId());
		assertFalse(popup.isShowing());
	}

	@Test
	public void closeButtonCloses() throws Exception {
		final PopupWindow popup = show();
		TestServer.waitFor(() -> ((ViewGroup) tree(popup)).getChildCount() == 3);
		popup.getContentView().findViewById(R.id.button_cancel).performClick();
		assertFalse(popup.isShowing());
		assertTrue(chosen.isEmpty());
	}

	@Test
	public void failedLoadShowsError() throws Exception {
		// Stopping the server before show() makes the tree load fail.
		server.stop();
		final PopupWindow popup = show();
		final View root = popup.getContentView();
		TestServer.waitFor(() -> root.findViewById(R.id.loading_error).getVisibility() == View.VISIBLE);
		assertEquals(activity.getString(R.string.http_connect_fail),
				((TextView) root.findViewById(R.id.loading_error_text)).getText().toString());
		// A failed load leaves the tree uncached, and the popup stays open until cancel is tapped.
		assertNull(mgr.getKnowledgeTree());
		assertTrue(popup.isShowing());
		root.findViewById(R.id.button_cancel).performClick();
		assertFalse(popup.isShowing());
		server.start();
	}

	@Test
	public void emptyTreeShowsNoData() throws Exception {
		server.stop();
		// Replaces the server with one serving an empty JSON object and points AppConfig at its
		// URL; because the field is reassigned, tearDown stops this new server.
		server = new ApiServer(new JSONObject());
		com.example.examda.data.AppConfig.getInstance(activity).setServerUrl(server.start());
		final View root = show().getContentView();
		TestServer.waitFor(() -> root.findViewById(R.id.loading_error).getVisibility() == View.VISIBLE);
		assertEquals(activity.getString(R.string.http_no_data),
				((TextView) root.findViewById(R.id.loading_error_text)).getText().toString());
		assertNull(mgr.getKnowledgeTree());
	}
}
