/*
 * Fills the second-level list with the children of a chapter item, one row per ExamTypeItem. It
 * highlights the row at activity.selectedSubPosition and gives each row an ErrorItemClick carrying
 * its position, item and title.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.bean.ExamTypeItem;

import java.util.List;

class ErrorQuestionAdapter extends BaseAdapter {
	
	/**
	 * This may be null, in which case getCount gives 0 and getItem gives null.
	 */
	private List data;
	
	final NQ20_QuestErrorActivity activity;
	
	/**
	 * 构造函数
	 * 
	 * @param data
	 */
	public ErrorQuestionAdapter(NQ20_QuestErrorActivity activity, List data) {
		super();
		this.activity = activity;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data != null ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return data != null ? data.get(position) : null;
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

			convertView = inflater.inflate(R.layout.nq_08_error_gride_item,
					null);
		}

		ExamTypeItem chapter = null;
		if (data != null) {
			chapter = (ExamTypeItem) data.get(position);
		}

		// A null item leaves the view as it was inflated or recycled, with no new text, colour or
		// listener.
		if (chapter != null) {
			final String titleStr = chapter.getTitle();
			// A row counts as selected if its index equals selectedSubPosition or its title is
			// empty, so several rows can be selected at once. With selectedSubPosition 2, row 2
			// and any untitled row turn blue.
			boolean selected = (activity.selectedSubPosition == position || titleStr.equals(""));

			// 标题
			TextView textTv = (TextView) convertView
					.findViewById(R.id.textItem);
			if (textTv != null) {
				textTv.setText(titleStr);
				textTv.setTextColor(selected ? activity.getResources()
						.getColor(R.color.button_blue_flat) : activity.getResources()
						.getColor(R.color.black_b));
			}

			// 背景
			convertView.setBackgroundColor(selected ? activity.getResources()
					.getColor(android.R.color.white) : activity.getResources()
					.getColor(R.color.gray_light));

			convertView.setOnClickListener(new ErrorItemClick(this, position,
					chapter, titleStr));
		}

		return convertView;

	}
}
