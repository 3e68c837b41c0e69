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
	 * Starts empty so getCount is 0 until setArray; null must not be passed.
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

	static final class ViewHodler {
		Button down;
		TextView dayTv, yearTV, title;
		ImageView icon;
	}

	@Override
	public Object getItem(int arg0) {
		return array.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	private View.OnClickListener listener;

	@Override
	public View getView(int arg0, View view, ViewGroup arg2) {
		// dayTv is found but never filled here, so it keeps the layout's text.
		getCouponListByUserUnit lis = array.get(arg0);
		ViewHodler view1 = null;
		// A new row stores its holder as a tag; a recycled row reuses it.
		if (view == null) {
			view = inflater.inflate(R.layout.dingdan_item, null);
			view1 = new ViewHodler();
			view1.dayTv = (TextView) view.findViewById(R.id.dingdan_item_day_tv);//左下角
			view1.down = (Button) view.findViewById(R.id.dingdan_item_bt);//右侧（查看二维码）
			view1.icon = (ImageView) view.findViewById(R.id.dingdan_item_icon_imgview);//脸部
			view1.yearTV = (TextView) view.findViewById(R.id.dingdan_item_year_tv);//剩余转换
			view1.title = (TextView) view.findViewById(R.id.dingdan_item_title_tv);
			view.setTag(view1);
		} else {
			view1 = (ViewHodler) view.getTag();
		}
		ImageDownloader.getInstance(activity).download(lis.CouponLogo, view1.icon);
		view1.title.setText(lis.ConponName);
		view1.yearTV.setText(lis.endDate);
		// The tag is rewritten on every bind, so a recycled button always points at the coupon now
		// shown.
		view1.down.setTag(lis);//查看二维码
		view1.down.setOnClickListener(listener);
		return view;
	}

}
