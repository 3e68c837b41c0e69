/*
 * Packages a magazine subscription request. The constructor stores delivery and contact details,
 * and getARGS turns them into the ARGS object. getJson joins that object with the FAVOUR header
 * for command NetData.CMDmagSubscription into the string posted to NetData.magSubscription.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class magSubscriptionAction extends Action{

	
	private int state;         //状态
	private String address;    //收货地址
	private String email;      //邮箱
	private int mag_type;      //杂志类型
	private String name;       //收货人
	private String uid;        //用户编号
	/**
	 * Declaring phone here hides the inherited phone field, so every use of phone in this class,
	 * including the PHONENO entry, reads this contact number.
	 */
	private String phone;      //联系电话
	
	/**
	 * The argument order differs from the field order: state and mag_type come before email, uid,
	 * address, name and phone.
	 */
	public magSubscriptionAction(UserInfoAction action,int  state,int mag_type,String email,String uid,String address,String name,String phone)
	{
		super(action);
		this.state = state;
		this.address = address;
		this.email = email;
		this.mag_type = mag_type;
		this.name = name;
		this.uid = uid;
		this.phone = phone;
	}
	
	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {		//地址
		return NetData.magSubscription;
	}

	@Override
	public String getCache() {		//缓存
		return null;
	}

	@Override
	public String getJson() {		//JSON格式
		String json = null;
		try {
			JSONObject js = new JSONObject();
			js.put(NetData.FAVOUR, getFavour(NetData.CMDmagSubscription, NetData.version));
			js.put(NetData.ARGS, getARGS());
			json = js.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	private Object getARGS() {
		JSONObject json = null;
		try {
			json = new JSONObject();

			json.put(NetData.PHONENO, phone);
			json.put(NetData.IMEI, imei);
			json.put(NetData.FROM, NetData.from);
			json.put("NAME", name);
			json.put("ADDRESS", address);
			json.put("UID", uid);
			json.put("EMAIL", email);
			// MAG_TYPE and STATE go out as JSON numbers, for example 2 rather than "2", unlike the
			// string fields.
			json.put("MAG_TYPE", mag_type);
			json.put("STATE", state);
			
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}
}
