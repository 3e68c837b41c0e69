/*
 * Lets the user pick a merchant from a list sorted by the initial of each name's first character,
 * with a letter sidebar to jump through it and a search box that replaces the list with server
 * matches. The list comes from the launching intent or, when that is null, from a getMerchantList
 * request. Each server reply lands in onTaskComplete, which refills arrBean, reruns initData and
 * refreshes the adapter. Picking merchant id 0 returns result 100 at once; any other pick opens
 * the brand screen, and a result 100 from it is passed back up.
 */
package cn.dratalix.android.character;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import com.altetor.action.getLikeAction;
import com.altetor.action.getMerchantListlAction;
import com.altetor.bean.data.MERCHANTLIST;
import com.altetor.data.Constants;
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

public class CharacterMerchantActivity extends AltetorBaseActivity implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, View.OnClickListener {
	private CharacterListAdapter listAdapter;
	private ListView listMain;
	AltetorApplication app;
	/**
	 * Last state reported to onScrollStateChanged; DisapearThread reads it so the overlay is
	 * hidden only if scrolling has not started again.
	 */
	private int scrollState;
	/**
	 * Popup added straight to the window manager in onCreate, outside the layout, so onDestroy
	 * must remove it.
	 */
	private TextView txtOverlay;
	private WindowManager windowManager;
	private Handler handler;
	private DisapearThread disapearThread;
	EditText searchEdit;
	WebTask mCurrentTask;
	private CharacterRightCharacterListView letterListView;// 重写的ListView

	/**
	 * Keyed by pinyin initials, so two merchants with the same initials share one entry; rows and
	 * clicks are read from arrBean.
	 */
	private Map<String, MERCHANTLIST> map = new HashMap<String, MERCHANTLIST>();// 总数据

	/**
	 * Rows in display order: list positions index straight into it, so it must be sorted by
	 * initData before the adapter is refreshed.
	 */
	ArrayList<MERCHANTLIST> arrBean = null;

