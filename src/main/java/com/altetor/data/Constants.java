/*
 * Holds app-wide static values for the package: fixed constants such as tab indices, request
 * codes, share path segments and a connection timeout, plus non-final fields that act as shared
 * mutable state, such as coordinates, screen target size, network flags and the file path.
 * sdkVersion, filePath, TARGET_WIDTH and TARGET_HEIGHT have no initializer, so they read 0 or null
 * until some code assigns them.
 */
package com.altetor.data;

import java.io.File;

public class Constants {
	/**
	 * As a compile-time constant false, code guarded by if (DEBUG) is left out by javac.
	 */
	public static final boolean DEBUG = false;
	
	public static final String APP_ID="YOUR_WECHAT_APP_ID";//微信

	public static String DES_KEY = "";

	public static int sdkVersion;
	
	
	public static final String textInfo = "textInfo";

	public static File filePath;
	public static boolean isWifi=false;//wifi是否可用
	public static boolean isSettingMobile=false;//引导上网
	public static final int SETTING_GPRS=1536;//设置网络信息
	public static final int SETTING_WIFI=1792;//设置Wifi信息
	public static final int SETTING_GPS=2048;//GPS启动状态
	
	public static final String push="push";
	public static final String pushList="pushList";
	/**
	 * Evaluates to 20000.
	 */
	public static final int CONNECTION_TIMEOUT=1000*20;//连接超时时间
	
	public static final String KEY_ERROR="KEY_ERROR";
	public static  final String ACTIONHTTP="http://s.shop.example/";
	public static boolean isUmeng=true;
	/**
	 * The four tab indices 0 to 3 are distinct, so each tab has its own position.
	 */
	public static final int aishangTab=3;//爱上
	public static final int fujinTab=1;//附近
	public static final int tequanTab=2;//特全
	public static final int bendiTab=0;//本地
	public static final int gone=1;
	
	public static String youhuijuan="youhuijuan";
	public static String jifenduihuan="jifenduihuan";
	public static String baotuanmiao="baotuanmiao";
	public static String LimitId="LimitId";
	public static String pinpai="pinpai";
	public static String shangchang="shangchang";
	/**
	 * Share segments end in a slash, like ACTIONHTTP, so a separator is kept when they are joined.
	 */
	public static final String shareShangChang="viewMerchantCoupon/";
	public static final String sharePinPai="viewBrandCoupon/";
	public static final String shareMiaoSha="viewLimit/";
	public static final String shareJiFen="viewIe/";
	public static final String shareYouHuiJuan="viewCoupon/";
	public static final String shareNeiGouHui="viewNeiGouHui/";
	public static final int attonShangChang=8;
	public static final int attonPinPai=9;
	/**
	 * Two separate coordinate pairs are kept; each reads 0.0 until assigned.
	 */
	public static double mLatitude = 0.0;
	public static double mLongitude = 0.0;
	public static double baidu_mLatitude = 0.0;//百度纬度
	public static double baidu_mLongitude = 0.0;//百度经度
	public static String title = "title";
	
	public static int fromDetails=2;
	public static int fromJiFenFinish=1;
	public static int fromQR=3;
	public static int TARGET_WIDTH;
	public static int TARGET_HEIGHT;
	
	public static final int zazhiType_dianzhi=1;//电子
	public static final int zazhiType_shiwu=2; //实物
	
	public static final int dingyueOK=1;
	public static final int dingyueCancle=0;
	
}
