// Stand-in for the old AMap SDK (com.amap.mapapi): a pin with a title and snippet.
package com.amap.mapapi.core;

import android.graphics.drawable.Drawable;

public class OverlayItem {

	private final GeoPoint point;
	private final String title;
	private final String snippet;
	private Drawable marker;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setMarker(Drawable marker) {
		this.marker = marker;
	}

	/** The stand-in keeps one marker for every state. */
	public Drawable getMarker(int stateBitset) {
		return marker;
	}
}
