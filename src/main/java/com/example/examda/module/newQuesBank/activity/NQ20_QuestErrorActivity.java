package com.example.examda.module.newQuesBank.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.bean.ExamTypeItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The error book: the wrong answers of one question type, by chapter or by paper. The title's two
 * pickers choose the question type and the mode.
 */
public class NQ20_QuestErrorActivity extends BaseActivity {

	// 题型 id, sent with every launch
	String typeId;
	// 1: VIP (intent extra isVip)
	int vipFlag = 0;

	// 按章节
	List chapterList;
	ExpandableListView chapterListView;
	ChapterExpandableAdapter chapterAdapter;

	// 按试卷
	List errorExamList;
	ListView recordListView;
	ErrorRecordAdapter recordAdapter;

	// 题型选择
	String selectedTitle;
	int selectedPosition = 0;
	int selectedSubPosition = 0;
	TextView chapterTitleText;
	ChapterListAdapter typeAdapter;

	// 模式选择: 0 by chapter, 1 by paper
	TextView modeTitleText;
	int modePosition = 0;
	ChapterListAdapter modeAdapter;

	ErrorDataLoader dataLoader;
	ErrorLoadCallback loadCallback;

	PopupWindow popup;
	ListView popupListView;
	ListView subListView;
	LinearLayout subContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq_20_quest_error);
		setTitleBar(R.string.nq20_title, R.color.yellow, R.color.white);
		setBackIcon(R.drawable.icon_back);

		vipFlag = getIntent().getIntExtra("isVip", 0);

		chapterListView = (ExpandableListView) findViewById(R.id.nq_20_chapter_list);
		chapterAdapter = new ChapterExpandableAdapter(this);
		chapterListView.setAdapter(chapterAdapter);

		recordListView = (ListView) findViewById(R.id.nq_20_record_list);
		recordAdapter = new ErrorRecordAdapter(this);
		recordListView.setAdapter(recordAdapter);

		chapterTitleText = (TextView) findViewById(R.id.nq_20_chapter_title);
		modeTitleText = (TextView) findViewById(R.id.nq_20_mode_title);
		modeTitleText.setText(R.string.nq_07_err_re_did);

		// the popup holds the picker list and, for a type with sub-types, their list
		View popupView = getLayoutInflater().inflate(R.layout.nq_20_popup_picker, null);
		popupListView = (ListView) popupView.findViewById(R.id.nq_20_popup_list);
		subListView = (ListView) popupView.findViewById(R.id.nq_20_popup_sub_list);
		subContainer = (LinearLayout) popupView.findViewById(R.id.nq_20_popup_sub_container);
		popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// a background lets a touch outside close it
		popup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_light)));
		popup.setAnimationStyle(R.style.PopupAnimation);

		typeAdapter = new ChapterListAdapter(this, 0);
		typeAdapter.bindViews(subListView, subContainer);

		ArrayList modes = new ArrayList();
		HashMap did = new HashMap();
		did.put("title", getString(R.string.nq_07_err_re_did));
		modes.add(did);
		HashMap del = new HashMap();
		del.put("title", getString(R.string.nq_07_err_re_del));
		modes.add(del);
		modeAdapter = new ChapterListAdapter(this, 1);
		modeAdapter.setModes(modes);

		chapterTitleText.setOnClickListener(new PickerTitleClick(this, typeAdapter));
		modeTitleText.setOnClickListener(new PickerTitleClick(this, modeAdapter));

		dataLoader = new ErrorDataLoader(this);
		loadCallback = new ErrorLoadCallback(this);
		// the question types first; their success loads the first type by chapter
		dataLoader.loadData(1, loadCallback);
	}

	/**
	 * Opens the popup under the pickers with one of the two lists. The type list shows the sub-types
	 * of the selected type again when it has some.
	 */
	void showPicker(ChapterListAdapter adapter) {
		popupListView.setAdapter(adapter);
		subContainer.setVisibility(View.GONE);
		if (adapter.mode == 0 && adapter.questionList != null
				&& selectedPosition < adapter.questionList.size()) {
			List children = ((ExamTypeItem) adapter.questionList.get(selectedPosition)).getChildren();
			if (children != null) {
				subListView.setAdapter(new ErrorQuestionAdapter(this, children));
				subContainer.setVisibility(View.VISIBLE);
			}
		}
		popup.showAsDropDown(findViewById(R.id.nq_20_picker_bar));
	}

}
