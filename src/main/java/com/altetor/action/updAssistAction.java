/*
 * Sends a like for a share. The share id given at construction and the inherited uid go into ARGS
 * with IMEI, FROM and VERSION, and getJson wraps them under the FAVOUR header for
 * NetData.updAssistCMD. The address is the literal in getAddress.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class updAssistAction extends Action{

	private String shareId;			//点赞id

	public updAssistAction(UserInfoAction action,String shareId) {
		super(action);
		this.shareId = shareId;
	}

	@Override
	public String getJson() {
		String json = null;
		try {
			JSONObject js = new JSONObject();
			js.put(NetData.FAVOUR, getFavour(NetData.updAssistCMD, NetData.version));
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
			// No phone number is sent, only the device, version, user and share ids.
			json.put(NetData.IMEI, imei);
			json.put(NetData.FROM, NetData.from);
			json.put(NetData.VERSION, NetData.version);
			json.put("UID", uid);
			json.put("SHAREID", shareId);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}

	@Override
	public String getAddress() {
		return "updAssist.action";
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
