/*
 * Builds the paged request body sent with the NetData.getUserIntegralItemCMD command, keyed by the
 * inherited uid. getARGS sends phone, imei, FROM, VERSION, UID and the page, and getJson nests
 * that under ARGS. getAddress returns NetData.getUserIntegralItem, and caching is off.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

/*
 * 用户积分
 */
public class getUserIntegralItemAction extends Action {

	/**
	 * Kept as text and sent as a JSON string. A null page makes put remove the PAGE key.
	 */
	private String page;

	public getUserIntegralItemAction(UserInfoAction userInfo, String page) {
		super(userInfo);
		this.page = page;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getUserIntegralItem;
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
			url.put(NetData.FAVOUR, getFavour(
					NetData.getUserIntegralItemCMD, NetData.version));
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
			argsobj.put("UID", uid);
			argsobj.put(NetData.PAGE, page);
		} catch (Exception e) {
			e.printStackTrace();
			argsobj = null;
		}
		// Null on failure, which makes getJson's put drop ARGS.
		return argsobj;

	}

}
