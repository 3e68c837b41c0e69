/*
 * Builds the request body for one share record by its SHAREID. getJson combines a FAVOUR entry for
 * the getShareById command with an ARGS object of phone, imei, FROM, VERSION and the id. The
 * address is the fixed string getShareById.action, and caching is off.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getShareByIdAction extends Action {

	/**
	 * Stored as given. A null id leaves the SHAREID key out, since put with a null value removes
	 * the key.
	 */
	private String SHAREID;

	public getShareByIdAction(UserInfoAction userInfo, String share) {
		super(userInfo);
		this.SHAREID = share;

	}

	/**
	 * 分享信息 参数 SHAREID->分享编号
	 */

	@Override
	public String getJson() {
		JSONObject url = null;
		String urlString = null;
		try {
			url = new JSONObject();
			url.put(NetData.FAVOUR, getFavour("getShareById", NetData.version));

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
			argsobj.put(NetData.PHONENO, phone);
			argsobj.put(NetData.IMEI, imei);
			argsobj.put(NetData.FROM, NetData.from);
			argsobj.put(NetData.VERSION, NetData.version);
			argsobj.put("SHAREID", SHAREID);
		} catch (Exception e) {
			e.printStackTrace();
			argsobj = null;
		}
		// Null on failure, which makes getJson's put drop ARGS.
		return argsobj;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getCache() {
		return null;
	}

	@Override
	public String getAddress() {
		return "getShareById.action";
	}

}
