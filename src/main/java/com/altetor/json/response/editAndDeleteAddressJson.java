/*
 * Turns the ADDRESSLIST array of a successful response into ADDRESSLIST objects, collected in
 * array in server order.
 */
package com.altetor.json.response;

import com.altetor.bean.data.ADDRESSLIST;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class editAndDeleteAddressJson extends Favour {

	public ADDRESSLIST add;

	public ArrayList<ADDRESSLIST> array;

	
	@Override
	public void getData() throws Exception {

		// ADDRESSLIST is required. If it is missing, getString throws before array is created, so
		// array stays null.
		JSONArray jar = new JSONArray(reposonJson.getString("ADDRESSLIST"));

		array = new ArrayList<ADDRESSLIST>();
		for (int i = 0; i < jar.length(); i++) {
			// A new object is made per entry. After the loop, add refers to the last entry, or it
			// is never assigned when the array is empty.
			add= new ADDRESSLIST();
			JSONObject aJson = jar.getJSONObject(i);

			add.setAddress(aJson.getString("address"));
			add.setAddRessid(aJson.getString("addressid"));
			add.setCityName(aJson.getString("cityName"));
			add.setDefaultAdress(aJson.getString("defaultAddress"));
			add.setMobile(aJson.getString("mobile"));
			add.setName(aJson.getString("name"));
			add.setPostCode(aJson.getString("postCode"));
			add.setProvinceCode(aJson.getString("provinceCode"));
			add.setTel(aJson.getString("tel"));
			
			array.add(add);
		
		}

	}

}
