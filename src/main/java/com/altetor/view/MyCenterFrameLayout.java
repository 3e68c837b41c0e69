/*
 * Builds a profile screen that switches between two panels, fills in the phone number and points,
 * and routes every entry and check-in click to one listener supplied by the caller. View
 * references are looked up once children exist. showState then decides which panel shows and sets
 * up the buttons. The check-in buttons depend on a date string held through Share: matching
 * today's yyyy-MM-dd string shows the already-checked button. setChecke updates points and writes
 * that date.
 */
package com.altetor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratalix.android.AltetorApplication;
import cn.dratalix.android.R;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.db.Share;
import com.altetor.json.response.getSignJson;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyCenterFrameLayout extends LinearLayout {

	private LinearLayout myInfoLayout;
	private LinearLayout myChangePassLayout;
	private LinearLayout myCarBaoLayout;
	private LinearLayout myAdressLayout;

	private LinearLayout myMoreLayout;
	private LinearLayout myJifenDuihuanLayout;
	private LinearLayout myJifenJiluLayout;

	private LinearLayout myMiaoShaLayout;
	private LinearLayout guanzhuPinPaiLayout;
	private LinearLayout guanzhuShangChangLayout;

	/**
	 * Only one of these two panels is visible after showState: yidengluLayout when flag is false,
	 * weidengluLayout when flag is true.
	 */
	private LinearLayout weidengluLayout;
	private LinearLayout yidengluLayout;

	private TextView gr_name_tv;
	private TextView jifenTextView;

	/**
	 * Exactly one of these two buttons is visible after setCheckShow or setChecke, chosen by
	 * comparing the saved date with today.
	 */
	private Button checke_bt;
	private Button checked_bt;

	/**
	 * Used for Share reads and writes, so setCheckShow and setChecke need the constructor to have
	 * finished first.
	 */
	private Context mContext;


	
	public void setCont(boolean flag) {
		System.out.println("没有登录    "+flag);
	}


	public MyCenterFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Called here and again by the framework after XML inflation, so the view references are
		// looked up once more when the children exist.
		onFinishInflate();

		mContext = context;

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		yidengluLayout = (LinearLayout) findViewById(R.id.gr_new_already_denglu_layout);
		weidengluLayout = (LinearLayout) findViewById(R.id.gr_new_weidenglu_layout);

		gr_name_tv = (TextView) findViewById(R.id.gr_new_name_tv);
		jifenTextView = (TextView) findViewById(R.id.gr_new_jifen_tv);

		checke_bt = (Button) findViewById(R.id.gr_new_aishang_geren_check_bt);
		checked_bt = (Button) findViewById(R.id.gr_new_aishang_geren_checked_bt);

		myAdressLayout = (LinearLayout) findViewById(R.id.gr_new_myadress_layout);
		myCarBaoLayout = (LinearLayout) findViewById(R.id.gr_new_myCardBao_layout);
		myChangePassLayout = (LinearLayout) findViewById(R.id.gr_new_changepass_layout);
		myInfoLayout = (LinearLayout) findViewById(R.id.gr_new_info_layout);
		myJifenDuihuanLayout = (LinearLayout) findViewById(R.id.gr_new_jifenduihuan_layout);
		myJifenJiluLayout = (LinearLayout) findViewById(R.id.gr_new_jifenjilu_layout);
		myMiaoShaLayout = (LinearLayout) findViewById(R.id.gr_new_miaosha_layout);
		myMoreLayout = (LinearLayout) findViewById(R.id.gr_new_more_layout);
		guanzhuPinPaiLayout = (LinearLayout) findViewById(R.id.gr_new_guangzhu_pinpai_layout);
		guanzhuShangChangLayout = (LinearLayout) findViewById(R.id.gr_new_guangzhu_shangchang_layout);

	}

	/**
	 * The same listener is attached whatever the flag, so it must tell entries apart by view id.
	 */
	public void showState(boolean flag, UserInfoAction action,
			View.OnClickListener listener) {
		if (!flag) {
			yidengluLayout.setVisibility(View.VISIBLE);
			weidengluLayout.setVisibility(View.GONE);

			// The action is read only in this branch, so it may be null when flag is true.
			gr_name_tv.setText(action.getPhoneno());
			jifenTextView.setText(action.getIntegral());

			// 为签到按钮设置样式
			setCheckShow();
		} else {
			yidengluLayout.setVisibility(View.GONE);
			weidengluLayout.setVisibility(View.VISIBLE);
		}

		// 为签到按钮及各入口添加点击事件
		checke_bt.setOnClickListener(listener);
		checked_bt.setOnClickListener(listener);

		myMoreLayout.setOnClickListener(listener);
		myMiaoShaLayout.setOnClickListener(listener);
		myJifenJiluLayout.setOnClickListener(listener);
		myJifenDuihuanLayout.setOnClickListener(listener);

		myInfoLayout.setOnClickListener(listener);
		myChangePassLayout.setOnClickListener(listener);
		myCarBaoLayout.setOnClickListener(listener);
		myAdressLayout.setOnClickListener(listener);

		guanzhuPinPaiLayout.setOnClickListener(listener);
		guanzhuShangChangLayout.setOnClickListener(listener);
		
setCont(flag);
		
		

	}

	// 签到按钮样式
	public void setCheckShow() {
		// Share keeps the last check-in day, so a restart on the same day still shows the checked
		// state.
		String todayTime = Share.getChecked(mContext);
		if (todayTime.equals(todayTime())) {
			checke_bt.setVisibility(View.GONE);
			checked_bt.setVisibility(View.VISIBLE);
		} else {
			checke_bt.setVisibility(View.VISIBLE);
			checked_bt.setVisibility(View.GONE);
		}
	}

	// 签到操作
	public void setChecke(getSignJson json, AltetorApplication application) {
		// A nonzero res still records today and shows the checked button, so the user cannot retry
		// until the date string changes.
		if (json.res == 0) {// 签到成功
			// 设置积分
			int newIntegral = Integer
					.parseInt(application.userInfo.getIntegral())
					+ json.integal;
			application.userInfo.setIntegral("" + newIntegral);
			jifenTextView.setText(application.userInfo.getIntegral());
			Share.saveUserName(mContext, application.userInfo);
			// 设置签到按钮样式
			Share.saveChecked(mContext, todayTime());
			checke_bt.setVisibility(View.GONE);
			checked_bt.setVisibility(View.VISIBLE);

		} else {// 未签到成功
			Share.saveChecked(mContext, todayTime());
			checke_bt.setVisibility(View.GONE);
			checked_bt.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Uses the device's default time zone, so the check-in day rolls over at local midnight.
	 */
	public String todayTime() {
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
		String today = dateformat.format(new Date());
		return today;
	}

	/**
	 * Wraps the count in parentheses, so 3 becomes "(3)".
	 */
	private String Builder(int count) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("(" + count + ")");
		return buffer.toString();
	};
}
