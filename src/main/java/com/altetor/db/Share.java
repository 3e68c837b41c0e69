/*
 * Keeps small app settings and user records in SharedPreferences, one private preferences file per
 * setting, and reads them back with fixed defaults. Each save method opens its file, writes
 * through an editor and calls commit, which writes synchronously before returning. The matching
 * getter opens the same file and key, so a save and its getter pair only through identical
 * strings; renaming one side makes reads fall back to the default. Record types such as the
 * shipping message, user info and address are spread over several keys in one file and rebuilt
 * field by field on read.
 */
package com.altetor.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.altetor.bean.ShiwuMessage;
import com.altetor.bean.data.ADDRESSLIST;
import com.altetor.bean.data.UserInfoAction;
import com.altetor.util.Log;

public class Share {
	// 保存物流信息
	public static void saveShiwuMessage(Context mContext, ShiwuMessage message) {
		// 获取SharedPreferences对象
		Context ctx = mContext;
		// File name and keys here must match getShiwuMessage exactly; the address goes under the
		// key "adress", which is the key getShiwuMessage reads.
		SharedPreferences sp = ctx.getSharedPreferences("ShiwuMessage",
				Context.MODE_PRIVATE);
		// 存入数据
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("name", message.getName());
		editor.putString("phone", message.getPhone());
		editor.putString("adress", message.getAddress());
		editor.putBoolean("isFrist", message.isFrist());
		// commit blocks until the values are written; its boolean result is not checked, so a
		// failed write goes unnoticed here.
		editor.commit();
	}

	// 得到物流信息
	public static ShiwuMessage getShiwuMessage(Context mContext) {
		// 取出数据
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("ShiwuMessage",
				Context.MODE_PRIVATE);
		// Each text field falls back to an empty string when never saved, and isFrist falls back
		// to true, so a fresh install reads as first use.
		ShiwuMessage shiwu = new ShiwuMessage();
		shiwu.setName(sp.getString("name", ""));
		shiwu.setPhone(sp.getString("phone", ""));
		shiwu.setAddress(sp.getString("adress", ""));
		shiwu.setFrist(sp.getBoolean("isFrist", true));
		return shiwu;
	}

	// 任务晒单
	public static void saveRenWuShaiDan(Context mContext, String time) {
		// 获取SharedPreferences对象
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("renwu_shaidan",
				Context.MODE_PRIVATE);
		// 存入数据
		SharedPreferences.Editor editor = sp.edit();
		// Stores the given string as is; getRenWuShaiDan returns an empty string until this has
		// been called once.
		editor.putString("renwu_shaidan", time);
		editor.commit();
	}

	// 取出数据
	public static String getRenWuShaiDan(Context mContext) {
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("renwu_shaidan",
				Context.MODE_PRIVATE);
		return sp.getString("renwu_shaidan", "");
	}

	// 任务分享
	public static void saveRenWuShare(Context mContext, String renwuShare) {
		// 获取SharedPreferences对象
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("renwu_share",
				Context.MODE_PRIVATE);
		// 存入数据
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("renwu_share", renwuShare);
		editor.commit();
	}

	// 取出数据
	public static String getRenWuShare(Context mContext) {
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("renwu_share",
				Context.MODE_PRIVATE);
		// Returns an empty string until saveRenWuShare has stored a value.
		return sp.getString("renwu_share", "");
	}

	// 保存邮件任务
	public static void saveEmail(Context mContext, String email) {
		// 获取SharedPreferences对象
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("email",
				Context.MODE_PRIVATE);
		// 存入数据
		SharedPreferences.Editor editor = sp.edit();
		// Kept in its own file named email, apart from the email stored in the userName file by
		// saveUserName; the two are not synced.
		editor.putString("email", email);
		editor.commit();
	}

	// 取出数据
	public static String getEmail(Context mContext) {
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("email",
				Context.MODE_PRIVATE);
		return sp.getString("email", "");
	}

	// 保存实物
	public static void saveShiWu(Context mContext, boolean isShiWu) {
		// 获取SharedPreferences对象
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("shiwu",
				Context.MODE_PRIVATE);
		// 存入数据
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("shiwu", isShiWu);
		editor.commit();
	}

	// 取出数据
	public static boolean getShiWu(Context mContext) {
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("shiwu",
				Context.MODE_PRIVATE);
		// Defaults to false when saveShiWu has never run.
		return sp.getBoolean("shiwu", false);
	}

	// 保存dianzhi选中状态
	public static void saveDiazhi(Context mContext, boolean dianzhi) {
		// 获取SharedPreferences对象
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("dianzhi",
				Context.MODE_PRIVATE);
		// 存入数据
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("dianzhi", dianzhi);
		editor.commit();
	}

	// 取出数据
	public static boolean getDianzhi(Context mContext) {
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("dianzhi",
				Context.MODE_PRIVATE);
		// Defaults to false, so the selection reads as off until saveDiazhi stores true.
		return sp.getBoolean("dianzhi", false);
	}

