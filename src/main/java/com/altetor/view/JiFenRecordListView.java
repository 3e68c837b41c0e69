/*
 * A row showing one points record. getIsFlag 0 is shown as a gain, with the plus icon and a "+"
 * prefix; any other value is shown as a loss, with the minus icon and a "-" prefix. The date and
 * source text appear beside it. The child views are found in onFinishInflate, which runs here and
 * again after XML inflation.
 */
package com.altetor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratalix.android.R;

import com.altetor.adapter.JiFenRecordItemUnit;
import com.altetor.json.response.UserIntegra;
import com.altetor.util.Log;

public class JiFenRecordListView extends LinearLayout {

	public TextView recDate;
	public TextView integralCount;
	public TextView comFrom;
	public ImageView icon;
	JiFenRecordItemUnit adapter;

	public JiFenRecordItemUnit getAdapter() {
		return adapter;
	}

	public void setAdapter(JiFenRecordItemUnit adapter) {
		this.adapter = adapter;
	}

	public JiFenRecordListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		onFinishInflate();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		recDate = (TextView) findViewById(R.id.jifen_jilu_recDate);
		integralCount = (TextView) findViewById(R.id.jifen_jilu_integralCount);
		comFrom = (TextView) findViewById(R.id.jifen_jilu_comForm);
		icon = (ImageView) findViewById(R.id.jifen_jilu_icon);
	}

	public void setView(UserIntegra record) {

		// Only the exact value 0 counts as a gain; negative and positive flags alike show the
		// minus icon.
		if (record.getIsFlag() == 0) {

			icon.setImageResource(R.drawable.jifen_jilu_jia);

		} else {
			icon.setImageResource(R.drawable.jifenjilu_jian);
		}

		// Prefixing an empty string turns whatever getRecDate returns into text, including "null"
		// for a null value.
		recDate.setText("" + record.getRecDate());

		if (record.getIsFlag() == 0) {
			Log.i("+");
			integralCount.setTextColor(0xffa1d3b6);
			// For example, a count of 50 with flag 0 shows "+50积分" in colour 0xffa1d3b6.
			integralCount.setText("+" + record.getIntegralCount() + "积分");
		} else {
			Log.i("-");
			integralCount.setTextColor(0xffa4d4ba);
			integralCount.setText("-" + record.getIntegralCount() + "积分");
		}
		comFrom.setText(record.getComForm());

	}

}
