package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.bean.ExamTypeItem;
import com.ruking.library.net.task.TaskCallback;

import java.util.List;

/**
 * Shows the outcome of the error book's loads on the screen.
 */
class ErrorLoadCallback {

	final NQ20_QuestErrorActivity activity;

	ErrorLoadCallback(NQ20_QuestErrorActivity activity) {
		this.activity = activity;
	}

	void onLoadStart() {
		activity.showLoadingView();
	}

	/**
	 * Selects the first type (its first sub-type's id when it has some, as ChapterItemClick does)
	 * and loads it by chapter.
	 */
	void onTypesLoaded(List types) {
		if (types.isEmpty()) {
			activity.showEmptyView(R.drawable.icon_null, activity.getString(R.string.nq20_empty));
			return;
		}
		activity.typeAdapter.setQuestions(types);
		activity.selectedPosition = 0;
		activity.selectedSubPosition = 0;
		ExamTypeItem first = (ExamTypeItem) types.get(0);
		activity.chapterTitleText.setText(first.getTitle());
		activity.typeId = first.getTypeId();
		if (first.getChildren() != null && first.getChildren().size() > 0) {
			activity.typeId = ((ExamTypeItem) first.getChildren().get(0)).getTypeId();
		}
		activity.dataLoader.loadData(2, this);
	}

	void onChaptersLoaded(List chapters) {
		// a new list starts collapsed
		for (int i = 0; i < activity.chapterAdapter.getGroupCount(); i++) {
			activity.chapterListView.collapseGroup(i);
		}
		activity.chapterList = chapters;
		activity.chapterAdapter.notifyDataSetChanged();
		activity.recordListView.setVisibility(View.GONE);
		activity.chapterListView.setVisibility(View.VISIBLE);
		showListOrEmpty(chapters);
	}

	void onRecordsLoaded(List records) {
		activity.errorExamList = records;
		activity.recordAdapter.refresh();
		activity.chapterListView.setVisibility(View.GONE);
		activity.recordListView.setVisibility(View.VISIBLE);
		showListOrEmpty(records);
	}

	/** A click on the error view runs the failed load again. */
	void onLoadFailed(String text, TaskCallback retry) {
		activity.showErrorView(R.drawable.icon_null, text, retry, true);
	}

	private void showListOrEmpty(List list) {
		if (list.isEmpty()) {
			activity.showEmptyView(R.drawable.icon_null, activity.getString(R.string.nq20_empty));
		} else {
			activity.showContentView();
		}
	}

}
