/*
 * Shows one row per MERCHANTLIST entry in the shared list-item layout, putting only the entry's
 * name into it and hiding the first-character hint. The adapter keeps the caller's list by
 * reference rather than a copy, so the list view sees the caller's edits once it is told to
 * refresh.
 */
package cn.dratalix.android.character;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dratalix.android.R;

import com.altetor.bean.data.MERCHANTLIST;

import java.util.ArrayList;

/**
 * 商场列表：每行一个商场名称，和界面共用同一个列表
 */
public class CharacterMerchantListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * This is the caller's own list object; getCount, getItem and getView read it on every call.
	 */
	private ArrayList<MERCHANTLIST> arr;

	public CharacterMerchantListAdapter(Context context, ArrayList<MERCHANTLIST> arr, View.OnClickListener listener) {
		inflater = LayoutInflater.from(context);
		this.arr = arr;
	}

	@Override
	public int getCount() {
		return arr.size();
	}

	@Override
	public Object getItem(int position) {
		return arr.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.character_list_item, null);
			// The hint is hidden only when a row is first inflated, and recycled rows keep it
			// hidden because this adapter never shows it again.
			convertView.findViewById(R.id.text_first_char_hint).setVisibility(View.GONE);
		}
		((TextView) convertView.findViewById(R.id.text_website_name)).setText(arr.get(position).getName());
		return convertView;
	}
}
