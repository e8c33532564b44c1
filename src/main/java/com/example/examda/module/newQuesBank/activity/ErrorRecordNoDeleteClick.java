/*
 * Runs the non-deleting choice from the exam mode dialog for one error exam record, launching
 * NQ04_NewExActivity with isAutoDelete false, analysis hidden and favErrorType 1.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.bean.ErrorExamRecord;

class ErrorRecordNoDeleteClick implements View.OnClickListener {

	final ErrorRecordStartDialogClick parent;
	private final int position;
	
	ErrorRecordNoDeleteClick(ErrorRecordStartDialogClick parent, int position) {

		this.parent = parent;
		this.position = position;
		
	}

	@Override
	public void onClick(View arg0) {
		
		Intent myIntent = new Intent(parent.adapter.activity.context, NQ04_NewExActivity.class);
		Bundle b = new Bundle();
		b.putString("typeId", parent.adapter.activity.typeId);
		// vipFlag 1 selects examFlag 101, and any other value selects 4.
		if(parent.adapter.activity.vipFlag==1){//VIP
			b.putInt("examFlag", 101);
		}else{
			b.putInt("examFlag", 4);
		}
		// examType comes from the record at position in errorExamList, read at click time and
		// parsed with Integer.parseInt, which throws on a non-numeric string.
		b.putInt("examType", Integer.parseInt(((ErrorExamRecord)parent.adapter.activity.errorExamList.get(position)).getExamType()));
		b.putString("chapterId", "");
		b.putInt("completeTF", 1);
		b.putBoolean("isDisplayAnalyze", false);
		b.putBoolean("isAutoDelete", false);
		b.putInt("classyType", 0);
		b.putInt("favErrorType", 1);//1：错题
		b.putInt("isVip", parent.adapter.activity.vipFlag);
		
		myIntent.putExtras(b);
		parent.adapter.activity.startActivity(myIntent);			
		
	}
	
}
