/*
 * Builds the request body for one page of the testers list. getJson combines a FAVOUR entry for
 * the getTesters command with ARGS holding phone, imei, FROM and the page. The address comes from
 * NetData.getTestersAction, and nothing is cached.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getTestersAction extends Action
{
    /**
     * From the constructor argument p, sent as a JSON number under PAGE.
     */
    private int page;
    public getTestersAction( UserInfoAction userInfo,int p)
    {
        super(userInfo);
        this.page = p;
    }

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getTestersAction;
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
					"getTesters", NetData.version));
			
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
            argsobj.put(NetData.PAGE,page);
        } catch (Exception e) {
            e.printStackTrace();
            argsobj = null;
        }
        return argsobj;
    }

}
