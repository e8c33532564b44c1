/*
 * Shows a consult item, passed under the intent extra "all", as a list header above its comments,
 * and lets the user post comments and act on them through a popup. initViews fills the header from
 * the item, attaches the adapter and listeners, then runs task 1 through the shared callback.
 * Comment text returned from another screen is stored in commentText before task 5 runs through
 * that same callback. totalCount and currentPage hold the paging state, and getPageCount turns
 * totalCount into a page count.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.api.CommentRequest;
import com.example.examda.model.ConsultItem;
import com.example.examda.module.consult.utils.DateFormatUtils;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.handler.ImageLoader;
import com.ruking.library.net.task.TaskCallback;
import com.ruking.library.view.XListView.XListView;
import com.ruking.library.view.animation.AnimationLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class R22_MoreComments extends BaseActivity {
	XListView listView;
	/**
	 * Both start empty rather than null.
	 */
	String content = "", replyToId = "";
	boolean isLoading = false;
	private AnimationLinearLayout animatedLayout;
	CommentListAdapter commentAdapter;
	LoadingDialog loadingDialog;
	List comments;
	PopupWindow popupWindow;
	Animation animation;
	private ImageView coverImage;
	ImageView avatar;
	private TextView titleText, dateText;
	TextView nameText, replyText, countText;
	ConsultItem consult;
	String commentText = "";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_morecomments);
		setTitleBarText("更多评论", R.color.yellow, R.color.white);
		setBackIcon(R.drawable.icon_back);
		consult = (ConsultItem) getIntent().getSerializableExtra("all");
		initViews();
	}

	/**
	 * currentPage starts at 1; getPageCount derives the number of pages from totalCount.
	 */
	int totalCount = 0, currentPage = 1;

	public void initViews() {
		animation = AnimationUtils.loadAnimation(context,
				R.anim.sharp_animatedbutton_settings);
		listView = (XListView) findViewById(R.id.lvComments_morecomm);
		animatedLayout = (AnimationLinearLayout) findViewById(R.id.btnSubmit_listitemcommentpanel);
		comments = new ArrayList();
		View header = LayoutInflater.from(context).inflate(
				R.layout.listitem_consult, null);
		// Added with no data object and marked not selectable, so tapping the header is not
		// delivered as an item click.
		listView.addHeaderView(header, null, false);
		coverImage = (ImageView) header.findViewById(R.id.ivCover_consult);
		avatar = (ImageView) header.findViewById(R.id.ivAvatar_consult);
		titleText = (TextView) header.findViewById(R.id.tvTitle_consult);
		dateText = (TextView) header.findViewById(R.id.tvDate_consult);
		nameText = (TextView) header.findViewById(R.id.tvName_consult);
		countText = (TextView) header.findViewById(R.id.tvCount_consult);
		replyText = (TextView) header.findViewById(R.id.tvReply_consult);
		titleText.setText(consult.getTitle());
		nameText.setText(consult.getName());
		// Loads the cover through the image loader's SD-card cache under the given folder, with
		// R.drawable.cover as the fallback image.
		ImageLoader.getImageLoader()
				.loadImageCache2SD(consult.getImageUrl(), consult.getImageName(),
						"/.233/233/CONSULT", coverImage, 8421509,
						R.drawable.cover);
		dateText.setText(DateFormatUtils.formatDate(consult.getTime()));
		countText.setText(consult.getCommentCount() + "");
		commentAdapter = new CommentListAdapter(this);
		listView.setAdapter(commentAdapter);
		// Pull-to-load-more is off at start; pull-to-refresh events go to
		// CommentListRefreshListener.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new CommentListRefreshListener(this));
		listView.setOnItemClickListener(new NoOpItemClickListener(this));
		animatedLayout.setOnClickListener(new CommentSubmitClickListener(this));
		header.findViewById(R.id.llComments_consult).setOnClickListener(new LoadMoreClickListener(this));
		nameText.setOnClickListener(new CommentTextClickListener(this));
		// callback is already set here because field initializers run when the activity is
		// constructed, before onCreate.
		taskManager.execute(1, callback);
	}

	/**
	 * Shared by the first load (task 1) and comment posting (task 5).
	 */
	TaskCallback callback = new MoreCommentsRequestCallback(this);
	

	final int getPageCount()
	{
		// Ceiling division of totalCount by PAGE_SIZE; if PAGE_SIZE were 10, 25 comments give 3
		// pages, 20 give 2 and 0 give 0.
		return totalCount % CommentRequest.PAGE_SIZE == 0 ? totalCount / CommentRequest.PAGE_SIZE
				: totalCount / CommentRequest.PAGE_SIZE + 1;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code with RESULT_OK is treated as returning comment text under "edittext".
		if (resultCode == RESULT_OK)
		{
			commentText = data.getExtras().getString("edittext");
			taskManager.execute(5, callback);
		}
	}
	
	void showPopup(final int type, View view)
	{
		ViewGroup customLayout = (ViewGroup) ((LayoutInflater)getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_doubts_popupwindow, null);
		// Type 0 uses the main-menu popup width and shows the uncommented row; any other type uses
		// the doubts width and hides both the uncommented and delete rows.
		if (type == 0)
		{
			popupWindow = new PopupWindow(customLayout, getResources().getDimensionPixelOffset(R.dimen.general_mainmenupopupwindow_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
			customLayout.findViewById(R.id.ll_uncommented).setVisibility(View.VISIBLE);
		}
		else
		{
			popupWindow = new PopupWindow(customLayout, getResources().getDimensionPixelOffset(R.dimen.doubts_popupwindow_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
			customLayout.findViewById(R.id.ll_uncommented).setVisibility(View.GONE);
			customLayout.findViewById(R.id.ll_delete).setVisibility(View.GONE);
		}
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A background drawable is what lets the outside-touch setting dismiss the popup on older
		// Android versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		int[] location = new int[2];
		view.getLocationInWindow(location);
		
		// Measured before showing so that its height is known; the popup's top then sits popHeight
		// above the anchor, e.g. an anchor at y=500 and a popup 120 px tall give a top of 380.
		popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED); 
	    int popHeight = popupWindow.getContentView().getMeasuredHeight(); 
		popupWindow.showAtLocation(view, Gravity.LEFT | Gravity.TOP, location[0], location[1] - popHeight);
		popupWindow.update();
		// The dismiss listener gets type, so it can tell which popup variant closed.
		popupWindow.setOnDismissListener(new PopupDismissListener(this, type));
		customLayout.findViewById(R.id.ll_copy).setOnClickListener(new CopyToClipboardClickListener(this));
		customLayout.findViewById(R.id.ll_uncommented).setOnClickListener(new DismissLoadClickListener(this));
		customLayout.findViewById(R.id.ll_reply).setOnClickListener(new CommentReplyClickListener(this));
	}
}
