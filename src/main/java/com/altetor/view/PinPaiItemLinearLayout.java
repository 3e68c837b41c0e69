/*
 * Holds one brand category row: a title bar and up to three icon cells, each with a label and an
 * image loaded through the ImageDownloader singleton. setData fills the cells from the category's
 * brand list and stores the category or brand on each clickable layout as its tag. All clicks go
 * to the activity, which can read the tag to tell what was tapped.
 */
package com.altetor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratalix.android.GuangJieActivity;
import cn.dratalix.android.R;

import com.altetor.bean.data.BRANDTYPELIST;
import com.altetor.util.Log;

public class PinPaiItemLinearLayout extends LinearLayout{

	private LinearLayout itemLayout;
	private LinearLayout layout1;
	private LinearLayout layout2;
	private LinearLayout layout3;
	private TextView tv1,tv2,tv3,titleTextView;
	private ImageView img1,img2,img3;
	
	private String string = "http://pic.shop.example/images/merchant/sample.jpg";
	private Context mContext;
	
	public PinPaiItemLinearLayout(Context context) {
		super(context);
	}
	
	/**
	 * Looks the children up immediately and again when inflation calls onFinishInflate; the
	 * one-argument constructor sets no context.
	 */
	public PinPaiItemLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		onFinishInflate();
		mContext = context;
		Log.i("PinPaiItemLinearLayout = imgViews.size "
				+ "");
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		Log.i("PinPaiItemLinearLayout.onFinishInflate ");
		// The inflated layout must contain these ids, since setData dereferences every one of
		// these fields.
		itemLayout = (LinearLayout) findViewById(R.id.pinpai_item_title_layout);
		titleTextView = (TextView) findViewById(R.id.pinpai_item_title);
		
		layout1 = (LinearLayout) findViewById(R.id.pinpai_item_icon1_layout);
		layout2 = (LinearLayout) findViewById(R.id.pinpai_item_icon2_layout);
		layout3 = (LinearLayout) findViewById(R.id.pinpai_item_icon3_layout);
		
		tv1 = (TextView) findViewById(R.id.pinpai_item_icon1_tv);
		tv2 = (TextView) findViewById(R.id.pinpai_item_icon2_tv);
		tv3 = (TextView) findViewById(R.id.pinpai_item_icon3_tv);
		
		img1 = (ImageView) findViewById(R.id.pinpai_item_icon1_icon);
		img2 = (ImageView) findViewById(R.id.pinpai_item_icon2_icon);
		img3 = (ImageView) findViewById(R.id.pinpai_item_icon3_icon);
		
	}
	
	public void setData(BRANDTYPELIST brandType,GuangJieActivity activity) {
		titleTextView.setText(brandType.getTypeNameString());
		itemLayout.setTag(brandType);
		itemLayout.setOnClickListener(activity);
		// Only the first three brands are shown; later entries reach the default case. Each cell
		// resets the downloader's shared default icon before starting its download.
		for (int i = 0; i < brandType.getBrandlists().size(); i++) {
			switch (i) {
			case 0:
				tv1.setText(brandType.getBrandlists().get(i).getTypeName());
				layout1.setTag(brandType.getBrandlists().get(i));
				ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.item_defout_icon;
				ImageDownloader.getInstance(mContext).download(brandType.getBrandlists().get(i).getImgUrl(),img1);
				break;
			case 1:
				tv2.setText(brandType.getBrandlists().get(i).getTypeName());
				layout2.setTag(brandType.getBrandlists().get(i));
				ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.item_defout_icon;
				ImageDownloader.getInstance(mContext).download(brandType.getBrandlists().get(i).getImgUrl(),img2);
				break;
			case 2:
				tv3.setText(brandType.getBrandlists().get(i).getTypeName());
				layout3.setTag(brandType.getBrandlists().get(i));
				ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.item_defout_icon;
				ImageDownloader.getInstance(mContext).download(brandType.getBrandlists().get(i).getImgUrl(),img3);
				break;

			default:
				break;
			}
		}
		// Listeners go on all three cells even when the list has fewer brands; such cells keep
		// whatever tag they had before.
		layout1.setOnClickListener(activity);
		layout2.setOnClickListener(activity);
		layout3.setOnClickListener(activity);
	}
}
