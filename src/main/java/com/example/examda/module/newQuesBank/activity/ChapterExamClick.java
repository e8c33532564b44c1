/*
 * Opens NQ04_NewExActivity to take the exam for one child chapter, with analysis hidden and
 * isAutoDelete false. It reads typeId, vipFlag and chapterList through parent.adapter.activity at
 * tap time.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.bean.Chapter;

class ChapterExamClick implements View.OnClickListener {

	final ChildStartDialogClick parent;
	private final int groupPosition;
    private final int childPosition;
	
	ChapterExamClick (ChildStartDialogClick parent, int groupPosition, int childPosition) {

		this.parent = parent;
		this.groupPosition = groupPosition;
        this.childPosition = childPosition;
		
	}
	
	@Override
	public void onClick(View v) {
		
		Intent myIntent = new Intent(parent.adapter.activity.context, NQ04_NewExActivity.class);
		Bundle b = new Bundle();
		b.putString("typeId", parent.adapter.activity.typeId);
		// vipFlag 1 gives examFlag 101 and anything else gives 4, as in the other chapter
		// launchers.
		if(parent.adapter.activity.vipFlag==1){//VIP
			b.putInt("examFlag", 101);
		}else{
			b.putInt("examFlag", 4);
		}
		b.putInt("examType", 0);
		b.putInt("completeTF", 1);
		
		// groupPosition selects the top-level Chapter and childPosition an entry of its child
		// list. An index past the end of either list throws when the click fires.
		Chapter c = (Chapter) ((Chapter)parent.adapter.activity.chapterList.get(groupPosition)).getChildList().get(childPosition);
		
		b.putString("chapterId", c.getChapterId());
		
		b.putBoolean("isDisplayAnalyze", false);
		b.putBoolean("isAutoDelete", false);
		b.putInt("classyType", 1);
		
		myIntent.putExtras(b);
		parent.adapter.activity.startActivity(myIntent);
		
	}
	
}
