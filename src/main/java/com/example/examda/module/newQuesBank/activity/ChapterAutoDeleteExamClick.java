/*
 * Starts a chapter exam in NQ04_NewExActivity for one child chapter, with analysis hidden and
 * isAutoDelete set to true. It is built with a ChildStartDialogClick parent and reaches the shared
 * activity state through parent.adapter.activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.bean.Chapter;

class ChapterAutoDeleteExamClick implements View.OnClickListener {

	final ChildStartDialogClick parent;
	private final int groupPosition;
    private final int childPosition;
	
	ChapterAutoDeleteExamClick (ChildStartDialogClick parent, int groupPosition, int childPosition) {

		this.parent = parent;
		this.groupPosition = groupPosition;
        this.childPosition = childPosition;
		
	}
	
	@Override
	public void onClick(View v) {
		// Context, typeId, vipFlag and chapterList are read through the parent chain when the click
		// happens, not when the listener is built.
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
		
		// The chapter sits two levels deep: groupPosition picks the top-level Chapter in
		// chapterList and childPosition picks an entry in its child list, so both indexes must be
		// valid for the current list.
		Chapter c = (Chapter) ((Chapter)parent.adapter.activity.chapterList.get(groupPosition)).getChildList().get(childPosition);
		b.putString("chapterId", c.getChapterId());
		
		b.putBoolean("isDisplayAnalyze", false);
		b.putBoolean("isAutoDelete", true);
		b.putInt("classyType", 1);
		
		myIntent.putExtras(b);
		parent.adapter.activity.startActivity(myIntent);
		
	}
	
}
