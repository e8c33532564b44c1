/*
 * Feeds a home page's ListView from a list of HomeEntry objects and binds each row's icon, title
 * and arrow. List positions double as item ids, and rows are recycled through an ItemHolder kept
 * in the view's tag.
 */
package com.example.examda.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

import java.util.List;

/**
 * The entries of one home page (HomeEntry), each row bound through an ItemHolder.
 */
class AdapterHost extends BaseAdapter {
	final E03_HomeActivity activity;
	private final List entries;
	AdapterHost(E03_HomeActivity activity, List entries) {
		this.activity = activity;
		this.entries = entries;
	}
	@Override
	public int getCount() {
		return entries.size();
	}
	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		// A fresh row is inflated once and its three views are looked up into a holder stored as
		// the tag; a recycled row skips both steps and reuses that holder.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.e03_home_item, parent, false);
			holder = new ItemHolder(this);
			holder.leftIcon = (ImageView) convertView.findViewById(R.id.home_item_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.home_item_title);
			holder.rightIcon = (ImageView) convertView.findViewById(R.id.home_item_arrow);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		// Entries must be HomeEntry objects, or this cast fails.
		HomeEntry entry = (HomeEntry) entries.get(position);
		holder.leftIcon.setImageResource(entry.icon);
		holder.titleView.setText(entry.title);
		holder.rightIcon.setImageResource(R.drawable.icon_arrow_right);
		return convertView;
	}
}
