/*
 * Reads the INTEGRAL_HELP text from the response into a public field.
 */
package com.altetor.json.response;

public class getIntegralHelpJson extends Favour{
	public String INTEGRAL_HELP;
	@Override
	public void getData() throws Exception {
		INTEGRAL_HELP = reposonJson.getString("INTEGRAL_HELP");
	}

}
