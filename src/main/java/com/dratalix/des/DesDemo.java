/*
 * Activity whose onCreate only defers to AltetorBaseActivity and adds no behavior.
 */
package com.dratalix.des;

import android.os.Bundle;

import cn.dratalix.android.AltetorBaseActivity;

public class DesDemo extends AltetorBaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
