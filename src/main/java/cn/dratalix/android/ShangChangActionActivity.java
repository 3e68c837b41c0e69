/*
 * Activity that only runs the base class onCreate and sets no layout of its own.
 */
package cn.dratalix.android;

import android.os.Bundle;

public class ShangChangActionActivity extends AltetorBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
