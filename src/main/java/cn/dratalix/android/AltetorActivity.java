package cn.dratalix.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.altetor.db.Share;

/**
 * Root of the app's screens: keeps the screen on top in a static Context for helpers that have
 * none of their own, and whether the app is in the foreground.
 */
public class AltetorActivity extends Activity {
	public static Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}

	/** 在前台时不显示推送提醒 */
	@Override
	protected void onResume() {
		super.onResume();
		// Reset on resume, so mContext points at the screen in front after returning from another.
		mContext = this;
		Share.saveIntoApp(this, true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Because of this, the flag is true only between onResume and onPause.
		Share.saveIntoApp(this, false);
	}
}
