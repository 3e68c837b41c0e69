/*
 * Merges an optional BRANDLIST array and an optional MERCHANTLIST array into a single
 * merchantList, brands first. Each entry holds only an int id and a name.
 */
package com.altetor.json.response;

import com.altetor.bean.data.MERCHANTLIST;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *@description 推荐商圈和热门品牌
 */
public class recBrandAndMerchantListJson extends Favour {
	
	public ArrayList<MERCHANTLIST> merchantList = new ArrayList<MERCHANTLIST>();

	@Override
	public void getData() throws Exception {
		if     (reposonJson.has("BRANDLIST"))
        {
	JSONArray ar = new JSONArray(reposonJson.getString("BRANDLIST"));
	for (int i = 0; i < ar.length(); i++) {

		JSONObject aJson = ar.getJSONObject(i);
		MERCHANTLIST sl = new MERCHANTLIST();
		// A brand's brandId is stored in the merchantId field, so brand and merchant entries look
		// alike. Only their position in the list tells them apart.
		sl.setMerchantId(aJson.getInt("brandId"));
		sl.setName(aJson.getString("name"));
		merchantList.add(sl);
	}
        }
		if     (reposonJson.has("MERCHANTLIST"))
        {
	    JSONArray ar = new JSONArray(reposonJson.getString("MERCHANTLIST"));
	     for (int i = 0; i < ar.length(); i++) {

		 JSONObject aJson = ar.getJSONObject(i);
		 MERCHANTLIST sl = new MERCHANTLIST();
		 sl.setMerchantId(aJson.getInt("merchantId"));
		 sl.setName(aJson.getString("name"));
		 merchantList.add(sl);
	        }
        }
	}

}
