// Stand-in for the Baidu location SDK (com.baidu.location): serves a fixed location from manifest settings.
package com.baidu.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * The location comes from the application's manifest meta-data BAIDU_CITY, BAIDU_LATITUDE and
 * BAIDU_LONGITUDE. Without BAIDU_CITY the fix has a null city (no address found); a missing
 * coordinate is 0. start() posts one fix to the main looper (a requestLocation() made before
 * start() is served by it); requestLocation() once started posts another. Fixes are at least 1 s
 * apart, as the real SDK refuses requests more frequent than that; nothing is delivered after
 * stop().
 */
public class LocationClient {

	private static final long MIN_INTERVAL = 1000;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final String city;
	private final double latitude;
	private final double longitude;
	private boolean started;
	private long nextFix;

	public LocationClient(Context context) {
		Bundle settings = null;
		try {
			settings = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			// no settings
		}
		city = setting(settings, "BAIDU_CITY");
		latitude = coordinate(setting(settings, "BAIDU_LATITUDE"));
		longitude = coordinate(setting(settings, "BAIDU_LONGITUDE"));
	}

	private static String setting(Bundle settings, String name) {
		Object value = settings == null ? null : settings.get(name);
		return value == null ? null : String.valueOf(value);
	}

	private static double coordinate(String value) {
		return value == null ? 0 : Double.parseDouble(value);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		if (!started) {
			started = true;
			postFix();
		}
	}

	public void stop() {
		started = false;
	}

	public void requestLocation() {
		if (started) {
			postFix();
		}
	}

	private void postFix() {
		long at = Math.max(SystemClock.uptimeMillis(), nextFix);
		nextFix = at + MIN_INTERVAL;
		handler.postAtTime(new Runnable() {
			@Override
			public void run() {
				if (!started) {
					return;
				}
				BDLocation location = new BDLocation(city, latitude, longitude);
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		}, at);
	}
}
