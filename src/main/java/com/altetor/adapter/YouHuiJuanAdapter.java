/*
 * Turns one COUPONLIST record into a coupon row for a DrawUnit list, showing the logo, name, price
 * or a free label, a start-end range and a count. The price string is tested twice against the
 * same zero pattern, once for the label and once for the coupon icon. getCoupon hands the stored
 * record back to callers after the row is built.
 */
package com.altetor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratalix.android.R;

import com.altetor.bean.data.COUPONLIST;
import com.altetor.util.Log;
import com.altetor.view.ImageDownloader;
import com.altetor.view.unitList.DrawUnit;

import java.util.List;

/**
 * Coupon row; setJson must run before createLayout, since coupon is read without a null check.
 */
public class YouHuiJuanAdapter extends DrawUnit{
	/**
	 * Package-private; written by setJson and read by createLayout and getCoupon.
	 */
	COUPONLIST coupon ;
	Context mContext;
	public YouHuiJuanAdapter(Context contex) {
		super(contex);
		mContext =contex;
	}
	@Override
	public View createLayout(LayoutInflater layoutInflater) {
		LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.youhuijuan_item, null);
		ImageView img = (ImageView)layout.findViewById(R.id.youhuijuan_item_icon);
		// A null or empty logo skips the download and the placeholder assignment, leaving the
		// image the layout declares.
		if (!TextUtils.isEmpty(coupon.getCouponLogo())) {
			ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.item_defout_icon;
			ImageDownloader.getInstance(mContext).download(coupon.getCouponLogo(), img);
		}
		TextView titleTextView = (TextView)layout.findViewById(R.id.youhuijuan_item_title);
		titleTextView.setText(coupon.getCouponName());
		// getPrice must be non-null, since matches is called on it both for this label and for the
		// icon.
		TextView priceTextView = (TextView)layout.findViewById(R.id.youhuijuan_item_price);
		// A zero price is shown as free, e.g. "0" or "0.00"; "0.5" keeps its price.
		priceTextView.setText((coupon.getPrice().matches("0+(\\.0*)?"))?"免费":coupon.getPrice());
		TextView timeTextView = (TextView)layout.findViewById(R.id.youhuijuan_item_time);
		// A start of S and an end of E are shown as "S-E", with no spacing added.
		timeTextView.setText(coupon.getStrDate()+"-"+ coupon.getEndDate());
		TextView downloadTextView = (TextView)layout.findViewById(R.id.youhuijuan_item_download);
		ImageView juan = (ImageView)layout.findViewById(R.id.youhuijuan_item_juan);
		Log.i("privce --------------"+coupon.getPrice());
		// The same zero test hides the coupon icon for free items, keeping label and icon in
		// step.
		if(coupon.getPrice().matches("0+(\\.0*)?"))
			juan.setVisibility(View.GONE);
		else
			juan.setVisibility(View.VISIBLE);
		downloadTextView.setText( coupon.getCount());
		return layout;
	}
	@Override
	public void setAdapterCount(int couont) {
		
	}
	public COUPONLIST getCoupon() {
		return coupon;
	}
	/**
	 * Only the reference is kept, so changes made to the record later appear in rows built after
	 * them.
	 */
	public void setJson(COUPONLIST list) {
		coupon = list;
	}
	@Override
	public void Collecitons(List<DrawUnit> conList) {
		
	}
	
}
