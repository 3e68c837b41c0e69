/*
 * Builds the request body for the detail of one NgH entry, given by an id and a brand id and sent
 * with a position. getJson takes its command from NetData.getNgHDetailCMD. getARGS packs phone,
 * imei, FROM, POX, POY, NGHID and BRANDID. getAddress returns NetData.getNgHDetail, and nothing is
 * cached.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getNgHDetailAction extends Action {
	double POX;
	double POY;
	int id;
	int brandId;

	public getNgHDetailAction(UserInfoAction userInfo, double POX, double POY,
			int id, int brandId) {
		super(userInfo);
		this.POX = POX;
		this.POY = POY;
		this.id = id;
		this.brandId = brandId;
	}

	@Override
	public String getJson() {
		JSONObject url = null;
		String urlString = null;
		try {
			url = new JSONObject();
			url.put(NetData.FAVOUR,
					getFavour(NetData.getNgHDetailCMD, NetData.version));
			url.put(NetData.ARGS, getARGS());
			urlString = url.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return urlString;
	}

	public JSONObject getARGS() {
		JSONObject argsobj = null;
		try {
			argsobj = new JSONObject();
			argsobj.put(NetData.PHONENO, phone);
			argsobj.put(NetData.IMEI, imei);
			argsobj.put(NetData.FROM, NetData.from);
			// A NaN or infinite coordinate makes put throw, which leads to a null ARGS object.
			argsobj.put("POX", POX);
			argsobj.put("POY", POY);
			// The id field travels under NGHID and the brand id under BRANDID, both as numbers.
			argsobj.put("NGHID", id );
			argsobj.put("BRANDID", brandId);
		} catch (Exception e) {
			e.printStackTrace();
			argsobj = null;
		}
		// Null on failure, and getJson's put then drops ARGS.
		return argsobj;
	}

	@Override
	public String getAddress() {
		return NetData.getNgHDetail;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getCache() {
		return null;
	}

}
