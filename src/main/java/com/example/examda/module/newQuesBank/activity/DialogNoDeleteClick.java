/*
 * Runs the non-deleting choice from ExamModeDialog. It opens NQ04_NewExActivity for the top-level
 * chapter at position with isAutoDelete false, reading typeId, vipFlag and chapterList from the
 * activity when tapped.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.bean.Chapter;

class DialogNoDeleteClick implements View.OnClickListener {

	final ChapterStartDialogClick parent;
	private final int position;
	
	DialogNoDeleteClick(ChapterStartDialogClick parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {

		Intent myIntent = new Intent(parent.adapter.activity.context, NQ04_NewExActivity.class);
		Bundle b = new Bundle();
		b.putString("typeId", parent.adapter.activity.typeId);
		if(parent.adapter.activity.vipFlag==1){//VIP
			b.putInt("examFlag", 101);
		}else{
			b.putInt("examFlag", 4);
		}
		b.putInt("examType", 0);
		b.putInt("completeTF", 1);
		
		// position indexes chapterList at the top level, so it must be in range when the dialog
		// button is tapped, not only when the dialog opened.
		b.putString("chapterId", ((Chapter)parent.adapter.activity.chapterList.get(position)).getChapterId());
		
		b.putBoolean("isDisplayAnalyze", false);
		b.putBoolean("isAutoDelete", false);
		b.putInt("classyType", 1);
		
		myIntent.putExtras(b);
		parent.adapter.activity.startActivity(myIntent);	
		
	}
	
}
