/*
 * A row holding a title and an info TextView, which are found among its children and filled
 * through setView.
 */
package com.altetor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratalix.android.R;

/**
 * 有关活动详情的item展示
 * */

public class DetailsItemView extends LinearLayout {

	TextView title;
	TextView info;

	public DetailsItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// When the view is inflated from XML, the framework calls onFinishInflate again after
		// adding the children, and that call is the one that can find them.
		onFinishInflate();
	}

	public DetailsItemView(Context context) {
		super(context);
		onFinishInflate();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		title = (TextView) findViewById(R.id.action_detail_item_title);
		info = (TextView) findViewById(R.id.action_detail_item_adress);

	}

	/**
	 * Both fields must be non-null, so the child views must already be in place.
	 */
	public void setView(String titleText, String infoText) {
		title.setText(titleText);
		info.setText(infoText);
	}

}
