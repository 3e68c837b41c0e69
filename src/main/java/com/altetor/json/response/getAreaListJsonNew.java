/*
 * Builds list from the AREALIST array. A fixed entry with areaId 0 comes first, followed by one
 * entry per server item, so three server areas give a list of four.
 */
package com.altetor.json.response;

import com.altetor.bean.data.AREALIST;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getAreaListJsonNew extends Favour {

	public ArrayList<AREALIST> list = new ArrayList<AREALIST>();
	/**
	 * These package-private fields hide Favour's page and totlePage. setJson updates only the
	 * inherited ones.
	 */
	int page;
	int totlePage;

	@Override
	public void getData() throws Exception {
		JSONArray arrayJson = new JSONArray(reposonJson.getString("AREALIST"));
		AREALIST all = new AREALIST();
		all.name = "全部商圈";
		all.areaId = 0;
		list.add(all);
		for (int i = 0; i < arrayJson.length(); i++) {

			AREALIST area = new AREALIST();
			JSONObject obj = arrayJson.getJSONObject(i);
			area.areaId = Integer.parseInt(obj.getString("areaId"));
			area.name = obj.getString("name");
			list.add(area);
		}
	}

}
