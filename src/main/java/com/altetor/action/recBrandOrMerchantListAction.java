/*
 * Requests a recommended brand or merchant list. The caller chooses both the endpoint address and
 * the command name, so one class serves several list calls. getJson joins the command's FAVOUR
 * header with getARGS's device, version and UID fields into one JSON string, and a merchant id is
 * added only for the brand case.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class recBrandOrMerchantListAction extends Action{

	private String address;			//接口地址
	private String cmd;				//接口命令
	/**
	 * Zero means no merchant filter and keeps MERCHANTID out of the request.
	 */
	private int merchantId;			//品牌Id
	
	
	public recBrandOrMerchantListAction(UserInfoAction action,String address,String cmd,int merchantId)
	{
		super(action);
		this.address = address;
		this.cmd = cmd;
		this.merchantId = merchantId;
	}
	
	@Override
	public String getJson() {
		String json = null;
		try {
			JSONObject js = new JSONObject();
			js.put(NetData.FAVOUR, getFavour(cmd, NetData.version));
			js.put(NetData.ARGS, getARGS());
			json = js.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	public JSONObject getARGS() {
		JSONObject  json= null;
		try {
			json = new JSONObject();
			json.put(NetData.IMEI, imei);
			json.put(NetData.FROM, NetData.from);
			json.put(NetData.VERSION, NetData.version);
			json.put("UID", uid);
			//品牌单独用
			if(merchantId != 0){
				json.put("MERCHANTID", merchantId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}
	
	@Override
	public String getAddress() {
		return address;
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
