/*
 * Builds the JSON body for the exeDownloadNgh request. ARGS carries a card id as CID, the user's
 * IMEI, source and UID, and a caller-supplied phone number as PHONENO. These go under a FAVOUR
 * header from exeDownloadNghCMD and the version.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class exeDownloadNghAction extends Action {

	private String cid;
	private String phoneString;

	public exeDownloadNghAction(UserInfoAction userInfoAction, String cid,
			String phoneNo) {
		super(userInfoAction);
		this.cid = cid;
		this.phoneString = phoneNo;
	}

	@Override
	public String getJson() {
		JSONObject json;
		String data = null;
		try {
			json = new JSONObject();
			json.put(NetData.FAVOUR,
					getFavour(NetData.exeDownloadNghCMD, NetData.version));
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
			// PHONENO is the constructor's phoneNo, not the inherited phone, so the caller decides
			// which number the request names.
			args.put(NetData.PHONENO, phoneString);
			args.put(NetData.IMEI, imei);
			args.put(NetData.FROM, NetData.from);
			args.put("CID", cid);
			args.put("UID", uid);
		} catch (Exception e) {
			args = null;
			e.printStackTrace();
		}
		return args;
	}

	@Override
	public String getAddress() {
		return NetData.exeDownloadNgh;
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
