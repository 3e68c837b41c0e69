/*
 * Parses the CLIENTPUSHINFOLIST array into CLIENTPUSHINFO beans, one per push, including its
 * image.
 */
package com.altetor.json.response;

import com.altetor.bean.data.CLIENTPUSHINFO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getPushForAndroidsJson extends Favour{
	/**
	 * Created once per instance; each getData call appends.
	 */
	public ArrayList<CLIENTPUSHINFO> info = new ArrayList<CLIENTPUSHINFO>();
	@Override
	public void getData() throws Exception {
		JSONArray arrayJson = new JSONArray(reposonJson.getString("CLIENTPUSHINFOLIST"));	 
		for(int i=0;i<arrayJson.length();i++){
			JSONObject obj = arrayJson.getJSONObject(i);
				CLIENTPUSHINFO push = new CLIENTPUSHINFO();
				push.setEndDate(obj.getString("endDate"));
				push.setId(obj.getString("id"));
				push.setImg(obj.getString("img"));
				// itemid and itemType are ints; the rest stay strings.
				push.setItemid(obj.getInt("itemid"));
				push.setItemLink(obj.getString("itemLink"));
				push.setItemType(obj.getInt("itemType"));
				push.setTitle(obj.getString("title"));
				info.add(push);
		}		
	}

}
