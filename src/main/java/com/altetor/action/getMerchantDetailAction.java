/*
 * Builds the request body for a merchant's detail. The constructor stores a page, a merchant id
 * and a coupon type. getARGS sends those three with the inherited phone, imei and uid, and getJson
 * nests them under ARGS beside a FAVOUR entry for the getMerchantDetail command. The address is
 * the fixed string getMerchantDetail.action, and nothing is cached.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getMerchantDetailAction extends Action
{
    int page;
    int merchatnId;
    int coupon_type;
    public getMerchantDetailAction( UserInfoAction userInfo,int page,int merId,int coupon_type)
    {
        super(userInfo);
        this.merchatnId = merId;
        this.page=page;
        this.coupon_type=coupon_type;
    }

	/**
	 * Returns the coupon type given at construction unchanged; getARGS sends the same value under
	 * COUPON_TYPE.
	 */
	public int getCouponType() {
		return coupon_type;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return "getMerchantDetail.action";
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
			url.put(NetData.FAVOUR, getFavour(
					"getMerchantDetail", NetData.version));
			
			url.put(NetData.ARGS, getARGS());

			urlString = url.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return urlString;
	}

    public JSONObject getARGS()
    {
        JSONObject argsobj = null;
        try {
            argsobj = new JSONObject();
            argsobj.put(NetData.PHONENO,phone);
            argsobj.put(NetData.IMEI,imei);
            argsobj.put(NetData.FROM,NetData.from);
            argsobj.put(NetData.PAGE, page);
            // The merchant id goes out as a JSON number under MERCHANTID.
            argsobj.put("MERCHANTID", merchatnId);
            argsobj.put("COUPON_TYPE",coupon_type);
            argsobj.put("UID", uid);
        } catch (Exception e) {
            e.printStackTrace();
            // A null result makes getJson's put drop the ARGS key.
            argsobj = null;
        }
        return argsobj;
    }
}
