// Stand-in for the old AMap SDK (com.amap.mapapi): holds the map's zoom; with nothing drawn, moving the centre changes nothing.
package com.amap.mapapi.map;

import com.amap.mapapi.core.GeoPoint;

public class MapController {

	int zoom;

	MapController() {
	}

	public void setZoom(int zoomLevel) {
		zoom = zoomLevel;
	}

	public void animateTo(GeoPoint point) {
	}

	public void setCenter(GeoPoint point) {
	}
}
