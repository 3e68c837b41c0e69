/*
 * Parses the LIMITLIST array into getLimistListByUser beans, copying each field of every entry, in
 * response order. Any missing key throws, so one incomplete entry stops the whole parse.
 */
package com.altetor.json.response;

import com.altetor.bean.data.getLimistListByUser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getLimistListByUserJson extends Favour{
	public ArrayList<getLimistListByUser> array = new ArrayList<getLimistListByUser>();
	@Override
	public void getData() throws Exception {
		JSONArray json = new JSONArray(reposonJson.getString("LIMITLIST"));
		for(int i=0;i<json.length();i++){
			getLimistListByUser limit = new getLimistListByUser();
			JSONObject limiJson = json.getJSONObject(i);
			// Every field is read as a string; only state is converted below.
			limit.setAcount(limiJson.getString("acount"));
			limit.setCount(limiJson.getString("count"));
			limit.setCurCount(limiJson.getString("curCount"));
			limit.setEndDate(limiJson.getString("endDate"));
			// The JSON key is "limitID", with a capital D.
			limit.setLimitId(limiJson.getString("limitID"));
			limit.setLimitName(limiJson.getString("limitName"));
			limit.setMerchantId(limiJson.getString("merchantId"));
			limit.setMerchantName(limiJson.getString("merchantName"));
			limit.setNerImgUrl1(limiJson.getString("newImgUrl1"));
			limit.setRecommendTitle(limiJson.getString("recommendTitle"));
			limit.setRregulations(limiJson.getString("regulations"));
			// state must be numeric text; "2" gives 2, while an empty or non-numeric value throws
			// NumberFormatException.
			limit.setState(Integer.parseInt(limiJson.getString("state")));
			limit.setLastStrDate(limiJson.getString("lastStrDate"));
			limit.setStrDate(limiJson.getString("strDate"));
			array.add(limit);
		}
	}

}
