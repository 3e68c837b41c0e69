/*
 * Builds the push request body for an Android client. getARGS reads phone, imei and uid through
 * the UserInfoAction getters at the moment it runs, rather than through inherited fields. It also
 * adds VERSION next to FROM. getJson wraps the result with the NetData.getPushForAndroidsCMD
 * command.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

/**
 * Keeps the whole user info object and reads the values from it directly.
 */
public class getPushForAndroidAction extends Action {

	/**
	 * If this is null, the getter calls in getARGS throw NullPointerException, and the catch turns
	 * that into a null result.
	 */
	private UserInfoAction userInfo;

	public getPushForAndroidAction(UserInfoAction userInfo) {
		super(userInfo);
		this.userInfo = userInfo;
	}
	
	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getPushForAndroids;
	}

	@Override
	public String getCache() {
		return null;
	}

	@Override
	public String getJson() {
		JSONObject url = null;
		String urlString = null;
		try {
			url = new JSONObject();
			url.put(NetData.FAVOUR,
					getFavour(NetData.getPushForAndroidsCMD, NetData.version));

			url.put(NetData.ARGS, getARGS());
			urlString = url.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return urlString;

	}

	private Object getARGS() {
		JSONObject argsobj = null;
		try {
			argsobj = new JSONObject();
			argsobj.put(NetData.PHONENO, userInfo.getPhoneno());
			argsobj.put(NetData.IMEI, userInfo.getImei());
			argsobj.put(NetData.FROM, NetData.from);
			// The version is sent here and is also passed to getFavour for the FAVOUR entry, both
			// from NetData.version.
			argsobj.put(NetData.VERSION, NetData.version);
			argsobj.put("UID", userInfo.getUid());
		} catch (Exception e) {
			e.printStackTrace();
			argsobj = null;
		}
		return argsobj;

	}

}
