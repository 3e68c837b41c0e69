/*
 * Subclass of MyAboutInfo that forwards its Activity to the base constructor and gives both
 * abstract methods empty bodies.
 */
package cn.dratalix.android.myaboutinfo;

import android.app.Activity;

public class MyAboutInfoOfJifen extends MyAboutInfo {

	public MyAboutInfoOfJifen(Activity act) {
		super(act);
	}

	@Override
	public void loadView(Object holder, Object Info) {
		
	}

	@Override
	public void OnItemClickListener(int clickId) {
		
	}

}
