package com.example.examda.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.data.DataManager;
import com.example.examda.model.KnowledgeNode;
import com.ruking.library.view.custom.FlowLayout;

import java.util.List;

/**
 * A point of the selected section. In edit mode with more than one selected it leaves the
 * selection (the last one stays); otherwise it becomes current, the callback gets it, the popup
 * closes.
 */
class SelectedNodeClickListener implements View.OnClickListener {
	final ChapterSelector selector;
	private final List selects;
	private final Activity activity;
	private final KnowledgeNode node;
	private final DataManager mgr;
	private final View rootView;
	private final PopupWindow popup;
	private final SelectionCallback callback;
	SelectedNodeClickListener(ChapterSelector selector, List selects, View txtChangeTag,
			TextView txtChapter, FlowLayout chapterLayout, View itemView, Activity activity,
			KnowledgeNode node, DataManager mgr, View rootView, PopupWindow popup,
			SelectionCallback callback) {
		this.selector = selector;
		this.selects = selects;
		this.activity = activity;
		this.node = node;
		this.mgr = mgr;
		this.rootView = rootView;
		this.popup = popup;
		this.callback = callback;
	}
	@Override
	public void onClick(View v) {
		if (selector.editMode && selects.size() > 1) {
			mgr.removeSelectedNode(activity, node);
			// Count, remove marks and the tree's colours follow the new selection.
			selector.renderSelected(activity, rootView, popup, callback);
			selector.renderTree(activity, rootView, popup, callback);
			return;
		}
		mgr.setCurrentNode(activity, node);
		if (callback != null) {
			callback.onSelected(node);
		}
		popup.dismiss();
	}
}
