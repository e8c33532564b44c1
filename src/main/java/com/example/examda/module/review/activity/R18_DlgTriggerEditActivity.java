/*
 * Lets the user choose a video quality and mark a review item's child videos for download or
 * removal, then applies those marks to the download tasks. onCreate reads the quality from
 * settings, or uses SDTV when there are none. It sets up a pinned-header expandable list and then
 * either loads data at once, when the item's status is 1, or shows a prompt first. onResume gives
 * the adapter the item's children and wires the select-all and select-none buttons. syncDownloads
 * walks the adapter's sections, flags matching tasks for deletion, adds new tasks to the database,
 * starts the download service and then posts a delayed finish message.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.db.DownloadDbHelper;
import com.example.examda.module.down.model.DownloadTask;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.module.down.service.DownloadTaskManager;
import com.example.examda.module.review.model.ReviewItem2;
import com.example.examda.module.review.newActivity.VideoQuality;
import com.example.examda.view.dialog.DialogUtils;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.view.custom.PinnedHeaderExpandableListView;

import java.util.List;

public class R18_DlgTriggerEditActivity extends BaseActivity
{
	PinnedHeaderExpandableListView expandableList;
	/**
	 * Currently chosen quality; updateButtonColors switches on it, so it must be set before that
	 * method runs.
	 */
	VideoQuality quality;
	DownEditListAdapter adapter;
	LoadingDialog progressDialog;
	ReviewItem2 reviewItem;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dlgdownedit);
		setTitleBar(R.string.title_activity_dwlist_dlgedit, R.color.yellow, R.color.white);
		setBackIcon(R.drawable.icon_back);
		if (settingsManager.getSettings() != null)
			quality = settingsManager.getSettings().getVideoQuality();
		else
			quality = VideoQuality.SDTV;
		// Must come after quality is assigned, because a switch on a null enum throws
		// NullPointerException.
		updateButtonColors();
		expandableList = (PinnedHeaderExpandableListView) findViewById(R.id.lvDownloads);
		// The inflated group-item layout serves as the pinned header; the null group indicator
		// hides the list's default expand arrow.
		expandableList.setHeaderView(getLayoutInflater().inflate(R.layout.viewlist_groupitem, expandableList, false));
		expandableList.setGroupIndicator(null);
		adapter = new DownEditListAdapter(this, context);
		expandableList.setAdapter(adapter);
		reviewItem = (ReviewItem2)getIntent().getSerializableExtra("data");
		// Any status other than 1 shows a prompt, and its listener decides what follows, so
		// loadData runs directly only for status 1.
		if (reviewItem.getStatus() != 1)
		{
			DialogUtils.showPrompt(context, new DownEditPromptListener(this));
		}
		else
		{
			loadData();
		}
		findViewById(R.id.btnQuality1_downedit).setOnClickListener(new UhdClickListener(this));
		findViewById(R.id.btnQuality2_downedit).setOnClickListener(new SdtvClickListener(this));
		findViewById(R.id.btnQuality3_downedit).setOnClickListener(new FluencyClickListener(this));
		findViewById(R.id.btnConfirm_downedit).setOnClickListener(new DownEditConfirmClickListener(this));
		findViewById(R.id.btnCancel_downedit).setOnClickListener(new DownEditCancelClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 12821 is handled here: RESULT_OK passes OK on to this screen's caller
		// and reloads, while any other result leaves the screen through onBackPressed.
		if (requestCode == 12821)
		{
			if (resultCode == RESULT_OK)
			{
				setResult(RESULT_OK);
				loadData();
			}
			else
			{
				onBackPressed();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void loadData()
	{
		// Runs task id 1 on the shared task manager; DownEditLoadCallback receives its result.
		taskManager.execute(1, new DownEditLoadCallback(this));
	}
	
	final void updateButtonColors()
	{
		Button btn1, btn2, btn3;
		btn1 = (Button)findViewById(R.id.btnQuality1_downedit);
		btn2 = (Button)findViewById(R.id.btnQuality2_downedit);
		btn3 = (Button)findViewById(R.id.btnQuality3_downedit);
		// Exactly one of the three buttons is marked with red text and a red background, and the
		// other two get grey text on blue; for example, FLUENCY marks the third button.
		switch (quality)
		{
		case SDTV:
			btn1.setTextColor(getResources().getColor(R.color.grey));
			btn2.setTextColor(getResources().getColor(R.color.red));
			btn3.setTextColor(getResources().getColor(R.color.grey));
			btn1.setBackgroundResource(R.drawable.sharp_filletround_textview_blue);
			btn2.setBackgroundResource(R.drawable.sharp_filletround_textview_red);
			btn3.setBackgroundResource(R.drawable.sharp_filletround_textview_blue);
			break;
		case FLUENCY:
			btn1.setTextColor(getResources().getColor(R.color.grey));
			btn2.setTextColor(getResources().getColor(R.color.grey));
			btn3.setTextColor(getResources().getColor(R.color.red));
			btn1.setBackgroundResource(R.drawable.sharp_filletround_textview_blue);
			btn2.setBackgroundResource(R.drawable.sharp_filletround_textview_blue);
			btn3.setBackgroundResource(R.drawable.sharp_filletround_textview_red);
			break;
		case UHD:
			btn1.setTextColor(getResources().getColor(R.color.red));
			btn2.setTextColor(getResources().getColor(R.color.grey));
			btn3.setTextColor(getResources().getColor(R.color.grey));
			btn1.setBackgroundResource(R.drawable.sharp_filletround_textview_red);
			btn2.setBackgroundResource(R.drawable.sharp_filletround_textview_blue);
			btn3.setBackgroundResource(R.drawable.sharp_filletround_textview_blue);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		bindButtons();
	}

	private void bindButtons()
	{		
		// Runs on every resume, so the adapter is reset to reviewItem's children each time the
		// screen returns to the front.
		adapter.setData(reviewItem.getChildren());
		Button btn1, btn2;
		btn1 = (Button)findViewById(R.id.bSelAll_downedit);
		btn2 = (Button)findViewById(R.id.bSelNone_downedit);
		btn1.setText(R.string.bSelAll);
		btn2.setText(R.string.bSelNone);
		findViewById(R.id.bSelAll_downedit).setOnClickListener(new SelectAllClickListener(this));
		findViewById(R.id.bSelNone_downedit).setOnClickListener(new SelectNoneClickListener(this));
	}

	/**
	 * With apply false, no task is changed and only the delayed finish message is sent.
	 */
	final void syncDownloads(boolean apply)
	{
		progressDialog = new LoadingDialog(context, R.string.running_loadingunlockplans_message, false);
		if (apply)
		{
			Intent intent;
			List<DownloadTask> tasks;
			// Uses the in-memory task list when it has entries; when it is null or empty, it
			// starts the service with servicetype 10 and reads every task from the database
			// instead.
			if (DownloadTaskManager.getInstance().getTaskList() != null && (DownloadTaskManager.getInstance().getTaskList()).size() > 0)
			{
				tasks = DownloadTaskManager.getInstance().getTaskList();
			}
			else 
			{
				intent = new Intent(context, DownloadService.class);
				intent.putExtra("servicetype", 10);
				startService(intent);
				tasks = DownloadDbHelper.getInstance(context).getAllTasks();
			}
			// Items are grouped under sections, and the section id is needed both in the task key
			// and in addTask.
			for (ReviewItem2 section : (List<ReviewItem2>) adapter.getData())
			{
				for (ReviewItem2 item : (List<ReviewItem2>) section.getChildren())
				{
					if (item.shouldRemove())
					{
						// Every task with a matching key is flagged, not only the first. For
						// example, courseId 12, chapterId 3, section 4 and video 5 give the key
						// "12345new233".
						for (DownloadTask task : tasks)
						{
							// a task is keyed by the item's ids, the section id and a fixed suffix
							if (task.getTaskKey().equals(item.getCourseId() + "" + item.getChapterId() + section.getSectionId() + item.getVideoId() + "new233"))
							{
								task.setDeleteFlag(true);
							}
						}
					}
					// Checked separately from shouldRemove, so one item can both flag tasks and
					// add a new one.
					if (item.shouldAdd())
					{
						DownloadDbHelper.getInstance(context).addTask(item.getCourseId(), item.getChapterId(), section.getSectionId(), item.getVideoId());
					}
				}
			}
			// Started once after all edits, with servicetype 8.
			intent = new Intent(context, DownloadService.class);
			intent.putExtra("servicetype", 8);
			startService(intent);
		}
		// Runs whether apply is true or false; the handler receives apply and gets message 1 after
		// 1000 ms.
		new DownEditFinishHandler(this, apply).sendEmptyMessageDelayed(1, 1000);
	}
}
