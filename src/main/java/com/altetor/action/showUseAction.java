/*
 * Serves several coupon-use calls. The caller supplies the endpoint address and the command name.
 * Each request carries ARGS of phone, imei, FROM, CID and the inherited uid, which getJson wraps
 * under that command's FAVOUR header.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class showUseAction extends Action{

	private String cid;
	/**
	 * Holds the endpoint address (the actionwei argument), not the UserInfoAction, which is handed
	 * only to super.
	 */
	private String action;
	private String actionCMD;
	
	public showUseAction(UserInfoAction action, String cid,String actionwei,String actionCMD) {
		super(action);
		this.cid = cid;
		this.action = actionwei;
		this.actionCMD = actionCMD;
	}
	
	@Override
	public String getJson() {
		String json = null;
		try {
			JSONObject js = new JSONObject();
			// The command comes from the caller, so it must match the address passed as actionwei.
			js.put(NetData.FAVOUR, getFavour(actionCMD, NetData.version));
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
			json.put("UID", uid);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}

	@Override
	public String getAddress() {
		return action;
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
