/*
 * Builds the getLike request for the string STR, with an optional type. getJson pairs the
 * getFavour value for NetData.getLikeCMD with getARGS, and the request goes to NetData.getLike
 * without caching.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getLikeAction extends Action {

	private String STR;
	private int type;

	public getLikeAction(UserInfoAction userinfoaction, String STR, int type) {
		super(userinfoaction);
		this.STR = STR;
		this.type = type;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getLike;
	}

	@Override
	public String getCache() {
		return null;
	}

	@Override
	public String getJson() {
		JSONObject jo = null;
		try {
			jo = new JSONObject();
			jo.put(NetData.FAVOUR, getFavour(NetData.getLikeCMD, NetData.version));
			jo.put(NetData.ARGS, getARGS());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo.toString();
	}

	private Object getARGS() {
		JSONObject jo = null;
		try {
			jo = new JSONObject();
			jo.put(NetData.PHONENO, super.phone);
			jo.put(NetData.IMEI, super.imei);
			jo.put(NetData.FROM, NetData.from);
			// TYPE is sent only when positive: type 2 adds TYPE 2, while 0 or a negative value
			// leaves the key out.
			if(type>0){
			jo.put("TYPE",type);
			}
			jo.put("STR",STR);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return jo;
	}

}
