/*
 * Merges several adapters into one sectioned list in which each section is one header row showing
 * its key, followed by all rows of its adapter. A position is resolved by walking the sections in
 * insertion order and subtracting each section's count plus one until the position falls inside a
 * section. View types are renumbered so that headers use type 0 and each section's types get their
 * own band.
 */
package com.altetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dratalix.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 分组列表：每组一个标题行，后面是该组adapter的各行；同名的组再次加入时替换原来的组
 */
public class SearchHotListAdapter extends BaseAdapter {
	/**
	 * Insertion-ordered; adding an existing key replaces that key's adapter but leaves the section
	 * where it first appeared.
	 */
	private final Map<String, Adapter> sections = new LinkedHashMap<String, Adapter>();
	private final LayoutInflater inflater;
	private static final int TYPE_HEADER = 0;

	public SearchHotListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void addSection(String section, Adapter adapter) {
		sections.put(section, adapter);
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		for (Map.Entry<String, Adapter> e : sections.entrySet()) {
			int size = e.getValue().getCount() + 1;
			if (position == 0) {
				return e.getKey();
			}
			// Example: sections A with 2 rows and B with 3 rows give 7 positions. Position 4 skips
			// A (size 3), becomes 1 in B, and maps to B's row 0.
			if (position < size) {
				return e.getValue().getItem(position - 1);
			}
			position -= size;
		}
		return null;
	}

	@Override
	public int getCount() {
		int total = 0;
		for (Adapter adapter : sections.values()) {
			total += adapter.getCount() + 1;
		}
		return total;
	}

	@Override
	public int getViewTypeCount() {
		int total = 1;
		for (Adapter adapter : sections.values()) {
			total += adapter.getViewTypeCount();
		}
		return total;
	}

	@Override
	public int getItemViewType(int position) {
		// Section types start after the header type. If A has 1 type and B has 2, B's types 0 and
		// 1 become 2 and 3, and getViewTypeCount returns 4.
		int type = 1;
		for (Adapter adapter : sections.values()) {
			int size = adapter.getCount() + 1;
			if (position == 0) {
				return TYPE_HEADER;
			}
			if (position < size) {
				return type + adapter.getItemViewType(position - 1);
			}
			position -= size;
			type += adapter.getViewTypeCount();
		}
		return -1;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Header rows report type 0, so they cannot be clicked or selected.
		return getItemViewType(position) != TYPE_HEADER;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		for (Map.Entry<String, Adapter> e : sections.entrySet()) {
			int size = e.getValue().getCount() + 1;
			if (position == 0) {
				if (convertView == null) {
					// Headers have their own type, so a recycled convertView reaching this point
					// is a header view.
					convertView = inflater.inflate(R.layout.search_view_1_list_header, parent, false);
				}
				((TextView) convertView.findViewById(R.id.list_header_title)).setText(e.getKey());
				return convertView;
			}
			if (position < size) {
				return e.getValue().getView(position - 1, convertView, parent);
			}
			position -= size;
		}
		return null;
	}
}
