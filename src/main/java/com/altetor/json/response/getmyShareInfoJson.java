/*
 * Reads an optional USERINFO object into a USERINFO bean and an optional SHAREINFO array into
 * SHAREINFO beans. Each section is guarded by a has check, so either one may be absent. When
 * USERINFO is missing, userInfo stays null. When SHAREINFO is missing, shareInfoList stays empty.
 */
package com.altetor.json.response;

import com.altetor.bean.data.SHAREINFO;
import com.altetor.bean.data.USERINFO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getmyShareInfoJson extends Favour {
	public int SHARECOUNT;
	public USERINFO userInfo;
    public  ArrayList<SHAREINFO> shareInfoList = new ArrayList<SHAREINFO>();
	@Override
	public void getData() throws Exception {
       try {
    	   if(reposonJson.has("USERINFO"))
    	   {
    		   JSONObject json = new JSONObject(reposonJson.getString("USERINFO"));
    		   userInfo = new USERINFO();
    		   userInfo.setName(json.getString("name"));
    		   // The id comes from the uid key and is read as an int, unlike the string fields
    		   // around it.
    		   userInfo.setId(json.getInt("uid"));
    		   userInfo.setHeaderImg(json.getString("headImg"));
    	   }
    	   if(reposonJson.has("SHAREINFO"))
    	   {
    		   JSONArray merArray = new JSONArray(reposonJson.getString("SHAREINFO"));
   			for (int i = 0; i < merArray.length(); i++) {
   				JSONObject jsonInfo = merArray.getJSONObject(i);
   				SHAREINFO shareInfo = new SHAREINFO();
   				shareInfo.setShareId(jsonInfo.getString("shareId"));
   				shareInfo.setImgUrl(jsonInfo.getString("imgUrl"));
   				shareInfo.setImgInfo(jsonInfo.getString("imgInfo"));
   				shareInfo.setMerchantName(jsonInfo.getString("merchantName"));
   				shareInfo.setBrandName(jsonInfo.getString("brandName"));
   				shareInfo.setAssistCount(jsonInfo.getString("assistCount"));
   				shareInfo.setCreateDate(jsonInfo.getString("createDate"));
   				shareInfoList.add(shareInfo);
   			}
    	   }
	} catch (Exception e) {
		// Any parse failure is printed and swallowed, so getData does not throw from this block.
		// Results parsed before the failure remain.
		e.printStackTrace();
	}
	}

}
