/*
 * Backs the download editor's expandable list: each group row shows a section's title, and each
 * child row shows a video's title with a check box set from that video's checked flag. The list it
 * holds is the sections list that DownEditLoadCallback passes in after marking the videos, so
 * check state is read from the ReviewItem2 objects on every bind.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.review.model.ReviewItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups are the sections of the review item, children their videos, each with a check box.
 */
class DownEditListAdapter extends BaseExpandableListAdapter {

	final R18_DlgTriggerEditActivity activity;
	final Context context;
	private List data = new ArrayList();

	DownEditListAdapter(R18_DlgTriggerEditActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	void setData(List data) {
		// A null list becomes an empty one, so getGroupCount and the lookups never meet null data.
		this.data = data == null ? new ArrayList() : data;
		notifyDataSetChanged();
	}

	/**
	 * Returns the held list itself, not a copy.
	 */
	List getData() {
		return data;
	}

	@Override
	public int getGroupCount() {
		return data.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each section must have a non-null children list, or this call throws.
		return getGroup(groupPosition).getChildren().size();
	}

	@Override
	public ReviewItem2 getGroup(int groupPosition) {
		return (ReviewItem2) data.get(groupPosition);
	}

	@Override
	public ReviewItem2 getChild(int groupPosition, int childPosition) {
		return (ReviewItem2) getGroup(groupPosition).getChildren().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which change when the data changes, hence hasStableIds returns
		// false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.viewlist_groupitem, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tvGroupTitle_downedit)).setText(getGroup(groupPosition).getTitle());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// Rows are recycled, so the title, check state and listener are all set again on every
		// bind; skipping one would leave an earlier video's value on the row.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.viewlist_childitem, parent, false);
		}
		ReviewItem2 item = getChild(groupPosition, childPosition);
		((TextView) convertView.findViewById(R.id.tvChildTitle_downedit)).setText(item.getTitle());
		CheckBox check = (CheckBox) convertView.findViewById(R.id.cbChild_downedit);
		check.setChecked(item.isChecked());
		// A new listener per bind ties the box to the video shown now, not to the item the
		// recycled row held before.
		check.setOnClickListener(new VideoCheckClickListener(item));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
