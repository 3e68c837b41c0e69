/*
 * Parses the COUPONLIST array into getCouponListByUserUnit objects in array and reads PAGE and
 * TOTALPAGE itself. getData catches JSONException, so a missing key ends parsing with only a
 * logged trace. setJson then continues with whatever was added.
 */
package com.altetor.json.response;

import com.altetor.adapter.getCouponListByUserUnit;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getCouponListByUserJson extends Favour {

	public ArrayList<getCouponListByUserUnit> array = new ArrayList<getCouponListByUserUnit>();

	@Override
	public void getData() {
		try {
			JSONArray json = new JSONArray(reposonJson.getString("COUPONLIST"));
			for (int i = 0; i < json.length(); i++) {
				getCouponListByUserUnit cou = new getCouponListByUserUnit();
				JSONObject j = json.getJSONObject(i);
				cou.setCouponContent(j.getString("couponContent"));
				cou.setCouponCount(j.getString("couponCount"));
				// couponId is parsed with Integer.parseInt. A non-numeric value throws
				// NumberFormatException, which the JSONException catch does not handle.
				cou.setCouponId(Integer.parseInt(j.getString("couponId")));
				cou.setCouponLogo(j.getString("couponLogo"));
				cou.setCouponName(j.getString("couponName"));
				cou.setCouponType(j.getString("couponType"));
				cou.setCurCount(j.getString("curCount"));
				cou.setEndDate(j.getString("endDate"));
				cou.setStrDate(j.getString("strDate"));

				array.add(cou);
			}
			// Paging is read here as required keys. Afterwards setJson reads the same keys again,
			// with failures only logged.
			page = Integer.parseInt(reposonJson.getString("PAGE"));
			totlePage = Integer.parseInt(reposonJson.getString("TOTALPAGE"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
