/*
 * Builds the request body for a page of merchants filtered by area and merchant type and ordered
 * by an order type. getJson uses the getMerchantList command in FAVOUR, which
 * getMerchantListlAction also uses, but getAddress returns getMerchantListByAreaAndType.action.
 * getARGS sends every filter and the page as text.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getMerchantListByAreaAndTypeAction extends Action {
	private String areaId;
	private String merchantTypeId;
	private String orderType;
	private int page;

	public getMerchantListByAreaAndTypeAction(UserInfoAction userInfo,
			String AREAID, String marchantTypeId, String orderType, int page) {
		super(userInfo);
		this.areaId = AREAID;
		this.merchantTypeId = marchantTypeId;
		this.orderType = orderType;
		this.page = page;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return "getMerchantListByAreaAndType.action";
	}

	@Override
	public String getCache() {
		return null;
	}

	@Override
	public String getJson() {
		JSONObject url = null;
		String urlString = null;
		try {
			url = new JSONObject();
			url.put(NetData.FAVOUR,
					getFavour("getMerchantList", NetData.version));

			url.put(NetData.ARGS, getARGS());

			urlString = url.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return urlString;
	}

	/**
	 * Declared as Object but returns either a JSONObject or null, and JSONObject.put accepts both.
	 */
	private Object getARGS() {
		JSONObject argsobj = null;
		try {
			argsobj = new JSONObject();
			argsobj.put(NetData.PHONENO, phone);
			argsobj.put(NetData.IMEI, imei);
			argsobj.put(NetData.FROM, NetData.from);
			// Each value is joined with the empty string, so page 2 becomes "2". A null area, type
			// or order becomes the text "null" instead of dropping the key.
			argsobj.put(NetData.PAGE, page + "");
			argsobj.put("AREAID", areaId + "");
			argsobj.put("MERCHANTTYPEID", merchantTypeId + "");
			argsobj.put("ORDERTYPE", orderType + "");
		} catch (Exception e) {
			e.printStackTrace();
			argsobj = null;
		}
		return argsobj;

	}

}
