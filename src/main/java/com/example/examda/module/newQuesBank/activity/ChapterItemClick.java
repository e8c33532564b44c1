package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.bean.ExamTypeItem;

import java.util.HashMap;
import java.util.List;

/**
 * Handles a tap in ChapterListAdapter. The adapter's mode decides whether the tap picks a question
 * or switches the error mode.
 */
class ChapterItemClick implements View.OnClickListener {

	final ChapterListAdapter outer;
	private final View rowView;
	private final int position;
	ChapterItemClick (ChapterListAdapter outer, View rowView, int position) {

		this.outer = outer;
        this.rowView = rowView;
        this.position = position;
		
	}
	
	@Override
	public void onClick(View v) {

		if (outer.mode == 0) {

			// The tapped row turns white at once. refresh() later redraws every row from the
			// stored selection.
			rowView.setBackgroundColor(outer.outer.getResources().getColor(
					android.R.color.white));

			ExamTypeItem question = null;
			if (outer.questionList != null) {
				question = (ExamTypeItem) outer.questionList.get(position);
			}

			outer.outer.selectedTitle = question.getTitle();
			outer.outer.selectedPosition = position;

			// An empty child list counts as none, as the adapter's arrow does.
			List subList = null;
			if (question != null && question.getChildren() != null
					&& question.getChildren().size() > 0) {
				subList = question.getChildren();
			}

			// typeId first takes the question's own id, then is replaced by the first child's id
			// if children exist. For children [A, B], typeId ends as A's.
			outer.outer.typeId = question.getTypeId();

			ExamTypeItem firstQues = null;
			if (subList != null) {
				firstQues = (ExamTypeItem) subList.get(0);
			}

			if (firstQues != null) {
				outer.outer.typeId = firstQues.getTypeId();
			}

			// With children, the popup stays open to show the sub grid. Without them the choice is
			// final, so data loads and the popup closes.
			if (subList != null) {
				// 添加数据适配器
				ErrorQuestionAdapter gridAdapter = new ErrorQuestionAdapter(
						outer.outer, subList);
				outer.listView.setAdapter(gridAdapter);
				gridAdapter.notifyDataSetInvalidated();

				// 显示二级菜单
				if (outer.container != null) {
					outer.container.setVisibility(View.VISIBLE);
				}

			} else {

				if (outer.container != null) {
					outer.container.setVisibility(View.GONE);
				}

				String titleStr = "";

				if (outer.outer.chapterTitleText != null) {
					titleStr = question != null ? question.getTitle() : "";

					outer.outer.chapterTitleText.setText(titleStr);
				}

				// Text matching neither mode string loads nothing, but the popup still closes.
				if (outer.outer.getString(R.string.nq_07_err_re_did).equals(outer.outer.modeTitleText.getText())) {

					// 根据模块类型及所选章节加载数据
					outer.outer.dataLoader.loadData(2, outer.outer.loadCallback);

				} else if (outer.outer.getString(R.string.nq_07_err_re_del).equals(outer.outer.modeTitleText.getText())) {

					// 根据模块类型及所选章节加载数据
					outer.outer.dataLoader.loadData(3, outer.outer.loadCallback);
				}

				outer.outer.popup.dismiss();
			}

			outer.refresh();

		} else if (outer.mode == 1) {

			rowView.setBackgroundColor(outer.outer.getResources().getColor(
					android.R.color.white));

			if (outer.outer.modeTitleText != null) {
				// The mode title is set before loading, because later taps compare against its
				// text.
				outer.outer.modeTitleText.setText(""
						+ ((HashMap) outer.chapterList.get(position)).get("title"));
			}

			// Only rows 0 and 1 trigger a load. Other rows just update the title and modePosition.
			outer.outer.modePosition = position;
			// 模式切换
			if (position == 0) {
				outer.outer.dataLoader.loadData(2, outer.outer.loadCallback);

			} else if (position == 1) {
				outer.outer.dataLoader.loadData(3, outer.outer.loadCallback);

			}

			outer.outer.popup.dismiss();

		}
		
	}
	
}
