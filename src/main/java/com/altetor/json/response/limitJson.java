/*
 * Reads id, tipInfo and customerService from the required TIPINFO object, all kept as strings, so
 * id is never checked to be numeric.
 */
package com.altetor.json.response;

import org.json.JSONObject;

public class limitJson extends Favour {
	public String id;

	public String tipInfo;

	public String customerService;
	@Override
	public void getData() throws Exception {
		JSONObject json = new JSONObject(
				reposonJson.getString("TIPINFO"));
		id = json.getString("id");
		tipInfo = json.getString("tipInfo");
		customerService = json.getString("customerService");

	}

}
