/*
 * Parses the LIKELIST array of a response into LIKELIST beans, each with an id, a name and a type.
 */
package com.altetor.json.response;

import com.altetor.bean.data.LIKELIST;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getLikeJson extends Favour {
	/**
	 * Created once per instance and only appended to, so a second getData call adds every entry
	 * again.
	 */
	public ArrayList<LIKELIST> likelists = new ArrayList<LIKELIST>();
	@Override
	public void getData() throws Exception {
		JSONArray merArray = new JSONArray(reposonJson.getString("LIKELIST"));
		   for(int i=0;i<merArray.length();i++){
			   JSONObject object = merArray.getJSONObject(i);
			   LIKELIST list = new LIKELIST();
			   list.setId(object.getInt("id"));
			   list.setName(object.getString("name"));
			   list.setType(object.getString("type"));
			   likelists.add(list);
		   }
	}

}
