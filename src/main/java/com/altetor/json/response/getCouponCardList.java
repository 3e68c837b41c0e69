/*
 * Parses the CARDLIST array of a successful response into CARDLIST objects, stored in array in
 * server order.
 */
package com.altetor.json.response;

import com.altetor.bean.data.CARDLIST;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getCouponCardList extends Favour {

	public ArrayList<CARDLIST> array;

	@Override
	public void getData() throws Exception {

		// array is replaced on every call, so earlier cards are dropped rather than appended to.
		array = new ArrayList<CARDLIST>();
		JSONArray arrayJson = new JSONArray(reposonJson.getString("CARDLIST"));

		for (int i = 0; i < arrayJson.length(); i++) {
			CARDLIST card = new CARDLIST();
			JSONObject obj = arrayJson.getJSONObject(i);

			card.setCouponName(obj.getString("couponName"));
			card.setCouponId(obj.getString("couponId"));
			card.setTypeFlag(obj.getString("typeFlag"));
			// isExpired is optional. When it is absent, the card is left without it being set
			// here.
			if (obj.has("isExpired")) {
				card.setIsExpired(obj.getInt("isExpired"));
			}

			array.add(card);
		}
	}

}
