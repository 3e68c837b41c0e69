/*
 * Lists the user's downloaded coupons from getCouponListByUser in a DrawList backed by
 * MyYouhuijuanAdaper. Each page's items are appended to the adapter's own array. The empty view
 * appears when a successful reply leaves nothing loaded. A clicked view, tagged with its coupon,
 * opens ZhanShiActivity with the coupon's name, content, validity and id.
 */
package cn.dratalix.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.altetor.action.getCouponListByUserAction;
import com.altetor.adapter.MyYouhuijuanAdaper;
import com.altetor.adapter.getCouponListByUserUnit;
import com.altetor.json.response.getCouponListByUserJson;
import com.altetor.net.TaskConstants;
import com.altetor.view.unitList.DrawList;

/**
 * 我的订单：下载的优惠券，“查看”向收银员展示
 */
public class MyYouhuijuanActivity extends MyGuanZhuBaseActivity implements View.OnClickListener {

	private MyYouhuijuanAdaper adaper;
	DrawList list;
	View empty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_miaosha_youhuijuan);
		list = (DrawList) findViewById(R.id.my_miaosha_youhuijuan);
		adaper = new MyYouhuijuanAdaper(this, this);
		list.setAdapter(adaper);
		list.setButtomOnClickListener(listButtomListener);
		empty = findViewById(R.id.empty);
		// Hidden until a successful reply leaves the adapter's array empty.
		empty.setVisibility(View.GONE);
		taskRequst(TaskConstants.getCouponListByUser, new getCouponListByUserAction(app.userInfo, page));
	}

	@Override
	public void ListButtomRequest() {
		list.setViewGone(1);
		taskRequst(TaskConstants.getCouponListByUser, new getCouponListByUserAction(app.userInfo, page + 1));
	}

	@Override
	public void onTaskComplete(int flags, Object obj) {
		getCouponListByUserJson json = (getCouponListByUserJson) obj;
		if (json.res != 0) {
			showToastDialog(json.resText);
			super.onTaskError(flags);
			return;
		}
		changeListButtom(json.page, json.totlePage, list);
		// Items are appended to the array the adapter holds, never replacing it, so each page adds
		// to what is already shown.
		adaper.getArray().addAll(json.array);
		adaper.notifyDataSetChanged();
		// Checked after appending, so the empty view shows only if no page so far had items;
		// nothing here hides it again.
		if (adaper.getArray().size() == 0) {
			empty.setVisibility(View.VISIBLE);
		}
		super.onTaskComplete(flags, obj);
	}

	/** 查看：向收银员展示 */
	@Override
	public void onClick(View v) {
		// The clicked view must carry its getCouponListByUserUnit as tag; the adapter was given
		// this activity as its listener in onCreate.
		getCouponListByUserUnit coupon = (getCouponListByUserUnit) v.getTag();
		Intent in = new Intent(this, ZhanShiActivity.class);
		in.putExtra("name", coupon.CouponName);
		in.putExtra("content", coupon.couponContent);
		in.putExtra("time", coupon.strDate + "-" + coupon.endDate);
		in.putExtra("code", "" + coupon.couponId);
		startActivity(in);
	}
}
