/*
 * Lets the user pick a brand for a merchant from a list sorted by pinyin initial, with a text
 * filter, a letter side bar that jumps the list, and a floating letter overlay shown while
 * scrolling. onCreate sends the brand-list request through WebTask, and onTaskComplete fills
 * arrBean. initData then sets each bean's pinyin, fills map and sorts the list. The adapter holds
 * arrBean and map by reference, so each change to them is followed by notifyDataSetChanged. The
 * merchant passed in is returned with result code 100, together with either the tapped brand or
 * brandId 0 from share().
 */
package cn.dratalix.android.character;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.dratalix.android.AltetorApplication;
import cn.dratalix.android.AltetorBaseActivity;
import cn.dratalix.android.R;

import com.altetor.action.recBrandOrMerchantListAction;
import com.altetor.bean.data.MERCHANTLIST;
import com.altetor.data.NetData;
import com.altetor.json.response.getLikeMOBJson;
import com.altetor.json.response.getMerchantListNew;
import com.altetor.json.response.recBrandAndMerchantListJson;
import com.altetor.net.TaskConstants;
import com.altetor.net.WebTask;
import com.altetor.network.Action;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 拼音
 */
public class CharacterBrandActivity extends AltetorBaseActivity implements AbsListView.OnScrollListener,AdapterView.OnItemClickListener,View.OnClickListener{

	private CharacterRightCharacterListView letterListView;
	private CharacterListAdapter listAdapter;
	private ListView listMain;
	/**
	 * The last reported scroll state, read by DisapearThread so that the overlay is hidden only if
	 * the list is still idle.
	 */
	private int scrollState;
	private Handler handler;
	private DisapearThread disapearThread;
	private WindowManager windowManager;
	private TextView txtOverlay;
	/**
	 * Maps each pinyin string to a bean and is shared with the adapter.
	 */
	private Map<String,MERCHANTLIST> map = new HashMap<String, MERCHANTLIST>();
	
	/**
	 * The rows in display order, also shared with the adapter.
	 */
	ArrayList<MERCHANTLIST> arrBean = new ArrayList<MERCHANTLIST>();
	
	EditText searchEdit;
	
	AltetorApplication app;
	
	WebTask mCurrentTask;
	
	getMerchantListNew obj;
	
	private int merchantId;
	private String merchantName;
	/**
	 * Starts the picker with request code 100; the id and name given here are sent back unchanged
	 * in every result.
	 */
	public static void startActivity(Activity context,int merchantId,String merchantName){
		Intent in = new Intent();
		in.setClass(context, CharacterBrandActivity.class);
		in.putExtra("id", merchantId);
		in.putExtra("name", merchantName);
		context.startActivityForResult(in, 100);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.character);
        app = (AltetorApplication) this.getApplication();
        
        initTop("");
        rightTitleButton.setVisibility(View.VISIBLE);
		rightTitleTv.setText("确定");
		
		merchantId = getIntent().getIntExtra("id", 0);
		merchantName = getIntent().getStringExtra("name");
        
