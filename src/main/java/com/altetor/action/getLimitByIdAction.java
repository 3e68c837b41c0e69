/*
 * Builds the JSON request body for one limit record, looked up by a limit id given at
 * construction. getJson puts a FAVOUR entry from the inherited getFavour, for the getLimitById
 * command, next to an ARGS object from getARGS. That object carries the inherited phone, imei and
 * uid together with the id. canCache returns false and getCache returns null.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getLimitByIdAction extends Action {
	/**
	 * Held as text and sent under the LID key.
	 */
	private String LIMIT_ID;

	public getLimitByIdAction(UserInfoAction userInfo,String LIMIT_ID) {
		super(userInfo);
		this.LIMIT_ID=LIMIT_ID;
	}

	
	@Override
	public String getAddress() {
		return NetData.getLimitByIdAction;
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
			url.put(NetData.FAVOUR,getFavour("getLimitById", NetData.version));
			url.put(NetData.ARGS,getARGS());
			urlString = url.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null when building or serialising the outer object threw; the exception is only printed.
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
            // Joining with the empty string turns a null id into the text "null", so LID is always
            // present. An id of "17" goes out as "17".
            argsobj.put("LID", ""+LIMIT_ID);
            argsobj.put("UID", uid);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning null here makes getJson's put leave ARGS out, since org.json removes a key
            // when its value is null.
            argsobj = null;
        }
        return argsobj;
    }

	@Override
	public boolean canCache() {
		return false;
	}

}
