/*
 * Turns JSON response text into typed response objects. Each method parses the string with
 * org.json, passes the JSONObject to a fresh response object's setJson and returns that object.
 * When parsing or setJson throws, the method prints the stack trace and returns null without
 * rethrowing. All but recShare return Object, so callers must check for null and cast to the
 * expected type. The class keeps no state, so calls are independent and may come in any order.
 */
package com.altetor.util;

import android.content.Context;

import com.altetor.json.response.Favour;
import com.altetor.json.response.getAllBrands;
import com.altetor.json.response.getAreaListJsonNew;
import com.altetor.json.response.getAttentionList;
import com.altetor.json.response.getBrandByIdJson;
import com.altetor.json.response.getBrandTypeListJson;
import com.altetor.json.response.getCommendActivityListJson;
import com.altetor.json.response.getCouponCardList;
import com.altetor.json.response.getCouponDetailJson;
import com.altetor.json.response.getCouponInfoDetailJson;
import com.altetor.json.response.getCouponListByUserJson;
import com.altetor.json.response.getCouponsJson;
import com.altetor.json.response.getHotJson;
import com.altetor.json.response.getIntegralHelpJson;
import com.altetor.json.response.getLikeJson;
import com.altetor.json.response.getLikeMOBJson;
import com.altetor.json.response.getLimistListByUserJson;
import com.altetor.json.response.getLimitByIdJson;
import com.altetor.json.response.getMerchantDetailJsonNew;
import com.altetor.json.response.getMerchantListNew;
import com.altetor.json.response.getNGdetailsJson;
import com.altetor.json.response.getNgHListJson;
import com.altetor.json.response.getPushForAndroidJson;
import com.altetor.json.response.getPushForAndroidsJson;
import com.altetor.json.response.getShareByIdJson;
import com.altetor.json.response.getSignJson;
import com.altetor.json.response.getTestersJson;
import com.altetor.json.response.getUserIntegralItemJson;
import com.altetor.json.response.getmyShareInfoJson;
import com.altetor.json.response.getmyShareListJson;
import com.altetor.json.response.limitApplyJson;
import com.altetor.json.response.missonCenterResponse;
import com.altetor.json.response.recBrandAndMerchantListJson;
import com.altetor.json.response.recShareListResponse;
import com.altetor.json.response.recTesterResponse;
import com.altetor.json.response.searchJson;
import com.altetor.json.response.userLoginJson;
import com.altetor.json.response.userLogoutJson;
import com.altetor.json.response.userRegJson;

import org.json.JSONObject;

public class JsonResponse {
	
