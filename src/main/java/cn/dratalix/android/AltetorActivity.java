package cn.dratalix.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Root of the app's screens: keeps the screen on top in a static Context for helpers that have
 * none of their own.
 */
public class AltetorActivity extends Activity {
	public static Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mContext = this;
	}
}
