/*
 * The overrides split the work. a() is the request itself, through KnowledgeRequest. c() sets
 * selector.loading, hides the error view and shows the progress view, and d() clears the flag and
 * hides progress. b(msg) handles a List of KnowledgeNode and a(msg) handles a text. The fields are
 * final, so one instance serves the one popup, root view and callback it was built with.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.KnowledgeRequest;
import com.example.examda.data.DataManager;
import com.example.examda.model.KnowledgeNode;

import java.util.List;

/**
 * Loads the knowledge tree for ChapterSelector. Success keeps it in DataManager and draws it; a
 * failure or an empty tree shows the text in the popup's error view, the rest stays usable.
 */
class KnowledgeTreeLoadTask extends com.ruking.library.c.b.e {

	final ChapterSelector selector;

	private final DataManager mgr;

	private final Activity activity;

	private final View rootView;

	private final PopupWindow popup;

	private final SelectionCallback callback;

	KnowledgeTreeLoadTask(ChapterSelector selector, DataManager mgr, Activity activity,
			View rootView, PopupWindow popup, SelectionCallback callback) {
		this.selector = selector;
		this.mgr = mgr;
		this.activity = activity;
		this.rootView = rootView;
		this.popup = popup;
		this.callback = callback;
	}

	@Override
	public Message a() {
		return KnowledgeRequest.getKnowledgeTree(activity);
	}

	@Override
	public void c() {
		selector.loading = true;
		rootView.findViewById(R.id.loading_error).setVisibility(View.GONE);
		rootView.findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
	}

	@Override
	public void d() {
		selector.loading = false;
		rootView.findViewById(R.id.loading_progress).setVisibility(View.GONE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void b(Message msg) {
		List<KnowledgeNode> tree = (List<KnowledgeNode>) msg.obj;
		// An empty tree is not kept, so the next show asks again.
		if (tree.isEmpty()) {
			showError(activity.getString(R.string.http_no_data));
			return;
		}
		mgr.setKnowledgeTree(tree);
		selector.renderTree(activity, rootView, popup, callback);
	}

	@Override
	public void a(Message msg) {
		String text = (String) msg.obj;
		// TextUtils.isEmpty is true for null as well as for an empty text, so either case shows
		// http_code_error.
		showError(TextUtils.isEmpty(text) ? activity.getString(R.string.http_code_error) : text);
	}

	/**
	 * This shows the error view but leaves the progress view as it is; in this class only d()
	 * hides progress.
	 */
	private void showError(String text) {
		rootView.findViewById(R.id.loading_error).setVisibility(View.VISIBLE);
		((ImageView) rootView.findViewById(R.id.loading_error_image)).setImageResource(R.drawable.icon_null);
		((TextView) rootView.findViewById(R.id.loading_error_text)).setText(text);
	}
}
