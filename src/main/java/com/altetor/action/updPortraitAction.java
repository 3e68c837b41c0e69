/*
 * Uploads a new avatar. The image data string from the constructor goes into ARGS as Imgfile,
 * beside UID and the device fields. getJson wraps it under the FAVOUR header for
 * NetData.updPortraitCMD, for posting to NetData.updPortrait.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class updPortraitAction extends Action{

	private String data;			//头像数据
	
	public updPortraitAction(UserInfoAction action,String data)
	{
		super(action);
		this.data = data;
	}
	
	@Override
	public String getJson() {
		String json = null;
		try {
			JSONObject js = new JSONObject();
			js.put(NetData.FAVOUR, getFavour(NetData.updPortraitCMD, NetData.version));
			js.put(NetData.ARGS, getARGS());
			json = js.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	public JSONObject getARGS() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put(NetData.PHONENO, phone);
			json.put(NetData.IMEI, imei);
			json.put(NetData.FROM, NetData.from);
			json.put("UID", uid);
			// With null data the Imgfile key is left out, so the request carries only user and
			// device fields.
			if(data != null)
			json.put("Imgfile", data);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}

	@Override
	public String getAddress() {
		return NetData.updPortrait;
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
