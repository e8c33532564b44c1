/*
 * Runs the auto-delete choice from ExamModeDialog for one top-level chapter, opening
 * NQ04_NewExActivity with isAutoDelete true, completeTF 1 and analysis hidden.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.bean.Chapter;

class DialogAutoDeleteClick implements View.OnClickListener {

	final ChapterStartDialogClick parent;
	private final int position;
	
	DialogAutoDeleteClick(ChapterStartDialogClick parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		
		// parent.adapter.activity reaches the object holding context, typeId, vipFlag and chapterList.
		// All of them are read when the choice is tapped.
		Intent myIntent = new Intent(parent.adapter.activity.context, NQ04_NewExActivity.class);
		Bundle b = new Bundle();
		b.putString("typeId", parent.adapter.activity.typeId);
		// vipFlag 1 selects examFlag 101 and any other value selects 4.
		if(parent.adapter.activity.vipFlag==1){//VIP
			b.putInt("examFlag", 101);
		}else{
			b.putInt("examFlag", 4);
		}
		b.putInt("examType", 0);
		b.putInt("completeTF", 1);
		
		// position is the group index given to ChapterStartDialogClick, so it picks a top-level
		// Chapter, not a child.
		b.putString("chapterId", ((Chapter)parent.adapter.activity.chapterList.get(position)).getChapterId());
		
		b.putBoolean("isDisplayAnalyze", false);
		// This flag is the only extra that differs from DialogNoDeleteClick.
		b.putBoolean("isAutoDelete", true);
		b.putInt("classyType", 1);
		
		
		myIntent.putExtras(b);
		parent.adapter.activity.startActivity(myIntent);	
		
	}
	
}
