/*
 * Parses a search result that holds either merchants or brands, then reads KEYWORD and SERACHTYPE
 * as strings. Which list gets filled depends only on whether MERCHANTLIST is present, and the
 * other list stays empty.
 */
package com.altetor.json.response;

import com.altetor.bean.data.BRANDLIST;
import com.altetor.bean.data.MERCHANTLIST;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class searchJson extends Favour {
	public ArrayList<MERCHANTLIST> merchantlists = new ArrayList<MERCHANTLIST>();
	public ArrayList<BRANDLIST> brandlists = new ArrayList<BRANDLIST>();
    public String keyWordString;
    public String searchString;
	@Override
	public void getData() throws Exception {
		if (reposonJson.has("MERCHANTLIST")) {
			JSONArray merArray = new JSONArray(reposonJson.getString("MERCHANTLIST"));
			for (int i = 0; i < merArray.length(); i++) {
				JSONObject object = merArray.getJSONObject(i);
				MERCHANTLIST list = new MERCHANTLIST();
				list.setMerchantId(object.getInt("merchantId"));
				list.setName(object.getString("name"));
				list.setTname(object.getString("tname"));
				list.setAname(object.getString("aname"));
				list.setCouponCount(object.getString("couponCount"));
				list.setLogoUrl(object.getString("logoUrl"));
				merchantlists.add(list);
			}
			
		}
		else 
		{
			// With no MERCHANTLIST, BRANDLIST must be present, or getData throws before it reaches
			// the keyword fields.
			JSONArray brandArray = new JSONArray(reposonJson.getString("BRANDLIST"));
			for (int i = 0; i < brandArray.length(); i++) {
				JSONObject object = brandArray.getJSONObject(i);
				BRANDLIST list = new BRANDLIST();
				list.setBrandId(object.getString("brandId"));
				list.setName(object.getString("name"));
				list.setImgUrl(object.getString("imgUrl"));
				list.setTypeName(object.getString("typeName"));
				list.setCouponCount(object.getString("couponCount"));
				brandlists.add(list);
			}
		}
		// Both keys are required in either branch. A missing one throws after a list has already
		// been filled.
		keyWordString = reposonJson.getString("KEYWORD");
		searchString = reposonJson.getString("SERACHTYPE");
	}
}
