/*
 * Reads the INTEGRAL value from the response into an int.
 */
package com.altetor.json.response;

public class getSignJson  extends Favour{
	public int integal;
	@Override
	public void getData() throws Exception {
		// The value must be numeric text, or parseInt throws.
		integal = Integer.parseInt(reposonJson.getString("INTEGRAL"));
	}

}
