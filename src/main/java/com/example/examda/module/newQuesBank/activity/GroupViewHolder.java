package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ruking.library.view.animation.AnimationButton;

/**
 * The constructor sets only adapter. Every view field stays null until it is assigned from the
 * inflated row.
 */
class GroupViewHolder {

	final ChapterExpandableAdapter adapter;
	TextView titleView;
	TextView countView;
	View arrowContainer;
	ImageView iconView;
	View arrowView;
	AnimationButton actionButton;
	
	GroupViewHolder(ChapterExpandableAdapter adapter) {
		this.adapter = adapter;
	}
	
	
}
