/*
 * Changes the user's nickname. The new name from the constructor and the inherited uid go into
 * ARGS under NICKNAME and UID, with phone, imei and FROM. getJson wraps them with the FAVOUR
 * header for NetData.updNickNameCMD, for posting to NetData.updNickName.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class updNickNameAction extends Action{

	private String nickName;		//修改昵称
	
	
	public updNickNameAction(UserInfoAction action,String name)
	{
		super(action);
		this.nickName = name;
	}
	
	@Override
	public String getJson() {
		String json = null;
		try {
			JSONObject js = new JSONObject();
			js.put(NetData.FAVOUR, getFavour(NetData.updNickNameCMD, NetData.version));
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
			json.put(NetData.PHONENO, phone);
			json.put(NetData.IMEI, imei);
			json.put(NetData.FROM, NetData.from);
			json.put("UID", uid);
			// The name is sent as given, with no trimming or empty check here.
			json.put("NICKNAME", nickName);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}

	@Override
	public String getAddress() {
		return NetData.updNickName;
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
