/*
 * Lists rows in the order of the key array: each row shows the map's value for its key, and a
 * letter header appears when a key's first character differs from the previous key's. The keys
 * must already be sorted for the letters to group, and each key must be non-empty, because
 * charAt(0) throws on an empty string.
 */
package com.dratalix.android.character;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dratalix.android.R;

import java.util.Map;

/**
 * 按拼音排好的名称列表：names是拼音，map由拼音查名称；首字母变化的行显示字母
 */
public class CharacterListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private String[] names;
	private Map<String, String> map;

	public CharacterListAdapter(Context context, String[] names, View.OnClickListener listener, Map<String, String> map) {
		inflater = LayoutInflater.from(context);
		this.names = names;
		this.map = map;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the display value, not the key, and a key missing from the map gives null.
		return map.get(names[position]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled row is offered, so every step below must reset
		// whatever a recycled row still carries.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.character_list_item, null);
		}
		((TextView) convertView.findViewById(R.id.text_website_name)).setText(map.get(names[position]));
		TextView hint = (TextView) convertView.findViewById(R.id.text_first_char_hint);
		char current = names[position].charAt(0);
		// With keys an, ba, bo, rows 0 and 1 show a and b and row 2 hides its hint; the else
		// branch is needed because a recycled row may still have its hint visible.
		if (position == 0 || names[position - 1].charAt(0) != current) {
			hint.setVisibility(View.VISIBLE);
			hint.setText(String.valueOf(current));
		} else {
			hint.setVisibility(View.GONE);
		}
		return convertView;
	}
}
