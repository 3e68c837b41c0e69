/*
 * Converts the BRANDS array of a successful response into BRAND objects appended to brandsList in
 * server order.
 */
package com.altetor.json.response;

import com.altetor.bean.data.BRAND;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getAllBrands extends Favour {

	/**
	 * Created once per instance and never cleared, so running setJson twice on one object appends
	 * the brands again.
	 */
	public ArrayList<BRAND> brandsList = new ArrayList<BRAND>();

	@Override
	public void getData() throws Exception {
		JSONArray arrayJson = new JSONArray(reposonJson.getString("BRANDS"));

		for (int i = 0; i < arrayJson.length(); i++) {
			JSONObject obj = arrayJson.getJSONObject(i);
			BRAND list = new BRAND();
			list.setBreandID(obj.getString("brandId"));
			list.setName(obj.getString("name"));
			list.setImgUrl(obj.getString("imgUrl"));
			list.setRank(obj.getString("rank"));
			list.setTypeId(obj.getString("typeId"));
			list.setTypeName(obj.getString("typeName"));
			list.setIntro(obj.getString("intro"));
			list.setCouponCount(obj.getString("couponCount"));
			// flag, fcag and hotGrade arrive as strings and are parsed to int. A non-numeric value
			// throws NumberFormatException, and entries added before it stay in brandsList.
			list.setFlag(Integer.parseInt(obj.getString("flag")));
			list.setFcag(Integer.parseInt(obj.getString("fcag")));
			list.setHotGrade(Integer.parseInt(obj.getString("hotGrade")));
			brandsList.add(list);
		}

	}

}
