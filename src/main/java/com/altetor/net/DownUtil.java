/*
 * Sends client requests to the server and turns each reply into a parsed result object. Callers go
 * through requestObject with an integer flag from TaskConstants and an args array whose first
 * element is an action object that supplies a relative address and a JSON body. downloadResponse
 * switches on the flag, casts args[0] to the matching action type and passes the address and body
 * to a private helper. Each helper gets the reply text from getResponse, either directly or
 * through favoriteCouponAction, and returns null when no text comes back, otherwise the object
 * built by a JsonResponse parser. No state is kept between calls, and every method is static.
 */
package com.altetor.net;

import android.content.Context;

import com.altetor.action.AddAttention;
import com.altetor.action.CancelAttention;
import com.altetor.action.GetAttentionListAction;
import com.altetor.action.V3Action;
import com.altetor.action.actAcctAction;
import com.altetor.action.addCouponCardAction;
import com.altetor.action.addPassAction;
import com.altetor.action.addPhoneAction;
import com.altetor.action.delCouponCardAction;
import com.altetor.action.downCouponInfoAction;
import com.altetor.action.editAndDeleteAddressAction;
import com.altetor.action.exeDownloadNghAction;
import com.altetor.action.favoriteCouponAction;
import com.altetor.action.getAllBrandsAction;
import com.altetor.action.getAreaListAction;
import com.altetor.action.getBackPwd1Action;
import com.altetor.action.getBackPwd2Action;
import com.altetor.action.getBrandByIdAction;
import com.altetor.action.getBrandTypeListAction;
import com.altetor.action.getCommendActivityListAction;
import com.altetor.action.getCouponAction;
import com.altetor.action.getCouponCardListAction;
import com.altetor.action.getCouponDetailAction;
import com.altetor.action.getCouponInfoDetail;
import com.altetor.action.getCouponListByUserAction;
import com.altetor.action.getIntegralHelpAction;
import com.altetor.action.getLikeAction;
import com.altetor.action.getLimistListByUserAction;
import com.altetor.action.getLimitByIdAction;
import com.altetor.action.getMerchantDetailAction;
import com.altetor.action.getMerchantListlAction;
import com.altetor.action.getNgHDetailAction;
import com.altetor.action.getNgHListAction;
import com.altetor.action.getPushForAndroidAction;
import com.altetor.action.getRegCodeAction;
import com.altetor.action.getShareByIdAction;
import com.altetor.action.getTestListByUserAction;
import com.altetor.action.getTesterDetailAction;
import com.altetor.action.getTestersAction;
import com.altetor.action.getUserIntegralItemAction;
import com.altetor.action.getmyShareInfoAcion;
import com.altetor.action.limitAction;
import com.altetor.action.limitApplyAction;
import com.altetor.action.magSubscriptionAction;
import com.altetor.action.pushResponse;
import com.altetor.action.recBrandOrMerchantListAction;
import com.altetor.action.recShareListAction;
import com.altetor.action.searchAction;
import com.altetor.action.searchGetHotAction;
import com.altetor.action.showNghUseAction;
import com.altetor.action.showNghUseCountAction;
import com.altetor.action.showUseAction;
import com.altetor.action.testerAction;
import com.altetor.action.updAssistAction;
import com.altetor.action.updNickNameAction;
import com.altetor.action.updPerInfoAction;
import com.altetor.action.updPortraitAction;
import com.altetor.action.updatePwd;
import com.altetor.action.uploadShareAction;
import com.altetor.action.userLoginAction;
import com.altetor.action.userLogout;
import com.altetor.action.userRegAction;
import com.altetor.action.userSignInAction;
import com.altetor.data.NetData;
import com.altetor.json.response.downCouponInfoJson;
import com.altetor.json.response.editAndDeleteAddressJson;
import com.altetor.json.response.getBrandByIdJson;
import com.altetor.json.response.getMerchantDetailJsonNew;
import com.altetor.json.response.getTestListByUserJson;
import com.altetor.json.response.getTesterDetailJson;
import com.altetor.json.response.limitJson;
import com.altetor.util.JsonResponse;
import com.altetor.util.Log;

/**
 * Implementing TaskConstants lets the flag constants appear unqualified as case labels in
 * downloadResponse. Case labels must be compile-time constants, so those flags are constant ints.
 */
public class DownUtil implements TaskConstants {

