package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.bean.ExamTypeItem;

/**
 * Picks a sub-entry: it records the position and typeId, shows the title, requests a load and
 * closes the popup.
 */
class ErrorItemClick implements View.OnClickListener {

	final ErrorQuestionAdapter outer;
    private final int position;
    private final ExamTypeItem chapter;
    private final String titleStr;
	
	ErrorItemClick (ErrorQuestionAdapter outer, int position, ExamTypeItem chapter, String titleStr) {

		this.outer = outer;
        this.position = position;
        this.chapter = chapter;
        this.titleStr = titleStr;
		
	}
	
	@Override
	public void onClick(View v) {

		outer.outer.selectedSubPosition = position;
		outer.outer.typeId = chapter.getTypeId();

		if (outer.outer.chapterTitleText != null) {
			outer.outer.chapterTitleText.setText(titleStr);
		}

		// The load type follows the current text of the mode title. Text matching neither string
		// resource falls through to type 4.
		if (outer.outer.getString(R.string.nq_07_err_re_did).equals(outer.outer.modeTitleText.getText())) {

			// 根据模块类型及所选章节加载数据
			outer.outer.dataLoader.loadData(2, outer.outer.loadCallback);

		} else if (outer.outer.getString(R.string.nq_07_err_re_del).equals(outer.outer.modeTitleText.getText())) {

			// 根据模块类型及所选章节加载数据
			outer.outer.dataLoader.loadData(3, outer.outer.loadCallback);
		} else {

			outer.outer.dataLoader.loadData(4, outer.outer.loadCallback);
		}

		// The popup closes after the load is requested, whichever branch ran.
		outer.outer.popup.dismiss();
		
	}
	
}
