/*
 * Parses the MERCHANTLIST array into MERCHANTLIST beans with logo, coupon count, flags and hot
 * grade, and marks the holder Serializable.
 */
package com.altetor.json.response;

import com.altetor.bean.data.MERCHANTLIST;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getMerchantListNew extends Favour implements Serializable {
	private static final long serialVersionUID = -4807773366567661552L;	
	/**
	 * Appended to on each getData call and never cleared.
	 */
	public ArrayList<MERCHANTLIST> merchantListarray = new ArrayList<MERCHANTLIST>();	
	@Override
	public void getData() throws Exception {
		JSONArray arrayJson = new JSONArray(reposonJson.getString("MERCHANTLIST"));	 
		for(int i=0;i<arrayJson.length();i++){
			JSONObject obj = arrayJson.getJSONObject(i);
			MERCHANTLIST list = new MERCHANTLIST();
				// merchantId is read as an int directly, but the three fields below come as text
				// and go through parseInt.
				list.setMerchantId(obj.getInt("merchantId"));
				list.setName(obj.getString("name"));	
			    list.setLogoUrl(obj.getString("logoUrl"));
			    list.setCouponCount(obj.getString("couponCount"));
			    list.setAname(obj.getString("aname"));
			    // flag, fcag and hotGrade must each be numeric text, or NumberFormatException ends
			    // the parse.
			    list.setFlag(Integer.parseInt(obj.getString("flag")));
			    list.setFcag(Integer.parseInt(obj.getString("fcag")));
			    list.setHotGrade(Integer.parseInt(obj.getString("hotGrade")));
				merchantListarray.add(list);
		}
	}
}
