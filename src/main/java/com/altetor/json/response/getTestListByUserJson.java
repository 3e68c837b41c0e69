/*
 * Parses the TESTERLIST array into getTestListByUser beans, one per tester entry, in response
 * order.
 */
package com.altetor.json.response;

import com.altetor.bean.data.getTestListByUser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getTestListByUserJson extends Favour {
	/**
	 * Appended to on each getData call and never cleared.
	 */
	public ArrayList<getTestListByUser> array = new ArrayList<getTestListByUser>();
	@Override
	public void getData() throws Exception {
		JSONArray json = new JSONArray(reposonJson.getString("TESTERLIST"));
		for(int i=0;i<json.length();i++){
			JSONObject j = json.getJSONObject(i);
			getTestListByUser list = new getTestListByUser();
			list.setCount(j.getString("count"));
			// testerId comes as text and must parse as an int; a non-numeric value throws and ends
			// the parse.
			list.setTesterId(Integer.parseInt(j.getString("testerId")));
			list.setTesterName(j.getString("testerName"));
			list.setStrDate(j.getString("strDate"));
			list.setEndDate(j.getString("endDate"));
			// The "testerLogo" key is stored with setTestereLogo.
			list.setTestereLogo(j.getString("testerLogo"));
			list.setVipIntegral(j.getString("vipIntegral"));
			list.setUserIntegral(j.getString("userIntegral"));
			list.setCurCount(j.getString("curCount"));
			array.add(list);
		}
	}

}
