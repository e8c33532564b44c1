package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ruking.library.view.animation.AnimationButton;

/**
 * The constructor sets only outer. Every view field stays null until it is assigned from the
 * inflated row.
 */
class GroupViewHolder {

	final ChapterExpandableAdapter outer;
	TextView titleView;
	TextView countView;
	View arrowContainer;
	ImageView iconView;
	View arrowView;
	AnimationButton actionButton;
	
	GroupViewHolder(ChapterExpandableAdapter outer) {
		this.outer = outer;
	}
	
	
}
