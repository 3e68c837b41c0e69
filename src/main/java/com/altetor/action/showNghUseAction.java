/*
 * Builds the request for NetData.showNghUseCMD. A coupon id and a type flag given at construction
 * go into ARGS with the device fields and the inherited uid. getJson wraps that with the FAVOUR
 * header, and the result is sent to NetData.showNghUseAction.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class showNghUseAction extends Action{

	private String COUPONID;
	private int TYPEFLAG;
	
	public showNghUseAction(UserInfoAction action,String COUPONID, int TYPEFLAG) {
		super(action);
		this.COUPONID = COUPONID;
		this.TYPEFLAG = TYPEFLAG;
	}
	
	@Override
	public String getJson() {
		String json = null;
		try {
			JSONObject js = new JSONObject();
			js.put(NetData.FAVOUR, getFavour(NetData.showNghUseCMD, NetData.version));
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
			json.put("COUPONID", COUPONID);
			// The inherited uid is sent under the key USERID, not UID as in the other actions
			// here.
			json.put("USERID", uid);
			// TYPEFLAG is sent as a JSON number, while COUPONID stays as the text passed in.
			json.put("TYPEFLAG", TYPEFLAG);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}
	
	

	@Override
	public String getAddress() {
		return NetData.showNghUseAction;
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
