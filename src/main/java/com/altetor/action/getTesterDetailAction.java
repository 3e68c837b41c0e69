/*
 * Builds the request body for one tester's details. The constructor stores the tester id, getARGS
 * sends it as a number under TID with phone, imei and FROM, and getJson nests that under ARGS
 * beside a FAVOUR entry for getTesterDetail. No uid is sent, and caching is off.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getTesterDetailAction extends Action
{
    /**
     * Set from the constructor argument t.
     */
    private int TESTER_ID;
    public getTesterDetailAction( UserInfoAction userInfo,int t)
    {
        super(userInfo);
        this.TESTER_ID = t;
    }

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getTesterDetailAction;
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
					"getTesterDetail", NetData.version));
			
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
            argsobj.put("TID",TESTER_ID);
        } catch (Exception e) {
            e.printStackTrace();
            argsobj = null;
        }
        // Null on failure, so the outer put leaves ARGS out.
        return argsobj;
    }

}
