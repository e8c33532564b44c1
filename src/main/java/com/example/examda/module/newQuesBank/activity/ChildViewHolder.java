package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ruking.library.view.animation.AnimationButton;

/**
 * The constructor sets only adapter. Every view field stays null until it is assigned from the
 * inflated row.
 */
class ChildViewHolder {

	final ChapterExpandableAdapter adapter;
	
	TextView titleView;
	TextView scoreView;
	ImageView iconView;
	View divider;
	View contentView;
	AnimationButton actionButton;
	
	ChildViewHolder(ChapterExpandableAdapter adapter){
		this.adapter = adapter;
	}
	
}
