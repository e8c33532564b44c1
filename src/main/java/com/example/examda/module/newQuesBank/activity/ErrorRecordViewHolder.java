/*
 * Holds the views of one error record row so ErrorRecordAdapter finds them once per inflated row.
 * Each view field stays null until the adapter assigns it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ruking.library.view.animation.AnimationButton;

class ErrorRecordViewHolder {

	final ErrorRecordAdapter adapter;
	
	ProgressBar progressBar;
	TextView nameView;
	TextView countView;
	TextView percentView;
	View contentView;
	AnimationButton actionButton;
	
	ErrorRecordViewHolder(ErrorRecordAdapter adapter) {
		this.adapter = adapter;
	}
	
}
