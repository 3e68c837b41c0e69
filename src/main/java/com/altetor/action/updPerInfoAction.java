/*
 * Updates several profile fields in one request. Sex, birthday and nickname from the constructor
 * join the inherited uid, phone and imei in ARGS. getJson wraps them under the FAVOUR header for
 * NetData.updPerInfoCMD, for posting to NetData.updPerInfo.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class updPerInfoAction extends Action {

	private String BIRTHDAY;		//日期
	private String SEX;			//性别
	private String nikeName;   //昵称
	
	
	/**
	 * The argument order is sex, birthday, then name, unlike the field order. Swapping the strings
	 * still compiles but sends them under the wrong keys.
	 */
	public updPerInfoAction(UserInfoAction action,String SEX,String BIRTHDAY,String name)
	{
		super(action);
		this.nikeName = name;
		this.SEX =SEX;
		this.BIRTHDAY = BIRTHDAY;
	}
	
	@Override
	public String getJson() {
		String json = null;
		try {
			JSONObject js = new JSONObject();
			js.put(NetData.FAVOUR, getFavour(NetData.updPerInfoCMD, NetData.version));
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
			json.put("SEX", SEX);
			// The nickname key comes from NetData.nikeName, while SEX and BIRTHDAY are literal
			// keys. BIRTHDAY goes out in whatever text format the caller built.
			json.put(NetData.nikeName, nikeName);
			json.put("BIRTHDAY", BIRTHDAY);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}

	@Override
	public String getAddress() {
		return NetData.updPerInfo;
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
