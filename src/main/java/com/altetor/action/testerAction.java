/*
 * Builds the NetData.tester request posted to NetData.testerAction. It carries a TID and a UID
 * from the constructor together with the inherited phone, imei and FROM, and getJson wraps them
 * under the FAVOUR header.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class testerAction extends Action{

	private int tid;
	/**
	 * This uid hides the inherited uid, so the UID entry carries the value passed to the
	 * constructor.
	 */
	private String uid;
	
	/**
	 * uid comes before tid in the arguments, the reverse of the field order.
	 */
	public testerAction(UserInfoAction action,String uid,int tid)
	{
		super(action);
		this.tid = tid;
		this.uid = uid;
	}
	
	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.testerAction;
	}

	@Override
	public String getCache() {
		return null;
	}

	@Override
	public String getJson() {
		String json = null;
		try
		{
			JSONObject js = new JSONObject();
			js.put(NetData.FAVOUR, getFavour(NetData.tester, NetData.version));
			js.put(NetData.ARGS, getARGS());
			json = js.toString();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return json;
	}

	public JSONObject getARGS()
	{
		JSONObject json = null;
		try {
			json = new JSONObject();
		
			json.put(NetData.PHONENO, phone);
			json.put(NetData.IMEI, imei);
			json.put(NetData.FROM, NetData.from);
			// TID is sent as a JSON number.
			json.put("TID", tid);
			json.put("UID", uid);
		} catch (Exception e) {
		e.printStackTrace();
			json = null;
		}
		return json;
	}
	
	
	
}
