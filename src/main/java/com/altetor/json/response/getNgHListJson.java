/*
 * Parses the NGHLIST array into NGHLIST beans held by a new getNgHListBean, which is rebuilt on
 * each getData call.
 */
package com.altetor.json.response;

import com.altetor.bean.NGHLIST;
import com.altetor.bean.getNgHListBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class getNgHListJson extends Favour{
	public getNgHListBean bean;
	@Override
	public void getData() throws Exception {
		// A new bean on each call, so entries from an earlier parse are dropped.
		bean = new getNgHListBean();
		JSONArray arrayJson = new JSONArray(reposonJson.getString("NGHLIST"));	 
		for(int i=0;i<arrayJson.length();i++){
			JSONObject obj = arrayJson.getJSONObject(i);
			NGHLIST list = new NGHLIST();
			    list.setId(obj.getInt("id"));
			    list.setBrandId(obj.getInt("brandId"));
			    list.setMobileListImg(obj.getString("mobileListImg"));
			    list.setEndTimeString(obj.getString("endTime"));
			    list.setLogoUrl(obj.getString("logoUrl"));
			    list.setRang(obj.getString("rang"));
			    list.setStrTimeString(obj.getString("strTime"));
			    list.setTitle(obj.getString("title"));
			    list.setDescription(obj.getString("description"));
			     list.setContent(obj.getString("content"));
			     // isExpired is optional per entry; the others are all required.
			     if(obj.has("isExpired")){
					 list.setIsExpired(obj.getInt("isExpired"));
				     }
			     // Appends to the list the bean returns from getLIST.
			     bean.getLIST().add(list);
         }			
	}
}
