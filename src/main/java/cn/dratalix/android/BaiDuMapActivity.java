/*
 * Shows a single location on a map at zoom 16, with a pin image anchored at its bottom centre.
 * StartActivity passes the coordinates as Intent extras.
 */
package cn.dratalix.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapView;

/**
 * 地图上显示一个地点
 */
public class BaiDuMapActivity extends AltetorBaseActivity {

	public static void StartActivity(double latitude, double longitude, Activity activity) {
		Intent intent = new Intent(activity, BaiDuMapActivity.class);
		intent.putExtra("latitude", latitude);
		intent.putExtra("longitude", longitude);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map);
		initTop("地图");
		rightTitleButton.setVisibility(View.GONE);
		// GeoPoint takes microdegrees, so degrees are multiplied by 1e6 and truncated, turning
		// 31.2304 into 31230400. Missing extras default to 0, 0.
		GeoPoint point = new GeoPoint((int) (getIntent().getDoubleExtra("latitude", 0) * 1e6),
				(int) (getIntent().getDoubleExtra("longitude", 0) * 1e6));
		MapView mapView = (MapView) findViewById(R.id.bmapView);
		mapView.getController().setZoom(16);
		mapView.getController().animateTo(point);
		ImageView mark = new ImageView(this);
		mark.setImageResource(R.drawable.mapmark);
		// MapView.LayoutParams ties the marker to the point so it moves with the map.
		// BOTTOM_CENTER puts the bottom of the pin on the spot.
		mapView.addView(mark, new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, point, MapView.LayoutParams.BOTTOM_CENTER));
	}
}
