/*
 * Parses nothing: getData leaves all state as it was.
 */
package com.altetor.json.response;

public class testerJson extends Favour {

	@Override
	public void getData() throws Exception {
	}

}
