/*
 * Parses an optional TESTERLIST array into TESTERLIST beans. The logo comes from the img key and
 * the integral values come from the userintEgral and vipintEgral keys.
 */
package com.altetor.json.response;

import com.altetor.bean.data.TESTERLIST;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class recTesterResponse extends Favour {
	/**
	 * Package-private, so only code in this package can read the parsed list.
	 */
	ArrayList<TESTERLIST> arrayList = new ArrayList<TESTERLIST>();

	@Override
	public void getData() throws Exception {
		if (reposonJson.has("TESTERLIST")) {
			JSONArray merArray = new JSONArray(reposonJson.getString("TESTERLIST"));
			for (int i = 0; i < merArray.length(); i++) {
				JSONObject object = merArray.getJSONObject(i);
				TESTERLIST list = new TESTERLIST();
				list.setTesterId(object.getInt("testerId"));
				list.setTesterName(object.getString("testerName"));
				list.setTestereLogo(object.getString("img"));
				list.setStrDate(object.getString("strDate"));
				list.setEndDate(object.getString("endDate"));
				list.setUserIntegral(object.getString("userintEgral"));
				list.setVipIntegral(object.getString("vipintEgral"));
				arrayList.add(list);
			}
		}
	}
}
