// Stand-in for the library's pinned-header list: an ExpandableListView that keeps a given view as its header.
package com.ruking.library.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class PinnedHeaderExpandableListView extends ExpandableListView {

	private View headerView;

	public PinnedHeaderExpandableListView(Context context) {
		super(context);
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Puts the view at the top of the list, replacing an earlier one. */
	public void setHeaderView(View view) {
		if (headerView != null) {
			removeHeaderView(headerView);
		}
		headerView = view;
		if (view != null) {
			addHeaderView(view, null, false);
		}
	}
}