	// 保存key
	public static void saveKey(Context mContext, String key) {
		// 获取SharedPreferences对象
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("key",
				Context.MODE_PRIVATE);
		// 存入数据
		SharedPreferences.Editor editor = sp.edit();
		// Kept in a file and key both named key; getKey returns an empty string until this is set.
		editor.putString("key", key);
		editor.commit();
	}

	// 取出数据
	public static String getKey(Context mContext) {
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("key",
				Context.MODE_PRIVATE);
		return sp.getString("key", "");
	}

	// 签到获取
	public static void saveChecked(Context mContext, String timer) {
		// 获取SharedPreferences对象
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("checked",
				Context.MODE_PRIVATE);
		// 存入数据
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("checked", timer);
		editor.commit();
	}

	public static String getChecked(Context mContext) {
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("checked",
				Context.MODE_PRIVATE);
		// When nothing has been saved this returns a fixed fallback string rather than an empty
		// one, so the result is never empty on first run.
		return sp.getString("checked", "2012-8-29");
	}

	public static void saveSettinMobile(Context mContext, boolean settingMobile) {
		// 获取SharedPreferences对象
		Context ctx = mContext;
		// The settingMobile flag is stored under the file and key WIFI; isSttingMobile reads that
		// same pair back.
		SharedPreferences sp = ctx.getSharedPreferences("WIFI",
				Context.MODE_PRIVATE);
		// 存入数据
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("WIFI", settingMobile);
		editor.commit();
	}

	// 取出数据
	public static boolean isSttingMobile(Context mContext) {
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("WIFI",
				Context.MODE_PRIVATE);
		// Defaults to false when no value has been saved.
		return sp.getBoolean("WIFI", false);
	}

	public static void saveFristNet(Context mContext, boolean isFrist) {
		// 获取SharedPreferences对象
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("FristNet",
				Context.MODE_PRIVATE);
		// 存入数据
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("FristNet", isFrist);
		editor.commit();
	}

	// 取出数据
	public static boolean isFristNet(Context mContext) {
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("FristNet",
				Context.MODE_PRIVATE);
		// Defaults to true, so the flag reads as first use until saveFristNet has stored a value.
		return sp.getBoolean("FristNet", true);
	}

	public static void saveFristAishang(Context mContext, boolean isFrist) {
		// 获取SharedPreferences对象
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("aishang",
				Context.MODE_PRIVATE);
		// 存入数据
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("aishang", isFrist);
		editor.commit();
	}

	// 取出数据
	public static boolean isFristAishang(Context mContext) {
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("aishang",
				Context.MODE_PRIVATE);
		// Defaults to true until saveFristAishang has stored a value.
		return sp.getBoolean("aishang", true);
	}

	public static void saveFristTequan(Context mContext, boolean isFrist) {
		// 获取SharedPreferences对象
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("tequan",
				Context.MODE_PRIVATE);
		// 存入数据
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("tequan", isFrist);
		editor.commit();
	}

	// 取出数据
	public static boolean isFristTequan(Context mContext) {
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("tequan",
				Context.MODE_PRIVATE);
		// Defaults to true until saveFristTequan has stored a value.
		return sp.getBoolean("tequan", true);
	}

	public static void savePush(Context mContext, boolean push) {
		// 获取SharedPreferences对象
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("savePush",
				Context.MODE_PRIVATE);
		// 存入数据
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("savePush", push);
		editor.commit();
	}

	public static boolean isPush(Context mContext) {
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("savePush",
				Context.MODE_PRIVATE);
		// Defaults to true, so this reads as enabled until savePush has stored false.
		return sp.getBoolean("savePush", true);
	}

	public static void saveIntoApp(Context mContext, boolean intoApp) {
		// 获取SharedPreferences对象
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("saveIntoApp",
				Context.MODE_PRIVATE);
		// 存入数据
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("saveIntoApp", intoApp);
		editor.commit();
	}

	public static boolean isIntoApp(Context mContext) {
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("saveIntoApp",
				Context.MODE_PRIVATE);
		// Defaults to true until saveIntoApp has stored a value.
		return sp.getBoolean("saveIntoApp", true);
	}

	// ===========================第三方登陆的====================
	// 保存QQ帐号授权
	public static void saveQQSNS(Context mContext, boolean sns) {

		// 获取SharedPreferences对象
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("qq",
				Context.MODE_PRIVATE);
		// 存入数据

		SharedPreferences.Editor editor = sp.edit();
		// The three login flags live in separate files named qq, renren and sina, each with a key
		// of the same name; every getter below defaults to false.
		editor.putBoolean("qq", sns);

		editor.commit();
	}

	// 保存ReNreun帐号授权
	public static void saveRenRenSNS(Context mContext, boolean renren) {

		// 获取SharedPreferences对象
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("renren",
				Context.MODE_PRIVATE);
		// 存入数据

		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("renren", renren);

		editor.commit();
	}

