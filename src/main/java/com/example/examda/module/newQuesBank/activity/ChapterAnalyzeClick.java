/*
 * Opens NQ04_NewExActivity with analysis shown for one top-level chapter. It reads typeId, vipFlag
 * and chapterList from adapter.activity when the row is tapped, not when the listener is built.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.bean.Chapter;

class ChapterAnalyzeClick implements View.OnClickListener {

	final ChapterExpandableAdapter adapter;
    private final int position;
	
	ChapterAnalyzeClick (ChapterExpandableAdapter adapter, int position) {

		this.adapter = adapter;
        this.position = position;
		
	}
	
	@Override
	public void onClick(View v) {

		Intent myIntent = new Intent(adapter.activity.context, NQ04_NewExActivity.class);
		Bundle b = new Bundle();
		b.putString("typeId", adapter.activity.typeId);
		// vipFlag 1 sends examFlag 101, and any other value, including 0, sends 4.
		if(adapter.activity.vipFlag==1){//VIP
			b.putInt("examFlag", 101);
		}else{
			b.putInt("examFlag", 4);
		}
		b.putInt("examType", 0);
		
		// position indexes the top-level chapterList, so it must still be in range when the click
		// fires.
		b.putString("chapterId", ((Chapter)adapter.activity.chapterList.get(position)).getChapterId());
		
		b.putBoolean("isDisplayAnalyze", true);
		b.putInt("classyType", 1);
		
		myIntent.putExtras(b);
		adapter.activity.startActivity(myIntent);		
		
	}
	
}
