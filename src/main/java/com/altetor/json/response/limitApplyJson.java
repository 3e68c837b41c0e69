/*
 * Reads id, tipInfo and customerService from the required TIPINFO object, parsing id to an int.
 */
package com.altetor.json.response;

import org.json.JSONObject;

public class limitApplyJson extends Favour {
	public int id;

	public String tipInfo;
    public String CustomerService;
	@Override
	public void getData() throws Exception {
		JSONObject jsonObject = new JSONObject(
				reposonJson.getString("TIPINFO"));
		// A non-numeric id throws NumberFormatException.
		id = Integer.parseInt(jsonObject.getString("id"));
		tipInfo = jsonObject.getString("tipInfo");
		CustomerService = jsonObject.getString("customerService");

	}

}
