/*
 * Splash screen that starts a Baidu location request and checks the network in onCreate. With a
 * connection it registers with WeChat and posts message 0 to SplashScreenHandler after 3 seconds,
 * which opens NewMainActivity and closes the splash. Without a connection it offers APN and Wi-Fi
 * settings instead. onStop cancels a pending message and onRestart posts it again once a
 * connection exists. The location listener keeps asking until a fix with a city arrives, then
 * stores the coordinates in Constants and stops the client.
 */
package cn.dratalix.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.altetor.bean.data.ADDRESSLIST;
import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.Constants;
import com.altetor.db.Share;
import com.altetor.util.EUtil;
import com.altetor.util.Log;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

public class SlashActivity extends AltetorBaseActivity {
	Handler handler = new Handler();
	/**
	 * Only message what 0 is used, and it is posted, removed and re-posted by onCreate, onStop and
	 * onRestart.
	 */
	SplashScreenHandler screenHandler = new SplashScreenHandler();
	AltetorApplication app;
	Context context;
	Intent heartIntent;
	NetworkInfo netInfo;
	// 百度定位
	public LocationClient mLocationClient = null;
	/**
	 * Registered in onCreate and unregistered by itself once a fix with a city has been stored.
	 */
	public MyLocationListenner myListener = new MyLocationListenner();
	@Override
	protected void onResume() {
		super.onResume();
		try {
			ApplicationInfo appInfo = getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			// The UMENG_CHANNEL manifest meta-data is read here only to be logged.
			String qudao = appInfo.metaData.getString("UMENG_CHANNEL");
			Log.i("channel", "" + qudao);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// When localVersionCode is 5 or lower, a new user whose email is the IMEI and an empty
		// address list replace the stored ones, and both are saved through Share. This happens on
		// every resume, not just once.
		if (app.localVersionCode <= 5) {
			app.userInfo = new UserInfoAction();
			app.userInfo.setEmail(app.imei);
			Share.saveUserName(context, app.userInfo);
			app.address = new ADDRESSLIST();
			Share.saveADDRESSLIST(context, app.address);
		}
		if (Constants.isUmeng) {
			MobclickAgent.onResume(this);
		}
		EUtil.createImageFile(mContext);
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (Constants.isUmeng) {
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Left within the 3 seconds: the main screen does not open behind the user's back.
		screenHandler.removeMessages(0);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Back on the splash (also from the network settings): with a connection, move on after 3
		// seconds.
		NetworkInfo netInfo = EUtil.checkNetwork(this);
		if (netInfo != null && netInfo.isConnected()) {
			screenHandler.sendEmptyMessageDelayed(0, 3000);
		}
	}

	/**
	 * Finishing after startActivity removes the splash from the back stack, so back from the main
	 * screen does not return here.
	 */
	class SplashScreenHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Log.i("go-=---------------------------------");
			Intent in = new Intent();
			in.setClass(SlashActivity.this, NewMainActivity.class);
			startActivity(in);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcom);
		com.umeng.common.Log.LOG = true;

		// 初始化百度定位-----------------------
		mLocationClient = new LocationClient(
	    		getApplicationContext());
		// The listener and options are set on the client before start is called.
		mLocationClient.registerLocationListener(myListener);
		setLocationOption();
		mLocationClient.requestLocation();
		mLocationClient.start();
		// --------------------------
		
		app = (AltetorApplication) getApplication();
		context = this;
		NetworkInfo netInfo = EUtil.checkNetwork(SlashActivity.this);
		// Without a connection only the settings dialog is shown. No navigation is scheduled, so
		// the splash stays open until the user comes back to it with a connection (onRestart).
		if (netInfo == null || !netInfo.isConnected()) {
			EUtil.showDialog(SlashActivity.this, "网络连接不可用",
					"未检测到有效的移动网络接入点(APN)或WIFI设置", "APN设置", null, "WIFI设置",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(
									"android.settings.DATA_ROAMING_SETTINGS");
							ComponentName cName = new ComponentName(
									"com.android.phone",
									"com.android.phone.Settings");
							intent.setComponent(cName);
							startActivityForResult(intent, 0x600);
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(
									"android.settings.WIFI_SETTINGS");
							startActivityForResult(intent, 0x700);
						}
					});
		} else {
			// 向微信注册
			WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).registerApp("YOUR_WECHAT_APP_ID");
           
            MobclickAgent.onError(context);
			// what 0 matches removeMessages(0) in onStop, so leaving within the 3 seconds cancels
			// the navigation.
			Message msg = new Message();
			msg.what = 0;
			screenHandler.sendMessageDelayed(msg, 3000);
		}

		

	}
	/**
	 * GPS is off, coordinates come in the bd09ll type and address type "all" is requested. The
	 * listener treats a fix without a city as unusable.
	 */
	private void setLocationOption() {
		LocationClientOption option = new LocationClientOption();
	   
		option.setOpenGps(false);
		option.setCoorType("bd09ll");
		option.setAddrType("all");
		
		mLocationClient.setLocOption(option);
	}

	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			Log.i("V1", "SlashActivity.java = onReceiveLocation = " + location);
			if (location == null || TextUtils.isEmpty(location.getCity())) {
				// A null fix or an empty city triggers another request, so the client keeps
				// running until a city is known.
				mLocationClient.requestLocation();
			} else {
				// Coordinates go into static Constants fields for other screens. Unregistering and
				// stopping here ends further callbacks.
				Constants.mLatitude = location.getLatitude();
				Constants.mLongitude = location.getLongitude();
				mLocationClient.unRegisterLocationListener(myListener);
				mLocationClient.stop();
			}
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}
}
