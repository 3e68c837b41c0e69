/*
 * Lists search suggestions, one text row per LIKELIST entry, and reuses recycled rows. Each row
 * shows the entry's styled text when it has one and otherwise its plain name, so any spans the
 * caller set carry through to the view.
 */
package com.altetor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dratalix.android.R;

import com.altetor.bean.data.LIKELIST;

import java.util.ArrayList;

/**
 * 搜索联想：前两行为“搜索...商场/品牌”，其后为服务器返回的联想词
 */
public class SearchAdapter extends BaseAdapter {
	ArrayList<LIKELIST> arrayList;
	private Context context;
	LayoutInflater mInflater;

	public SearchAdapter(ArrayList<LIKELIST> arryS, Context context, Activity activity) {
		super();
		this.arrayList = arryS;
		this.context = context;
		// The inflater comes from the activity argument, not from the context argument.
		mInflater = activity.getLayoutInflater();
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.search_view_1list_item, null);
		}
		LIKELIST like = arrayList.get(position);
		TextView tv = (TextView) convertView.findViewById(R.id.search_item_tv);
		// A non-null SpannableString takes precedence, and the plain name is only the fallback.
		if (like.getString() != null) {
			tv.setText(like.getString());
		} else {
			tv.setText(like.getName());
		}
		return convertView;
	}
}