	// 保存新浪帐号授权
	public static void saveSinaSNS(Context mContext, boolean sns) {

		// 获取SharedPreferences对象
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("sina",
				Context.MODE_PRIVATE);
		// 存入数据

		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("sina", sns);

		editor.commit();
	}

	// 取出数据
	public static boolean getSina(Context mContext) {

		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("sina",
				Context.MODE_PRIVATE);
		// Reads the flag written by saveSinaSNS; false when never saved.
		return sp.getBoolean("sina", false);

	}

	// 取出qq数据
	public static boolean getQQ(Context mContext) {

		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("qq",
				Context.MODE_PRIVATE);
		// Reads the flag written by saveQQSNS; false when never saved.
		return sp.getBoolean("qq", false);

	}

	// 取出renern数据
	public static boolean getRenRen(Context mContext) {

		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("renren",
				Context.MODE_PRIVATE);
		// Reads the flag written by saveRenRenSNS; false when never saved.
		return sp.getBoolean("renren", false);

	}

	// ===========================自动登陆的====================
	// 保存username密码
	public static void saveUserName(Context mContext, UserInfoAction userName) {
		// 获取SharedPreferences对象
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("userName",
				Context.MODE_PRIVATE);
		// 存入数据

		SharedPreferences.Editor editor = sp.edit();
		// The password is written under both pw and pwd; getuserName reads it back from pw only.
		editor.putString("uid", userName.getUid());
		editor.putString("vip", userName.getVip());
		editor.putString("pw", userName.getPassWord());
		editor.putString("status", userName.getStatus());
		Log.i(userName.getEmail() + "Share存储密码");
		editor.putString("phoneno", userName.getPhoneno());
		editor.putString("imei", userName.getImei());
		editor.putString("email", userName.getEmail());
		editor.putString("integral", userName.getIntegral());
		editor.putString("name", userName.getName());
		editor.putString("endDate", userName.getEndDate());
		editor.putString("pwd", userName.getPassWord());
		editor.putString("brithday", userName.getBrithDay());
		editor.putString("sex", userName.getSex());
		// All thirteen keys go out in one commit, so a reader sees either the old set or the new
		// one.
		editor.commit();
	}

	// 取出用户名密码
	public static UserInfoAction getuserName(Context mContext) {
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("userName",
				Context.MODE_PRIVATE);
		UserInfoAction user = new UserInfoAction();
		// Missing values default to empty strings, except integral, which defaults to "0", and
		// sex, which defaults to "1".
		user.setUid(sp.getString("uid", ""));
		user.setVip(sp.getString("vip", ""));
		user.setPassWord(sp.getString("pw", ""));
		user.setStatus(sp.getString("status", ""));
		user.setPhoneno(sp.getString("phoneno", ""));
		user.setImei(sp.getString("imei", ""));
		user.setEmail(sp.getString("email", ""));
		Log.i(user.getEmail() + "Share存储密码");
		user.setIntegral(sp.getString("integral", "0"));
		user.setName(sp.getString("name", ""));
		user.setEndDate(sp.getString("endDate", ""));
		user.setBrithDay(sp.getString("brithday", ""));
		user.setSex(sp.getString("sex", "1"));
		return user;
	}

	// 保存地址薄
	public static void saveADDRESSLIST(Context mContext, ADDRESSLIST addr) {
		// 获取SharedPreferences对象
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("address",
				Context.MODE_PRIVATE);
		// 存入数据

		SharedPreferences.Editor editor = sp.edit();
		// Only one address is kept; each save overwrites the keys of the address saved before.
		editor.putString("addRessid", addr.getAddRessid());
		editor.putString("provinceCode", addr.getProvinceCode());
		editor.putString("cityName", addr.getCityName());
		editor.putString("address", addr.getAddress());
		editor.putString("name", addr.getName());
		editor.putString("mobile", addr.getMobile());
		editor.putString("tel", addr.getTel());
		editor.putString("postCode", addr.getPostCode());
		editor.putString("defaultAdress", addr.getDefaultAdress());
		editor.commit();
	}

	// 取出地址
	public static ADDRESSLIST getAdress(Context mContext) {
		Context ctx = mContext;
		SharedPreferences sp = ctx.getSharedPreferences("address",
				Context.MODE_PRIVATE);
		ADDRESSLIST address = new ADDRESSLIST();
		// Reads back the same nine keys saveADDRESSLIST writes, each defaulting to an empty string
		// when never saved.
		address.setAddRessid(sp.getString("addRessid", ""));
		address.setProvinceCode(sp.getString("provinceCode", ""));
		address.setCityName(sp.getString("cityName", ""));
		address.setAddress(sp.getString("address", ""));
		address.setName(sp.getString("name", ""));
		address.setMobile(sp.getString("mobile", ""));
		address.setTel(sp.getString("tel", ""));
		address.setPostCode(sp.getString("postCode", ""));
		address.setDefaultAdress(sp.getString("defaultAdress", ""));
		return address;
	}
}
