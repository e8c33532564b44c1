/*
 * Feeds an expandable list from the activity's chapterList, reading it on every call, so group and
 * child positions index that live list. Row views are reused through view holders kept as tags.
 * Each bind sets the texts and visibility and installs new click listeners that carry the adapter
 * and the positions. The counts guard against a null list and null child lists, but getGroup and
 * getChild assume valid positions.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.bean.Chapter;
import com.ruking.library.view.animation.AnimationButton;

import java.util.List;

/**
 * The error book by chapter: groups are activity.chapterList, children their child chapters. A group
 * offers redo (ChapterStartDialogClick), analysis (ChapterAnalyzeClick) and its arrow; a child
 * offers redo (ChildStartDialogClick).
 */
class ChapterExpandableAdapter extends BaseExpandableListAdapter {

	final NQ20_QuestErrorActivity activity;

	ChapterExpandableAdapter(NQ20_QuestErrorActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getGroupCount() {
		// A null chapterList shows an empty list instead of failing.
		return activity.chapterList != null ? activity.chapterList.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// a leaf chapter has a null child list
		List children = ((Chapter) activity.chapterList.get(groupPosition)).getChildList();
		return children != null ? children.size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.chapterList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Unlike getChildrenCount, this has no null check; it relies on being asked only for
		// positions below that count.
		return ((Chapter) activity.chapterList.get(groupPosition)).getChildList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are the positions themselves, which is why hasStableIds is false: after the list
		// changes, an id may name another chapter.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			// Inflated with a null parent, so the layout params of the item's root are not taken
			// from the list.
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.nq_20_chapter_group_item, null);
			holder = new GroupViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.nq_20_group_title);
			holder.countView = (TextView) convertView.findViewById(R.id.nq_20_group_count);
			holder.arrowContainer = convertView.findViewById(R.id.nq_20_group_arrow_container);
			holder.iconView = (ImageView) convertView.findViewById(R.id.nq_20_group_analyze);
			holder.arrowView = convertView.findViewById(R.id.nq_20_group_arrow);
			holder.actionButton = (AnimationButton) convertView.findViewById(R.id.nq_20_group_redo);
			convertView.setTag(holder);
		} else {
			// A reused row already holds its views in the tag; only the binding below runs again.
			holder = (GroupViewHolder) convertView.getTag();
		}

		Chapter chapter = (Chapter) activity.chapterList.get(groupPosition);
		holder.titleView.setText(chapter.getChapterName());
		// The label text is followed by a full-width colon and a space, so a count of 5 ends the
		// text with "： 5".
		holder.countView.setText(activity.getString(R.string.nq_23_error_question_count) + "： " + chapter.getExamCount());

		// the arrow shows only for a chapter with child chapters and points up while open
		holder.arrowContainer.setVisibility(getChildrenCount(groupPosition) > 0 ? View.VISIBLE : View.INVISIBLE);
		holder.arrowView.setRotation(isExpanded ? 180 : 0);
		// The listener captures isExpanded at bind time, so it acts on the state the row was drawn
		// with. A new listener is set on every bind because the row may be reused for another
		// group.
		holder.arrowContainer.setOnClickListener(new GroupToggleClick(this, isExpanded, groupPosition));

		// These listeners are also replaced on each bind, so a recycled row never keeps an old
		// group position.
		holder.actionButton.setOnClickListener(new ChapterStartDialogClick(this, groupPosition));
		holder.iconView.setOnClickListener(new ChapterAnalyzeClick(this, groupPosition));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ChildViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.nq_20_chapter_child_item, null);
			holder = new ChildViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.nq_20_child_title);
			holder.scoreView = (TextView) convertView.findViewById(R.id.nq_20_child_count);
			holder.iconView = (ImageView) convertView.findViewById(R.id.nq_20_child_icon);
			holder.divider = convertView.findViewById(R.id.nq_20_child_divider);
			holder.contentView = convertView.findViewById(R.id.nq_20_child_content);
			holder.actionButton = (AnimationButton) convertView.findViewById(R.id.nq_20_child_redo);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		Chapter child = (Chapter) getChild(groupPosition, childPosition);
		holder.titleView.setText(child.getChapterName());
		holder.scoreView.setText(activity.getString(R.string.nq_23_error_question_count) + "： " + child.getExamCount());
		// no line under the last child
		holder.divider.setVisibility(isLastChild ? View.GONE : View.VISIBLE);

		// the row and its button both ask for the exam mode
		ChildStartDialogClick click = new ChildStartDialogClick(this, groupPosition, childPosition);
		holder.contentView.setOnClickListener(click);
		holder.actionButton.setOnClickListener(click);
		return convertView;
	}

}
