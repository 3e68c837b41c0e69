/*
 * Binds one featured-list row from a TUIJIANLIST bean: title, first name, a start-to-end date
 * range, a logo loaded through ImageDownloader with a default icon, and a hot-grade badge.
 * onFinishInflate finds the children and measures the phone drawable. Its width is kept in a
 * static field shared by all rows, and setData reads it to reserve room right of the title when
 * the phone icon shows. setData also routes phone-icon clicks to the passed activity and hides the
 * separators according to isTop and size.
 */
package com.altetor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dratalix.android.JingXuanActivity;
import cn.dratalix.android.R;

import com.altetor.bean.data.TUIJIANLIST;
import com.altetor.util.EUtil;
import com.altetor.util.Log;

/**
 * 精选
 * 
 * */

public class JingXuanLinearLayout extends RelativeLayout {

	TextView titleTextView;
	TextView addressTextView;
	TextView timeTextView;
	ImageView tleImageView;
	RelativeLayout jingxuan_item_line_bg;
	RelativeLayout jingxuan_item_tel_layout;
	ImageView iconImageView;
	View lineView;
	/**
	 * Static, so each constructor call replaces the context used by every instance, including in
	 * onFinishInflate, setData and setPading.
	 */
	private static Context mContext;

	public JingXuanLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		// Only this constructor looks the children up here; an instance made with the Context-only
		// constructor gets its fields only if onFinishInflate runs later.
		onFinishInflate();
	}

	public JingXuanLinearLayout(Context context) {
		super(context);
		mContext = context;
	}

	LinearLayout jingxhuan_item;

	ImageView typeIcon;

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		jingxuan_item_line_bg = (RelativeLayout) findViewById(R.id.jingxuan_item_line_bg);
//		根据电话图标的宽度预留标题右侧空间
		Bitmap bit = BitmapFactory.decodeResource(
				mContext.getResources(), R.drawable.item_phone);
		// Decodes the whole drawable just to read its pixel width: for example, a 48-pixel-wide
		// icon gives type-4 titles a right padding of 48.
		phoneW = bit.getWidth();			
		jingxuan_item_tel_layout = (RelativeLayout) findViewById(R.id.jingxhuan_parent_item);
		jingxhuan_item = (LinearLayout) findViewById(R.id.jingxhuan_item);
		titleTextView = (TextView) findViewById(R.id.youhuijuan_item_title);
		addressTextView = (TextView) findViewById(R.id.youhuijuan_item_address);
		timeTextView = (TextView) findViewById(R.id.youhuijuan_item_time);
		lineView = findViewById(R.id.jingxuan_item_line_view);

		iconImageView = (ImageView) findViewById(R.id.youhuijuan_item_icon);
		tleImageView = (ImageView) findViewById(R.id.jingxuan_item_tel_img);
		typeIcon = (ImageView) findViewById(R.id.jingxuan_item_type_icon);
		
		
	}
	OnClickListener listener;
	static int phoneW = 0;

	public void setData(TUIJIANLIST bean, JingXuanActivity activity, int id,boolean isTop,int size) {
		listener = activity;
		tleImageView.setOnClickListener(listener);
		Log.i("顶部是否显示"+isTop);
		// Rows that are not at the top hide the background strip and pull the phone icon up by
		// zeroing its top margin. Top rows hide the divider line, and also hide the strip when
		// size is 0.
		if (!isTop) {
			jingxuan_item_line_bg.setVisibility(View.GONE);
			LayoutParams parms = (LayoutParams) tleImageView.getLayoutParams();
			parms.topMargin = 0;
			tleImageView.setLayoutParams(parms);
		}else {
			if (size == 0) {
				jingxuan_item_line_bg.setVisibility(View.GONE);
			}
			lineView.setVisibility(View.GONE);
		}
		ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.item_defout_icon;
		ImageDownloader.getInstance(mContext).download(bean.getLogo(),
				iconImageView);
		titleTextView.setText(bean.getTitle());
		addressTextView.setText(bean.getFirstMName());
		timeTextView.setText(bean.getStartDate() + "-" + bean.getEndDate());

		// Only item type 4 shows the phone icon; other types reset the title's right padding to 0
		// and hide the icon.
		if (bean.getItemType() == 4) {

			titleTextView.setPadding(0, 0, phoneW, 0);
			tleImageView.setVisibility(View.VISIBLE);
		} else {
			titleTextView.setPadding(0, 0, 0, 0);
			tleImageView.setVisibility(View.GONE);
		}

		// Zero or negative grades hide the badge with INVISIBLE, which keeps its space in the
		// layout; positive grades are mapped to a drawable by EUtil.getResourceId.
		if (bean.getHotGrade() <= 0) {
			typeIcon.setVisibility(View.INVISIBLE);
			Log.i("visibl = "+typeIcon.getVisibility());
		} else {
			typeIcon.setVisibility(View.VISIBLE);
			typeIcon.setImageResource(EUtil.getResourceId(bean.getHotGrade()));
		}
	}

	// 对padding进行设置
	public void setPading(int position, ImageView imageViewTop,
			ImageView imageViewBottom) {
		// Row 0 hides the top image; every row shows the bottom image, and both branches set the
		// same padding: dimen_20_dip on top and dimen_25_dip on the right, converted to pixels by
		// getDimension.
		if (position == 0) {
			imageViewTop.setVisibility(View.GONE);
			imageViewBottom.setVisibility(View.VISIBLE);
			jingxhuan_item.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.dimen_20_dip), 
					(int) mContext.getResources().getDimension(R.dimen.dimen_25_dip), 0);
		} else {
			imageViewTop.setVisibility(View.VISIBLE);
			imageViewBottom.setVisibility(View.VISIBLE);
			jingxhuan_item.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.dimen_20_dip), 
					(int) mContext.getResources().getDimension(R.dimen.dimen_25_dip), 0);
		}
	}

}
