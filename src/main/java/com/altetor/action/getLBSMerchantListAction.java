/*
 * Builds the nearby-merchant request. A position, page, range and type id from the constructor go
 * into getARGS with the device identity, and getJson puts them beside the getFavour value for
 * NetData.CMDgetLBSMerchantList. The endpoint is NetData.getLBSMerchantList, and caching is off.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;
import com.altetor.util.Log;

import org.json.JSONObject;

/**
 * 附近商家
 */
public class getLBSMerchantListAction extends Action {
	double x, y;
	int page;
	String typeId;
	/**
	 * Kept as text and sent unchanged under RANGE.
	 */
	String RANGE;

	public getLBSMerchantListAction(UserInfoAction userinfoaction, double x,
			double y, int page,String RANGE, String typeId) {
		super(userinfoaction);
		this.x = x;
		this.y = y;
		this.page = page;
		this.typeId = typeId;
		this.RANGE=RANGE;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getLBSMerchantList;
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
			jo.put(NetData.FAVOUR, getFavour(NetData.CMDgetLBSMerchantList,
					NetData.version));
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
			jo.put(NetData.PHONENO, phone);
			jo.put(NetData.IMEI, imei);
			jo.put(NetData.FROM, NetData.from);
			// org.json checks doubles: a NaN or infinite x or y throws, and the method returns
			// null.
			jo.put("POSX", x);
			jo.put("POSY", y);
			jo.put("TYPE_ID", typeId);
			jo.put("RANGE", RANGE);
			jo.put(NetData.PAGE, page);
			// Logs the type id only after every key was put, so a failed put skips this line.
			Log.i("getLbs" + typeId);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} 
		return jo;
	}
}
