package com.altetor.json.response;

import com.altetor.bean.data.CARDLIST;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * isExpired is optional; when missing, the card keeps whatever default CARDLIST gives.
 */
public class getCouponCardList extends Favour {

	public ArrayList<CARDLIST> array;

	@Override
	public void getData() throws Exception {

		array = new ArrayList<CARDLIST>();
		JSONArray arrayJson = new JSONArray(reposonJson.getString("CARDLIST"));

		for (int i = 0; i < arrayJson.length(); i++) {
			CARDLIST CAR = new CARDLIST();
			JSONObject obj = arrayJson.getJSONObject(i);

			CAR.setCouponName(obj.getString("couponName"));
			CAR.setCouponId(obj.getString("couponId"));
			CAR.setTypeFlag(obj.getString("typeFlag"));
			if (obj.has("isExpired")) {
				CAR.setIsExpired(obj.getInt("isExpired"));
			}

			array.add(CAR);
		}
	}

}
