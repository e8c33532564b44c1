/*
 * Opens NQ04_NewExActivity in analysis mode for the error exam record at position. It passes the
 * record's examType, classyType 0 and favErrorType 1, along with typeId and a VIP-dependent
 * examFlag.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.bean.ErrorExamRecord;

class ErrorRecordAnalyzeClick implements View.OnClickListener {

	final ErrorRecordAdapter adapter;
	private final int position;
	
	ErrorRecordAnalyzeClick(ErrorRecordAdapter adapter, int position) {

		this.adapter = adapter;
		this.position = position;
		
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.context,	NQ04_NewExActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("typeId", adapter.activity.typeId);
		if(adapter.activity.vipFlag==1){//VIP
			bundle.putInt("examFlag", 101);
		}else{
			bundle.putInt("examFlag", 4);
		}

		ErrorExamRecord exam = (ErrorExamRecord) adapter.activity.errorExamList.get(position);
		// Integer.parseInt turns the record's examType string into the int extra. A non-numeric
		// value throws NumberFormatException here, before any launch.
		bundle.putInt("examType", Integer.parseInt(exam.getExamType()));
		// 添加可解析标识
		bundle.putBoolean("isDisplayAnalyze", true);
		bundle.putInt("classyType", 0);
		bundle.putInt("favErrorType", 1);// 1：错题
		// isVip goes into the intent directly, and putExtras then adds the bundle's keys beside
		// it.
		intent.putExtra("isVip", adapter.activity.vipFlag);
		intent.putExtras(bundle);
		adapter.activity.startActivity(intent);

	}
	
}
