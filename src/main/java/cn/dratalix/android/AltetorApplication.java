/*
 * Process-wide state that every screen reaches through getApplication(). onCreate reads the
 * version code and the DES_KEY meta-data into Constants and Share, then loads the saved user, the
 * address and the mobile image setting. Screens read and write these public fields directly.
 * getImageCache returns the same soft-reference bitmap map on every call, so cached images can be
 * reclaimed under memory pressure.
 */
package cn.dratalix.android;

import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;

import com.altetor.bean.data.ADDRESSLIST;
import com.altetor.bean.data.MERCHANTLIST;
import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.Constants;
import com.altetor.db.Share;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the logged-in user, the address, the device id and the image cache for all screens.
 */
public class AltetorApplication extends Application {
	public UserInfoAction userInfo;
	public ADDRESSLIST address;
	public String imei;
	public int localVersionCode;
	public boolean MobileShowImg;
	public ArrayList<MERCHANTLIST> nearMerchantList;
	private Map<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			localVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			// 加密KEY
			Constants.DES_KEY = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("DES_KEY");
			// Runs only if both package lookups succeed, because a NameNotFoundException jumps
			// straight to the catch.
			Share.saveKey(this, Constants.DES_KEY);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		imei = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
		userInfo = Share.getuserName(this);
		address = Share.getAdress(this);
		MobileShowImg = Share.isSttingMobile(this);
		Constants.isSettingMobile = MobileShowImg;
	}

	public Map<String, SoftReference<Bitmap>> getImageCache() {
		return imageCache;
	}
}
