/*
 * Fills shareList from an optional SHARELIST array and copies an optional USERINFO object into a
 * UserInfoAction. The share section runs first, so a bad share element throws before any user
 * field is set. Each share entry takes its ids, names and image URLs as strings and its compressed
 * sizes as ints.
 */
package com.altetor.json.response;

import com.altetor.bean.data.SHARELIST;
import com.altetor.bean.data.UserInfoAction;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *@description 获取我的商圈列表
 */
public class getmyShareListJson extends Favour {

    public ArrayList<SHARELIST> shareList = new ArrayList<SHARELIST>();
	public UserInfoAction userInfo;

    public int SHARECOUNT;

	public getmyShareListJson() {
		// userInfo is made in the constructor rather than in getData, so it is never null. Its
		// fields stay unset when USERINFO is absent.
		userInfo = new UserInfoAction();
	}

	@Override
	public void getData() throws Exception {
		 if     (reposonJson.has("SHARELIST"))
		        {
			JSONArray ar = new JSONArray(reposonJson.getString("SHARELIST"));
			for (int i = 0; i < ar.length(); i++) {

				JSONObject aJson = ar.getJSONObject(i);
				SHARELIST sl = new SHARELIST();
				sl.setImgInfo(aJson.getString("imgInfo"));
                sl.setMerchantId(aJson.getString("merchantId"));
				sl.setMerchantName(aJson.getString("merchantName"));
				sl.setBrandId(aJson.getString("brandId"));
				sl.setAssistCount(aJson.getString("assistCount"));
				sl.setBrandName(aJson.getString("brandName"));
				sl.setImgUrl(aJson.getString("imgUrl"));
				sl.setShareId(aJson.getString("shareId"));
				// getInt accepts a number or a numeric string, and any other value throws.
				sl.setCompressHight(aJson.getInt("compressHight"));
				sl.setCompressImgurl(aJson.getString("compressImgurl"));
				sl.setCompressWidth(aJson.getInt("compressWidth"));
				sl.setCompressImgurlS(aJson.getString("compressImgurlS"));
				sl.setCompressHightS(aJson.getInt("compressHightS"));
				sl.setCompressWidthS(aJson.getInt("compressWidthS"));
				sl.setCreateDate(aJson.getString("createDate"));
				shareList.add(sl);
			}
		        }
		if(reposonJson.has("USERINFO"))
		{
			JSONObject json = new JSONObject(
					reposonJson.getString("USERINFO"));
			userInfo.setBrithDay(json.getString("birthday"));
			userInfo.setEmail(json.getString("email"));
			// The end date comes from the endTime key.
			userInfo.setEndDate(json.getString("endTime"));
			userInfo.setHeadImage(json.getString("headImg"));
			userInfo.setImei(json.getString("imei"));
			userInfo.setIntegral(json.getString("integral"));
			userInfo.setName(json.getString("name"));
			userInfo.setPhoneno(json.getString("phoneno"));
			userInfo.setSex(json.getString("sex"));
			userInfo.setStatus(json.getString("status"));
			userInfo.setUid(json.getString("uid"));
			userInfo.setVip(json.getString("vip"));
		}
	}

}
