/*
 * Builds one points-exchange row from a getTestListByUser record: setData stores it and
 * createLayout reads it without a null check. The row shows the logo, name, remaining count, the
 * points required in red and the exchange end date. The logo goes through ImageDownloader, with
 * its placeholder set just before the download.
 */
package com.altetor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratalix.android.R;

import com.altetor.bean.data.getTestListByUser;
import com.altetor.view.ImageDownloader;
import com.altetor.view.unitList.DrawUnit;

import java.util.List;

public class TeQuanJiFenUnit extends DrawUnit{
	/**
	 * Public, so it may be set directly or through setData, but it must be non-null before
	 * createLayout runs.
	 */
	public getTestListByUser user;
	public void setData(getTestListByUser user){
		this.user = user;
	}
	private Context mContext;
	public TeQuanJiFenUnit(Context c) {
		super(c);
		mContext = c;
	}

	@Override
	public void Collecitons(List<DrawUnit> conList) {
		
	}

	@Override
	public View createLayout(LayoutInflater layoutInflater) {
		LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.jifen_item, null);
		ImageView icon = (ImageView) layout.findViewById(R.id.my_y_m_j_icon);
		// Reassigned on every row because the placeholder is a field on the downloader instance.
		ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.item_defout_icon;
		ImageDownloader.getInstance(mContext).download(user.getTestereLogo(), icon);
		TextView title = (TextView) layout.findViewById(R.id.my_y_m_j_title);
		title.setText(user.getTesterName());
		TextView curCount = (TextView)layout.findViewById(R.id.my_y_m_j_curCount);
		// A getCurCount of 5, for example, displays "剩余：5".
		curCount.setText("剩余："+user.getCurCount());

		TextView cenger = (TextView) layout.findViewById(R.id.my_y_m_j_center);
		cenger.setText("需要积分："+user.getUserIntegral());
		
		// Only the required-points line is coloured red; the other texts keep the layout's colour.
		cenger.setTextColor(Color.RED);
		TextView info = (TextView) layout.findViewById(R.id.my_y_m_j_buttom);
		info.setText("兑换截止至："+user.getEndDate());
		return layout;
	}

	@Override
	public void setAdapterCount(int couont) {
		
	}
	private boolean isShowImg;

	public void setShowImg(boolean mobileShowImg) {
		isShowImg = mobileShowImg;
	}

}
