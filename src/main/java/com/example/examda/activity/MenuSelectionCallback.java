/*
 * Applies a selector choice: it stores the node as current through DataManager and then, when a
 * listener was given, clicks that listener with the activity's app bar menu view.
 */
package com.example.examda.activity;

import android.content.Context;
import android.view.View;

import com.example.examda.R;
import com.example.examda.data.DataManager;
import com.example.examda.model.KnowledgeNode;
import com.example.examda.view.popup.SelectionCallback;

class MenuSelectionCallback implements SelectionCallback {
	final MenuHelper menuHelper;
	private final Context context;
	private final View.OnClickListener listener;
	MenuSelectionCallback(MenuHelper menuHelper, Context context, View.OnClickListener listener) {
		this.menuHelper = menuHelper;
		this.context = context;
		this.listener = listener;
	}
	@Override
	public void onSelected(KnowledgeNode node) {
		// Stored before the listener runs, so the listener reads the new node as current.
		DataManager.getInstance().setCurrentNode(context, node);
		if (listener != null) {
			listener.onClick(menuHelper.activity.findViewById(R.id.action_appbar_menu));
		}
	}
}
