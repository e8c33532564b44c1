/*
 * Runs the auto-delete choice from the exam mode dialog for one error exam record, launching
 * NQ04_NewExActivity with isAutoDelete true, the record's parsed examType and classyType 0.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.bean.ErrorExamRecord;

class ErrorRecordAutoDeleteClick implements View.OnClickListener {

	final ErrorRecordStartDialogClick parent;
	private final int position;
	
	ErrorRecordAutoDeleteClick(ErrorRecordStartDialogClick parent, int position) {
		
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
		// The record is looked up by position at click time, and its examType string must parse as
		// an int, or NumberFormatException is thrown before the launch.
		b.putInt("examType", Integer.parseInt(((ErrorExamRecord)parent.adapter.activity.errorExamList.get(position)).getExamType()));
		b.putInt("chapterId", 0);
		b.putInt("completeTF", 1);
		b.putBoolean("isDisplayAnalyze", false);
		b.putBoolean("isAutoDelete", true);
		b.putInt("classyType", 0);
		b.putInt("favErrorType", 1);//1：错题
		// isVip is carried inside the bundle as an int, alongside examFlag.
		b.putInt("isVip", parent.adapter.activity.vipFlag);
		
		myIntent.putExtras(b);
		parent.adapter.activity.startActivity(myIntent);		
	}
	
}
