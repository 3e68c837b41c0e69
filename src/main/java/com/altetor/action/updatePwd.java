/*
 * Changes a password. The old password, new password and a user id given at construction go into
 * ARGS as OLD_PWD, NEW_PWD and UID, with phone, imei and FROM. getJson wraps them under the FAVOUR
 * header for NetData.cmdupdatePwd, and the address is the literal in getAddress.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class updatePwd extends Action{

	private String oldP;				//原始密码
	private String newP;				//新的密码
	/**
	 * This value is sent as UID in place of the inherited uid that the other actions here use.
	 */
	private String userId;				//用户编号
	
	public updatePwd(UserInfoAction action,String oldPwd,String newPwd, String userID)
	{
		super(action);
		oldP = oldPwd;
		newP = newPwd;
		userId = userID;
	}
	
	
	
	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return "updatePwd.action";
	}

	@Override
	public String getCache() {
		return null;
	}

	@Override
	public String getJson() {
		String json = null;
		try {
			JSONObject js = new JSONObject();
			js.put(NetData.FAVOUR, getFavour(NetData.cmdupdatePwd, NetData.version));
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
		try
		{
			json = new JSONObject();
			json.put(NetData.PHONENO, phone);
			json.put(NetData.IMEI, imei);
			json.put(NetData.FROM, NetData.from);
			json.put("UID", userId);
			json.put("OLD_PWD", oldP);
			// Both passwords go into the body as given; no hashing or comparison happens in this
			// class.
			json.put("NEW_PWD", newP);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			json = null;
		}
		return json;
	}
	
}
