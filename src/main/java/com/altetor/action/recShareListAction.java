/*
 * Fetches one page of the recommended share list. The page number given at construction goes into
 * ARGS alongside IMEI, FROM and VERSION. getJson pairs ARGS with the FAVOUR header for
 * NetData.recShareListCMD before the request goes to NetData.recShareList, and no PHONENO entry is
 * sent.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class recShareListAction extends Action{

	private int page;
	
	public recShareListAction(UserInfoAction action, int page) {
		super(action);
		this.page = page;
	}

	@Override
	public String getJson() {
		String json = null;
		try {
			JSONObject js = new JSONObject();
			js.put(NetData.FAVOUR, getFavour(NetData.recShareListCMD, NetData.version));
			js.put(NetData.ARGS, getARGS());
			json = js.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
	
	public JSONObject getARGS() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put(NetData.IMEI, imei);
			json.put(NetData.FROM, NetData.from);
			json.put(NetData.VERSION, NetData.version);
			// The page is passed as given with no range check, so 0 or a negative value goes out
			// unchanged.
			json.put(NetData.PAGE, page);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}

	@Override
	public String getAddress() {
		return NetData.recShareList;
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
