/*
 * Requests the user's share list once in onCreate and, in onTaskComplete, passes it to addView.
 * addView fills both views: the grid through ImageAdapter, backed by shares, and the scroll view
 * with one inflated item per share. goChangeView swaps which of the two is visible and changes the
 * top-right icon to match.
 */
package cn.dratalix.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.altetor.action.V3Action;
import com.altetor.bean.data.SHARELIST;
import com.altetor.data.Constants;
import com.altetor.data.NetData;
import com.altetor.json.response.getmyShareListJson;
import com.altetor.net.TaskConstants;
import com.altetor.util.Log;
import com.altetor.view.ImageAdapter;
import com.altetor.view.ImageDownloader;

import java.util.ArrayList;

/**
 * Shows one user's shared pictures two ways, a grid and a scrolling detail list, filled from a
 * single getmyShareList request.
 */
public class MyShaiDanActivity extends AltetorBaseActivity{
	
	getmyShareListJson json;
	TextView nameTv,contTv;
	ImageView icon,topRight;
	LinearLayout detailLayout;
	GridView gridView;
	
	/**
	 * Backing list given to ImageAdapter in onCreate. addView appends to it and then notifies the
	 * adapter, so the grid shows the new items.
	 */
	ArrayList<SHARELIST> shares = new ArrayList<SHARELIST>();
	ImageAdapter adapter;
	ScrollView layoutScroll;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_shaidan_details);
		
		topRight = (ImageView) findViewById(R.id.my_shaidan_detail_title_right_icon);
		layoutScroll = (ScrollView) findViewById(R.id.my_shaidan_details_scroll);
		
		icon = (ImageView) findViewById(R.id.my_shaidan_icon_tv);
		nameTv = (TextView) findViewById(R.id.my_shaidan_name_tv);
		contTv = (TextView) findViewById(R.id.my_shaidan_cont_tv);
		detailLayout = (LinearLayout) findViewById(R.id.my_shaidan_details_linearlayout);
		
		
		gridView = (GridView) findViewById(R.id.my_shaidan_details_gridView);
		adapter = new ImageAdapter(shares, this);
		gridView.setAdapter(adapter);
		
		RequstTask(TaskConstants.getmyShareList, new V3Action(app.userInfo,   
				NetData.getmyShareListCMD, NetData.getmyShareList, null));
		
	}
	
	
	@Override
	protected void onStop() {
		Log.i("UI", "onStop");
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		Log.i("UI", "onDestory");
		super.onDestroy();
	}
	
	/**
	 * json must be set before this runs; onTaskComplete assigns it just before the call. The
	 * header (head image, name, red count) is filled first, then the grid data, then one detail
	 * item per share in list order.
	 */
	public void addView(){
		ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.card_icon;
		ImageDownloader.getInstance(mContext).download(json.userInfo.getHeadImage(), icon);
		nameTv.setText(json.userInfo.getName());
		setCont(json.shareList.size()+"张");
		shares.addAll(json.shareList);
		adapter.notifyDataSetChanged();
		
		LayoutInflater inflater = getLayoutInflater();
		
	
		for (int i = 0; i < json.shareList.size(); i++) {
			// Inflated with a null parent, so the item's root layout parameters are not applied;
			// detailLayout.addView below gives it default ones.
			View view = inflater.inflate(R.layout.my_shaidan_details_list_item, null);
			SHARELIST info = json.shareList.get(i);
			
			
			ImageView img = (ImageView) view.findViewById(R.id.my_shaidan_details_list_item_icon);
			ImageDownloader.getInstance(mContext).download(info.getCompressImgurl(), img);
			
			 
				// Scales the picture to Constants.TARGET_WIDTH and keeps its aspect ratio. If the
				// target width were 480 and the compressed image 240 by 300, the height is 480 /
				// 240 * 300 = 600. With float division, a zero compressed width gives infinity,
				// which the int cast turns into Integer.MAX_VALUE.
				int  imgH = (int) (((float)Constants.TARGET_WIDTH  / info.getCompressWidth()) * info.getCompressHight());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, imgH);
				params.leftMargin = (int) getResources().getDimension(R.dimen.dimen_10_dip);
			
				img.setLayoutParams(params);
			
			
			
			TextView title = (TextView) view.findViewById(R.id.my_shaidan_details_list_item_time);
			title.setText(info.getCreateDate());
			
			TextView address = (TextView) view.findViewById(R.id.my_shaidan_details_list_item_address);
			setAddressText(info.getMerchantName(), info.getBrandName(), address);
			
			TextView zhan = (TextView) view.findViewById(R.id.my_shaidan_details_list_item_zhan);
			 
			
			
			detailLayout.addView(view);
			
			setZhan(info.getImgInfo(),zhan);
			
		}
		
		
		Log.i("九宫格是否显示："+(gridView.getVisibility() == View.VISIBLE));
		
	}
	
	/**
	 * Colours the user's name and the colon red. For the name "Ann" the text is "Ann:" followed by
	 * imgInfo, and the span covers indices 0 to 4.
	 */
	public void setZhan(String imgInfo,TextView textTv){
		
		SpannableString msp = new SpannableString(json.userInfo.getName() + ":" + imgInfo);
		msp.setSpan( new ForegroundColorSpan(Color.RED),0, json.userInfo.getName().length() + 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		textTv.setText(msp);
	}
	
	/**
	 * Only the passed count text is red. For 5 shares, addView passes "5张", the text reads "5张晒单",
	 * and the span covers its first two characters.
	 */
	public void setCont(String zhanS){
		
		SpannableString msp = new SpannableString(zhanS + "晒单");
		msp.setSpan( new ForegroundColorSpan(Color.RED),0, zhanS.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		
		contTv.setText(msp);
		
	}


	@Override
	public void onTaskComplete(int flags, Object obj) {
		// addView runs before the base handler, and each call appends to shares and
		// detailLayout, so a second result would duplicate every entry.
		if(flags == TaskConstants.getmyShareList){
			json = (getmyShareListJson) obj;
			addView();
		}
		super.onTaskComplete(flags, obj);
	}
	
	
	public void goBack(View view) {
		finish();
	}
	
	
	/**
	 * The scroll view's visibility decides which way to swap. The icon is changed with each swap,
	 * so it always matches the view now shown.
	 */
	public void goChangeView(View view){
		
		if(layoutScroll.getVisibility() == View.VISIBLE){//说明现在是布局的显示
			topRight.setImageResource(R.drawable.my_shaidan_topright);
			gridView.setVisibility(View.VISIBLE);
			layoutScroll.setVisibility(View.GONE);

		} else{
			topRight.setImageResource(R.drawable.my_shaidan_right_top);
			gridView.setVisibility(View.GONE);
			layoutScroll.setVisibility(View.VISIBLE);
		}
		
	}

	public static void startActivity(Activity activity) {
		Intent in = new Intent();
		in.setClass(activity, MyShaiDanActivity.class);
		
		activity.startActivity(in);
	}

}
