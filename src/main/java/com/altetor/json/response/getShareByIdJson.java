/*
 * Parses a share response: the required USERINFO and SHAREINFO objects, then an optional USERLIST.
 * USERINFO is read first, so a missing key there throws before shareInfo is filled. userList stays
 * empty when USERLIST is absent.
 */
package com.altetor.json.response;

import com.altetor.bean.data.SHAREINFO;
import com.altetor.bean.data.USERLIST;
import com.altetor.bean.data.UserInfoAction;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getShareByIdJson extends Favour {
	/**
	 * Created with the instance, so it is non-null even before getData runs.
	 */
	public SHAREINFO shareInfo = new SHAREINFO();
	public ArrayList<USERLIST> userList = new ArrayList<USERLIST>();
	/**
	 * Null until getData has read USERINFO.
	 */
	public UserInfoAction userInfo;
	@Override
	public void getData() throws Exception {
		JSONObject userInfoJson = new JSONObject(reposonJson.getString("USERINFO"));
		userInfo = new UserInfoAction();
		userInfo.setName(userInfoJson.getString("name"));
		// The "headImg" key is stored with setHeadImage.
		userInfo.setHeadImage(userInfoJson.getString("headImg"));
		JSONObject json = new JSONObject(reposonJson.getString("SHAREINFO"));
		shareInfo.setShareId(json.getString("shareId"));
		shareInfo.setImgUrl(json.getString("imgUrl"));
		shareInfo.setImgInfo(json.getString("imgInfo"));
		shareInfo.setMerchantId(json.getString("merchantId"));
		shareInfo.setMerchantName(json.getString("merchantName"));
		shareInfo.setBrandId(json.getString("brandId"));
		shareInfo.setBrandName(json.getString("brandName"));
		shareInfo.setAssistCount(json.getString("assistCount"));
		shareInfo.setCreateDate(json.getString("createDate"));
		// The compressed height and width are ints; the other share fields are strings.
		shareInfo.setCompressHight(json.getInt("compressHight"));
		shareInfo.setCompressImgurl(json.getString("compressImgurl"));
		shareInfo.setCompressWidth(json.getInt("compressWidth"));
		// Without USERLIST nothing is added, and the list stays as it was.
		if(reposonJson.has("USERLIST")){
			JSONArray ar = new JSONArray(reposonJson.getString("USERLIST"));
			for(int i=0;i<ar.length();i++){
				JSONObject aJson = ar.getJSONObject(i);
				USERLIST sl = new USERLIST();
				// The "uid" key is stored as the user id.
				sl.setUserId(aJson.getString("uid"));
				sl.setName(aJson.getString("name"));
				userList.add(sl);
			}
		}
	}

}
