/*
 * Abstract base for classes that load an info object into a view holder and handle item clicks by
 * id.
 */
package cn.dratalix.android.myaboutinfo;

import android.app.Activity;

public abstract class MyAboutInfo {
	Activity activtyActivity;

	public MyAboutInfo(Activity act) {
	}

	public abstract void loadView(Object holder, Object Info);

	public abstract void OnItemClickListener(int clickId);

}
