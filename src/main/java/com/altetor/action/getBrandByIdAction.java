/*
 * Builds the request for one brand by brand id, page and coupon type. getJson pairs the getFavour
 * value for NetData.CMDgetBrandByIdAction with the getARGS object, which also carries the
 * inherited phone, IMEI and uid. getCouponType lets a caller read back the type this request was
 * made with. Nothing is cached.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getBrandByIdAction extends Action {
	private String bid;
	private int PAGE;
	private int COUPON_TYPE;

	public getBrandByIdAction(UserInfoAction userinfoaction, String bid, int PAGE,int COUPON_TYPE) {
		super(userinfoaction);
		this.bid = bid;
		this.PAGE = PAGE;
		this.COUPON_TYPE=COUPON_TYPE;
	}

	public int getCouponType() {
		return COUPON_TYPE;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getBrandByIdAction;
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
			jo.put(NetData.FAVOUR, getFavour(NetData.CMDgetBrandByIdAction, NetData.version));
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
			jo.put("BRAND_ID", bid);
			jo.put(NetData.PAGE, PAGE);
			// Sent as a JSON number, as PAGE is; a null bid drops the BRAND_ID key.
			jo.put("COUPON_TYPE", COUPON_TYPE);
			jo.put("UID", uid);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo;
	}
}
