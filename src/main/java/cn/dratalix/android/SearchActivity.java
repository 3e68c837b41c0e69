/*
 * Search screen with two pages in a `ViewFlipper`: page 0 lists hot malls and brands from a
 * `getHot` request, and page 1 lists live suggestions for the typed text. Each edit rebuilds the
 * suggestion list with two header rows and, if text is present, sends `getLike`; results are
 * appended in `onTaskComplete`. Cancel, or Back on page 1, calls `share`, which clears the text,
 * reloads the hot list and returns to page 0. Back on page 0 closes the screen. Started with
 * `toView` 2, the screen pre-fills the text, so the watcher goes straight to suggestions.
 */
package cn.dratalix.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.altetor.action.getLikeAction;
import com.altetor.action.searchGetHotAction;
import com.altetor.adapter.SearchAdapter;
import com.altetor.adapter.SearchHotListAdapter;
import com.altetor.bean.data.LIKELIST;
import com.altetor.json.response.getHotJson;
import com.altetor.json.response.getLikeJson;
import com.altetor.net.TaskConstants;
import com.altetor.util.Log;

import java.util.ArrayList;
import java.util.Map;

public class SearchActivity extends AltetorBaseActivity implements View.OnClickListener {
	//-------搜索 -----
	EditText topEidText;
	/**
	 * `setTopChangeState` shows `topBackLayout` only on page 0 and `topCancelLayout` only on page
	 * 1.
	 */
	LinearLayout topCancelLayout,topBackLayout;
	
	ViewFlipper pager;
	
	/**
	 * Latest `getHot` reply. `list1Listener` reads its name-to-code map, so taps on page 0 depend
	 * on a prior `getHot` result.
	 */
	getHotJson json;
	
	LayoutInflater mInflater;
	//搜索一级页面
	View soushouView ,soushouView2;
	ListView view1ListView;
	SearchHotListAdapter hotAdatper;
	ListView view2ListView;
	
	/**
	 * Shared with `searchAdapter`. After each edit, indexes 0 and 1 hold the mall and brand header
	 * rows, and any `getLike` results follow them.
	 */
	ArrayList<LIKELIST>  searchArrayS;
	SearchAdapter  searchAdapter;
	
	int from;
	String searchText;
	
	private android.widget.AdapterView.OnItemClickListener list1Listener =new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			// The item is a name from one of the hot sections. Its map value is one prefix letter
			// followed by a numeric id.
			String keyString = (String) parent.getAdapter().getItem(position);
			Log.i("类型<"+keyString+"------------------"+json.getHa().get(keyString)+">");
			
