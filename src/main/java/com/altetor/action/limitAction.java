/*
 * Builds the request body sent with the NetData.CMDlimit command for one limit id. getARGS sends
 * phone, imei, FROM, the id under LID and the inherited uid, and getJson wraps that with a FAVOUR
 * entry. getAddress returns NetData.limitAction, and caching is off.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class limitAction extends Action {

	private String limtid;

	public limitAction(UserInfoAction userInfo, String limtid) {
		super(userInfo);

		this.limtid = limtid;
	}

	@Override
	public String getJson() {
		JSONObject url = null;
		String urlString = null;
		try {
			url = new JSONObject();
			url.put(NetData.FAVOUR, getFavour(NetData.CMDlimit, NetData.version));
			url.put(NetData.ARGS, getARGS());
			urlString = url.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null if building the outer object threw; the exception is only printed.
		return urlString;
	}

	public JSONObject getARGS() {
		JSONObject argsobj = null;
		try {
			argsobj = new JSONObject();
			argsobj.put(NetData.PHONENO, phone);
			argsobj.put(NetData.IMEI, imei);
			argsobj.put(NetData.FROM, NetData.from);
			// The id is put as given, so a null id removes LID instead of sending the text "null"
			// as getLimitByIdAction does.
			argsobj.put("LID", limtid);
			argsobj.put("UID", uid);
		} catch (Exception e) {
			e.printStackTrace();
			argsobj = null;
		}
		return argsobj;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.limitAction;
	}

	@Override
	public String getCache() {
		return null;
	}

}
