/*
 * Handles taps on rows of the popup list drawn by ChapterListAdapter, branching on the adapter's
 * mode. In mode 0 the tapped ExamTypeItem becomes the selection; if it has children, they are
 * shown in a second-level list through ErrorQuestionAdapter and the popup stays open, and
 * otherwise data is reloaded for the current mode title and the popup closes. In mode 1 the tapped
 * row sets the mode title, position 0 reloads with kind 2 and position 1 with kind 3, and the
 * popup closes.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.bean.ExamTypeItem;

import java.util.HashMap;
import java.util.List;

class ChapterItemClick implements View.OnClickListener {

	final ChapterListAdapter adapter;
	private final View rowView;
	private final int position;
	ChapterItemClick (ChapterListAdapter adapter, View rowView, int position) {

		this.adapter = adapter;
        this.rowView = rowView;
        this.position = position;
		
	}
	
	@Override
	public void onClick(View v) {

		if (adapter.mode == 0) {

			// Turns the tapped row white right away, before refresh() redraws all rows from the
			// new selection fields.
			rowView.setBackgroundColor(adapter.activity.getResources().getColor(
					android.R.color.white));

			ExamTypeItem question = null;
			if (adapter.questionList != null) {
				question = (ExamTypeItem) adapter.questionList.get(position);
			}

			adapter.activity.selectedTitle = question.getTitle();
			adapter.activity.selectedPosition = position;

			// An empty child list counts as none, as the adapter's arrow does.
			List subList = null;
			if (question != null && question.getChildren() != null
					&& question.getChildren().size() > 0) {
				subList = question.getChildren();
			}

			// typeId first takes the tapped item's value and is then replaced by its first
			// child's, so an item with children loads by its first child. For example, a parent of
			// type A with children B and C leaves typeId at B.
			adapter.activity.typeId = question.getTypeId();

			ExamTypeItem firstQues = null;
			if (subList != null) {
				firstQues = (ExamTypeItem) subList.get(0);
			}

			if (firstQues != null) {
				adapter.activity.typeId = firstQues.getTypeId();
			}

			if (subList != null) {
				// 添加数据适配器
				ErrorQuestionAdapter gridAdapter = new ErrorQuestionAdapter(
						adapter.activity, subList);
				adapter.listView.setAdapter(gridAdapter);
				gridAdapter.notifyDataSetInvalidated();

				// 显示二级菜单
				if (adapter.container != null) {
					adapter.container.setVisibility(View.VISIBLE);
				}

			} else {

				if (adapter.container != null) {
					adapter.container.setVisibility(View.GONE);
				}

				String titleStr = "";

				if (adapter.activity.chapterTitleText != null) {
					titleStr = question != null ? question.getTitle() : "";

					adapter.activity.chapterTitleText.setText(titleStr);
				}

				// The load kind follows the mode title text: the re_did string gives 2, re_del
				// gives 3, and any other text loads nothing here.
				if (adapter.activity.getString(R.string.nq_07_err_re_did).equals(adapter.activity.modeTitleText.getText())) {

					// 根据模块类型及所选章节加载数据
					adapter.activity.dataLoader.loadData(2, adapter.activity.loadCallback);

				} else if (adapter.activity.getString(R.string.nq_07_err_re_del).equals(adapter.activity.modeTitleText.getText())) {

					// 根据模块类型及所选章节加载数据
					adapter.activity.dataLoader.loadData(3, adapter.activity.loadCallback);
				}

				adapter.activity.popup.dismiss();
			}

			adapter.refresh();

		} else if (adapter.mode == 1) {

			rowView.setBackgroundColor(adapter.activity.getResources().getColor(
					android.R.color.white));

			if (adapter.activity.modeTitleText != null) {
				adapter.activity.modeTitleText.setText(""
						+ ((HashMap) adapter.modeList.get(position)).get("title"));
			}

			adapter.activity.modePosition = position;
			// 模式切换
			if (position == 0) {
				adapter.activity.dataLoader.loadData(2, adapter.activity.loadCallback);

			} else if (position == 1) {
				adapter.activity.dataLoader.loadData(3, adapter.activity.loadCallback);

			}

			adapter.activity.popup.dismiss();

		}
		
	}
	
}
