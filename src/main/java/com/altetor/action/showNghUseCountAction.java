/*
 * Builds the showNghUseCount request. The cid from the constructor and the inherited uid form ARGS
 * with phone, imei and FROM, and getJson adds the FAVOUR header. The body goes to a fixed address
 * written in getAddress rather than taken from NetData.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class showNghUseCountAction extends Action{
    private String cid;
	
	public showNghUseCountAction(UserInfoAction action, String cid) {
		super(action);
		this.cid = cid;
	}
	
	@Override
	public String getJson() {
		String json = null;
		try {
			JSONObject js = new JSONObject();
			// The command name and the address are both literals, so they must be kept in step by
			// hand.
			js.put(NetData.FAVOUR, getFavour("showNghUseCount", NetData.version));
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
			json.put("CID", cid);
			// UID is the inherited uid, not a constructor argument.
			json.put("UID", uid);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}

	@Override
	public String getAddress() {
		return "showNghUseCount.action";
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
