/*
 * Turns the MERCHANTLIST and BRANDLIST arrays of a response into two arrays of display names and
 * one map from each name to a prefixed key. Merchant ids get the prefix "a" and brand ids get "b",
 * so a single lookup can tell which kind a picked name came from. getData fills all three fields,
 * replaces the map each call, and must run before the getters are read.
 */
package com.altetor.json.response;

import android.util.Log;

import com.altetor.bean.data.BRANDLIST;
import com.altetor.bean.data.MERCHANTLIST;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class getHotJson extends Favour {
	/**
	 * Merchant names, in response order.
	 */
	private String[] brandlists;			/**品牌列表名称*/
	private String[] merchantlists;			/**商家列表名称*/
	/**
	 * Name to key, e.g. merchant "X" with merchantId 12 maps to "a12". Names are the keys, so a
	 * repeated name keeps only the last key put.
	 */
	private Map<String,String> nameToKey;
	/** setter and getter ***/
	public String[] getMerchantlists() {
		return merchantlists;
	}
	public void setMerchantlists(String[] merchantlists) {
		this.merchantlists = merchantlists;
	}
	public String[] getBrandlists() {
		return brandlists;
	}
	public void setBrandlists(String[] brandlists) {
		this.brandlists = brandlists;
	}
	/**
	 * Returns the name-to-key map that getData built.
	 */
	public Map<String, String> getHa() {
		return nameToKey;
	}
	public void setHa(Map<String, String> nameToKey) {
		this.nameToKey = nameToKey;
	}
	@Override
	public void getData() throws Exception {		
		nameToKey =  new HashMap<String,String>();
		// getString followed by a reparse accepts either a nested array or a string holding array
		// text; a missing key throws.
		JSONArray merArray = new JSONArray(reposonJson.getString("MERCHANTLIST"));
		merchantlists=new String[merArray.length()];
	   for(int i=0;i<merArray.length();i++){
		   JSONObject object = merArray.getJSONObject(i);
		   MERCHANTLIST list = new MERCHANTLIST();
		   list.setMerchantId(object.getInt("merchantId"));
		   list.setName(object.getString("name"));
		   // Merchants go in first, so a brand with the same name later overwrites that entry with
		   // its "b" key.
		   nameToKey.put(list.getName(), "a"+list.getMerchantId());
		   merchantlists[i]=list.getName();
		   Log.i("UI","------------------------->进来了么"+nameToKey.containsKey(list.getName()));
	   }
		 JSONArray brandArray = new JSONArray(reposonJson.getString("BRANDLIST"));
		 brandlists=new String[brandArray.length()];
		  // Bounded by brandlists.length, which was just set to brandArray.length.
		  for(int i=0;i<brandlists.length;i++){
			  JSONObject object = brandArray.getJSONObject(i);
			  BRANDLIST list = new BRANDLIST();
			  list.setBrandId(object.getString("brandId"));
			  list.setName(object.getString("name"));
			  nameToKey.put(list.getName(),"b"+list.getBrandId());
			  brandlists[i]=list.getName();
			  Log.i("UI","------------------------->进来了么-------------------》2"+brandlists[i]);
		  }	
	}
}
