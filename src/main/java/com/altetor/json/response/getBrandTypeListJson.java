/*
 * Parses a two-level response. Each element of the array under the NetData.BRANDTYPELIST key
 * becomes a BRANDTYPELIST. Its own brandList array is expanded into BRANDLIST entries inside it,
 * and each finished type is appended to listArrayList.
 */
package com.altetor.json.response;

import com.altetor.bean.data.BRANDLIST;
import com.altetor.bean.data.BRANDTYPELIST;
import com.altetor.data.NetData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getBrandTypeListJson extends Favour {

	public ArrayList<BRANDTYPELIST> listArrayList = new ArrayList<BRANDTYPELIST>();

	@Override
	public void getData() throws Exception {
		JSONArray arrayJson = new JSONArray(
				reposonJson.getString(NetData.BRANDTYPELIST));

		for (int i = 0; i < arrayJson.length(); i++) {
			JSONObject obj = arrayJson.getJSONObject(i);
			BRANDTYPELIST list = new BRANDTYPELIST();
			list.setTypeIdString(obj.getString("typeId"));
			list.setTypeNameString(obj.getString("typeName"));

			// brandList is itself a string-encoded array, so it is parsed again. Entries go into
			// the list returned by getBrandlists, which must be non-null for add to work.
			JSONArray brandListJson = new JSONArray(obj.getString("brandList"));

			for (int j = 0; j < brandListJson.length(); j++) {
				BRANDLIST brandlist = new BRANDLIST();
				JSONObject brandListobj = brandListJson.getJSONObject(j);
				// name and brandId go into the setTypeName and setTypeId setters.
				brandlist.setTypeName(brandListobj.getString("name"));
				brandlist.setTypeId(brandListobj.getString("brandId"));
				brandlist.setImgUrl(brandListobj.getString("imgUrl"));
				list.getBrandlists().add(brandlist);
			}

			listArrayList.add(list);
		}

	}

}
