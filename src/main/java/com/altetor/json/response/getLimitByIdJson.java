/*
 * Parses the detail of one limit from a response: the required LIMITINFO object, plus the optional
 * QUESTIONINFO, TIPINFO, LIMITSUCCESSLIST and LIMITAPPLYINFO parts. LIMITINFO is read first and
 * any missing key in it throws, so none of the optional parts are set when it is incomplete. After
 * a full parse, tipInfo and limitInfo are always non-null, even when their part is absent, while
 * questionInfo stays null without QUESTIONINFO. successList gains one phone entry per success
 * record.
 */
package com.altetor.json.response;

import com.altetor.bean.data.LIMITAPPLYINFO;
import com.altetor.bean.data.LIMITELIST;
import com.altetor.bean.data.LIMITSUCCESSLIST;
import com.altetor.bean.data.QUESTIONINFO;
import com.altetor.bean.data.TIPINFO;
import com.altetor.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getLimitByIdJson extends Favour {
	/**
	 * Always set by getData; LIMITINFO is required.
	 */
	public LIMITELIST limit;
	/**
	 * Created once per instance and only appended to, so repeated parses accumulate.
	 */
	public ArrayList<LIMITSUCCESSLIST> successList = new ArrayList<LIMITSUCCESSLIST>();
	public LIMITAPPLYINFO limitInfo;
	/**
	 * Null unless the response has QUESTIONINFO.
	 */
	public QUESTIONINFO questionInfo;
	public TIPINFO tipInfo;
	@Override
	public void getData() throws Exception {
		limit = new LIMITELIST();
		JSONObject limiJson = new JSONObject(reposonJson.getString("LIMITINFO"));
		limit.setAcount(limiJson.getString("acount"));
		limit.setCount(limiJson.getString("count"));
		limit.setCurCount(limiJson.getString("curCount"));
		limit.setEndDate(limiJson.getString("endDate"));
		limit.setLimitId(limiJson.getString("limitID"));
		limit.setLimitName(limiJson.getString("limitName"));
		limit.setMerchantId(limiJson.getString("merchantId"));
		limit.setMerchantName(limiJson.getString("merchantName"));
		// The "mobileContent" value is stored with setMobileCount.
		limit.setMobileCount(limiJson.getString("mobileContent"));
		limit.setNerImgUrl1(limiJson.getString("newImgUrl1"));
		limit.setRecommendTitle(limiJson.getString("recommendTitle"));
		limit.setRregulations(limiJson.getString("regulations"));
		// state stays a string here, not an int.
		limit.setState(limiJson.getString("state"));
		limit.setStrDate(limiJson.getString("strDate"));
		limit.setLastStrDate(limiJson.getString("lastStrDate"));
		// "vipingEtral" goes to setVip and "useringEtral" to setPutong.
		limit.setVip(limiJson.getString("vipingEtral"));
		limit.setPutong(limiJson.getString("useringEtral"));
		// Once present, all nine question keys are required; any one missing throws.
		if(reposonJson.has("QUESTIONINFO")){
			questionInfo = new QUESTIONINFO();
			JSONObject question = new JSONObject(reposonJson.getString("QUESTIONINFO"));
			questionInfo.setId(question.getString("id"));
			questionInfo.setOneMsg(question.getString("oneMsg"));
			questionInfo.setOptOne(question.getString("optOne"));
			questionInfo.setOptTwo(question.getString("optTwo"));
			questionInfo.setPotThree(question.getString("optThree"));
			questionInfo.setSurefire(question.getString("surefire"));
			questionInfo.setThreeMsg(question.getString("threeMsg"));
			questionInfo.setTitle(question.getString("title"));
			questionInfo.setTwoMsg(question.getString("twoMsg"));
		}
		// Created before the has check, so a response without TIPINFO still yields an empty
		// TIPINFO rather than null.
		tipInfo = new TIPINFO();
		if(reposonJson.has("TIPINFO")){
			JSONObject tipinfoJson = new JSONObject(reposonJson.getString("TIPINFO"));
			tipInfo.setId(tipinfoJson.getString("id"));
			tipInfo.setTipInfo(tipinfoJson.getString("tipInfo"));
			tipInfo.setCustomerService(tipinfoJson.getString("customerService"));
		}
		if(reposonJson.has("LIMITSUCCESSLIST")){
			JSONArray successArray = new JSONArray(reposonJson.getString("LIMITSUCCESSLIST"));
			for(int i=0;i<successArray.length();i++){
				JSONObject successJson = successArray.getJSONObject(i);
				LIMITSUCCESSLIST list = new LIMITSUCCESSLIST();
				// Only "phoneno" is read from each success record.
				list.setPhone(successJson.getString("phoneno"));
				successList.add(list);
			}
		}

		// Writes the whole response to the log.
		Log.i("getLimitByIdJson = "+reposonJson);

		// Like tipInfo, created whatever the response holds, so callers can skip a null check.
		limitInfo = new LIMITAPPLYINFO();
		if(reposonJson.has("LIMITAPPLYINFO")){
			JSONObject info = new JSONObject(reposonJson.getString("LIMITAPPLYINFO"));
			limitInfo.setId(info.getString("id"));
			limitInfo.setLimitMobileId(info.getString("limitMobileId"));
			limitInfo.setWebUserId(info.getString("webUserId"));
			limitInfo.setRecDate(info.getString("recDate"));
			limitInfo.setLimitState(info.getString("limitState"));
			limitInfo.setLimitDate(info.getString("limitDate"));
			limitInfo.setMessage(info.getString("message"));
		}
	}

}
