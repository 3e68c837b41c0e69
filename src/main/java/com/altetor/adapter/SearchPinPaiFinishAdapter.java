/*
 * Feeds a list view one text row per brand, showing each entry's name. getCount and getView both
 * read the list passed to the constructor. getView inflates the single-text row layout only when
 * no recycled view is offered, and stores its TextView in a ViewHolder tag so that later calls
 * only rebind the text.
 */
package com.altetor.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dratalix.android.R;

import com.altetor.bean.data.BRANDLIST;

import java.util.ArrayList;

public class SearchPinPaiFinishAdapter extends BaseAdapter {
	ArrayList<BRANDLIST> arrayList ;
	private Context context;
	LayoutInflater mInflater;
	public SearchPinPaiFinishAdapter(ArrayList<BRANDLIST> arryS, Context context,Activity activity) {
		super();
		this.arrayList = arryS;
		this.context = context;
		// The inflater comes from the activity, not the context argument, so a non-null activity
		// is required when the adapter is constructed.
		mInflater = activity.getLayoutInflater();
	}

	@Override
	public int getCount() {
		Log.i("UI", "getCount = 总大小是"+arrayList.size());
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are simply positions, so an id follows the slot and not the brand when the list
		// is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.i("UI", "更新了么");
		ViewHolder holder;
		// A null convertView means no recycled row is available: the holder is built once and set
		// as the tag, so reused rows skip findViewById.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.search_view_1list_item, null);
			holder = new ViewHolder();
			holder.searchTextView = (TextView) convertView.findViewById(R.id.search_item_tv);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// The list view passes a position in 0..getCount()-1, so get does not go out of range
		// while the list is not changed between calls.
		BRANDLIST brand = arrayList.get(position);
		holder.searchTextView.setText(brand.getName());
		return convertView;
	}

	class ViewHolder{
		TextView searchTextView;
	}
}