	/**
	 * The response object is built inside the try, so a constructor exception also becomes null;
	 * getAreaList below builds the same type outside the try, where such an exception reaches the
	 * caller.
	 */
	public static Object getAreaListJson(String jsonS){
		getAreaListJsonNew galjn = null;
		try {
			galjn = new getAreaListJsonNew();
			// Malformed text throws here before setJson runs, so a null result never carries
			// partial data.
			JSONObject json = new JSONObject(jsonS);
			galjn.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			galjn = null;
		}
		return galjn;
		
	}

	
	/**
	 * Same result type as getBrandById; the difference is that a failing constructor is caught
	 * here and returned as null.
	 */
	public static Object getBrandByIdAction (String input){
		getBrandByIdJson json = null;
		try {
			json = new getBrandByIdJson();
			JSONObject json1 = new JSONObject(input);
			json.setJson(json1);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}
	
	/**
	 * Like the methods just above, construction sits inside the try, so null stands for a failure
	 * in the constructor, the parse or setJson.
	 */
	public static Object getLimitByIdAction (String input){
		getLimitByIdJson json = null;
		try {
			json = new getLimitByIdJson();
			JSONObject json1 = new JSONObject(input);
			json.setJson(json1);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}
	
	public static Object limitApplyAction (String input){
		limitApplyJson json = null;
		try {
			json = new limitApplyJson();
			JSONObject json1 = new JSONObject(input);
			json.setJson(json1);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}
	
	
	/**
	 * A null result covers both unparsable text and an exception inside setJson, and the caller
	 * cannot tell them apart.
	 */
	public static Object userLoginAction(String input){
		userLoginJson json = null;
		try {
			json = new userLoginJson();
			JSONObject json1 = new JSONObject(input);
			json.setJson(json1);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}

	public static Object userRegAction(String input){
		userRegJson json = null;
		try {
			json = new userRegJson();
			JSONObject json1 = new JSONObject(input);
			json.setJson(json1);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
		
	}
	/**
	 * Uses an anonymous Favour with an empty getData, then copies a code string into REG_CODE
	 * after setJson has run.
	 */
	public static Object getRegCodeAction(String input){
	
		Favour	favour = null;
		try {
			JSONObject json = new JSONObject(input);
			favour = new Favour(){
				@Override
				public void getData() {
				}
			};
			
			favour.setJson(json);
			if(json.has("REG_CODE")){
				favour.REG_CODE = json.getString("REG_CODE");
			}
			// pwCode is read after REG_CODE, so when both keys exist the pwCode value wins; when
			// neither exists this method does not assign REG_CODE.
			if(json.has("pwCode")){
				favour.REG_CODE = json.getString("pwCode");
			}
		}  catch (Exception e) {
			e.printStackTrace();
			favour = null;
		}
		return favour;
	}
	
	
	/**
	 * 获取跟数据结构完全相符得json字符串
	 * @param fa
	 * @param input
	 * @return
	 */
	public static Object getJson(Favour fa,String input){
		// Fills the caller's own Favour instead of creating one; a null fa makes setJson throw,
		// which is caught, so null is returned for that case as well.
		try {
			JSONObject json = new JSONObject(input);
			fa.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			fa = null;
		}
		return fa;
	}
	
	/**
	 * Handles the single-value push shape; getPushForAndroidActionV2 below builds the multi-value
	 * type from the same kind of input.
	 */
	public static Object getPushForAndroid(String input){
		getPushForAndroidJson json = null;
		try {
			json = new getPushForAndroidJson();
			JSONObject json1 = new JSONObject(input);
			json.setJson(json1);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}
	
	/**
	 * The anonymous Favour has an empty getData, so the caller gets only what setJson stores;
	 * getV3 returns exactly this.
	 */
	public static Object getFavout(String input){
		Favour	favour = null;
		try {
			JSONObject json = new JSONObject(input);
			
			favour = new Favour(){
				@Override
				public void getData() {
				}
			};
			favour.setJson(json);
		}  catch (Exception e) {
			e.printStackTrace();
			favour = null;
		}
		return favour;
	}
	
	/**
	 * 签到actio
	 */
	public static Object getSignAction(String input){
		// From here on most objects are created before the try, so a constructor exception
		// propagates to the caller instead of becoming null.
		getSignJson sign = new getSignJson();
		try {
			JSONObject json = new JSONObject(input);
			sign.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			sign = null;
		}
		return sign;
		
	}
	
	/**
	 * 积分说明
	 */
	public static Object getIntegralHelpJson(String input){
		// The parsed object goes into the help instance, which is discarded and replaced by null
		// if setJson throws.
		getIntegralHelpJson help = new getIntegralHelpJson();
		try {
			JSONObject json = new JSONObject(input);
			help.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			help = null;
		}
		return help;
	}
	
	
	/**
	 * 关注列表getAttentionList
	 */
	public static Object getattentionList(String input){
		// Returns a getAttentionList cast to Object; callers cast it back.
		getAttentionList att = new getAttentionList();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	

	/**
	 * 可以接收getPushForAndroid含有多个值得android数据结构
	 */
	public static Object getPushForAndroidActionV2(String input){
		// Differs from getPushForAndroid only in the response type built from the parsed object.
		getPushForAndroidsJson pushV2 = new getPushForAndroidsJson();
		try {
			JSONObject json = new JSONObject(input);
			pushV2.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			pushV2 = null;
		}
		return pushV2;
	}
	
	
	public static Object userLogoutAction(String input){
		// Even a logout reply goes through the same parse step, so text that is not a JSON object
		// yields null.
		userLogoutJson logout = new userLogoutJson();
		try {
			JSONObject json = new JSONObject(input);
			logout.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			logout = null;
		}
		return logout;
	}
	
	
	/**
	 * 会员卡列表
	 */
	public static Object getCouponCardList(String input){
		// Returns null on failure; otherwise the card list object after setJson has consumed the
		// reply.
		getCouponCardList att = new getCouponCardList();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	/**
	 *热点
	 */
	public static Object gethot(String input){
		// Same pattern: parse, setJson, return the object, or null after printing the stack trace.
		getHotJson att = new getHotJson();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	/**
	 *猜你喜欢
	 */
	public static Object getLike(String input){
		getLikeJson att = new getLikeJson();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	/**
	 *搜索
	 */
	public static Object search(String input){
		// A search reply that is a JSON array rather than an object fails in the constructor and
		// returns null.
		searchJson att = new searchJson();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	
	/**
	 *品牌闲逛
	 * getBrandById
	 */
	public static Object getBrandById(String input){
		// Builds the same type as getBrandByIdAction, but outside the try.
		getBrandByIdJson att = new getBrandByIdJson();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	
	/**
	 *GetAllBrands
	 */
	public static Object getAllBrands(String input){
		getAllBrands att = new getAllBrands();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	/**
	 *getBrandTypeList
	 */
	public static Object getBrandTypeListAction(String input){
		getBrandTypeListJson att = new getBrandTypeListJson();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	/**
	 *获取卡详情信息getCouponDetail
	 */
	public static Object getCouponDetailAction(String input){
		getCouponDetailJson att = new getCouponDetailJson();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	/**
	 *获取商户详情信息getMerchantDetail
	 */
	public static Object getMerchantDetailAction(String input){
		getMerchantDetailJsonNew att = new getMerchantDetailJsonNew();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	/**
	 *getAreaList地域
	 */
	public static Object getAreaList(String input){
		// Same type as getAreaListJson; only here does a constructor exception reach the caller.
		getAreaListJsonNew att = new getAreaListJsonNew();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	
	/**
	 *MerchantList
	 */
	public static Object merchantListlAction(String input){
		getMerchantListNew att = new getMerchantListNew();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	

	/**
	 *获取活动列表 getCommendActivityList
	 */
	public static Object getCommendActivityListAction(String input){
		getCommendActivityListJson att = new getCommendActivityListJson();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	/**
	 *读取卡种列表 getCoupon
	 */
	public static Object getCouponAction(String input){
		getCouponsJson att = new getCouponsJson();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	/**
	 *用户信息 getCouponListByUser
	 */
	public static Object getCouponListByUserAction(String input){
		// The result is a getCouponListByUserJson, or null when the text cannot be parsed or
		// setJson throws.
		getCouponListByUserJson byUser = new getCouponListByUserJson();
		try {
			JSONObject json = new JSONObject(input);
			byUser.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			byUser = null;
		}
		return byUser;
	}
	
	
	/**
	 *getLimistListByUser接口
	 */
	public static Object getLimistListByUserAction(String input){
		getLimistListByUserJson att = new getLimistListByUserJson();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	/**
	 *getTesters接口
	 */
	public static Object getTestersAction(String input){
		getTestersJson att = new getTestersJson();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	
	/**
	 *getCouponInfoDetail接口
	 */
	public static Object getCouponInfoDetailAction(String input){
		getCouponInfoDetailJson att = new getCouponInfoDetailJson();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}

	
	/**
	 *getNgHList接口
	 */
	public static Object getNgHList(String input){
		getNgHListJson att = new getNgHListJson();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	/**
	 *getNGdetails接口
	 */
	public static Object ngHDetailAction(String input){
		getNGdetailsJson att = new getNGdetailsJson();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	/**
	 *返回我的等级信息<br>
	 *getUserIntegralItem
	 */
	public static Object getUserIntegralItemJson(String input,Context context){
		// Only builder whose response object takes a Context; it is passed straight to the
		// constructor, which runs outside the try.
		getUserIntegralItemJson sign = new getUserIntegralItemJson(context);
		try {
			JSONObject json = new JSONObject(input);
			sign.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			sign = null;
		}
		return sign;
	}
	
	public static Object getV3(String input){
		// Delegates wholly to getFavout, so the result and the null on failure are the same.
		return getFavout(input);
	}
	
	
	public static Object recTester(String input){
		recTesterResponse rec = new recTesterResponse();
		try {
			JSONObject json = new JSONObject(input);
			rec.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			rec = null;
		}
		return rec;
	}
	
	public static Object missonCenter(String input){
		missonCenterResponse misson = new missonCenterResponse();
		try {
			JSONObject json = new JSONObject(input);
			misson.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			misson = null;
		}
		return misson;
	}
	
	
	/**
	 * Only method with a concrete return type, so callers need no cast, though they still must
	 * check for null.
	 */
	public static recShareListResponse recShare(String input){
		recShareListResponse recShare = new recShareListResponse();
		try {
			JSONObject obj = new JSONObject(input);
			recShare.setJson(obj);
		} catch (Exception e) {
			e.printStackTrace();
			recShare = null;
		}
		return recShare;
	}
	
	
	/**
	 * 调用接口
	 * @param input
	 * @return
	 */
	public static Object getmyshare(String input){
		// A fresh object per call; nothing is cached between calls, so repeated replies are parsed
		// again.
		getmyShareInfoJson myShare = new getmyShareInfoJson();
		try {
			JSONObject obj = new JSONObject(input);
			myShare.setJson(obj);
		} catch (Exception e) {
			e.printStackTrace();
			myShare = null;
		}
		return myShare;
	}
	
	public static Object getmyShareList(String input){
		getmyShareListJson myShareList = new getmyShareListJson();
		try {
			JSONObject obj = new JSONObject(input);
			myShareList.setJson(obj);
		} catch (Exception e) {
			e.printStackTrace();
			myShareList = null;
		}
		return myShareList;
	}
	
	/**
	 * 调用接口
	 * @param input
	 * @return
	 */
	public static Object recBrandListAction(String input){
		
		// The object is named json while obj holds the parsed text; setJson receives obj.
		recBrandAndMerchantListJson json = new recBrandAndMerchantListJson();
		try {
			JSONObject obj = new JSONObject(input);
			json.setJson(obj);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}
	
	/**
	 *猜你喜欢
	 */
	public static Object getLikeMOB(String input){
		// Builds getLikeMOBJson, a separate type from the one getLike builds.
		getLikeMOBJson att = new getLikeMOBJson();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	public static Object getShareById(String input){
		// Last of the builders; like the others, any exception from parsing or setJson becomes a
		// null return.
		getShareByIdJson att = new getShareByIdJson();
		try {
			JSONObject json = new JSONObject(input);
			att.setJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			att = null;
		}
		return att;
	}
	
	
	
}
