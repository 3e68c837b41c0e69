/*
 * Builds the all-brands listing request, carrying the brand type, page number and sort order given
 * to the constructor. getJson puts the getFavour value for the literal command getAllBrands beside
 * the getARGS object. The address is a fixed action path, and nothing is cached.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getAllBrandsAction extends Action {
	private String type;
	private int page;
	private int orderType;
	/**
	 * Kept so getARGS can read phone and IMEI straight from the user object instead of the
	 * inherited fields.
	 */
	UserInfoAction userInfo=null;

	public getAllBrandsAction(UserInfoAction u,String type, int page, int ordetType) {
		super(u);
		this.type = type;
		this.page = page;
		this.orderType = ordetType;
		this.userInfo=u;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return "getAllBrands.action";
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
			jo.put(NetData.FAVOUR, getFavour("getAllBrands", NetData.version));
			jo.put(NetData.ARGS, getARGS());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo.toString();

	}

	public JSONObject getARGS() {
		JSONObject jo = null;
		try {
			jo = new JSONObject();
			// If userInfo is null the call throws inside the try, so the method returns null and
			// getJson emits no ARGS key.
			jo.put(NetData.PHONENO, userInfo.getPhoneno());
			jo.put(NetData.IMEI, userInfo.getImei());
			jo.put(NetData.FROM, NetData.from);
			jo.put("TYPE", this.type);
			jo.put(NetData.PAGE, this.page);
			jo.put("ORDERTYPE", this.orderType);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo;
	}
}
