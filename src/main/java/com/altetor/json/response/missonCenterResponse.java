/*
 * Parses an optional MISSIONLIST array into MISSIONLIST beans, reading every field as a string,
 * and logs how many entries were collected. Without MISSIONLIST, the list stays empty and nothing
 * is logged.
 */
package com.altetor.json.response;

import android.util.Log;

import com.altetor.bean.data.MISSIONLIST;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class missonCenterResponse extends Favour implements Serializable{
	private static final long serialVersionUID = 1L;
	public ArrayList<MISSIONLIST> arrayList = new ArrayList<MISSIONLIST>();

	@Override
	public void getData() throws Exception {
		if (reposonJson.has("MISSIONLIST")) {
			JSONArray merArray = new JSONArray(reposonJson.getString("MISSIONLIST"));
			for (int i = 0; i < merArray.length(); i++) {
				JSONObject object = merArray.getJSONObject(i);
				MISSIONLIST list = new MISSIONLIST();
				list.setMissionid(object.getString("missionid"));
				list.setTitle(object.getString("title"));
				list.setDescribe(object.getString("describe"));
				list.setMiss_integral(object.getString("miss_integral"));
				list.setIco_url(object.getString("ico_url"));
				arrayList.add(list);
			}
			// The logged size includes entries from earlier calls too, since arrayList is never
			// cleared.
			Log.i("UI", "missonCenterResponse" + arrayList.size());
		}
	}
}
