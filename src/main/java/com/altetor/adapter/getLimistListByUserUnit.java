/*
 * Builds one list row from a getLimistListByUser record stored by setData. createLayout reads the
 * record without a null check, loads its image through ImageDownloader, and shows its name and
 * start date. It inflates the same my_y_m_j layout as getTestListByUserUnit and hides the middle
 * text line, which it does not fill.
 */
package com.altetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratalix.android.R;

import com.altetor.bean.data.getLimistListByUser;
import com.altetor.view.ImageDownloader;
import com.altetor.view.unitList.DrawUnit;

import java.util.List;

public class getLimistListByUserUnit extends DrawUnit{
	Context mcontext;
	/**
	 * Package-private; it stays null until setData or direct assignment, and createLayout
	 * dereferences it straight away.
	 */
	getLimistListByUser limit;
	public getLimistListByUserUnit(Context context) {
		super(context);
		mcontext = context;
	}
	public getLimistListByUser getLimit() {
		return limit;
	}
	public void setData(getLimistListByUser limi) {
		limit = limi;
	}
	@Override
	public View createLayout(LayoutInflater layoutInflater) {
		LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.my_y_m_j, null);
		ImageView icon = (ImageView) layout.findViewById(R.id.my_y_m_j_icon);
		// The placeholder is set on the downloader instance before each download, as in the other
		// row units.
		ImageDownloader.getInstance(mcontext).defout_ResourceId = R.drawable.item_defout_icon;
		ImageDownloader.getInstance(mcontext).download(limit.getNerImgUrl1(), icon);
		TextView title = (TextView) layout.findViewById(R.id.my_y_m_j_title);
		title.setText(limit.getLimitName());
		TextView cenger = (TextView) layout.findViewById(R.id.my_y_m_j_center);
		// INVISIBLE rather than GONE keeps the empty line's height, so this row matches rows that
		// fill that line.
		cenger.setVisibility(View.INVISIBLE);
		
		TextView info = (TextView) layout.findViewById(R.id.my_y_m_j_buttom);
		// The bottom line shows the start date alone, with no label.
		info.setText(limit.getStrDate());
		return layout;
	}

	@Override
	public void setAdapterCount(int couont) {
		
	}

	@Override
	public void Collecitons(List<DrawUnit> conList) {
		
	}

}
