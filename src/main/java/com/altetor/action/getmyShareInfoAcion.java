/*
 * Builds the request body for a share by SHAREID under the NetData.getmyShareInfoCMD command. The
 * user is identified by uid and imei. getARGS writes imei, FROM, VERSION, UID and SHAREID with no
 * PHONENO entry, and getJson nests them under ARGS. The address is NetData.getmyShareInfo, and
 * caching is off.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getmyShareInfoAcion extends Action {

	/**
	 * Stored as given. A null id makes put remove the SHAREID key.
	 */
	private String SHAREID;

	public getmyShareInfoAcion(UserInfoAction userInfo, String SHAREID) {
		super(userInfo);
		this.SHAREID = SHAREID;

	}

	/**
	 * 获取自己分享的信息
	 */

	@Override
	public String getJson() {
		JSONObject url = null;
		String urlString = null;
		try {
			url = new JSONObject();
			url.put(NetData.FAVOUR, getFavour(NetData.getmyShareInfoCMD,
					NetData.version));

			url.put(NetData.ARGS, getARGS());

			urlString = url.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return urlString;

	}

	public JSONObject getARGS() {
		JSONObject argsobj = null;
		try {
			argsobj = new JSONObject();
			argsobj.put(NetData.IMEI, imei);
			argsobj.put(NetData.FROM, NetData.from);
			argsobj.put(NetData.VERSION, NetData.version);
			argsobj.put("UID", uid);
			argsobj.put("SHAREID", SHAREID);
		} catch (Exception e) {
			e.printStackTrace();
			argsobj = null;
		}
		// Null on failure, so getJson's put leaves ARGS out.
		return argsobj;
	}

	@Override
	public String getAddress() {
		return NetData.getmyShareInfo;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getCache() {
		return null;
	}

}