        // arrBean is still empty at this point, so this call does nothing; the list is filled in
        // onTaskComplete.
        initData();
        //获取品牌的
        RequstTask(TaskConstants.recBrandList, new recBrandOrMerchantListAction(app.userInfo,NetData.recBrandList,NetData.recBrandListCMD,merchantId));
        searchEdit = (EditText) findViewById(R.id.character_edit);
        searchEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Each edit filters the list again at once, with no delay.
				requestSeach(s.toString());
			}
		});
        
        letterListView = (CharacterRightCharacterListView) findViewById(R.id.rightCharacterListView);
        letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        handler = new Handler();
        // The overlay is added straight to the window manager, not the layout, so it floats above
        // the list; the two flags keep it from taking focus or touches.
        txtOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.character_popup_char, null);
        txtOverlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(txtOverlay, lp);
        
        listAdapter = new CharacterListAdapter(this, arrBean,this,map);
        listMain = (ListView) findViewById(R.id.listInfo);
        listMain.setOnItemClickListener(this);
        listMain.setOnScrollListener(this);
        listMain.setAdapter(listAdapter);
        // A single Runnable is reused so that removeCallbacks can cancel a hide that is already
        // pending.
        disapearThread = new DisapearThread();
		
	}

	@Override
	public void back() {
		this.finish();
		
	}

	@Override
	public void share() {
		Intent in = new Intent();
		in.putExtra("merchantId", merchantId);
		in.putExtra("merchantName", merchantName);
		in.putExtra("brandId", 0);
		in.putExtra("brandName", "");
		// Returns the merchant with brandId 0 and an empty brand name.
		setResult(100, in);
		this.finish();
	}
	
	public void requestSeach(String search){
		// A non-empty search rebuilds the list from names containing the text; an empty search
		// brings back the full list once json is loaded.
		if(search.length()>=1){
			arrBean.clear();
			map.clear();
			if(json != null){
				for (MERCHANTLIST bean : json.merchantList) {
					// indexOf is a case-sensitive substring match on the display name.
					if(bean.getName().indexOf(search)!=-1){
						arrBean.add(bean);
					}
				}
			}
		}else{
			// map is not cleared on this branch; old keys stay until initData overwrites them.
			arrBean.clear();
			if(json != null){
				arrBean.addAll(json.merchantList);
			}
		}
		
		// Recomputes pinyin and sorts the filtered list again before the adapter redraws.
		initData();
		
		listAdapter.notifyDataSetChanged();
	}
	


	@Override
	protected void onResume() {
		super.onResume();
	}


	
	@Override
	public void RequstTask(int requestCode, Action action) {
		// The result comes back through onTaskComplete, keyed by requestCode.
		mCurrentTask = WebTask.newTask(requestCode, this);
		mCurrentTask.execute(action, mContext);
	}

	/**
	 * The last full brand response, kept so that searches can filter it; it stays null until the
	 * first response arrives.
	 */
	recBrandAndMerchantListJson json;
	@Override
	public void onTaskComplete(int taskCode, Object result) {
		switch(taskCode){
		// recBrandList is the brand list request sent from onCreate; getLikeMerchantOrBrand replaces the list with
		// mob.likelists.
		case TaskConstants.recBrandList:
			json = (recBrandAndMerchantListJson) result;
			// Appends without clearing first, so a second response would add its rows after the
			// existing ones.
			arrBean.addAll(json.merchantList);
			initData();
			listAdapter.notifyDataSetChanged();
			break;
		case TaskConstants.getLikeMerchantOrBrand: 
			getLikeMOBJson mob = (getLikeMOBJson) result;
			arrBean.clear();
			map.clear();
			arrBean.addAll(mob.likelists);
			initData();
			listAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Pinyin is the key in map, so two names with the same pinyin keep only the last bean there, and
	 * map can end up with fewer entries than arrBean; rows are read from arrBean.
	 */
	public void initData(){
		for (int i = 0; i < arrBean.size(); i++) {
			MERCHANTLIST bean = arrBean.get(i);
			bean.setPinyin(CharacterUtils.converterToPinYin(arrBean.get(i).getName()));
			map.put(bean.getPinyin(), bean);
		}
		
		// Only the first letter of each name's first character is compared, and Collections.sort
		// is stable, so names with the same initial keep their earlier order.
		Collections.sort(arrBean, new CollatorComparator());
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		if(scrollState == SCROLL_STATE_IDLE){
			// Cancelling before posting means only the latest idle transition schedules a hide,
			// 1.5 s later.
			handler.removeCallbacks(disapearThread);
			handler.postDelayed(disapearThread,1500);
		}else{
			txtOverlay.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
		
	}

	private class DisapearThread implements Runnable{
		@Override
		public void run() {
			// If scrolling started again within the delay, the state is no longer idle and the
			// overlay stays visible.
			if(scrollState == SCROLL_STATE_IDLE){
				txtOverlay.setVisibility(View.INVISIBLE); 
			}
		}
	}
	
	public class LetterListViewListener implements CharacterRightCharacterListView.OnTouchingLetterChangedListener{
		@Override
		public void onTouchingLetterChanged(final String s) {
			// Counts entries whose first pinyin character code is below the touched letter's code
			// plus 32, the offset from an uppercase to a lowercase ASCII letter. Example: touching
			// "C" (67) counts entries whose pinyin starts below 'c' (99), and the list scrolls to
			// the first row after them. An uppercase first letter such as "Z" of "ZARA" counts as
			// below, so a row whose first letter is the touched one, in either case, is taken first.
			int num = 0;
			for (int i = 0; i < arrBean.size(); i++) {
				// For "a" the count is forced to 0, so the list goes to the top unless the loop
				// below finds a match.
				if("a".equals(s)){
					num = 0;
				}else if(character2ASCII(arrBean.get(i).getPinyin().substring(0,1)) < character2ASCII(s)+32){
					num++;
				}
			}
			// Scanning from the end leaves num at the lowest index whose pinyin starts with the
			// touched letter, in either case; with no match, the count from the first loop is
			// used.
			for (int i = arrBean.size() - 1; i >= 0; i--) {
				if(arrBean.get(i).getPinyin().substring(0,1).equalsIgnoreCase(s)){
					num = i;
				}
			}
			listMain.setSelectionFromTop(num, 0);
		}
		
	}
	
	/**
	 * Builds one letter per character: the first letter of the first pinyin reading when pinyin4j
	 * returns one, otherwise the character itself. For example, "A1" has no pinyin and stays "A1".
	 */
	public String getAllFirstLetter(String str){
		String convert= "";
		for(int j=0;j<str.length();j++){
			char word=str.charAt(j);
			String[] pinyinArray= PinyinHelper.toHanyuPinyinStringArray(word);
			if(pinyinArray!=null){
				convert+=pinyinArray[0].charAt(0);
			}else{
				convert+=word;
			}
		}
		return convert;
	}
	
	public class CollatorComparator implements Comparator<Object>{
		Collator collator = Collator.getInstance();

		@Override
		public int compare(Object element1, Object element2) {
			//比较两个名称首字的拼音首字母
			return getAllFirstLetter(((MERCHANTLIST)element1).getName().substring(0, 1)).compareTo(getAllFirstLetter(((MERCHANTLIST)element2).getName().substring(0, 1)));
		}
	}
	
	/**
	 * Joins the decimal code of each character and parses the result. "C" gives 67, while "ab"
	 * gives "9798", which is 9798. A longer string can exceed int and make parseInt throw
	 * NumberFormatException.
	 */
	public static int character2ASCII(String str) { 
        char s[] =str.toCharArray();   

        StringBuilder sb = new StringBuilder();  
        for (char temp : s) {  
            sb.append((int)temp);  
        }  
          
        String value = sb.toString();  
        
        return Integer.parseInt(value);   
	} 

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,long id) {
		// The tapped row's own bean, also when another brand shares its pinyin.
		MERCHANTLIST bean = arrBean.get(position);
		Intent in = new Intent();
		in.putExtra("merchantId", merchantId);
		in.putExtra("merchantName", merchantName);
		// The brand id is read from the bean's merchantId field.
		in.putExtra("brandId", bean.getMerchantId());
		in.putExtra("brandName", bean.getName());
		setResult(100, in);
		this.finish();
	}

	@Override
	public void onClick(View v) {
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		txtOverlay.setVisibility(View.INVISIBLE);
        // The overlay was added to the window manager directly, so it must be removed here before
        // the activity's window goes away.
        windowManager.removeView(txtOverlay);
	}
	
}
