/*
 * Builds a row in the my_y_m_j layout from a getTestListByUser record, showing the logo, name,
 * points used in red and the start date. setData must run before createLayout, which reads the
 * record without a null check. TeQuanJiFenUnit uses the same record type with a different layout;
 * unlike it, this row shows no remaining count and no end date.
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

public class getTestListByUserUnit extends DrawUnit{
	/**
	 * Public, so callers may also assign it directly, but it must be non-null when createLayout
	 * runs.
	 */
	public getTestListByUser user;
	public void setData(getTestListByUser user){
		this.user = user;
	}
	private Context mContext;
	public getTestListByUserUnit(Context c) {
		super(c);
		mContext = c;
	}

	@Override
	public void Collecitons(List<DrawUnit> conList) {
		
	}

	@Override
	public View createLayout(LayoutInflater layoutInflater) {
		LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.my_y_m_j, null);
		ImageView icon = (ImageView) layout.findViewById(R.id.my_y_m_j_icon);
		// The placeholder field is assigned on the downloader instance before each download.
		ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.item_defout_icon;
		ImageDownloader.getInstance(mContext).download(user.getTestereLogo(), icon);
		TextView title = (TextView) layout.findViewById(R.id.my_y_m_j_title);
		title.setText(user.getTesterName());
		TextView cenger = (TextView) layout.findViewById(R.id.my_y_m_j_center);
		// A getUserIntegral of 20, for example, displays "消耗：20".
		cenger.setText("消耗："+user.getUserIntegral());
		cenger.setTextColor(Color.RED);
		TextView info = (TextView) layout.findViewById(R.id.my_y_m_j_buttom);
		// The bottom line shows the start date with no label, unlike the end-date line in
		// TeQuanJiFenUnit.
		info.setText(user.getStrDate());
		return layout;
	}

	@Override
	public void setAdapterCount(int couont) {
		
	}

}
