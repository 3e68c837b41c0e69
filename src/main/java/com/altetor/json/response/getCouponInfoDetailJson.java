/*
 * Parses a coupon detail response into a COUPONINFO, an optional merchant list and a merchant info
 * object. COUPONINFO is required, with every field present. MERCHANTLIST is skipped when it is
 * missing. MERCHANTINFO is filled field by field, only for keys that exist.
 */
package com.altetor.json.response;

import com.altetor.bean.data.COUPONINFO;
import com.altetor.bean.data.MERCHANTINFO;
import com.altetor.bean.data.MERCHANTLIST;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getCouponInfoDetailJson extends Favour implements Serializable {

	private static final long serialVersionUID = 5066229147871306233L;

	public COUPONINFO info;
	public ArrayList<MERCHANTLIST> merchantList = new ArrayList<MERCHANTLIST>();
	public MERCHANTINFO merchantInfo;

	@Override
	public void getData() throws Exception {

		JSONObject o = new JSONObject(reposonJson.getString("COUPONINFO"));
		info = new COUPONINFO();
		info.setReview(o.getString("review"));
		info.setCouponId(o.getString("couponId"));
		info.setCouponName(o.getString("couponName"));
		info.setCouponContent(o.getString("couponContent"));
		info.setCouponType(o.getString("couponType"));
		info.setStrDate(o.getString("strDate"));
		info.setEndDate(o.getString("endDate"));
		info.setCurCount(o.getString("curCount"));
		info.setImageId(o.getString("imageId"));
		info.setImgUrl(o.getString("imgUrl"));
		info.setTypeFlag(o.getString("typeFlag"));

		if (reposonJson.has("MERCHANTLIST")) {
			JSONArray merchanJ = new JSONArray(
					reposonJson.getString("MERCHANTLIST"));
			for (int j = 0; j < merchanJ.length(); j++) {
				MERCHANTLIST merchant = new MERCHANTLIST();
				JSONObject jo = merchanJ.getJSONObject(j);
				merchant.setMerchantId(jo.getInt("merchantId"));
				merchant.setName(jo.getString("name"));
				merchant.setDistance(jo.getString("distance"));
				merchant.setAddress(jo.getString("address"));
				// x and y are kept as strings and are not parsed to numbers.
				merchant.setX(jo.getString("x"));
				merchant.setY(jo.getString("y"));
				merchantList.add(merchant);
			}
		}

		// Created before the key check, so after a completed getData merchantInfo is non-null even
		// when MERCHANTINFO is absent.
		merchantInfo = new MERCHANTINFO();
		if (reposonJson.has("MERCHANTINFO")) {
			// A malformed MERCHANTINFO is only logged. Setters that ran before the failure keep
			// their values.
			try {
				JSONObject merJ = new JSONObject(
						reposonJson.getString("MERCHANTINFO"));
				if (merJ.has("merchantId")) {
					merchantInfo.setMerchantId(merJ.getString("merchantId"));
				}
				if (merJ.has("name")) {
					merchantInfo.setName(merJ.getString("name"));
				}
				if (merJ.has("distance")) {
					merchantInfo.setDistance(merJ.getString("distance"));
				}
				if (merJ.has("address")) {
					merchantInfo.setAddress(merJ.getString("address"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

}
