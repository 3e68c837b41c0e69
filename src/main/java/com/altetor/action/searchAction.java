/*
 * Sends a keyword search. The constructor stores the keyword, search type and page, and getARGS
 * adds them to the phone, IMEI and FROM fields. getJson joins that with the FAVOUR header for
 * NetData.searchCMD, producing the body for NetData.searchAction.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class searchAction extends Action{

	private String keyWord;
	private String search_type;
	private int page;
	public searchAction(UserInfoAction userInfo,String KEY_WORD,String SEARCH_TYPE,int PAGE)
	{
		super(userInfo);
		keyWord = KEY_WORD;
		search_type = SEARCH_TYPE;
		this.page = PAGE;
	}
	
	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.searchAction;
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
			js.put(NetData.FAVOUR, getFavour(NetData.searchCMD, NetData.version));
			js.put(NetData.ARGS, getARGS());
			json = js.toString();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * This method is private and typed as Object, so only getJson uses it. The value is a
	 * JSONObject, or null if a put failed.
	 */
	private Object getARGS() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put(NetData.PHONENO, phone);
			json.put(NetData.IMEI, imei);
			json.put(NetData.FROM, NetData.from);
			json.put("KEY_WORD", keyWord);
			json.put("SEARCH_TYPE", search_type);
			// PAGE goes out as a JSON number, while KEY_WORD and SEARCH_TYPE stay as strings.
			json.put("PAGE", page);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}
}
