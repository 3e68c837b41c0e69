/*
 * Renders the activity's shared list as rows that show a name, plus a letter header only where the
 * first pinyin character differs from the row above. Rows are recycled through a ViewHolder stored
 * in each view's tag. Because the adapter keeps references to the caller's list and map, it
 * reflects their changes after notifyDataSetChanged.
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
import com.altetor.util.Log;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class CharacterListAdapter extends BaseAdapter {
	
	private LayoutInflater layoutInflater;
	private View.OnClickListener onClickListener;
	ArrayList<MERCHANTLIST> arr;
	private Map<String, MERCHANTLIST> map;
	
	public CharacterListAdapter(Context context, ArrayList<MERCHANTLIST> arr, View.OnClickListener listener,Map<String, MERCHANTLIST> map) {
		super();
		layoutInflater = LayoutInflater.from(context);
		onClickListener = listener;
		this.arr = arr;
		this.map = map;
		// Prints each key and bean that exists at construction time to standard output; entries
		// added later are not printed.
		Set<String> keys = map.keySet();
		for(String kStr : keys){
			System.out.println(kStr);
			System.out.println(map.get(kStr).toString());
		}
	}
	
	@Override
	public int getCount() {
		// The count comes from the list: the map holds fewer entries when pinyin keys collide.
		Log.i("arr.size"+map.size());
		return this.arr.size();
	}

	@Override
	public Object getItem(int position) {
		// Each row is its own bean, also when rows share pinyin initials.
		MERCHANTLIST bean = arr.get(position);
		Log.i("arr.getItem = "+bean.getName()+"--->");
		return bean;
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids shift whenever the list is filtered or sorted
		// again.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		try{
			ViewHolder viewHolder;
			// A position equal to the size yields a null view.
			if(position==arr.size()){
				view = null;
			}else{
				if(convertView == null){
					convertView = layoutInflater.inflate(R.layout.character_list_item, null);
					viewHolder = new ViewHolder();
					viewHolder.firstCharHintTextView = (TextView) convertView.findViewById(R.id.text_first_char_hint);
					viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.text_website_name);
					
					convertView.setTag(viewHolder);
				}else{
					viewHolder = (ViewHolder) convertView.getTag();
				}
				viewHolder.nameTextView.setText(arr.get(position).getName());
				char previousChar;
				// The first row is compared with a space, so its header shows. For example, with
				// initials a, a, b, headers appear on rows 0 and 2.
				if(position-1 >= 0){
					previousChar = arr.get(position - 1).getPinyin().charAt(0);
				}else{
					previousChar = ' ';
				}
				char currentChar = arr.get(position).getPinyin().charAt(0);
				if(currentChar != previousChar){
					viewHolder.firstCharHintTextView.setVisibility(View.VISIBLE);
					viewHolder.firstCharHintTextView.setText(String.valueOf(currentChar));
				}else{
					viewHolder.firstCharHintTextView.setVisibility(View.GONE);
				}
				view = convertView;
			}
		}catch(Exception e){
			e.printStackTrace();
			view = null;
		}
		return view;
	}
	
	public final class ViewHolder{
		public TextView firstCharHintTextView;
		public TextView nameTextView;
	}
}
