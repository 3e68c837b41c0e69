/*
 * Builds the JSON body for the cancelAttention request in the same shape as the add request. It
 * has a FAVOUR header from cancelAttentionCMD and the version, plus an ARGS object carrying phone,
 * IMEI, source, TYPE, UID and ID. canCache returns false and getCache returns null for this
 * request.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

/**
 * 取消关注
 */
public class CancelAttention extends Action {

	private String type;
	private String id;

	public CancelAttention(UserInfoAction userInfoAction, String type,
			String id) {
		super(userInfoAction);
		this.type = type;
		this.id = id;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.cancelAttention;
	}

	@Override
	public String getCache() {
		return null;
	}

	/**
	 * If getARGS yields null, org.json's put drops the ARGS key instead of storing null. Any
	 * exception here makes the method return null.
	 */
	@Override
	public String getJson() {
		JSONObject json;
		String data = null;
		try {
			json = new JSONObject();
			json.put(NetData.FAVOUR,
					getFavour(NetData.cancelAttentionCMD, NetData.version));
			json.put(NetData.ARGS, getARGS());
			data = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	public JSONObject getARGS() {
		JSONObject args;
		try {
			args = new JSONObject();
			args.put(NetData.PHONENO, phone);
			args.put(NetData.IMEI, imei);
			args.put(NetData.FROM, NetData.from);
			args.put("TYPE", type);
			args.put("UID", uid);
			args.put("ID", id);
		} catch (Exception e) {
			args = null;
			e.printStackTrace();
		}
		return args;
	}

}
