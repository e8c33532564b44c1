/*
 * Click handler for one tree point. It stores the point through DataManager as both the current
 * and a selected node, passes it to the optional callback, and then closes the popup.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.data.DataManager;
import com.example.examda.model.KnowledgeNode;

/**
 * A point of the tree: it becomes current and selected, the callback gets it, the popup closes.
 */
class TreeNodeClickListener implements View.OnClickListener {
	final ChapterSelector selector;
	private final Activity activity;
	private final KnowledgeNode node;
	private final DataManager mgr;
	private final PopupWindow popup;
	private final SelectionCallback callback;
	TreeNodeClickListener(ChapterSelector selector, Activity activity, KnowledgeNode node,
			DataManager mgr, TextView txtChapter, View rootView, PopupWindow popup,
			SelectionCallback callback) {
		this.selector = selector;
		this.activity = activity;
		this.node = node;
		this.mgr = mgr;
		this.popup = popup;
		this.callback = callback;
	}
	@Override
	public void onClick(View v) {
		// Both DataManager calls take the activity as their context. The node is stored before the
		// callback hears of it.
		mgr.setCurrentNode(activity, node);
		mgr.addSelectedNode(activity, node);
		// The callback may be null. In that case the node is still stored and the popup still
		// closes.
		if (callback != null) {
			callback.onSelected(node);
		}
		popup.dismiss();
	}
}
