/*
 * A RadioGroup that only forwards the XML constructor's arguments and adds no behaviour of its
 * own.
 */
package com.altetor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 我的订单的两个标签
 */
public class MyGuanZhuRadioGroup extends RadioGroup {

	public MyGuanZhuRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
