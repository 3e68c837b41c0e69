/*
 * Adapter that lists the winners of a flash sale, one text row each showing the phone of each
 * LIMITSUCCESSLIST. The list is set from outside with setArrayList and kept by reference.
 * setArrayList does not notify the view, so the caller has to.
 */
package cn.dratalix.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altetor.bean.data.LIMITSUCCESSLIST;

import java.util.ArrayList;

/**
 * 秒杀的中奖名单
 */
public class JiLuAdatper extends BaseAdapter {
	LayoutInflater layoutInflater;
	ArrayList<LIMITSUCCESSLIST> array;

	public JiLuAdatper(Context context) {
		layoutInflater = LayoutInflater.from(context);
	}

	public void setArrayList(ArrayList<LIMITSUCCESSLIST> ary) {
		array = ary;
	}

	@Override
	public int getCount() {
		// Until setArrayList has been called, or if it was given null, the adapter reports no
		// rows.
		return array == null ? 0 : array.size();
	}

	@Override
	public Object getItem(int position) {
		return array.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView is reused and only its text is rebound; only a fresh row is
		// inflated.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.miaosha_jilu_item, null);
		}
		((TextView) convertView.findViewById(R.id.miaosha_jilu_title)).setText(array.get(position).getPhone());
		return convertView;
	}
}
