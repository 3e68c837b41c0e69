/*
 * Parses the ATTENTIONLIST array of a successful response into ATTENTION objects appended to list.
 */
package com.altetor.json.response;

import com.altetor.bean.data.ATTENTION;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getAttentionList extends Favour {

	public ArrayList<ATTENTION> list = new ArrayList<ATTENTION>();

	@Override
	public void getData() throws Exception {
		JSONArray arrayJson = new JSONArray(
				reposonJson.getString("ATTENTIONLIST"));

		for (int i = 0; i < arrayJson.length(); i++) {
			ATTENTION att = new ATTENTION();
			JSONObject obj = arrayJson.getJSONObject(i);
			// org.json's getInt accepts numbers and numeric strings for id and type. Every key
			// read here must be present, or JSONException is thrown.
			att.setId(obj.getInt("id"));

			att.setType(obj.getInt("type"));

			att.setTitle(obj.getString("title"));

			att.setIcon(obj.getString("icon"));

			att.setRemark(obj.getString("remark"));

			list.add(att);
		}

	}
}
