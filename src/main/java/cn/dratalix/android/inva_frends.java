/*
 * A dialog titled "分享方式" that lists the given strings as single-choice rows. setView builds the
 * list and must run before setOnItemClickListener, because listView is created there. setView
 * returns an empty string on success, or null if inflating or binding threw.
 */
package cn.dratalix.android;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.altetor.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class inva_frends extends Dialog {

	private Context context;

	ListView listView;

	View view;

	protected inva_frends(Context context) {
		super(context);
		this.context = context;
	}

	protected inva_frends(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public String setView(String[] itemArr) {
		String result = null;
		this.setTitle("分享方式");
		try {
			view = LayoutInflater.from(context).inflate(
					R.layout.inva_show_dialog, null);
			listView = (ListView) view.findViewById(R.id.inva_spinner_list);
			// Keeps row children from taking focus, so that row clicks reach the list's item
			// listener.
			listView.setItemsCanFocus(false);
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			listView.setAdapter(getShareAdapter(itemArr));
			this.setContentView(view);
			result = "";
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	/**
	 * Each string becomes a one-entry map under "itemText", bound to the row's name view; an empty
	 * array gives an empty list.
	 */
	private SimpleAdapter getShareAdapter(String[] itemArr) {
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < itemArr.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			Log.i(itemArr[i] + "");
			map.put("itemText", itemArr[i]);
			data.add(map);
		}
		SimpleAdapter simperAdapter = new SimpleAdapter(context, data,
				R.layout.inva_dialog_item, new String[] { "itemText" },
				new int[] { R.id.inva_dialog_item_name });
		return simperAdapter;
	}
}
