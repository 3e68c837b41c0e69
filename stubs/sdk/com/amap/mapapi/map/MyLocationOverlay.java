// Stand-in for the old AMap SDK (com.amap.mapapi): the own-position layer; it never has a fix.
package com.amap.mapapi.map;

import android.content.Context;

import com.amap.mapapi.core.GeoPoint;

public class MyLocationOverlay extends Overlay {

	public MyLocationOverlay(Context context, MapView mapView) {
	}

	/** There is no location source behind the stand-in, so it reports none enabled. */
	public boolean enableMyLocation() {
		return false;
	}

	public void disableMyLocation() {
	}

	public GeoPoint getMyLocation() {
		return null;
	}
}
