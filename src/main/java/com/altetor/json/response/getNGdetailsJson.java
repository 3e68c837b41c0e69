/*
 * Parses the NGH object into one NGH bean and the MILIST array into a new list of MILST location
 * beans. The response must have both keys. isExpired is the only optional field.
 */
package com.altetor.json.response;

import com.altetor.bean.data.MILST;
import com.altetor.bean.data.NGH;
import com.altetor.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getNGdetailsJson extends Favour{
	public NGH ngh;
	public ArrayList<MILST> list;
	@Override
	public void getData() throws Exception {
		ngh = new NGH();
		JSONObject uJson = new JSONObject(reposonJson.getString("NGH"));
		ngh.setContent(uJson.getString("content"));
		ngh.setDescriptionString(uJson.getString("description"));
		ngh.setDownType(uJson.getString("downType"));
		ngh.setEndTimeString(uJson.getString("endTime"));
		ngh.setId(uJson.getInt("id"));
		ngh.setLogoUrl(uJson.getString("logoUrl"));
		ngh.setReview(uJson.getString("review"));
		ngh.setStrTimeString(uJson.getString("strTime"));
		ngh.setTitleString(uJson.getString("title"));
		ngh.setDiscount1(uJson.getString("discount1"));
		ngh.setDiscount2(uJson.getString("discount2"));
		ngh.setDiscount3(uJson.getString("discount3"));
		// Without isExpired, the bean keeps whatever default NGH gives it.
		if(uJson.has("isExpired")){
			ngh.setIsExpired(uJson.getInt("isExpired"));
		}
		Log.i("downType = "+ngh.getDownType());
		// Replaced with a new list on each call.
		list = new ArrayList<MILST>();
		JSONArray jr = new JSONArray(reposonJson.getString("MILIST"));
		for(int i=0;i<jr.length();i++){
			JSONObject aJson = jr.getJSONObject(i);
			MILST add = new MILST();
			add.setAddress(aJson.getString("address"));
			add.setName(aJson.getString("name"));
			// mapx and mapy are read as doubles; org.json also accepts numeric strings there.
			add.setMapx(aJson.getDouble("mapx"));
			add.setMapy(aJson.getDouble("mapy"));
			list.add(add);
		}
	}

}
