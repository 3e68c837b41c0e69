/*
 * Builds UserIntegra records from the INTEGRALITEMLIST array. When TOTALINTEGER is present, it is
 * also read as a string into integal.
 */
package com.altetor.json.response;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getUserIntegralItemJson extends Favour {

	public  ArrayList<UserIntegra> recordArray = new ArrayList<UserIntegra>();
	public String integal;
	Context context;
	public getUserIntegralItemJson(Context con) {
		context = con;
	}
	@Override
	public void getData() throws Exception {
		// The list is required, and every element field read below must exist or getData throws.
		JSONArray arrayJson = new JSONArray(reposonJson.getString("INTEGRALITEMLIST"));
		for (int i = 0; i < arrayJson.length(); i++) {
			UserIntegra record = new UserIntegra();
			JSONObject obj = arrayJson.getJSONObject(i);
			record.setId(obj.getInt("id"));
			record.setUserId(obj.getInt("userid"));
			record.setFromFlag(obj.getInt("fromFlag"));
			record.setComForm(obj.getString("comForm"));
			record.setIntegralCount(obj.getInt("integralCount"));
			record.setRecDate(obj.getString("recDate"));
			record.setIsFlag(obj.getInt("isFlag"));
			recordArray.add(record);
		}
		// TOTALINTEGER is optional, so integal stays null when the key is absent.
		if(reposonJson.has("TOTALINTEGER"))
		{
			integal = reposonJson.getString("TOTALINTEGER");
		}
	}

}
