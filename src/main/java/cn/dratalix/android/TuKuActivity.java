/*
 * Empty screen: onCreate only calls super and sets no layout or views.
 */
package cn.dratalix.android;

import android.os.Bundle;

public class TuKuActivity extends AltetorBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

}
