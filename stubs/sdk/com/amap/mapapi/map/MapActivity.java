// Stand-in for the old AMap SDK (com.amap.mapapi): the base activity of a map screen.
package com.amap.mapapi.map;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
