/*
 * Asks for the hot search list with no request-specific input. ARGS holds only the inherited phone
 * and imei plus NetData.from, and getJson wraps it under the FAVOUR header for NetData.CMDgetHot
 * for the NetData.getHotAction address.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class searchGetHotAction extends Action{

	public searchGetHotAction(UserInfoAction action)
	{
		super(action);
	}
	
	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getHotAction;
	}

	@Override
	public String getCache() {
		return null;
	}

	@Override
	public String getJson() {
		// Null is returned if building the JSON throws; the error is only printed.
		String json = null;
		try
		{
			JSONObject js = new JSONObject();
			js.put(NetData.FAVOUR, getFavour(NetData.CMDgetHot, NetData.version));
			js.put(NetData.ARGS, getARGS());
			json = js.toString();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return json;
	}

	private Object getARGS() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put(NetData.PHONENO, phone);
			json.put(NetData.IMEI, imei);
			json.put(NetData.FROM, NetData.from);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}
	
	
	
}