	private static String getResponse(String address, String json) {
		Log.i("http://" + NetData.NET + address +"  = getResponse()......"+address);
		// The fixed "client" string and the JSON body go to HttpCaller.getUrlResponse together
		// with the URL. Whatever text that call returns becomes the input to the rest of this
		// method.
		String response = HttpCaller.getUrlResponse("http://" + NetData.NET + address,"client", json, null);
		// A null reply is returned unchanged. Every helper below tests for null and then returns
		// null itself, so a failed fetch reaches the caller of requestObject as a null result.
		if (response == null) {
			return null;
		}
		// Logs the whole reply text before any further handling.
		Log.i("result = 解析完成" + response);
		String result;
		try {
			// Encodes the reply with the platform default charset and decodes the bytes as UTF-8.
			// Where the default charset is UTF-8, the text comes back unchanged.
			result = new String(response.getBytes(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			// If the conversion throws, a reply made up of a single newline becomes null, and any
			// other reply is kept as received.
			if (response.equals("\n")) {
				result = null;
			} else {
				result = response;
			}
		}
		return result;
	}
	
	/**
	 * Works like the two-argument overload, but forwards portraitPath as the fourth HttpCaller
	 * argument. Only v3Action calls it, with either null or a picture path taken from args[2].
	 */
	private static String getResponse(String address, String json,String portraitPath) {
		Log.i("http://" + NetData.NET + address +"  = getResponse()......"+address);
		String response = HttpCaller.getUrlResponse("http://" + NetData.NET + address,"client", json, portraitPath);
		if (response == null) {
			return null;
		}
		Log.i("result = 解析完成" + response);
		String result;
		try {
			result = new String(response.getBytes(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			if (response.equals("\n")) {
				result = null;
			} else {
				result = response;
			}
		}
		return result;
	}

	/**
	 * Public entry point that hands the flag and arguments straight to downloadResponse. The
	 * result is null for an unknown flag or a failed fetch. Otherwise it is whatever the matching
	 * JsonResponse parser returned, so callers must cast it to the type they expect.
	 */
	public static Object requestObject(int flags, Object... args) {
		return downloadResponse(flags, args);
	}

	/**
	 * Picks a helper by flag. args[0] must be an instance of the action type named in that case,
	 * or the cast throws ClassCastException. Some flags also read args[1] as a Context or args[2]
	 * as a String, so the array must be long enough for those indexes.
	 */
	private static Object downloadResponse(int flags, Object... args) {
		Object object = null;

		// Several flags share a helper and differ only in the address and body carried by their
		// action object. getRegCodeAction, favoriteCouponAction and v3Action are the most reused.
		switch (flags) {
		case search:
			searchAction search = (searchAction) args[0];
			object = search(search.getAddress(), search.getJson());
			break;
		case getLike:
			getLikeAction getlike = (getLikeAction) args[0];
			object = getLike(getlike.getAddress(), getlike.getJson());
			break;
		case getHot:
			searchGetHotAction gethot = (searchGetHotAction) args[0];
			object = gethot(gethot.getAddress(), gethot.getJson());
			break;
		case getMerchantList:
			getMerchantListlAction merchantlist = (getMerchantListlAction) args[0];
			object = merchantListlAction(merchantlist.getAddress(), merchantlist.getJson());
			break;
		case getAreaList:
			getAreaListAction arealist = (getAreaListAction) args[0];
			object = getAreaList(arealist.getAddress(), arealist.getJson());
			break;
		case getMerchantDetail:
			getMerchantDetailAction merchantDetail = (getMerchantDetailAction) args[0];
			object = getMerchantDetailAction(merchantDetail.getAddress(),merchantDetail.getJson());
			// The merchant-detail parser result is cast to getMerchantDetailJsonNew, and the
			// action's couponType is copied onto it. The reply carries no couponType, so the
			// caller's value travels with the result. A null result skips the copy.
			if (object != null) {
				((getMerchantDetailJsonNew) object).couponType = merchantDetail.getCouponType();
			}
			break;
		case getCouponDetail:
			getCouponDetailAction couponDetail = (getCouponDetailAction) args[0];
			object = getCouponDetailAction(couponDetail.getAddress(),couponDetail.getJson());
			break;
		case getBrandTypeList:
			getBrandTypeListAction brandtypelist = (getBrandTypeListAction) args[0];
			object = getBrandTypeListAction(brandtypelist.getAddress(),brandtypelist.getJson());
			break;
		case getAllBrands:
			getAllBrandsAction brandlist = (getAllBrandsAction) args[0];
			object = getAllBrands(brandlist.getAddress(),brandlist.getJson());
			break;
		case getBrandById:
			getBrandByIdAction brandbyid = (getBrandByIdAction) args[0];
			object = getBrandById(brandbyid.getAddress(), brandbyid.getJson());
			// Same step as for merchant detail. The brand result must be a getBrandByIdJson to
			// take the caller's couponType.
			if (object != null) {
				((getBrandByIdJson) object).couponType = brandbyid.getCouponType();
			}
			break;
		case getCommendActivityList:
			getCommendActivityListAction commendlist = (getCommendActivityListAction) args[0];
			object = getCommendActivityListAction(commendlist.getAddress(),commendlist.getJson());
			break;
		case userLogin:
			userLoginAction login = (userLoginAction) args[0];
			object = userLoginAction(login.getAddress(), login.getJson());
			break;
		case userReg:
			userRegAction reg = (userRegAction) args[0];
			object = userRegAction(reg.getAddress(), reg.getJson());
			break;
		// getBackPwd1, getRegCode, getBackPwd2 and tester each cast args[0] to their own action
		// type. All four send that action's address and body through getRegCodeAction, so they
		// share one parser.
		case getBackPwd1:
			getBackPwd1Action pw1 = (getBackPwd1Action) args[0];
			object = getRegCodeAction(pw1.getAddress(), pw1.getJson());
			break;
		case getRegCode:
			getRegCodeAction regCode = (getRegCodeAction) args[0];
			object = getRegCodeAction(regCode.getAddress(), regCode.getJson());
			break;
		case getBackPwd2:
			getBackPwd2Action pw2 = (getBackPwd2Action) args[0];
			object = getRegCodeAction(pw2.getAddress(), pw2.getJson());
			break;
		case getLimistListByUser:
			getLimistListByUserAction limitList = (getLimistListByUserAction) args[0];
			object = getLimistListByUserAction(limitList.getAddress(), limitList.getJson());
			break;
		case getTestListByUser:
			getTestListByUserAction testList  = (getTestListByUserAction) args[0];
			object = getTestListByUser(testList.getAddress(), testList.getJson());
			break;
		case getCouponListByUser:
			getCouponListByUserAction couponlist = (getCouponListByUserAction) args[0];
			object = getCouponListByUserAction(couponlist.getAddress(), couponlist.getJson());
			break;
		case editAndDeleteAddressAction:
			editAndDeleteAddressAction editAndDeleteAddress = (editAndDeleteAddressAction) args[0];
			object = editAndDeleteAddressAction(editAndDeleteAddress.getAddress(), editAndDeleteAddress.getJson());
			break;
		case downCouponInfo:
			downCouponInfoAction down = (downCouponInfoAction) args[0];
			// The downCouponInfo case needs args[1] to be a Context, because the cast runs here.
			// The same applies to updatePwd, getUserIntegralItemAction and getTesterDetail.
			object = downCouponInfoAction(down.getAddress(), down.getJson(),(Context) args[1]);
			break;
		case updatePwd:
			 updatePwd update = (updatePwd) args[0];
			 object  = updateAction(update.getAddress(),update.getJson(), (Context) args[1]);
			 break;
		case addPhone:
			addPhoneAction addPhone = (addPhoneAction) args[0];
			object = addPhone(addPhone.getAddress(), addPhone.getJson());
			break;
		case getPushForAndroid:
			getPushForAndroidAction push = (getPushForAndroidAction) args[0];
			object = getPushForAndroid(push.getAddress(),push.getJson());
			break;
		case pushResponse:
			pushResponse push_response= (pushResponse) args[0];
			object = pushResponse(push_response.getAddress(),push_response.getJson());
			break;
		case userSignIn:
			userSignInAction signAction =  (userSignInAction) args[0];
			object = signResponse(signAction.getAddress(),signAction.getJson());
			break;
			//用户获取积分项
		case getUserIntegralItemAction:
			getUserIntegralItemAction integralItem =  (getUserIntegralItemAction) args[0];
			object = getUserIntegra(integralItem.getAddress(),integralItem.getJson(),(Context) args[1]);
			break;
			//获取积分帮助项
		case getIntegralHelp:
			getIntegralHelpAction integralHelp = (getIntegralHelpAction) args[0];
			object = getIntegralHelpAction(integralHelp.getAddress(),integralHelp.getJson());
			break;
			//杂志订阅
		case magSubscription:
			magSubscriptionAction mag  = (magSubscriptionAction) args[0];
			object = magSubscriptionAction(mag.getAddress(), mag.getJson());
			break;
			
		case addAttention:
			AddAttention addattention  = (AddAttention) args[0];
			object = addAttention(addattention.getAddress(), addattention.getJson());
			break;
			
		case cancelAttention:
			CancelAttention cancel  = (CancelAttention) args[0];
			object = cancelAttention(cancel.getAddress(), cancel.getJson());
			break;
		case getAttentionList:
			GetAttentionListAction getattentList  = (GetAttentionListAction) args[0];
			object = GetAttentionListAction(getattentList.getAddress(), getattentList.getJson());
			break;
		// getPushForAndroids uses the same action type as getPushForAndroid. Its V2 helper ends in
		// the same JsonResponse.getPushForAndroid parser, so the two cases differ only in the
		// address and body the action carries.
		case getPushForAndroids:
			getPushForAndroidAction pushV2 = (getPushForAndroidAction) args[0];
			object = getPushForAndroidActionV2(pushV2.getAddress(),pushV2.getJson());
			break;
		case userLogout:
			userLogout logout = (userLogout) args[0];
			object = userLogoutAction(logout.getAddress(),logout.getJson());
			break;
		// addCouponCard, addPass, showUse, showUseCount and favoriteCoupon all end in
		// favoriteCouponAction and its JsonResponse.getFavout parser.
		case addCouponCard:
			addCouponCardAction addcoupon  = (addCouponCardAction) args[0];
			object = favoriteCouponAction(addcoupon.getAddress(), addcoupon.getJson());
			break;
		case addPass:
			Log.i("---------------addPass----1----");
			addPassAction passAction  = (addPassAction) args[0];
			object = favoriteCouponAction(passAction.getAddress(), passAction.getJson());
			break;
		case getCouponCardList:
			getCouponCardListAction cardList = (getCouponCardListAction) args[0];
			object = getCouponCardListAction(cardList.getAddress(),cardList.getJson());
			break;
		case showUse:
			showUseAction showUse = (showUseAction) args[0];
			object = favoriteCouponAction(showUse.getAddress(), showUse.getJson());
			break;
		// showUseCount casts args[0] to showUseAction, the same type as the showUse case. Callers
		// must pass that type for this flag.
		case showUseCount:
			showUseAction useCount = (showUseAction) args[0];
			object = favoriteCouponAction(useCount.getAddress(), useCount.getJson());
			break;
		case getCoupons:
			getCouponAction coupons = (getCouponAction) args[0];
			object = getCouponAction(coupons.getAddress(), coupons.getJson());
			break;
		case getTesters:
			getTestersAction testersAction = (getTestersAction) args[0];
			object = getTestersAction(testersAction.getAddress(), testersAction.getJson());
			break;
		case getCouponInfoDetail:
			getCouponInfoDetail detail = (getCouponInfoDetail) args[0];
			object = getCouponInfoDetailAction(detail.getAddress(), detail.getJson());
			break;
		case favoriteCoupon:
			favoriteCouponAction favorite = (favoriteCouponAction) args[0];
			object = favoriteCouponAction(favorite.getAddress(), favorite.getJson());
			break;
		case limitApply:
			limitApplyAction limit = (limitApplyAction) args[0];
			object = limitApplyAction(limit.getAddress(), limit.getJson());
			break;
		case getLimitById:
			getLimitByIdAction byId = (getLimitByIdAction) args[0];
			object = getLimitByIdAction(byId.getAddress(), byId.getJson());
			break;
		case limitAction:
			limitAction limitRequest = (limitAction) args[0];
			object = limitAction(limitRequest.getAddress(), limitRequest.getJson());
			break;
		case getNgHList:
			getNgHListAction ngHListAction = (getNgHListAction) args[0];
			object = getNgHList(ngHListAction.getAddress(), ngHListAction.getJson());
			break;
		case getNgHDetail:
			getNgHDetailAction ngHDetailAction = (getNgHDetailAction) args[0];
			object = ngHDetailAction(ngHDetailAction.getAddress(), ngHDetailAction.getJson());
			break;
		
		case getTesterDetail:
			getTesterDetailAction testerDetail = (getTesterDetailAction) args[0];
			object = getTesterDetailAction(testerDetail.getAddress(), testerDetail.getJson(),  (Context) args[1]);
			break;
		case tester:
			testerAction testerRequest = (testerAction) args[0];
			object = getRegCodeAction(testerRequest.getAddress(), testerRequest.getJson());
			break;
		// delCouponCard, showNghUse and showNghUseCount go through thin helpers that delegate to
		// favoriteCouponAction.
		case delCouponCard:
			delCouponCardAction delcarAction = (delCouponCardAction) args[0];
			object = delcarAction(delcarAction.getAddress(), delcarAction.getJson());
			break;
		case showNghUse:
			showNghUseAction showNG = (showNghUseAction) args[0];
			object = delcarAction(showNG.getAddress(), showNG.getJson());
			break;
		case showNghUseCount:
			showNghUseCountAction nghCountAction = (showNghUseCountAction) args[0];
			object = showNghUseCountAction(nghCountAction.getAddress(), nghCountAction.getJson());
			break;
		case exeDownloadNgh:
			exeDownloadNghAction nghUse = (exeDownloadNghAction) args[0];
			object = exeDownloadNgh(nghUse.getAddress(), nghUse.getJson());
			break;
		// updPerInfo, updNickName, actAcct, missonapply and updAssist call v3Action with a null
		// path. Their reply goes through JsonResponse.getV3.
		case updPerInfo:
			updPerInfoAction upPerInfo = (updPerInfoAction) args[0];
			object = v3Action(upPerInfo.getAddress(), upPerInfo.getJson(), null);
			break;
		case updNickName:
			updNickNameAction nameAction = (updNickNameAction) args[0];
			object = v3Action(nameAction.getAddress(), nameAction.getJson(), null);
			break;
		case updPortrait:
			updPortraitAction portrait = (updPortraitAction) args[0];
			// args[2] must be a String path; this branch does not read args[1], but the array
			// still needs at least three elements. Calling with only args[0] and args[1] throws
			// ArrayIndexOutOfBoundsException.
			String picPath = (String) args[2];
			object = v3Action(portrait.getAddress(), portrait.getJson(), picPath);
			break;
		case actAcct:
			actAcctAction act = (actAcctAction) args[0];
			object = v3Action(act.getAddress(),act.getJson(), null);
			break;
		// missonapply, missoncenter, recTester and getmyShareList cast to the V3Action type itself
		// rather than a dedicated action class.
		case missonapply:
			V3Action v3 = (V3Action) args[0];
			object = v3Action(v3.getAddress(), v3.getJson(), null);
			break;
		case missoncenter:
			V3Action v3misson = (V3Action) args[0];
			object = missonCenter(v3misson.getAddress(), v3misson.getJson());
			break;
		case recTester:
			V3Action v3rec = (V3Action) args[0];
			object = recTester(v3rec.getAddress(), v3rec.getJson());
			break;
		case recShareList:
			recShareListAction recShare = (recShareListAction) args[0];
			object = recShare(recShare.getAddress(), recShare.getJson());
			break;
		case getmyShareInfo:
			getmyShareInfoAcion myShare = (getmyShareInfoAcion) args[0];
			object = getmyshare(myShare.getAddress(), myShare.getJson());
			break;
		case getmyShareList:
			V3Action myShareList = (V3Action) args[0];
			object = getmyShareListAction(myShareList.getAddress(), myShareList.getJson());
			break;
		// recBrandList falls through into recMerchantList. Both flags share one cast and one
		// parser, and only the action's address and body tell them apart.
		case recBrandList:
		case recMerchantList:
			recBrandOrMerchantListAction recBoM = (recBrandOrMerchantListAction) args[0];
			object = recBrandListAction(recBoM.getAddress(), recBoM.getJson());
			break;
		case uploadShare:
			uploadShareAction upAction = (uploadShareAction) args[0];
			// Like updPortrait, uploadShare reads the picture path from args[2] and sends it as
			// the third v3Action argument.
			String picPathToShare = (String) args[2];
			object = v3Action(upAction.getAddress(), upAction.getJson(), picPathToShare);
			break;
		case updAssist:
			updAssistAction assist = (updAssistAction) args[0];
			object = v3Action(assist.getAddress(), assist.getJson(), null);
			break;
		case getLikeMerchantOrBrand:
			getLikeAction likeMOB = (getLikeAction) args[0];
			object = getLikeMerchantOrBrand(likeMOB.getAddress(), likeMOB.getJson());
			break;
		case getShareById:
			getShareByIdAction shareById = (getShareByIdAction) args[0];
			object = getShareById(shareById.getAddress(), shareById.getJson());
			break;
		// Unknown flags leave object null, so requestObject returns null for them.
		default:
			break;
		}
		return object;
	}

	
	
	/**
	 * 获取享说对象
	 */
	
	private static Object getShareById(String address, String json) {
		// Fetches the reply and, if there is one, passes it to JsonResponse.getShareById.
		String getShareById = getResponse(address, json);
		if (getShareById == null) {
			return null;
		}
		return JsonResponse.getShareById(getShareById);
	}
	
	/**
	 * Used by the getLikeMerchantOrBrand flag, which carries a getLikeAction like the getLike
	 * flag. Its reply goes to a different parser, JsonResponse.getLikeMOB.
	 */
	private static Object getLikeMerchantOrBrand(String address, String json) {
		String likeMOB = getResponse(address, json);
		if (likeMOB == null) {
			return null;
		}
		return JsonResponse.getLikeMOB(likeMOB);
	}
	
	/**
	 * Serves both recBrandList and recMerchantList.
	 */
	private static Object recBrandListAction(String address, String json) {
		String recBrandList = getResponse(address, json);
		if (recBrandList == null) {
			return null;
		}
		return JsonResponse.recBrandListAction(recBrandList);
	}
	
	/**
	 * Reached from the getmyShareList flag, whose action is a plain V3Action.
	 */
	private static Object getmyShareListAction(String address, String json) {
		String myShareList = getResponse(address, json);
		if (myShareList == null) {
			return null;
		}
		return JsonResponse.getmyShareList(myShareList);
	}
	
	private static Object getmyshare(String address, String json) {
		String myShareInfo = getResponse(address, json);
		if (myShareInfo == null) {
			return null;
		}
		return JsonResponse.getmyshare(myShareInfo);
	}
	
	/**
	 * Parses the reply for the recShareList flag with JsonResponse.recShare.
	 */
	private static Object recShare(String address, String json) {
		String recShareList = getResponse(address, json);
		if (recShareList == null) {
			return null;
		}
		return JsonResponse.recShare(recShareList);
	}
	
	private static Object exeDownloadNgh(String address, String json) {
		String nghuseString = getResponse(address, json);
		if (nghuseString == null) {
			return null;
		}
		// Parses into a fresh downCouponInfoJson, the same target type as downCouponInfoAction.
		// The exeDownloadNgh result can therefore be handled like a coupon-download result.
		downCouponInfoJson down = new downCouponInfoJson();
		return JsonResponse.getJson(down, nghuseString);
	}
	
	private static Object showNghUseCountAction(String address, String json) {
		// Sends the request and parses the reply exactly as favoriteCouponAction does.
		return favoriteCouponAction(address, json);
	}
	
	private static Object delcarAction(String address, String json) {
		// Shared by delCouponCard and showNghUse. Both take the favoriteCouponAction path and its
		// getFavout parser.
		return favoriteCouponAction(address, json);
	}
	
	//获取积分项
	private static Object getUserIntegra(String address, String json,Context context) {
		// The only helper that passes the caller's Context on to its JsonResponse parser.
		String signInfo = getResponse(address, json);
		if (signInfo == null) {
			return null;
		}
		return JsonResponse.getUserIntegralItemJson(signInfo,context);
	}
	
	
	private static Object getTesterDetailAction(String address, String json,Context context) {
		String testerDetal = getResponse(address, json);
		if (testerDetal == null) {
			return null;
		}
		// Parses into a new getTesterDetailJson through the generic JsonResponse.getJson, which
		// receives a fresh target object for each call.
		getTesterDetailJson detail = new getTesterDetailJson();
		return JsonResponse.getJson(detail, testerDetal);
	}
	
	private static Object ngHDetailAction(String address, String json) {
		String ngHDetal = getResponse(address, json);
		if (ngHDetal == null) {
			return null;
		}
		// Parser for the getNgHDetail flag.
		return JsonResponse.ngHDetailAction(ngHDetal);
	}
	
	
	private static Object getNgHList(String address, String json) {
		String ngHList = getResponse(address, json);
		if (ngHList == null) {
			return null;
		}
		// Parser for the getNgHList flag.
		return JsonResponse.getNgHList(ngHList);
	}
	
	
	private static Object limitAction(String address, String json) {
		String limit = getResponse(address, json);
		if (limit == null) {
			return null;
		}
		// The limitAction flag parses into a fresh limitJson. limitApply and getLimitById use
		// their own dedicated parsers instead.
		limitJson limitResult = new limitJson();
		return JsonResponse.getJson(limitResult, limit);
	}
	
	private static Object limitApplyAction(String address, String json) {
		String limit = getResponse(address, json);
		if (limit == null) {
			return null;
		}
		// Parser for the limitApply flag.
		return JsonResponse.limitApplyAction(limit);
	}
	
	
	private static Object getLimitByIdAction(String address, String json) {
		String limitByIt = getResponse(address, json);
		if (limitByIt == null) {
			return null;
		}
		// Parser for the getLimitById flag.
		return JsonResponse.getLimitByIdAction(limitByIt);
	}
	
	
	private static Object getCouponInfoDetailAction(String address, String json) {
		String couponDetail = getResponse(address, json);
		if (couponDetail == null) {
			return null;
		}
		// Parser for the getCouponInfoDetail flag.
		return JsonResponse.getCouponInfoDetailAction(couponDetail);
	}
	
	private static Object getTestersAction(String address, String json) {
		String getTesters = getResponse(address, json);
		if (getTesters == null) {
			return null;
		}
		// Parser for the getTesters flag.
		return JsonResponse.getTestersAction(getTesters);
	}
	
	
	private static Object getTestListByUser(String address, String json) {
		String testList = getResponse(address, json);
		if (testList == null) {
			return null;
		}
		// Parses into a fresh getTestListByUserJson through the generic JsonResponse.getJson.
		getTestListByUserJson testListJson = new getTestListByUserJson();
		return JsonResponse.getJson(testListJson, testList);
	}
	
	
	private static Object getCouponListByUserAction(String address, String json) {
		String couponlist = getResponse(address, json);
		if (couponlist == null) {
			return null;
		}
		// Parser for the getCouponListByUser flag.
		return JsonResponse.getCouponListByUserAction(couponlist);
	}
	
	private static Object getLimistListByUserAction(String address, String json) {
		String limitlist = getResponse(address, json);
		if (limitlist == null) {
			return null;
		}
		// Parser for the getLimistListByUser flag.
		return JsonResponse.getLimistListByUserAction(limitlist);
	}
	
	

	private static Object getCouponAction(String address, String json) {
		String coupons = getResponse(address, json);
		if (coupons == null) {
			return null;
		}
		// Parser for the getCoupons flag.
		return JsonResponse.getCouponAction(coupons);
	}
	
	private static Object getCommendActivityListAction(String address, String json) {
		String commend = getResponse(address, json);
		if (commend == null) {
			return null;
		}
		// Parser for the getCommendActivityList flag.
		return JsonResponse.getCommendActivityListAction(commend);
	}

	private static Object merchantListlAction(String address, String json) {
		String merchantList = getResponse(address, json);
		if (merchantList == null) {
			return null;
		}
		// Parser for the getMerchantList flag.
		return JsonResponse.merchantListlAction(merchantList);
	}
	
	private static Object getAreaList(String address, String json) {
		String arealist = getResponse(address, json);
		if (arealist == null) {
			return null;
		}
		// Parser for the getAreaList flag.
		return JsonResponse.getAreaList(arealist);
	}
	
	private static Object getMerchantDetailAction(String address, String json) {
		String merchantdata = getResponse(address, json);
		if (merchantdata == null) {
			return null;
		}
		// The result must be a getMerchantDetailJsonNew, because downloadResponse casts it to that
		// type to set couponType.
		return JsonResponse.getMerchantDetailAction(merchantdata);
	}
	
	private static Object getCouponDetailAction(String address, String json) {
		String coupondata = getResponse(address, json);
		if (coupondata == null) {
			return null;
		}
		// Parser for the getCouponDetail flag.
		return JsonResponse.getCouponDetailAction(coupondata);
	}
	
	private static Object getBrandTypeListAction(String address, String json) {
		String getBrandTypeListAction = getResponse(address, json);
		if (getBrandTypeListAction == null) {
			return null;
		}
		// Parser for the getBrandTypeList flag.
		return JsonResponse.getBrandTypeListAction(getBrandTypeListAction);
	}
	
	private static Object getAllBrands(String address, String json) {
		String getAllBrands = getResponse(address, json);
		if (getAllBrands == null) {
			return null;
		}
		// Parser for the getAllBrands flag.
		return JsonResponse.getAllBrands(getAllBrands);
	}
	
	private static Object getBrandById(String address, String json) {
		String getBrandById = getResponse(address, json);
		if (getBrandById == null) {
			return null;
		}
		// The result must be a getBrandByIdJson, because downloadResponse casts it to that type to
		// set couponType.
		return JsonResponse.getBrandById(getBrandById);
	}
	
	private static Object gethot(String address, String json) {
		String gethot = getResponse(address, json);
		if (gethot == null) {
			return null;
		}
		// Parser for the getHot flag, whose action is a searchGetHotAction.
		return JsonResponse.gethot(gethot);
	}
	
	private static Object getLike(String address, String json) {
		String getLike = getResponse(address, json);
		if (getLike == null) {
			return null;
		}
		// Parser for the getLike flag.
		return JsonResponse.getLike(getLike);
	}

	private static Object search(String address, String json) {
		String search = getResponse(address, json);
		if (search == null) {
			return null;
		}
		// Parser for the search flag.
		return JsonResponse.search(search);
	}

	private static Object favoriteCouponAction(String address, String json) {
		// Shared endpoint for eight flags, directly or through delcarAction and
		// showNghUseCountAction. Each of them therefore gets a result from JsonResponse.getFavout.
		String favoriteCouponAction = getResponse(address, json);
		if (favoriteCouponAction == null) {
			return null;
		}
		return JsonResponse.getFavout(favoriteCouponAction);
	}
	
	private static Object getCouponCardListAction(String address, String json) {
		String couponcardlist = getResponse(address, json);
		if (couponcardlist == null) {
			return null;
		}
		// Parser for the getCouponCardList flag.
		return JsonResponse.getCouponCardList(couponcardlist);
	}
	
	/**
	 * 用户退出
	 */
	private static Object userLogoutAction(String address, String json) {
		String res = getResponse(address, json);
		if (res == null) {
			return null;
		}
		// Parser for the userLogout flag.
		return JsonResponse.userLogoutAction(res);
	}
	
	/**
	 * 获取推送消息V2
	 */
	private static Object getPushForAndroidActionV2(String address, String json){
		// Reached from the getPushForAndroids flag. It calls the same parser as getPushForAndroid.
		String getPush = getResponse(address, json);
		if (getPush == null) {
			return null;
		}
		return JsonResponse.getPushForAndroid(getPush);
	}
	
	/**
	 * 获取关注列表
	 */
private static Object GetAttentionListAction(String address, String json){
		
		// Parses the attention-list reply with JsonResponse.getattentionList.
		String res = getResponse(address, json);
		if (res == null) {
			return null;
		}
		return JsonResponse.getattentionList(res);
		
	}

/**
 * 加入关注
 */
private static Object addAttention(String address, String json){
	
	String res = getResponse(address, json);
	if (res == null) {
		return null;
	}
	// addAttention, cancelAttention, magSubscriptionAction, pushResponse, addPhone, updateAction
	// and getRegCodeAction all use JsonResponse.getRegCodeAction. Their results have one shape,
	// and callers can read them the same way.
	return JsonResponse.getRegCodeAction(res);
	
}


/**
 * 取消关注
 */
private static Object cancelAttention(String address, String json){
	
	String res = getResponse(address, json);
	if (res == null) {
		return null;
	}
	return JsonResponse.getRegCodeAction(res);
	
}

/**
 * 杂志订阅
 */
private static Object magSubscriptionAction(String address, String json){
	
	String res = getResponse(address, json);
	if (res == null) {
		return null;
	}
	return JsonResponse.getRegCodeAction(res);
	
}


/**
 * 获取积分帮助item
 */
private static Object getIntegralHelpAction(String address, String json){
	String res = getResponse(address, json);
	if (res == null) {
		return null;
	}
	// Parser for the getIntegralHelp flag.
	return JsonResponse.getIntegralHelpJson(res);
	
}

private static Object signResponse(String address,String json){
	String signInfo = getResponse(address, json);
	if (signInfo == null) {
		return null;
	}
	// Reached from the userSignIn flag and parsed by JsonResponse.getSignAction.
	return JsonResponse.getSignAction(signInfo);
}


/**
 * 推送消息回应
 */

private static Object pushResponse(String address,String json){
	String push_response = getResponse(address, json);
	if(push_response == null){
		return null;      
	}
	return JsonResponse.getRegCodeAction(push_response);
}


private static Object getPushForAndroid(String address,String json){
	String push_android = getResponse(address, json);
	if(push_android == null){
		return null;
	}
	// Same parser as getPushForAndroidActionV2. The two flags differ only in the request each
	// action carries.
	return JsonResponse.getPushForAndroid(push_android);
}


private static Object addPhone(String address,String json){
	String addPhone = getResponse(address, json);
	if(addPhone == null){
		return null;
	}
	return JsonResponse.getRegCodeAction(addPhone);
}


private static Object editAndDeleteAddressAction(String address,String json){
	String addresses = getResponse(address, json);
	if (addresses == null) {
		return null;
	}
	// Parses into a fresh editAndDeleteAddressJson through the generic JsonResponse.getJson.
	editAndDeleteAddressJson addressJson = new editAndDeleteAddressJson();
	return JsonResponse.getJson(addressJson, addresses);
}


private static Object downCouponInfoAction(String address,String json,Context  context){
	String down = getResponse(address, json);
	if (down == null) {
		return null;
	}
	
	// Each call builds a new downCouponInfoJson, so no parsed result is shared between requests.
	downCouponInfoJson downjson = new downCouponInfoJson();
	return JsonResponse.getJson(downjson, down);
}


/**
 * 更新
 */
private static Object updateAction(String address,String json,Context context){
	String updateAction = getResponse(address, json);
	if(updateAction == null){
		return null;
	}
	// The updatePwd result comes from JsonResponse.getRegCodeAction, like the registration-code
	// requests.
	return JsonResponse.getRegCodeAction(updateAction);
}

private static Object getRegCodeAction(String address, String json) {
	String regCode = getResponse(address, json);
	if (regCode == null) {
		return null;
	}
	// Shared by getRegCode, getBackPwd1, getBackPwd2 and tester. The reply parser stays the same
	// while the action objects supply different addresses and bodies.
	return JsonResponse.getRegCodeAction(regCode);
}

private static Object userRegAction(String address, String json) {
	String res = getResponse(address, json);
	if (res == null) {
		return null;
	}
	// Parser for the userReg flag.
	return JsonResponse.userRegAction(res);
}

private static Object userLoginAction(String address, String json) {
	String login = getResponse(address, json);
	if (login == null) {
		return null;
	}
	// Parser for the userLogin flag.
	return JsonResponse.userLoginAction(login);
}

private static Object v3Action(String address, String json,String portraitPath) {
	// Uses the three-argument getResponse so that a non-null portraitPath reaches HttpCaller.
	// updPortrait and uploadShare pass a path from args[2], and the other v3 flags pass null.
	String v3 = getResponse(address, json,portraitPath);
	if (v3 == null) {
		return null;
	}
	return JsonResponse.getV3(v3);
}

private static Object missonCenter(String address, String json) {
	String v3 = getResponse(address, json);
	if (v3 == null) {
		return null;
	}
	// Shares the V3Action input type with v3Action but is parsed by JsonResponse.missonCenter
	// instead of getV3.
	return JsonResponse.missonCenter(v3);
}

private static Object recTester(String address, String json) {
	String v3 = getResponse(address, json);
	if (v3 == null) {
		return null;
	}
	// Also takes a V3Action, and its reply is parsed by JsonResponse.recTester.
	return JsonResponse.recTester(v3);
}




}
