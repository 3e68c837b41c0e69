/*
 * Feeds a list view one text row per merchant, showing each entry's name. It uses the same row
 * layout and holder pattern as the brand adapter. getView inflates the layout only when no
 * recycled view is offered, and stores the TextView as the view's tag so that reused rows are only
 * rebound. Logging goes through the project's one-argument Log helper.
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

import com.altetor.bean.data.MERCHANTLIST;
import com.altetor.util.Log;

import java.util.ArrayList;

public class SearchShangChangFinishAdapter extends BaseAdapter {
	ArrayList<MERCHANTLIST> arrayList ;
	private Context context;
	LayoutInflater mInflater;
	public SearchShangChangFinishAdapter(ArrayList<MERCHANTLIST> arryS, Context context,Activity activity) {
		super();
		this.arrayList = arryS;
		this.context = context;
		// The inflater is taken from the activity, so that argument must be non-null, while the
		// context is only stored.
		mInflater = activity.getLayoutInflater();
	}

	@Override
	public int getCount() {
		Log.i("SearchShangChang.getCount() - 数量是"+arrayList.size());
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id changes whenever entries are inserted or removed ahead
		// of it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The holder is created only with a fresh inflation; a recycled view must carry the
		// ViewHolder tag this adapter set.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.search_view_1list_item, null);
			holder = new ViewHolder();
			holder.searchTextView = (TextView) convertView.findViewById(R.id.search_item_tv);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		MERCHANTLIST merchant = arrayList.get(position);
		holder.searchTextView.setText(merchant.getName());
		return convertView;
	}

	class ViewHolder{
		TextView searchTextView;
	}
}
