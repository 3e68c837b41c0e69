/*
 * A LinearLayout that keeps public references to nine TextView children, found by the ids d_0
 * through s_2, so callers can set their text directly.
 */
package com.altetor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratalix.android.R;

public class TimeLayout extends LinearLayout {
	public TextView day1;
	public TextView day2;
	public TextView day0;
	public TextView hour1;
	public TextView hour2;
	public TextView minute1;
	public TextView minute2;
	public TextView secend1;
	public TextView secend2;

	public TimeLayout(Context context, AttributeSet attr) {
		super(context, attr);
		// Calling this from the constructor runs the lookups before the inflater has added the
		// children. The framework calls it again once inflation finishes, and then the fields are
		// filled.
		onFinishInflate();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		day0 = (TextView) findViewById(R.id.d_0);
		day1 = (TextView) findViewById(R.id.d_1);
		day2 = (TextView) findViewById(R.id.d_2);
		hour1 = (TextView) findViewById(R.id.h_1);
		hour2 = (TextView) findViewById(R.id.h_2);
		minute1 = (TextView) findViewById(R.id.m_1);
		minute2 = (TextView) findViewById(R.id.m_2);
		secend1 = (TextView) findViewById(R.id.s_1);
		secend2 = (TextView) findViewById(R.id.s_2);
		Log.i("UI",day1+"  "+hour1);
	}
}
