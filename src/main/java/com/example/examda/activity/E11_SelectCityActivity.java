/*
 * Follows the same flow as the cluster screen, but for cities. It reuses the e10_select_list
 * layout and loads list/cities into cities and adapter through ChoiceLoadTask. CityClickListener
 * then reads cities by the tapped position.
 */
package com.example.examda.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Second choice: the exam city, listed from the server. A tap stores it and moves on to home.
 */
public class E11_SelectCityActivity extends BaseFragmentActivity {

	/**
	 * Filled by ChoiceLoadTask in the same order as adapter, so a list position and an index here
	 * name the same city.
	 */
	List cities = new ArrayList();

	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e10_select_list);
		((TextView) findViewById(R.id.select_title)).setText(R.string.select_city_title);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView listView = (ListView) findViewById(R.id.content);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CityClickListener(this));
		taskManager.a(1, new ChoiceLoadTask(this, "list/cities", cities, adapter));
	}
}
