/*
 * Parses a LIKELIST array into MERCHANTLIST beans, keeping only each entry's id and name.
 */
package com.altetor.json.response;

import com.altetor.bean.data.MERCHANTLIST;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getLikeMOBJson extends Favour {
	/** serialVersionUID. */
	private static final long serialVersionUID = 1L;	
	/** the List of itemDatas. */
	public ArrayList<MERCHANTLIST> likelists = new ArrayList<MERCHANTLIST>();
	@Override
	public void getData() throws Exception {
		JSONArray merArray = new JSONArray(reposonJson.getString("LIKELIST"));
		   for(int i=0;i<merArray.length();i++){
			   JSONObject object = merArray.getJSONObject(i);
			   MERCHANTLIST list = new MERCHANTLIST();
			   // The entry's "id" key is stored as the merchant id.
			   list.setMerchantId(object.getInt("id"));
			   list.setName(object.getString("name"));
			   // Appends to a list created once per instance, so repeated getData calls accumulate
			   // entries.
			   likelists.add(list);
		   }
	}

}
