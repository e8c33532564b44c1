/*
 * Backs the chapter-and-mode popup list of NQ20_QuestErrorActivity, drawing each row from the
 * activity's selection state and giving it a ChapterItemClick. Every getView rebuilds highlighting
 * from chapterTitleText, selectedTitle, selectedPosition and modeTitleText, so changing those
 * fields and calling refresh() is how the highlight moves. listView and container, set through
 * bindViews, are where ChapterItemClick places the second-level list.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.bean.ExamTypeItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One adapter serves two lists, chosen by mode. Mode 0 uses questionList (ExamTypeItem rows) and
 * mode 1 uses modeList (maps with a "title" key).
 */
class ChapterListAdapter extends BaseAdapter {

	// 标识数据列表的类型
	int mode = 0; //0:章节题目列表 1:更多列表

	// 更多列表
	ArrayList modeList;

	// 章节题目列表
	List questionList;

	/**
	 * This is the second-level list that ChapterItemClick fills with a tapped item's children. It
	 * is set only by bindViews.
	 */
	ListView listView;

	/**
	 * Holds the second-level list. It may be null, and ChapterItemClick checks for that before
	 * showing or hiding it.
	 */
	LinearLayout container;
	
	final NQ20_QuestErrorActivity activity;
	
	public ChapterListAdapter(NQ20_QuestErrorActivity activity, int mode) {
		super();
		this.activity = activity;
		this.mode = mode;
	}

	final void refresh() {
		notifyDataSetChanged();
	}

	/**
	 * 绑定界面组件
	 */
	public void bindViews(ListView listView, LinearLayout container) {
		this.listView = listView;
		this.container = container;
	}

	/**
	 * 设置章节题目数据
	 * 
	 * @param questions
	 */
	public void setQuestions(List questions) {
		this.questionList = questions;
	}

	/**
	 * 设置更多列表数据
	 * 
	 * @param chapters
	 */
	public void setModes(ArrayList modes) {
		this.modeList = modes;
	}

	@Override
	public int getCount() {
		int count = 0;
		// An unknown mode, or a null list for the current mode, gives a count of 0, so no rows are
		// drawn.
		if (mode == 0) {
			if (questionList != null)
				count = questionList.size();

		} else if (mode == 1) {
			if (modeList != null)
				count = modeList.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {

		Object obj = null;
		if (mode == 0) {
			if (questionList != null)
				obj = questionList.get(position);
		} else if (mode == 1) {
			// Mode 1 returns only the map's title value, not the map itself.
			if (modeList != null)
				obj = ((HashMap) modeList.get(position)).get("title");
		}

		return obj;

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Both modes inflate the same layout, so a recycled view fits either mode.
			convertView = inflater.inflate(R.layout.nq_08_error_gride_item,
					null);
		}

		// 背景
		convertView.setBackgroundColor(activity.getResources().getColor(
				R.color.gray_light));

		// 标题
		TextView textTv = (TextView) convertView.findViewById(R.id.textItem);

		// 图标
		ImageView imgView = (ImageView) convertView.findViewById(R.id.imgItem);

		boolean selected = false;

		if (mode == 0) {

			ExamTypeItem question = null;
			if (questionList != null) {
				question = (ExamTypeItem) questionList.get(position);
			}

			String titleStr = "";
			if (question != null) {
				titleStr = question.getTitle();
			}

			// A mode 0 row is selected when its title equals the shown chapter title and
			// selectedPosition is 0, or when its title equals selectedTitle. For example, with
			// selectedTitle "Ch 2", the row titled "Ch 2" turns blue whatever the chapter text
			// says.
			selected = (titleStr
					.equals(activity.chapterTitleText != null ? activity.chapterTitleText.getText()
							.toString() : "") && activity.selectedPosition == 0)
					|| (titleStr.equals(activity.selectedTitle));

			if (titleStr != null) {
				textTv.setText(titleStr);
				textTv.setTextColor(selected ? activity.getResources()
						.getColor(R.color.button_blue_flat) : activity.getResources()
						.getColor(R.color.black_b));
			}

			// 下拉图标
			ImageView imgViewInner = (ImageView) convertView
					.findViewById(R.id.widget_text_spinner_icon);

			imgViewInner.setImageResource(selected ? R.drawable.down
					: R.drawable.down_gray);

			// The arrow shows only for items with at least one child, which is the same test
			// ChapterItemClick uses to open a sub-list.
			if (question != null && question.getChildren() != null
					&& question.getChildren().size() > 0) {
				imgViewInner.setVisibility(View.VISIBLE);
			} else {
				imgViewInner.setVisibility(View.GONE);
			}

			// 背景
			convertView.setBackgroundColor(selected ? activity.getResources()
					.getColor(android.R.color.white) : activity.getResources()
					.getColor(R.color.gray_light));

		} else if (mode == 1) {

			textTv.setText("" + ((HashMap) modeList.get(position)).get("title"));
			if (((HashMap) modeList.get(position)).get("title").equals(
					activity.getString(R.string.nq_chap_def))) {

				imgView.setVisibility(View.VISIBLE);
			} else {
				imgView.setVisibility(View.GONE);
			}

			String curStr = activity.modeTitleText != null ? activity.modeTitleText.getText().toString()
					: "";

			// While the mode text equals the re_did string, only row 0 is selected. Otherwise the
			// row whose title equals the mode text is selected, so when the re_del text is shown
			// only that row lights up.
			selected = (position == 0 && curStr.equals(activity
					.getString(R.string.nq_07_err_re_did)))
					|| (!curStr.equals(activity
							.getString(R.string.nq_07_err_re_did)) && ((HashMap) modeList
							.get(position)).get("title").equals(curStr));

			// 章节标题
			textTv.setTextColor(selected ? activity.getResources().getColor(
					R.color.button_blue_flat) : activity.getResources().getColor(
					R.color.black_b));

			// 背景
			convertView.setBackgroundColor(selected ? activity.getResources()
					.getColor(android.R.color.white) : activity.getResources()
					.getColor(R.color.gray_light));
		}

		// A new listener is attached on each bind, so a recycled row carries its current position.
		convertView.setOnClickListener(new ChapterItemClick(this,
				convertView, position));

		return convertView;

	}

}