			// Example: a value of "a12" opens mall details with id 12, while any other prefix,
			// such as "b7", opens brand details with id 7.
			boolean isMall = json.getHa().get(keyString).startsWith("a");
			// This loop only logs the map.
			for (Map.Entry<String, String> m : json.getHa()
					.entrySet()) {
				Log.i("email-" + m.getKey() + ":" + m.getValue());
			}
			if (isMall) {
				ShangChangDetailsActivity.startActivityShangChang(Integer.parseInt( json.getHa()
						.get(keyString).substring(1)), SearchActivity.this);
			} else {
				PinPaiDetailsActivity.startActivityAction(Integer.parseInt( json.getHa()
						.get(keyString).substring(1)), SearchActivity.this);
			}
		}
	};
	
	private android.widget.AdapterView.OnItemClickListener list2Listener =new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Rows 0 and 1 are the header rows. They open the results screen with the current
			// text, using searchKeyType "1" for the mall row and "2" for the brand row.
			if(position == 0 || position == 1){
				Intent intent = new Intent();
				intent.setClass(SearchActivity.this, SearchFinishActivity.class);
				intent.putExtra("searchKey", topEidText.getText().toString());
				if(position == 0)
					intent.putExtra("searchKeyType", "1");
				else if(position == 1)intent.putExtra("searchKeyType", "2");
				startActivity(intent);
			}else{
				// Later rows are `getLike` results; type "1" opens mall details and any other type
				// opens brand details.
				LIKELIST listLikelist = (LIKELIST) parent.getAdapter().getItem(position);
				if (listLikelist.getType().equals("1")) {
					ShangChangDetailsActivity.startActivityShangChang(listLikelist.getId(), SearchActivity.this);
				} else {
					PinPaiDetailsActivity.startActivityAction(listLikelist.getId(), SearchActivity.this);
				}
			}
		}
	};
	
	
	 /**
	  * `onCreate` reads the key back as "searchText" and the page choice as "toView".
	  */
	 public static  void startActivitySearch(int from ,String searchKey ,Activity activity ){
		  Intent in = new Intent(activity,SearchActivity.class);
		  in.putExtra("searchText", searchKey);
		  in.putExtra("toView", from);
		  activity.startActivity(in);

	  }
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_view);
		//top_layout_title
		topBackLayout = (LinearLayout) findViewById(R.id.altetor_title_left_layout);
		topBackLayout.setOnClickListener(this);
		topCancelLayout = (LinearLayout) findViewById(R.id.search_top_right_layout);
		// Hidden at start because page 0 is shown first; `setTopChangeState(1)` makes it visible
		// again.
		topCancelLayout.setVisibility(View.GONE);
		topCancelLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Log.i("------------返回上一级");
				setTopChangeState(0);
				share();
			}
		});
		topEidText = (EditText) findViewById(R.id.search_top_edit_et);

		topEidText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Log.i("UI", "onTextChanged"+s.toString());
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				Log.i("UI", "beforeTextChanged"+s.toString());
			}
			@Override
			public void afterTextChanged(Editable s) {
				
				// The list is reset to the two headers even for empty text, but a request and the
				// switch to page 1 happen only for at least one character.
				cancelTask();
				// On every edit the list is reset to just the two header rows. Results from
				// getLike are then appended to them in onTaskComplete.
				searchArrayS.clear();
				
				LIKELIST slikelist = new LIKELIST();
				slikelist.setString(setTextTitelColor(s.toString(), "商场"));
				searchArrayS.add(slikelist);
				LIKELIST plikelist = new LIKELIST();
				plikelist.setString(setTextTitelColor(s.toString(), "品牌"));
				searchArrayS.add(plikelist);
				searchAdapter.notifyDataSetChanged();
				if(s.toString().length()>=1){
					SearchActivity.this.setTopChangeState(1);
					requestSeach(s.toString());
				}
			}
		});
		
		pager = (ViewFlipper) findViewById(R.id.vPaper);
		
		mInflater = getLayoutInflater();
		soushouView = mInflater.inflate(R.layout.search_view1, null);
		view1ListView = (ListView) soushouView.findViewById(R.id.search_view1_list);
		view1ListView.setOnItemClickListener(list1Listener);
		hotAdatper = new SearchHotListAdapter(this);
		soushouView2 = mInflater.inflate(R.layout.search_view2, null);
		view2ListView = (ListView) soushouView2.findViewById(R.id.search_view2_list);
		view2ListView.setOnItemClickListener(list2Listener);
		// The list and adapter must exist before the `setText` below, because setting the text
		// fires the watcher, which uses both.
		searchArrayS = new ArrayList<LIKELIST>();
		
		searchAdapter = new SearchAdapter(searchArrayS, this, this);
		
		
		view2ListView.setAdapter(searchAdapter);
		
		pager.addView(soushouView);
		pager.addView(soushouView2);
		searchText = getIntent().getStringExtra("searchText");
		from =  getIntent().getIntExtra("toView",0);
		// With `from` 2, `setText` triggers the watcher registered above, which requests `getLike`
		// and shows page 1; in this branch no hot list is loaded.
		if(from==2){
			topEidText.setText(searchText);
		}else{
			RequstTask(TaskConstants.getHot, new searchGetHotAction(app.userInfo));
			setTopChangeState(0);
		}
	}
	
	@Override
	public void share() {
		// Clearing the text fires the watcher, which resets the list to the headers without
		// sending a request; the page is then switched to 0.
		topEidText.setText("");
		RequstTask(TaskConstants.getHot, new searchGetHotAction(app.userInfo));
		setTopChangeState(0);
	}

	/**
	 * `state` is the flipper child index: 0 is the hot page and 1 is the suggestions page. Other
	 * values still change the page but leave the top bar as it is.
	 */
	public void setTopChangeState(int state){
		pager.setDisplayedChild(state);
		switch (state) {
		case 0:
			topBackLayout.setVisibility(View.VISIBLE);
			topEidText.setVisibility(View.VISIBLE);
			topCancelLayout.setVisibility(View.GONE);
			break;
		case 1:
			topBackLayout.setVisibility(View.GONE);
			topEidText.setVisibility(View.VISIBLE);
			topCancelLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 请求搜索
	 * @param search
	 */
	public void requestSeach(String search){
		if(search.length()>=1)
			RequstTask(TaskConstants.getLike, new getLikeAction(app.userInfo, search, 0));
	}
	
	/**
	 * Builds the prompt as the three-character prefix, the text, then a closing quote and the
	 * category. Example: for "abc", the prefix takes indexes 0 to 2, so the red span covers 3 to
	 * 6, which is exactly "abc". Empty text gets no span.
	 */
	public SpannableString setTextTitelColor(String text ,String category ){
		StringBuffer SB=  new StringBuffer();
		SB.append("搜索\"");
		SB.append(text);
		SB.append("\""+category);
		SpannableString ss = new SpannableString(SB.toString());
		if(text.length()>=1){
			ss.setSpan(new ForegroundColorSpan(Color.RED), 3, text.length()+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		return ss;
	} 

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.altetor_title_left_layout:
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	protected void Refresh() {
		RequstTask(TaskConstants.getHot, new searchGetHotAction(app.userInfo));
	}
	@SuppressWarnings("unchecked")
	@Override
	public void onTaskComplete(int flags, Object obj) {
		try {
			switch (flags) {
			case TaskConstants.getLike:
				
				getLikeJson search = (getLikeJson) obj;
				// Appended after the two header rows built by the last edit.
				searchArrayS.addAll(search.likelists);
				searchAdapter.notifyDataSetChanged();
				break;
			case TaskConstants.getHot:
				json = (getHotJson) obj;
				// A `res` of 1 is treated as a failure: the error is reported and the hot lists
				// are left untouched.
				if(json.res==1){
					super.onTaskError(flags);
					break;
				}
				notifyHot(json.getMerchantlists(), json.getBrandlists());
				super.onTaskComplete(flags, obj);
				break;
	
			default:
				Log.i("UI", "like --search = ");
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			super.onTaskError(flags);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
			// Back on page 0 closes the screen, and on page 1 it returns to page 0 through
			// `share`. The key is consumed in both cases.
			if(pager.getCurrentView()==soushouView){
				finish();
			}else{
				share();
			}
			return true;
		}
		// Only Back is handled here; other keys keep their default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Adds a hot-mall section and a hot-brand section, each an `ArrayAdapter` over the given
	 * names, then attaches `hotAdatper` to the page-0 list.
	 */
	public void notifyHot(String[] shangchangArray , String[] pinpaiArray) throws Exception{
		
		hotAdatper.addSection("热门商场", new ArrayAdapter<String>(this, R.layout.search_view_1hot_item,shangchangArray));
		hotAdatper.addSection("热门品牌", new ArrayAdapter<String>(this, R.layout.search_view_1hot_item,pinpaiArray));
		view1ListView.setAdapter(hotAdatper);
	}
}
