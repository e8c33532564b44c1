/*
 * Handles a tap on a second-level item. It records the item's index and typeId in the activity,
 * shows its title in chapterTitleText, reloads data for the current mode and closes the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.bean.ExamTypeItem;

class ErrorItemClick implements View.OnClickListener {

	final ErrorQuestionAdapter adapter;
    private final int position;
    private final ExamTypeItem chapter;
    private final String titleStr;
	
	ErrorItemClick (ErrorQuestionAdapter adapter, int position, ExamTypeItem chapter, String titleStr) {

		this.adapter = adapter;
        this.position = position;
        this.chapter = chapter;
        this.titleStr = titleStr;
		
	}
	
	@Override
	public void onClick(View v) {

		adapter.activity.selectedSubPosition = position;
		adapter.activity.typeId = chapter.getTypeId();

		if (adapter.activity.chapterTitleText != null) {
			adapter.activity.chapterTitleText.setText(titleStr);
		}

		// The mode title picks the load kind: the re_did string gives 2, re_del gives 3, and any
		// other text gives 4. ChapterItemClick, by contrast, loads nothing in that last case.
		if (adapter.activity.getString(R.string.nq_07_err_re_did).equals(adapter.activity.modeTitleText.getText())) {

			// 根据模块类型及所选章节加载数据
			adapter.activity.dataLoader.loadData(2, adapter.activity.loadCallback);

		} else if (adapter.activity.getString(R.string.nq_07_err_re_del).equals(adapter.activity.modeTitleText.getText())) {

			// 根据模块类型及所选章节加载数据
			adapter.activity.dataLoader.loadData(3, adapter.activity.loadCallback);
		} else {

			adapter.activity.dataLoader.loadData(4, adapter.activity.loadCallback);
		}

		adapter.activity.popup.dismiss();
		
	}
	
}
