package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.bean.Chapter;

/**
 * Same launch as ChapterAutoDeleteExamClick for one child entry, but with isAutoDelete false.
 */
class ChapterExamClick implements View.OnClickListener {

	final ChildStartDialogClick outer;
	private final int groupPosition;
    private final int childPosition;
	
	ChapterExamClick (ChildStartDialogClick outer, int groupPosition, int childPosition) {

		this.outer = outer;
		this.groupPosition = groupPosition;
        this.childPosition = childPosition;
		
	}
	
	@Override
	public void onClick(View v) {
		
		Intent myIntent = new Intent(outer.outer.outer.context, NQ04_NewExActivity.class);
		Bundle b = new Bundle();
		b.putString("typeId", outer.outer.outer.typeId);
		// Any vipFlag other than exactly 1 sends the non-VIP examFlag.
		if(outer.outer.outer.vipFlag==1){//VIP
			b.putInt("examFlag", 101);
		}else{
			b.putInt("examFlag", 4);
		}
		b.putInt("examType", 0);
		b.putInt("completeTF", 1);
		
		// The child is looked up at click time using the positions captured at construction. An
		// index that is no longer present throws.
		Chapter c = (Chapter) ((Chapter)outer.outer.outer.chapterList.get(groupPosition)).getChildList().get(childPosition);
		
		b.putString("chapterId", c.getChapterId());
		
		b.putBoolean("isDisplayAnalyze", false);
		b.putBoolean("isAutoDelete", false);
		b.putInt("classyType", 1);
		
		myIntent.putExtras(b);
		outer.outer.outer.startActivity(myIntent);
		
	}
	
}
