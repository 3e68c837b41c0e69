/*
 * Builds the request body for the limitApply command. getJson wraps two parts into one JSON string
 * for NetData.limitApplyAction: a FAVOUR header from the inherited getFavour, and an ARGS object
 * from getARGS. LID, UID and USER_ID are fixed at construction, while phone and imei come from the
 * inherited Action state.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class limitApplyAction extends Action{

	private int LID;
	private String UID;
	private String USER_ID;
	
	
	public limitApplyAction(UserInfoAction action, int LID, String UID, String USER_ID)
	{
		super(action);
		this.LID = LID;
		this.UID = UID;
		this.USER_ID = USER_ID;
	}
	
	
	@Override
	public boolean canCache() {

		return false;
	}

	@Override
	public String getAddress() {
		return NetData.limitApplyAction;
	}

	@Override
	public String getCache() {

		return "";
	}

	@Override
	public String getJson() {
		// This stays null if any put throws, so callers get null instead of a partial body.
		String json = null;
		try
		{
			JSONObject js = new JSONObject();
			js.put(NetData.FAVOUR, getFavour("limitApply",NetData.version ));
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
			// LID+"" sends the int as text, so 42 becomes "42", not a JSON number.
			json.put("LID", LID+"");
			json.put("UID", UID);
			json.put("USER_ID", USER_ID);
		} catch (Exception e) {
		e.printStackTrace();
			json = null;
		}
		return json;
	}
	
	
	
}