	/**
	 * Uses request code 100, the same code onActivityResult checks, so the caller can catch the
	 * result 100 this screen returns.
	 */
	public static void startActivity(Activity act, ArrayList<MERCHANTLIST> array) {
		Intent in = new Intent();
		in.setClass(act, CharacterMerchantActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("arrayList", array);
		in.putExtras(bundle);
		act.startActivityForResult(in, 100);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 100 from the brand screen carries the final choice; it is forwarded unchanged and
		// this screen closes, so both screens return together.
		if (requestCode == 100 && resultCode == 100) {
			setResult(100, data);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.character);
		app = (AltetorApplication) getApplication();
		initTop("");

		// getExtras() is read without a null check; startActivity always puts a bundle, though the
		// list in it may be null.
		arrBean = (ArrayList<MERCHANTLIST>) getIntent().getExtras().getSerializable("arrayList");
		if (arrBean != null) {
			initData();
		} else {
			arrBean = new ArrayList<MERCHANTLIST>();
			// The empty list stays the adapter's data; onTaskComplete fills it in place when the
			// reply arrives.
			RequstTask(TaskConstants.getMerchantList, new getMerchantListlAction(app.userInfo, 1, 0, 1, Constants.mLongitude, Constants.mLatitude));
		}

		searchEdit = (EditText) findViewById(R.id.character_edit);
		searchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Fires on every edit, so each keystroke sends its own search request.
				requestSeach(s.toString());
			}
		});

		letterListView = (CharacterRightCharacterListView) findViewById(R.id.rightCharacterListView);
		letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
		handler = new Handler();

		txtOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.character_popup_char, null);
		txtOverlay.setVisibility(View.INVISIBLE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		// Flags make the overlay ignore touches and focus, so the list under it still scrolls and
		// takes taps.
		windowManager.addView(txtOverlay, lp);

		listAdapter = new CharacterListAdapter(this, arrBean, this, map);
		listMain = (ListView) this.findViewById(R.id.listInfo);
		listMain.setOnItemClickListener(this);
		listMain.setOnScrollListener(this);
		listMain.setAdapter(listAdapter);

		disapearThread = new DisapearThread();

	}

	public void requestSeach(String search) {
		// Empty text sends nothing, so clearing the box leaves the last results on screen.
		if (search.length() >= 1) {
			this.RequstTask(TaskConstants.getLikeMerchantOrBrand, new getLikeAction(app.userInfo, search, 1));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void RequstTask(int requestCode, Action action) {
		mCurrentTask = WebTask.newTask(requestCode, this);
		mCurrentTask.execute(action, mContext);
	}

	@Override
	public void onTaskComplete(int flags, Object obj) {
		switch (flags) {
		case TaskConstants.getMerchantList:
			getMerchantListNew mList = (getMerchantListNew) obj;
			// Rows are added only when res is 0, but initData and the refresh run either way, so a
			// failed reply just re-sorts the current rows.
			if (mList.res == 0) {
				arrBean.addAll(mList.merchantListarray);
			}
			initData();
			listAdapter.notifyDataSetChanged();
			break;
		case TaskConstants.recMerchantList:
			recBrandAndMerchantListJson mBrand = (recBrandAndMerchantListJson) obj;
			arrBean.addAll(mBrand.merchantList);

			initData();
			listAdapter.notifyDataSetChanged();
			break;
		case TaskConstants.getLikeMerchantOrBrand:
			getLikeMOBJson json = (getLikeMOBJson) obj;
			arrBean.clear();
			map.clear();
			// With no matches, an "other mall" row with id 0 is added, so the user can still pick
			// and close the screen through onItemClick.
			if (json.likelists.size() == 0) {
				MERCHANTLIST other = new MERCHANTLIST();
				other.setName("其他商场");
				other.setMerchantId(0);
				json.likelists.add(other);
			}
			arrBean.addAll(json.likelists);
			initData();
			listAdapter.notifyDataSetChanged();
			break;
		}
	}

	/**
	 * For each row, stores the initials from CharacterUtils as its pinyin and as its map key, then
	 * sorts. The map is not cleared here, so keys from earlier calls stay until a search reply
	 * clears it.
	 */
	public void initData() {
		MERCHANTLIST bean;
		for (int i = 0; i < arrBean.size(); i++) {
			bean = arrBean.get(i);
			bean.setPinyin(CharacterUtils.converterToPinYin(arrBean.get(i).getName()));
			map.put(bean.getPinyin(), bean);
		}
		Collections.sort(arrBean, new CollatorComparator());
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		// Removing the pending hide before posting a new one keeps only one 1500 ms timer, counted
		// from the latest stop.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			handler.removeCallbacks(disapearThread);
			handler.postDelayed(disapearThread, 1500);
		} else {
			txtOverlay.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	// 排序
	public class CollatorComparator implements Comparator<Object> {
		Collator collator = Collator.getInstance();

		/**
		 * Only the first character of each name decides the order; equal keys keep their previous
		 * order because Collections.sort is stable. Keys compare by char code, so an uppercase
		 * initial such as 'Z' (90) sorts before a lowercase 'a' (97). An empty name makes
		 * substring throw.
		 */
		public int compare(Object element1, Object element2) {
			String item1 = getAllFirstLetter(((MERCHANTLIST) element1).getName().substring(0, 1));
			String item2 = getAllFirstLetter(((MERCHANTLIST) element2).getName().substring(0, 1));
			return item1.compareTo(item2);
		}
	}

	// 取得所选字符的拼音首字母
	public String getAllFirstLetter(String sousuo) {
		String str = "";
		for (int j = 0; j < sousuo.length(); j++) {
			char word = sousuo.charAt(j);
			String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
			if (pinyinArray != null) {
				str = str + pinyinArray[0].charAt(0);
			} else {
				str = str + word;
			}
		}
		return str;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The clicked row's own bean, also when another merchant shares its initials.
		MERCHANTLIST merchant = arrBean.get(position);

		// Id 0 marks the "other mall" row; it returns merchantId as the string "0" but brandId as
		// the int 0.
		if (merchant.getMerchantId() == 0) {
			// 其他商店时
			Intent intent = new Intent();
			intent.putExtra("merchantId", merchant.getMerchantId() + "");
			intent.putExtra("merchantName", "其他商场");
			intent.putExtra("brandId", 0);
			intent.putExtra("brandName", "其他品牌");

			setResult(100, intent);
			finish();
		} else {
			CharacterBrandActivity.startActivity(this, merchant.getMerchantId(), merchant.getName());
		}

	}

	@Override
	public void onClick(View args0) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		txtOverlay.setVisibility(View.INVISIBLE);
		// Must match the addView in onCreate; the overlay is not part of the activity's layout.
		windowManager.removeView(txtOverlay);
	}

	class searchAsy extends AsyncTask {

		@Override
		protected Object doInBackground(Object... arg0) {
			for (int i = 0; i < arrBean.size(); i++) {

			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Object... values) {
		}

		@Override
		protected void onPostExecute(Object result) {
		}

	}

	public class LetterListViewListener implements CharacterRightCharacterListView.OnTouchingLetterChangedListener {

		@Override
		public void onTouchingLetterChanged(final String s) {
			int num = 0;

			for (int i = 0; i < arrBean.size(); i++) {
				// 如果是 a，定位到第一项
				if ("a".equals(s)) {
					num = 0;
				} else {
					int first = character2ASCII(arrBean.get(i).getPinyin().substring(0, 1));
					// first+32 是将大写转成小写比较
					if (first < (character2ASCII(s) + 32)) {
						num++;
					}
				}
			}
			// An uppercase first letter counts as below, so a row whose first letter is the touched
			// one, in either case, is taken first.
			for (int i = arrBean.size() - 1; i >= 0; i--) {
				if (arrBean.get(i).getPinyin().substring(0, 1).equalsIgnoreCase(s)) {
					num = i;
				}
			}
			listMain.setSelectionFromTop(num, 0);
		}

	}

	/**
	 * Joins the decimal char codes and parses the result: "B" gives 66 and "AB" gives 6566. An
	 * empty string makes parseInt throw.
	 */
	public static int character2ASCII(String s) {
		char[] chars = s.toCharArray();
		StringBuilder builder = new StringBuilder();
		for (char item : chars) {
			builder.append((int) item);
		}
		String result = builder.toString();
		return Integer.parseInt(result);
	}

	/**
	 * Only ever posted to the handler created in onCreate, so it runs on that thread and is never
	 * started as a thread of its own.
	 */
	private class DisapearThread implements Runnable {

		public void run() {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				txtOverlay.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void back() {
		Log.i("UI", "back()");
		finish();
	}

}
