/*
 * Builds the paged request body for the test list, keyed by the inherited uid. getJson wraps a
 * FAVOUR entry for the getTestListByUser command around ARGS holding phone, imei, FROM, the page
 * number and uid. getAddress returns NetData.getTestListByUserAction, and caching is off.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getTestListByUserAction extends Action
{
    /**
     * Sent as a JSON number under PAGE with no range check, so 0 or negative values reach the
     * request as given.
     */
    private int page;
    public getTestListByUserAction( UserInfoAction userInfo,int page)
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
		return NetData.getTestListByUserAction;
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
					"getTestListByUser", NetData.version));
			
			url.put(NetData.ARGS, getARGS());

			urlString = url.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null if building the outer object threw; the exception is only printed.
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
            argsobj.put(NetData.PAGE,page);
            argsobj.put("UID",uid);
        } catch (Exception e) {
            e.printStackTrace();
            argsobj = null;
        }
        return argsobj;
    }

}
