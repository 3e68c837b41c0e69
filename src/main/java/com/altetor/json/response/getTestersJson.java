/*
 * Turns the TESTERLIST array of the inherited reposonJson into getTestListByUser beans, one per
 * element in array order. A missing key or element field throws out of getData, and the beans
 * added so far stay in array.
 */
package com.altetor.json.response;

import com.altetor.bean.data.getTestListByUser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getTestersJson extends Favour {
	/**
	 * Created once per instance and never cleared, so calling getData again appends to the earlier
	 * results.
	 */
	public ArrayList<getTestListByUser> array = new ArrayList<getTestListByUser>();

	@Override
	public void getData() throws Exception {
		JSONArray json = new JSONArray(reposonJson.getString("TESTERLIST"));
		for (int i = 0; i < json.length(); i++) {
			getTestListByUser list = new getTestListByUser();
			JSONObject j = json.getJSONObject(i);
			// testerId is read as a string and then parsed, so a non-numeric value throws
			// NumberFormatException.
			list.setTesterId(Integer.parseInt(j.getString("testerId")));
			list.setTesterName(j.getString("testerName"));
			list.setStrDate(j.getString("strDate"));
			list.setEndDate(j.getString("endDate"));
			list.setTestereLogo(j.getString("testerLogo"));
			list.setVipIntegral(j.getString("vipIntegral"));
			list.setUserIntegral(j.getString("userIntegral"));
			list.setCount(j.getString("count"));
			list.setCurCount(j.getString("curCount"));
			list.setImgLog(j.getString("imageUrl"));
			array.add(list);
		}
	}

}
