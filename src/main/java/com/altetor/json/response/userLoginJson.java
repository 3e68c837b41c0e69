/*
 * Reads a login reply into a UserInfoAction, a list of ADDRESSLIST beans and an optional sign-in
 * flag. When TESTERLIST is present, it also builds a list of TESTERLIST beans. USERINFO and
 * ADDRESSLIST are required and parsed in that order, so a missing key throws after the earlier
 * fields are already set. Each call replaces user, rec and listArray with new objects.
 */
package com.altetor.json.response;

import com.altetor.bean.data.ADDRESSLIST;
import com.altetor.bean.data.TESTERLIST;
import com.altetor.bean.data.UserInfoAction;
import com.altetor.bean.data.recTester;
import com.altetor.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *@description 用户登录
 */
public class userLoginJson extends Favour {

	public UserInfoAction user;
	public recTester rec;
	public ArrayList<TESTERLIST> arrayList;
    public ArrayList<ADDRESSLIST> listArray;
    public int ISIGN; // 今天是否签到
	@Override
	public void getData() throws Exception {
		user = new UserInfoAction();
		if (reposonJson.has("ISSIGN")) {
			// ISSIGN is optional. Without it, ISIGN keeps its prior value, which is 0 on a new
			// instance.
			ISIGN = reposonJson.getInt("ISSIGN");
		}
		JSONObject uJson = new JSONObject(reposonJson.getString("USERINFO"));
		// rec is created fresh on each call, but none of its fields are set here.
		rec = new recTester();
		user.setHeadImage(uJson.getString("headImg"));
		user.setBrithDay(uJson.getString("birthday"));
		user.setEmail(uJson.getString("email"));
		user.setImei(uJson.getString("imei"));
		user.setIntegral(uJson.getString("integral"));
		user.setName(uJson.getString("name"));
		user.setPhoneno(uJson.getString("phoneno"));
		user.setStatus(uJson.getString("status"));
		user.setUid(uJson.getString("uid"));
		user.setVip(uJson.getString("vip"));
		user.setSex(uJson.getString("sex"));
		
		Log.i("userInfo.getPhone"+user.getPhoneno());
		
		listArray = new ArrayList<ADDRESSLIST>();
		JSONArray jr = new JSONArray(reposonJson.getString("ADDRESSLIST"));
		for (int i = 0; i < jr.length(); i++) {
			JSONObject aJson = jr.getJSONObject(i);
			ADDRESSLIST add = new ADDRESSLIST();
			// A value equal to the text null becomes an empty string for address, mobile, name,
			// postCode and provinceCode. cityName, defaultAddress, tel and provinceName skip this
			// mapping and keep that text.
			add.setAddress("null".equals(aJson.getString("address"))?"":aJson.getString("address"));
			add.setAddRessid(aJson.getString("addressid"));
			add.setCityName(aJson.getString("cityName"));
			add.setDefaultAdress(aJson.getString("defaultAddress"));
			add.setMobile("null".equals(aJson.getString("mobile"))?"":aJson.getString("mobile"));
			add.setName("null".equals(aJson.getString("name"))?"":aJson.getString("name"));
			add.setPostCode("null".equals(aJson.getString("postCode"))?"":aJson.getString("postCode"));
			add.setProvinceCode("null".equals(aJson.getString("provinceCode"))?"":aJson.getString("provinceCode"));
			add.setTel(aJson.getString("tel"));
			add.setProvinceName(aJson.getString("provinceName"));
			listArray.add(add);
		}
		// When TESTERLIST is absent, arrayList is not assigned, so on a new instance it is null
		// rather than empty.
		if (reposonJson.has("TESTERLIST")) {
			arrayList = new ArrayList<TESTERLIST>();
			JSONArray recJson = new JSONArray(reposonJson.getString("TESTERLIST"));
			for (int i = 0; i < recJson.length(); i++) {
				JSONObject aJson = recJson.getJSONObject(i);
				TESTERLIST add = new TESTERLIST();
				// Every tester field here is optional, and the id key is spelled testerID. A
				// missing key leaves that bean field at its default instead of throwing.
				if( aJson.has("testerID")){add.setTesterId(aJson.getInt("testerID"));}
				if( aJson.has("testerName")){add.setTesterName(aJson.getString("testerName"));}
				if( aJson.has("img")){add.setTestereLogo(aJson.getString("img"));}
				arrayList.add(add);
			}
		}
		
	}

}
