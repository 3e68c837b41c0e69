/*
 * Parses the COUPONLIST array of a successful response into COUPONLIST objects appended to
 * arrayList in server order.
 */
package com.altetor.json.response;

import com.altetor.bean.data.COUPONLIST;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getCouponsJson extends Favour {

	public ArrayList<COUPONLIST> arrayList = new ArrayList<COUPONLIST>();

	@Override
	public void getData() throws Exception {

		JSONArray merArray = new JSONArray(reposonJson.getString("COUPONLIST"));

		for (int i = 0; i < merArray.length(); i++) {
			JSONObject object = merArray.getJSONObject(i);
			COUPONLIST list = new COUPONLIST();

			// couponId and couponType go through getInt, which accepts numbers or numeric strings.
			// The other fields are kept as strings.
			list.setCouponId(object.getInt("couponId"));
			list.setCouponName(object.getString("couponName"));
			list.setCouponName(object.getString("couponName"));
			list.setCouponContent(object.getString("couponContent"));
			list.setCouponType(object.getInt("couponType"));
			list.setStrDate(object.getString("strDate"));
			list.setEndDate(object.getString("endDate"));
			list.setCouponLogo(object.getString("couponLogo"));
			list.setCurCount(object.getString("curCount"));
			list.setCouponCount(object.getString("couponCount"));
			// The raw count is wrapped in a display string, so a count of 5 is stored as 已下载5次.
			list.setCount("已下载" + object.getString("count") + "次");
			list.setPrice(object.getString("price"));
			arrayList.add(list);
		}
	}
}
