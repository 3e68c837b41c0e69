/*
 * Lists a fixed set of names by their pinyin initials, with a side letter bar for jumping and a
 * floating overlay that shows the top entry's first letter during scrolling. onCreate turns each
 * name into an initials string, replaces names with those strings, keeps a map back to the
 * originals and builds the adapter from them. Scrolling shows the overlay, and once scrolling
 * stops the handler hides it 1.5 seconds later. Touching a letter moves the list to the first
 * entry starting with that letter. The overlay is a separate window, added in onCreate and removed
 * in onDestroy.
 */
package com.dratalix.android.character;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dratalix.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;

public class CharacterActivity extends Activity implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener, View.OnClickListener {

	private CharacterListAdapter listAdapter;
	private TextView txtOverlay;
	private ListView listMain;
	private WindowManager windowManager;
	private Handler handler;
	private DisapearThread disapearThread;
	private int scrollState;
	private CharacterRightCharacterListView letterListView;

	private String[] names= { "Nike", "阿拉伯","阿镇","阿布","北京","北城","成","城市", "得", "额", "方", "搞", "广州", "黄石", "黄冈","杭州",
	"上海", "上饶", "厦门", "深圳", "武林", "武林", "武林", "武林", "武林", "武林", "武林", "武林", "武林", "武林", "武林", "武林",
    "武林", "武林", "武林", "武汉", "下午", "责打","浙江", "浙江", "浙江", "浙江", "浙江", "浙江", "浙江", "浙江", "浙江", 
    "浙江", "浙江", "浙江", "浙江", "浙江", "浙江", "浙江", "浙江", "浙江", "浙江", "浙江", "浙江"};
	
	private String[] initialLetters=new String[]{};
	private ArrayList pinyins = new ArrayList();
	private ArrayList initials = new ArrayList();
	private ArrayList upperInitials = new ArrayList();
	private Map<String, String> pinyinToName = new HashMap<String, String>();


	 /**
	  * Builds one letter per character: a character above code 128 becomes the first letter of its
	  * first pinyin reading, and any other character is kept as it is. For example, 北京 gives "bj"
	  * and Nike stays "Nike". Any exception makes the result null.
	  */
	 public   String converterToPinYin(String chinese) {         
	        String pinyinString = "";
	        char[] charArray = chinese.toCharArray();
	        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
	        try {
	            for (int i = 0; i < charArray.length; i++) {
	                if (charArray[i] > 128) {
	                    pinyinString += PinyinHelper.toHanyuPinyinStringArray(charArray[i], defaultFormat)[0].charAt(0);
	                } else {
	                	pinyinString += charArray[i];                }
	                    }       
	        } catch (Exception e) {
	            e.printStackTrace();                
	            pinyinString = null;
	        }        
	        return pinyinString;
	    }         
	        	 
	 

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_view);

		for(int i = 0 ; i < names.length ; i++){
			String pinyin = converterToPinYin(names[i]);
			pinyins.add(pinyin);
			// initials keeps each distinct first character once, in first-seen order; the ASCII
			// "N" of "Nike" stays uppercase.
			if(!initials.contains(pinyin.substring(0, 1))){
				initials.add(pinyin.substring(0, 1)); 
			}
			// Names with the same initials string share one key, so a later name replaces the
			// earlier one in the map.
			pinyinToName.put(pinyin, names[i]);
		}
		

		// Because pinyins has the same length as names, toArray writes into the same array and
		// returns it, so names now holds the initials strings in their original order.
		names=(String[]) pinyins.toArray(names);

		

		for(int i = 0 ; i < initials.size() ; i++){
			String s = (String) initials.get(i);
			    upperInitials.add(s.toUpperCase());
		
		}
		// initialLetters ends up holding the distinct initials in uppercase, in first-seen order.
		initialLetters = (String[]) upperInitials.toArray(initialLetters);
		
		letterListView = (CharacterRightCharacterListView) findViewById(R.id.rightCharacterListView);
		letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
		handler = new Handler();
		txtOverlay = (TextView) LayoutInflater.from(this).inflate(
				R.layout.character_popup_char, null);
		txtOverlay.setVisibility(View.INVISIBLE);
		// The overlay window neither takes focus nor receives touches, so the list underneath
		// keeps handling input.
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, LayoutParams.TYPE_APPLICATION,
				LayoutParams.FLAG_NOT_FOCUSABLE
						| LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(txtOverlay, lp);

		
		listAdapter = new CharacterListAdapter(this, names, this,pinyinToName);

		listMain = (ListView) findViewById(R.id.listInfo);
		listMain.setOnItemClickListener(this);
		listMain.setOnScrollListener(this);

		listMain.setAdapter(listAdapter);

		disapearThread = new DisapearThread();

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The overlay shows the first character of the topmost visible entry, for example "b" when
		// "bj" is at the top.
		txtOverlay.setText(String.valueOf(names[firstVisibleItem].charAt(0)));

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// Removing any pending hide before posting a new one leaves at most one hide queued,
			// which runs 1500 ms after the latest stop.
			handler.removeCallbacks(disapearThread);
			handler.postDelayed(disapearThread, 1500);
		} else {
			txtOverlay.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
       
		String name = pinyinToName.get(names[position]);

	}

	@Override
	public void onClick(View view) {

	}

	private class DisapearThread implements Runnable {

		public void run() {
			// Checking the state again lets a scroll that starts within the delay keep the overlay
			// visible.
			if (CharacterActivity.this.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				CharacterActivity.this.txtOverlay.setVisibility(View.INVISIBLE);
			}
		}
	}

	public class LetterListViewListener implements
			CharacterRightCharacterListView.OnTouchingLetterChangedListener {
		
		@Override
		public void onTouchingLetterChanged(String s) {              
			
			Toast.makeText(CharacterActivity.this, s, Toast.LENGTH_LONG).show();
			int n = 0;
		
			// Counts the entries whose first char code is below that of the touched letter plus
			// 32. This turns an uppercase index letter into its lowercase code, for example "B"
			// (66) gives 98 ("b"). The count is the position of the first entry for that letter.
			// Uppercase first letters such as "N" in "Nike" count as below, so an entry whose
			// first letter is the touched one, in either case, is taken first.
			for(int i=0; i<names.length; i++) {

				if ("a".equals(s))

					n = 0;

				else if (character2ASCII(names[i].substring(0, 1)) < character2ASCII(s) + 32)

					n++;
			}
			// Scanning from the end and overwriting n leaves the lowest index whose first
			// character matches s, ignoring case, and this replaces the count whenever such an
			// entry exists; for "B" that is index 4, the entry "bj".
			for (int i = names.length - 1; i >= 0; i--)
				if (names[i].substring(0, 1).equalsIgnoreCase(s)) n = i;
			
			listMain.setSelectionFromTop(n, 0);
			
		}
	}

	/*
	 * 返回一个字符的ASCII码
	 */

	public static int character2ASCII(String c) {

		// Concatenates the decimal codes of all characters and parses the result, so "b" gives 98
		// and "ab" gives 9798; callers pass one character, and a long enough string overflows int
		// and makes parseInt throw NumberFormatException.
		char[] temp = c.toCharArray();

		StringBuilder sb_a = new StringBuilder();

		for (char cc : temp)

			sb_a.append((int) cc);

		String str = sb_a.toString();

		return Integer.parseInt(str);

	}

	public void onDestroy() {
		super.onDestroy();

		// The overlay was added directly to the window manager, so it has to be removed here
		// before the activity goes away.
		txtOverlay.setVisibility(View.INVISIBLE);
		windowManager.removeView(txtOverlay);
	}          
	

}
