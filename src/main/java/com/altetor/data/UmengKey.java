/*
 * Lists event names for Umeng analytics; each constant's value equals its own field name, so an
 * event sent with one of them is recorded under that name. They are Strings of the kind
 * SendUmengKey.sendUmengKey takes as its Key argument. All are final except wojifenduihuan.
 */
package com.altetor.data;

public class UmengKey {
	public static final String denglu="denglu";
	public static final String xinlang="xinlang";
	public static final String tengxun="tengxun";
	public static final String renren="renren";
	public static final String zhaohuimima="zhaohuimima";
	public static final String chongzhimima="chongzhimima";
	public static final String zhucexinzhanghao="zhucexinzhanghao";
	public static final String chenggong="chenggong";
	public static final String shoujihao="shoujihao";
	public static final String yanzheng="yanzheng";
	public static final String shoujiyanzheng="shoujiyanzheng";
	public static final String xiugaimima="xiugaimima";
	public static final String baomingchenggong="baomingchenggong";
	public static final String shoujimiaoshakai="shoujimiaoshakai";
	public static final String shoujimiaosha="shoujimiaosha";
	public static final String woyaobaoming="woyaobaoming";
	public static final String jifenyuehuanxiangqin="jifenyuehuanxiangqin";
	public static final String youhuiquanxiangqin="youhuiquanxiangqin";
	public static final String tianjiadi="tianjiadi";
	public static final String dizhi="dizhi";
	public static final String xiazaiquan="xiazaiquan";
	public static final String xiazaidaoshouji="xiazaidaoshouji";
	/**
	 * shangchang and pinpai here, with baotuanmiao below, hold the same strings as the like-named
	 * fields in Constants, but each class declares its own field.
	 */
	public static final String shangchang="shangchang";
	public static final String tequan="tequan";
	public static final String pinpai="pinpai";
	public static final String fujin="fujin";
	public static final String wodemiao="wodemiao";
	public static final String kaishimiaosha="kaishimiaosha";
	public static final String mingdan="mingdan";
	public static final String baotuanmiao="baotuanmiao";
	public static final String jifenyuehuan="jifenyuehuan";
	public static final String xialakuang="xialakuang";
	public static final String sousuo="sousuo";
	public static final String bendiyouhuianniu="bendiyouhuianniu";
	public static final String danjianshangpinye="danjianshangpinye";
	public static final String youhuiquanye="youhuiquanye";
	public static final String wodeaishang="wodeaishang";
	public static final String gerenzhongxin="gerenzhongxin";
	
	/**
	 * The constants from here through tuijianxiangqin keep the same rule of value equal to name.
	 */
	public static final String fenxiangshezhi="fenxiangshezhi";
	public static final String guanyuwomen="guanyuwomen";
	public static final String yijian="yijian";
	public static final String genxin="genxin";
	public static final String tuijian="tuijian";
	public static final String tuijianxiangqin="tuijianxiangqin";
	
	/**
	 * wojifenduihuan is not final, so assigning it changes the event name every later caller
	 * sends.
	 */
	public static String wojifenduihuan="wojifenduihuan";
	
}
