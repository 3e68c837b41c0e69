/*
 * Lists the user's usable coupons. setArray replaces the backing list of getCouponListByUserUnit
 * items. getView fills a recycled dingdan_item row with the coupon's logo, name and end date. Each
 * row's button carries its coupon as a tag and shares the single listener given to the
 * constructor, so the listener reads the tag to tell which coupon was tapped.
 */
package com.altetor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dratalix.android.R;

import com.altetor.view.ImageDownloader;

import java.util.ArrayList;

/**
 * 我的优惠券
 */

public class MyYouhuijuanAdaper extends BaseAdapter {

	/**
	 * Starts empty, so getCount returns 0 before setArray is called.
	 */
	ArrayList<getCouponListByUserUnit> array = new ArrayList<getCouponListByUserUnit>();
	Activity activity;
	LayoutInflater inflater;
	private boolean showBt;
	//可用的优惠券。
	public MyYouhuijuanAdaper(Activity activity,View.OnClickListener listener) {
		this.activity = activity;
		inflater = activity.getLayoutInflater();
		this.listener = listener;
	}

	public ArrayList<getCouponListByUserUnit> getArray() {
		return array;
	}

	public void setArray(ArrayList<getCouponListByUserUnit> array) {
		this.array = array;
	}

	@Override
	public int getCount() {
		return array.size();
	}

	/**
	 * Cached child views of a row, kept in the row's tag and reused when convertView is passed
	 * back.
	 */
	static final class ViewHodler {
		Button down;
		TextView dayTv, yearTV, title;
		ImageView icon;
	}

	@Override
	public Object getItem(int position) {
		return array.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private View.OnClickListener listener;

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		getCouponListByUserUnit coupon = array.get(position);
		ViewHodler holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.dingdan_item, null);
			holder = new ViewHodler();
			holder.dayTv = (TextView) view.findViewById(R.id.dingdan_item_day_tv);//左下角
			holder.down = (Button) view.findViewById(R.id.dingdan_item_bt);//右侧（查看二维码）
			holder.icon = (ImageView) view.findViewById(R.id.dingdan_item_icon_imgview);//脸部
			holder.yearTV = (TextView) view.findViewById(R.id.dingdan_item_year_tv);//剩余转换
			holder.title = (TextView) view.findViewById(R.id.dingdan_item_title_tv);
			view.setTag(holder);
		} else {
			holder = (ViewHodler) view.getTag();
		}
		// The shared ImageDownloader instance loads CouponLogo into the row's icon.
		ImageDownloader.getInstance(activity).download(coupon.CouponLogo, holder.icon);
		holder.title.setText(coupon.CouponName);
		holder.yearTV.setText(coupon.endDate);
		// The tag is reset on every bind, not only on inflate, so a recycled row's button always
		// refers to the coupon now at that position.
		holder.down.setTag(coupon);//查看二维码
		holder.down.setOnClickListener(listener);
		return view;
	}

}
