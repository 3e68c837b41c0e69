/*
 * Reads the TESTERINFO object from the inherited reposonJson into a new TESTERINFO bean, keeping
 * each field as a string except testerId, which is parsed to an int. Any exception is caught and
 * dropped, so callers must check testerInfo for null or for fields left unset.
 */
package com.altetor.json.response;

import com.altetor.bean.data.TESTERINFO;

import org.json.JSONObject;

public class getTesterDetailJson extends Favour {

	public TESTERINFO testerInfo;
	@Override
	public void getData() throws Exception {
		try{
			JSONObject json = new JSONObject(
					reposonJson.getString("TESTERINFO"));
			// The bean exists before the first setter runs, so a failure after this point leaves
			// it non-null but only partly filled.
			testerInfo = new TESTERINFO();
			testerInfo.setCount(json.getString("count"));
			testerInfo.setTesterId(Integer.parseInt(json.getString("testerId")));
			testerInfo.setTesterName(json.getString("testerName"));
			testerInfo.setStrDate(json.getString("strDate"));
			testerInfo.setEndDate(json.getString("endDate"));
			testerInfo.setTesterLogo(json.getString("testerLogo"));
			testerInfo.setVipIntegral(json.getString("vipIntegral"));
			testerInfo.setUserIntegral(json.getString("userIntegral"));
			testerInfo.setCurCount(json.getString("curCount"));
			testerInfo.setLastEndDate(json.getString("lastEndDate"));
			testerInfo.setMobileContent(json.getString("mobileContent"));
			testerInfo.setReview(json.getString("review"));
			testerInfo.setRegulations(json.getString("regulations"));
			testerInfo.setImageUrl(json.getString("imageUrl"));
		}catch (Exception e) {
		}
		
	}

}
