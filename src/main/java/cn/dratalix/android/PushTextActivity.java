package cn.dratalix.android;

import android.os.Bundle;

/**
 * Sets no layout of its own; everything comes from AltetorBaseActivity.
 */
public class PushTextActivity extends
		AltetorBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

}
