/*
 * Builds the home screen in onCreate: two fixed lists of HomeEntry, a study page and a mine page,
 * feed two ListViews, and a tap on a row opens that entry's intent. The radio group's checked tab
 * picks the visible page through changeTabIndex. showCurrentNode writes the current knowledge
 * point into the app bar at start and again after the base class reports a chosen node.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.data.DataManager;
import com.example.examda.module.newQuesBank.activity.NQ20_QuestErrorActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.review.activity.R23_MyOrdersListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home: tabs of entry lists that open the app's screens; the app bar shows the current knowledge
 * point and its menu opens the selector.
 */
public class E03_HomeActivity extends BaseFragmentActivity {

	/**
	 * Index i of TAB_IDS is the tab for pages[i]; both arrays must keep the same order and length.
	 */
	private static final int[] TAB_IDS = { R.id.home_tab_study, R.id.home_tab_mine };

	ListView[] pages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e03_home);
		List study = new ArrayList();
		study.add(new HomeEntry(R.drawable.icon_q, getString(R.string.home_entry_error_book),
				new Intent(this, NQ20_QuestErrorActivity.class)));
		List mine = new ArrayList();
		mine.add(new HomeEntry(R.drawable.icon_paypal, getString(R.string.home_entry_orders_unpaid),
				new Intent(this, R23_MyOrdersListActivity.class)
						.putExtra("isPay", 0)));
		mine.add(new HomeEntry(R.drawable.icon_coupon, getString(R.string.home_entry_orders_paid),
				new Intent(this, R23_MyOrdersListActivity.class)
						.putExtra("isPay", 1)));
		mine.add(new HomeEntry(R.drawable.icon_22, getString(R.string.home_entry_login),
				new Intent(this, O01_UserLoginActivity.class)));
		pages = new ListView[] { (ListView) findViewById(R.id.home_page_study),
				(ListView) findViewById(R.id.home_page_mine) };
		pages[0].setAdapter(new AdapterHost(this, study));
		pages[1].setAdapter(new AdapterHost(this, mine));
		for (ListView page : pages) {
			page.setOnItemClickListener(new EntryClickListener(this));
		}
		RadioGroup tabs = (RadioGroup) findViewById(R.id.home_tabs);
		tabs.setOnCheckedChangeListener(new TabCheckedListener(this));
		// Applies the tab that is checked in the layout at start; with none checked the id is -1,
		// so every page is hidden.
		changeTabIndex(tabs.getCheckedRadioButtonId());
		showCurrentNode();
	}

	/** Shows the page of the checked tab and hides the others. */
	void changeTabIndex(int checkedId) {
		for (int i = 0; i < TAB_IDS.length; i++) {
			pages[i].setVisibility(TAB_IDS[i] == checkedId ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected void onMenuNodeChosen(View menuView) {
		showCurrentNode();
	}

	private void showCurrentNode() {
		DataManager dataManager = DataManager.getInstance();
		TextView title = (TextView) findViewById(R.id.action_appbar_title);
		// Falls back to the home_no_point text when no knowledge point is set.
		if (dataManager.isCurrentNodeEmpty(this)) {
			title.setText(R.string.home_no_point);
		} else {
			title.setText(dataManager.getCurrentNode(this).getName());
		}
	}
}
