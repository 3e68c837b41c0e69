/*
 * Builds one merchant row for a DrawUnit-based list from a MERCHANTLIST record. setJson must store
 * the record before createLayout, which reads it without a null check to fill the logo, name,
 * getAname text, coupon count and three image badges. The logo is loaded through ImageDownloader,
 * with its placeholder field set right before each download. setAdapterCount and Collecitons are
 * empty here.
 */
package com.altetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratalix.android.GuangJieActivity;
import cn.dratalix.android.R;

import com.altetor.bean.data.MERCHANTLIST;
import com.altetor.util.EUtil;
import com.altetor.view.ImageDownloader;
import com.altetor.view.unitList.DrawUnit;

import java.util.List;

public class ShangChangAdapter extends DrawUnit{
	Context mContext;
	
	public ShangChangAdapter(Context context) {
		super(context);
		mContext = context;
	}
	/**
	 * Public and assigned by setJson; it stays null until then, and createLayout would throw a
	 * NullPointerException on it.
	 */
	public MERCHANTLIST merchantlist;
	@Override
	public View createLayout(LayoutInflater layoutInflater) {
		LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.guangjie_shangchang_item, null);
		ImageView img = (ImageView)layout.findViewById(R.id.guangjie_shangchang_item_icon);
		// The placeholder is a field on the object getInstance returns, so it is set again before
		// every download rather than once.
		ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.item_defout_icon;
		
		ImageDownloader.getInstance(mContext).download(merchantlist.getLogoUrl(), img);
		
		ImageView juanImageView = (ImageView)layout.findViewById(R.id.guangjie_shangchang_item_juan);
		ImageView shanjiaoImageView =(ImageView)layout.findViewById(R.id.guangjie_shangchang_item_shanjiao);
		// A value of exactly 1 hides that badge; any other value leaves the visibility declared in
		// the layout.
		if (merchantlist.getFlag()==1) {
			shanjiaoImageView.setVisibility(View.GONE);
		}
		if (merchantlist.getFcag()==1) {
			juanImageView.setVisibility(View.GONE);
		}
		TextView titleTextView = (TextView)layout.findViewById(R.id.guangjie_shangchang_item_title);
		titleTextView.setText(merchantlist.getName());
		TextView addressTextView = (TextView)layout.findViewById(R.id.guangjie_shangchang_item_addr);
		addressTextView.setText(merchantlist.getAname());
		TextView downTextView = (TextView)layout.findViewById(R.id.guangjie_shangchang_item_download);
		// A coupon count of 3, for example, displays "共有3条折扣信息".
		downTextView.setText("共有"+merchantlist.getCouponCount()+"条折扣信息");

		ImageView typeImageView =(ImageView)layout.findViewById(R.id.guangjie_shangchang_type_icon);
		// Grade 0 uses INVISIBLE, not GONE, so the icon keeps its space in the row; any other
		// grade is mapped to a drawable by EUtil.getResourceId.
		if (merchantlist.getHotGrade() == 0) {
			typeImageView.setVisibility(View.INVISIBLE);
		}else{
			typeImageView.setVisibility(View.VISIBLE);
			typeImageView.setBackgroundResource(EUtil.getResourceId(merchantlist.getHotGrade()));
		}
		
		return layout;
	}
	@Override
	public void setAdapterCount(int couont) {
		
	}
	/**
	 * Only the merchant is kept; the activity argument is not stored or used.
	 */
	public void setJson(MERCHANTLIST merchant,GuangJieActivity guangjie) {
		merchantlist =merchant;
	}
	@Override
	public void Collecitons(List<DrawUnit> conList) {
		
	}
	
}
