/*
 * Shared base for the landing screen's variants: it holds the activity, four labels and a code
 * string, and each subclass decides which of the two requests reaches the activity.
 */
package com.altetor.landInterface;

import android.view.View;
import android.widget.TextView;

import cn.dratalix.android.LandedActivity;

/**
 * 这是登录界面为子类提供的不同界面的抽象
 */
public abstract class LandAbstract {
	LandedActivity activity;
	public TextView left, right, title, regCodeInfoText;
	public String regCode;

	public LandAbstract(LandedActivity activity) {
		this.activity = activity;
	}

	/**
	 * Must run before setText, since setText writes to all four labels stored here.
	 */
	public void setTextView(TextView left, TextView right, TextView title,
			TextView regCodeInfoText) {
		this.left = left;
		this.right = right;
		this.title = title;
		this.regCodeInfoText = regCodeInfoText;
	}

	/**
	 * Fills the labels, then makes the given view visible, so v must be non-null.
	 */
	public void setText(String titleText, String leftText, String rightText,
			String regCodeInfo, View v) {
		this.left.setText(leftText);
		this.right.setText(rightText);
		this.title.setText(titleText);
		this.regCodeInfoText.setText(regCodeInfo);
		v.setVisibility(View.VISIBLE);
	}

	public abstract void requestBangDing();

	public abstract void requestWangji();
}
