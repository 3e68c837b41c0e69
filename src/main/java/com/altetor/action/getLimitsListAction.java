/*
 * Builds the request body for one page of the limits list. getJson pairs a FAVOUR entry for the
 * NetData.cmdgetLimitsList command with an ARGS object. That object holds the inherited phone and
 * imei, the FROM marker and the page number. The address comes from NetData.getLimitsListAction,
 * and caching is off.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getLimitsListAction extends Action
{

	/**
	 * Page number, written to PAGE as a JSON number rather than text.
	 */
	int page;
    public getLimitsListAction( UserInfoAction userInfo, int page)
    {
        super(userInfo);
        this.page = page;
    }

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getLimitsListAction;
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
					NetData.cmdgetLimitsList, NetData.version));
			
			url.put(NetData.ARGS, getARGS());

			urlString = url.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null if building the outer object threw, since the catch only prints the exception.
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
        } catch (Exception e) {
            e.printStackTrace();
            argsobj = null;
        }
        return argsobj;
    }
}
