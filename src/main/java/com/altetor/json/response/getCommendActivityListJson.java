/*
 * Parses a recommendation response into three parts. The required TUIJIANLIST array fills
 * tuijianlists, an optional ADVERTIS object fills advertis, and an optional LIMITLIST array fills
 * limitlists. They are read in that order, so a failure inside TUIJIANLIST leaves both optional
 * parts unparsed.
 */
package com.altetor.json.response;

import com.altetor.bean.ADVERTIS;
import com.altetor.bean.data.LIMITELIST;
import com.altetor.bean.data.TUIJIANLIST;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getCommendActivityListJson extends Favour {

	public ArrayList<TUIJIANLIST> tuijianlists = new ArrayList<TUIJIANLIST>();
	public ArrayList<LIMITELIST> limitlists = new ArrayList<LIMITELIST>();
	public ADVERTIS advertis;

	@Override
	public void getData() throws Exception {
		JSONArray arrayJson = new JSONArray(
				reposonJson.getString("TUIJIANLIST"));

		for (int i = 0; i < arrayJson.length(); i++) {

			JSONObject obj = arrayJson.getJSONObject(i);
			TUIJIANLIST list = new TUIJIANLIST();
			list.setId(obj.getInt("id"));
			list.setTitle(obj.getString("title"));
			// itemID and itemType arrive as strings and are parsed to int. A non-numeric value
			// throws NumberFormatException.
			list.setItemID(Integer.parseInt(obj.getString("itemID")));
			list.setItemType(Integer.parseInt(obj.getString("itemType")));
			// nghId is read only when itemType is 3, and the key must exist then. For other types
			// it is not set here.
			if (list.getItemType() == 3) {
				list.setNghId(Integer.parseInt(obj.getString("nghId")));
			}
			list.setReview(obj.getString("review"));
			list.setIcon(obj.getString("icon"));
			list.setLogo(obj.getString("logo"));
			list.setStartDate(obj.getString("startDate"));
			list.setEndDate(obj.getString("endDate"));
			list.setRemainTime(obj.getString("remainTime"));
			list.setFirstMName(obj.getString("firstMName"));
			list.setCoupon(obj.getString("coupon"));
			list.setOrderNum(obj.getString("orderNum"));
			list.setHotGrade(obj.getInt("hotGrade"));
			tuijianlists.add(list);
		}

		// advertis stays null when ADVERTIS is absent, so callers must check it before use.
		if (reposonJson.has("ADVERTIS")) {
			JSONObject jsonObject = new JSONObject(reposonJson
					.getString("ADVERTIS"));
			advertis = new ADVERTIS();
			advertis.setImg(jsonObject.getString("atImageUrl"));
			advertis.setWebUrl(jsonObject.getString("atUrl"));
		}

		if (reposonJson.has("LIMITLIST")) {
			JSONArray limitJson = new JSONArray(
					reposonJson.getString("LIMITLIST"));
			for (int i = 0; i < limitJson.length(); i++) {
				JSONObject obj = limitJson.getJSONObject(i);
				LIMITELIST list = new LIMITELIST();
				// LIMITLIST keys map to differently named setters: limitID goes to setLimitId and
				// logo to setNerImgUrl1.
				list.setLimitId(obj.getString("limitID"));
				list.setLimitName(obj.getString("limitName"));
				list.setNerImgUrl1(obj.getString("logo"));
				list.setLastStrDate(obj.getString("lastStrDate"));
				list.setCurCount(obj.getString("curCount"));

				limitlists.add(list);
			}
		}

	}

}
