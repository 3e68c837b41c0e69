/*
 * Acknowledges a push message. getARGS fills in the device fields, the version, the PUSH_ID given
 * at construction, and fixed RESPONSE_TYPE and ITEM_TYPE values. getJson wraps them under the
 * FAVOUR header for the pushResponse command, for posting to NetData.pushResponse.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class pushResponse extends Action{

	/**
	 * This field is package-private, so classes in com.altetor.action can read or change it before
	 * getJson runs.
	 */
	String PUSH_ID;
	
	public pushResponse(UserInfoAction action,String PUSH_ID)
	{
		super(action);
		this.PUSH_ID = PUSH_ID;
	}
	
	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.pushResponse;
	}

	@Override
	public String getCache() {
		return null;
	}

	@Override
	public String getJson() {
		String json = null;
		try
		{
			JSONObject js = new JSONObject();
			js.put(NetData.FAVOUR, getFavour("pushResponse",NetData.version));
			js.put(NetData.ARGS, getARGS());
			json = js.toString();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return json;
	}

	public JSONObject getARGS()
	{
		JSONObject json = null;
		try {
			json = new JSONObject();
		
			json.put(NetData.PHONENO, phone);
			json.put(NetData.IMEI, imei);
			json.put(NetData.FROM, NetData.from);
			json.put(NetData.VERSION, NetData.version);
			// Concatenation with "" turns a null PUSH_ID into the text "null" instead of dropping
			// the key.
			json.put("PUSH_ID", PUSH_ID+"");
			json.put("RESPONSE_TYPE", "1");
			json.put("ITEM_TYPE", "android");
		} catch (Exception e) {
		e.printStackTrace();
			json = null;
		}
		return json;
	}

	
}
