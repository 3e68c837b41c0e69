/*
 * Gathers the string names the client uses with its server: request parameter keys, most equal to
 * their own upper-case field names, and endpoint names that usually come in pairs of an
 * "xxx.action" path and a bare "xxx" command. NET holds the host and path prefix for the
 * interface, without a scheme and ending in a slash. A few fields hold values rather than keys,
 * such as from and version. Fields declared without final, including some keys, can be reassigned
 * at run time, and since all are static every reader sees that change.
 */
package com.altetor.data;

public class NetData {
		/**
		 * X and Y are separate keys from POSX and POSY below; the strings differ, so the server
		 * sees them as different parameters.
		 */
		public static final String X="X";
		public static final String Y="Y";
		/**
		 * FROM and VERSION are keys whose values sit in the lowercase from and version fields
		 * further down; unlike most keys these two are not final.
		 */
		public static String FROM="FROM";
		public static String VERSION="VERSION";//版本号
		public static final String CHANNEL="CHANNEL";//渠道号
		/**
		 * REGCODE and REG_CODE are two different keys, since the strings differ by an underscore.
		 */
		public static final String REGCODE="REGCODE";//注册验证码
		public static final String PHONE="PHONE";//手机号
		public static final String PWCODE="PWCODE";//找回密码验证码
		public static final String NEW_PWD="NEW_PWD";
		/**
		 * PASSWORD, PASSWD, NEW_PWD and OLD_PWD are four distinct keys.
		 */
		public static final String PASSWORD="PASSWORD";
		public static final String OLD_PWD="OLD_PWD";//旧密码
		/**
		 * UID and USERID are distinct strings, so they are not interchangeable as parameter names.
		 */
		public static final String UID="UID";//会员编号
		public static final String USERID="USERID";
		public static final String AREAID="AREAID";//地区编号
		public static final String BID="BID";//刷卡数据
		/**
		 * CID, COUPONID and COUPON_ID are three distinct keys.
		 */
		public static final String CID="CID";//优惠券编号
		public static final String LID="LID";//秒杀编号
		public static final String TID="TID";//达人编号
		public static final String CHAIN_ID="CHAIN_ID";//商场编号
		/**
		 * BRANDID and BRAND_ID differ only by the underscore but are still different keys.
		 */
		public static final String BRANDID="BRANDID";//品牌编号（品牌相关优惠）
		public static final String MERCHANTTYPEID="MERCHANTTYPEID";//商户类型编号
		public static final String MERCHANTID="MERCHANTID";//商户编号（优惠券详情）
		/**
		 * PAGE is not final, so reassigning it changes the paging key for every caller.
		 */
		public static String PAGE="PAGE";//页码，用于分页查询
		public static final String KEY_WORD="KEY_WORD";//查找关键词
		public static final String POSX="POSX";//经度
		public static final String POSY="POSY";//纬度
		public static final String SEARCH_TYPE="SEARCH_TYPE";//查找范围
		public static final String COUPON_TYPE="COUPON_TYPE";
		public static final String EMAIL="EMAIL";//常用邮箱
		public static final String NAME="NAME";
		public static final String SEX="SEX";
		public static final String BIRTHDAY="BIRTHDAY";
		public static final String NICKNAME="NICKNAME";
		public static final String RANGE="RANGE";//范围
		public static final String TYPE="TYPE";
		public static String FAVOUR="FAVOUR";//喜欢的服务标签
		public static final String USERNAME="USERNAME";
		public static final String TYPE_ID="TYPE_ID";//猜你喜欢中的分类
		public static final String INTEGRALITEMLIST="INTEGRALITEMLIST";
		public static final String INTEGRAL="INTEGRAL";
		public static final String COUPONID="COUPONID";
		public static final String BRAND_ID="BRAND_ID";//品牌id
		public static final String PASSWD="PASSWD";//密码
		public static final String BRANDLIST="BRANDLIST";
		public static final String STATE="STATE";//状态
		public static final String TOTALPAGE="TOTALPAGE";//总页数
		public static final String MERCHANTLIST="MERCHANTLIST";
		public static final String SHAREINFO="SHAREINFO";
		public static final String BRANDINFO="BRANDINFO";
		public static final String LIMITLIST="LIMITLIST";
		public static final String COUPONLIST="COUPONLIST";
		public static final String MAG_TYPE="MAG_TYPE";
		public static final String TESTER_ID="TESTER_ID";
		public static final String ADDRESSLIST="ADDRESSLIST";
		public static final String USERINFO="USERINFO";
		public static final String SHAREID="SHAREID";
		public static final String SHARETYPE="SHARETYPE";
		public static final String MERCHANTINFO="MERCHANTINFO";
		/**
		 * LIMIT_ID holds "LID", the same string as LID above, so both constants name one key.
		 */
		public static final String LIMIT_ID="LID";
		public static final String COUPON_ID="COUPON_ID";
		public static final String ADDRESS="ADDRESS";
		public static final String SHAREIMG="SHAREIMG";
		public static final String ID="ID";
		/**
		 * BRAND holds "BRANDS", not its own field name, unlike most keys here.
		 */
		public static final String BRAND="BRANDS";
		/**
		 * IMEI, PHONENO, ARGS and CMD are keys left non-final, so assigning to one changes that
		 * key for every caller.
		 */
		public static String IMEI="IMEI";
		public static String PHONENO="PHONENO";
		public static String ARGS="ARGS";
		public static String CMD="CMD";
		/**
		 * from and version hold values, not keys: from is "android" and version starts empty and,
		 * being non-final, can be assigned.
		 */
		public static String from="android";
		public static String version="";//版本号
		public static final String REG_CODE="REG_CODE";//注册验证码
		public static final String COUPONINFO="COUPONINFO";
		public static final String INTEGRAL_HELP="INTEGRAL_HELP";
		public static final String ORDERTYPE="ORDERTYPE";
		public static final String TYPENAME="TYPENAME";

		/**
		 * Endpoint pairs mostly follow one rule: the action constant is the command plus
		 * ".action", so getAreaListAction and CMDgetAreaList share the stem getAreaList.
		 */
		public static final String getAreaListAction="getAreaList.action";// 获取地区列表 	
		public static final String CMDgetAreaList="getAreaList";// 获取地区列表 
		
		public static final String showUseCount="showUseCount.action";//商场商户使用数
		public static final String showUseCountCMD="showUseCount";
		
		public static final String showNghUseCountAction="showNghUseCount.action";//内购会使用数
		public static final String showNghUseCountCMD="showNghUseCount";
		
		/**
		 * CMDgetMerchantListByAreaAndType further down holds "getMerchantList", equal to
		 * getMerchantListCMD, not this action's stem.
		 */
		public static final String getMerchantListByAreaAndTypeAction="getMerchantListByAreaAndType.action";// 获取商户列表
		
		public static final String getMerchantDetailAction="getMerchantDetail.action";// 获取商户详情 
		public static final String CMDgetMerchantDetail="getMerchantDetail";// 获取商户详情 
		
		/**
		 * Here the command is declared before its action; the order of a pair within the class
		 * varies.
		 */
		public static final String CMDgetShareById="getShareById";// 精彩推荐 
		public static final String getShareById="getShareById.action";// 精彩推荐 
		
		public static final String CMDgetTestListByUser="getTestListByUser";// 达人推荐列表 
		public static final String CMDgetMerchantListByAreaAndType="getMerchantList";// 商户信息列表 
		public static final String CMDgetLimistListByUser="getLimistListByUser";// 获取我的同购券 
		public static final String CMDlimitApply="limitApply";// 会员申请同购券 
		public static final String CMDgetLimitById="getLimitById";// 同购活动详情
		public static final String CMDgetTesters="getTesters";// 获取达人列表 
		public static final String CMDdownCouponInfo="downCouponInfo";// 下载优惠券 
		public static final String CMDgetTesterDetail="getTesterDetail";// 获取达人信息 
		public static final String CMDuserReg="userReg";// 注册 
		public static final String CMDgetRegCode="getRegCode";// 获取
		public static final String CMDgetBackPwd1="getBackPwd1";// 找回密码第一步 
		public static final String CMDgetBackPwd2="getBackPwd2";// 找回密码第二步 
		public static final String CMDeditAndDeleteAddress="editAndDeleteAddress";// 修改删除地址
		public static final String CMDgetAllBrands="getAllBrands";// 获取品牌列表
		/**
		 * CMDTuijian holds the same string as getCommendActivityListCMD, and TuijianAction equals
		 * getCommendActivityList, so each of these endpoint names is declared twice.
		 */
		public static final String CMDTuijian="getCommendActivityList";// 获取推荐意见
		public static final String CMDgetPushForAndroid="getPushForAndroid";//获取推送的商圈信息
		public static final String CMDpushResponse="pushResponse";//获取推送的商圈信息
		/**
		 * CMDADDPHONE holds the stem of the addPhone action further down.
		 */
		public static final String CMDADDPHONE="addPhone"; //获取验证码
		public static final String Imgfile="Imgfile";//上传图片
		
		public static final String getBrandTypeListCMD="getBrandTypeList";//获取品类列表
	 	public static String BRANDTYPELIST="BRANDTYPELIST";//获取品类列表
	 	
	 	public static final String getMerchantListCMD="getMerchantList";//获取商户列表
	 	
	 	public static final String getBrandTypeList="getBrandTypeList.action";//获取品类列表
	 	public static final String getMerchantList="getMerchantList.action";//获取商户列表

	 	public static final String getAllBrandsAction="getAllBrands.action"; //获取品牌列表
	 	
	 	public static final String updAssistCMD="updAssist"; //推荐数增加1
	 	public static final String updAssist="updAssist.action"; //推荐数增加1
	 	
	 	//接口
	 	public static  String NET="int.shop.example/shopPhone/";
	 	
	 	/**
	 	 * From here to the end of the class every constant is non-final, unlike most endpoint
	 	 * constants above, so each can be reassigned at run time.
	 	 */
	 	public static String getUserIntegralItem="getUserIntegralItem.action";
	 	public static String getUserIntegralItemCMD="getUserIntegralItem";
	 	
		public static String TuijianAction="getCommendActivityList.action";// 获取推荐列表
		public static String CMDgetCouponDetail="getCouponDetail";// 过去具体信息
		public static String getCouponDetailAction="getCouponDetail.action";// 过去具体信息
		public static String getHotAction="getHot.action"; //猜你喜欢
		public static String CMDgetHot="getHot"; //猜你喜欢
		
		
//	 	特全和附近页面数据
		public static String getLimitsListAction="getLimitList.action";// 获取秒杀列表
		/**
		 * This command uses a lowercase cmd prefix; only the string value matters to the server.
		 */
		public static String cmdgetLimitsList="getLimitList";// 获取秒杀列表
		
		public static String getLimitByIdAction="getLimitById.action";// 同购活动详情
		
		public static String limitApplyAction="limitApply.action";// 会员申请同购券 
		/**
		 * limitApplyAction and limitAction name two different endpoints; CMDlimitApply above is
		 * the command for the first and CMDlimit for the second.
		 */
		public static String limitAction="limit.action";// 会员申请同购券 
		public static String CMDlimit="limit";// 会员申请同购券 
		
		public static String userLoginAction="userLogin.action";// 获取登陆信息。
		public static String CMDuserLogin="userLogin";// 获取登陆信息。
		
		
		
		//		个人中心网络加载
		public static String userRegAction="userReg.action";// 注册
		/**
		 * userReg holds the same value as CMDuserReg, and userRegAction adds ".action" to it.
		 */
		public static String userReg="userReg";// 注册
		public static String getRegCodeAction="getRegCode.action";// 得到验证码
		public static String getBackPwd1Action="getBackPwd1.action";//验证手机验证码，并核对手机和用户名是否一致
		public static String getLimistListByUser="getLimistListByUser.action";// 获取我的同购券
		public static String getCouponListByUserAction="getCouponListByUser.action";// 获取我的优惠券
		public static String getCouponListByUser="getCouponListByUser";// 获取我的优惠券
		public static String getTestListByUserAction="getTestListByUser.action";// 获取大大推荐列表
		public static String editAndDeleteAddressAction="editAndDeleteAddress.action";// 修改删除地址信息
		public static String getBackPwd2Action="getBackPwd2.action";//修改密码
		
		public static String testerAction="tester.action";//大大推荐模块界面调用的接口
		public static String tester="tester";//大大推荐模块界面调用的接口
		/**
		 * tid and uid hold lowercase strings, distinct from the TID and UID keys, because String
		 * comparison in Java is case-sensitive.
		 */
		public static String tid="tid";//大大推荐模块界面调用的接口
		public static String uid="uid";//大大推荐模块界面调用的接口
		public static String getTesterDetailAction="getTesterDetail.action";// 大大推荐详情
		public static String getTestersAction="getTesters.action";// 大大推荐列表
		/**
		 * Its stem is downloadCoupon, while CMDdownCouponInfo holds downCouponInfo, so the two
		 * hold different stems.
		 */
		public static String downCouponInfo="downloadCoupon.action";// 下载同购券
		/**
		 * getCoupon holds getCoupons, the stem of this action.
		 */
		public static String getCouponsActon="getCoupons.action";// 会员优惠券
		public static String getCoupon="getCoupons";// 会员优惠券
		public static String getMerchantTypeListAction="getAreaAndTypeList.action";// 获取商圈和商户列表
		public static String getLBSMerchantList="getNearMerchant.action";// 获取LBS列表
		public static String CMDgetLBSMerchantList="getNearMerchant";// 获取LBS列表
		
		public static String getCouponInfoDetail="getCouponInfoDetail.action";// 获取减价券详情
		public static String cmdupdatePwd="updatePwd";//修改密码
		
		public static String getMerchantChildAction="getMerchantChild.action";//商户品牌细分
		
		
		public static String addPhone="addPhone.action";// 验证手机号
		/**
		 * getPushForAndroidCMD equals CMDgetPushForAndroid, and pushResponse below pairs with
		 * CMDpushResponse above.
		 */
		public static String getPushForAndroid="getPushForAndroid.action";// 推送商圈
		public static String getPushForAndroidCMD="getPushForAndroid";// 推送商圈
		
		public static String pushResponse="pushResponse.action";// 获取推送的商圈信息
		
	 	public static String userSignInAction="userSignIn.action";// 签到
	 	public static String userSignInCMD="userSignIn";// 签到
	 	
	 	public static String getIntegralHelpAction="getIntegralHelp.action";// 积分帮助页面
	 	public static String getIntegralHelpCMD="getIntegralHelp";// 积分帮助页面
	 	public static String getKeyAction="getKey.action";// 获取加密KEY
	 	public static String CMDgetKeyAction="getKey";// 获取加密KEY
	 	
	 	
	 	public static String magSubscription="magSubscription.action";// 品牌订阅
	 	public static String CMDmagSubscription="magSubscription";// 品牌订阅
	 	
	 	public static String cancelAttention="cancelAttentionMAndB.action";// 取消品牌订阅
	 	public static String cancelAttentionCMD="cancelAttentionMAndB";// 取消品牌订阅
	 	
	 	public static String addAttention="attentionMAndB.action";// 订阅品牌
	 	public static String addAttentionCMD="attentionMAndB";// 订阅品牌
	 	
	 	public static String getAttentionList="getAttentionList.action";// 品牌列表
	 	public static String getAttentionListCMD="getAttentionList";// 品牌列表
	 	
	 	/**
	 	 * The trailing s in these field names goes with the B-suffixed endpoint
	 	 * getPushForAndroidB.
	 	 */
	 	public static String getPushForAndroids="getPushForAndroidB.action";// 获取推送的品牌添加
	 	public static String getPushForAndroidsCMD="getPushForAndroidB";// 获取推送的品牌添加
	 	
	 	public static String userLogout="userLogout.action";// 注销
	 	public static String userLogoutCMD="userLogout";// 注销
	 	
	 	public static String attentionCouponList="attentionCouponList.action";// 爱上列表
	 	public static String attentionCouponListCMD="attentionCouponList";// 爱上列表
	 	
	 	public static String favoriteCouponAction="favoriteCoupon.action";
	 	public static String favoriteCouponCMD="favoriteCoupon";// 个人优惠券收藏
	 	
	 	public static String addCouponCardAction="addCouponCard.action";
	 	public static String addCouponCardCMD="addCouponCard";
	 	
	 	public static String addPassAction="addPass.action";
	 	public static String addPassCMD="addPass";
	 	
	 	public static String getCouponCardList="getCouponCardList.action";
	 	public static String getCouponCardListCMD="getCouponCardList";
	 	
	 	public static String showUseAction="showUse.action";
	 	public static String showUseCMD="showUse";
	 	
	 	public static String getBrandByIdAction="getBrandById.action";
	 	public static String CMDgetBrandByIdAction="getBrandById";
	 	
	 	public static String searchAction="search.action";
	 	public static String searchCMD="search";
	 	
	 	public static String getCommendActivityList="getCommendActivityList.action";
	 	public static String getCommendActivityListCMD="getCommendActivityList";
	 	
	 	public static String getLike="getLike.action";
	 	public static String getLikeCMD="getLike";
	 	
	 	public static String getNgHList="getNgHList.action";//内购会
	 	public static String getNgHListCMD="getNgHList";
	 	
	 	public static String getNgHDetail="getNgHDetail.action";//内购会内页
	 	public static String getNgHDetailCMD="getNgHDetail";
	 	
	 	public static String delCouponCardAction="delCouponCard.action";//删除优惠券
	 	public static String delCouponCardCMD="delCouponCard";
	 	
	 	public static String showNghUseAction="showNghUse.action";
	 	public static String showNghUseCMD="showNghUse";
	 	
	 	public static String exeDownloadNgh="exeDownloadNgh.action";
	 	public static String exeDownloadNghCMD="exeDownloadNgh";
	 			
	 			
	 	public static String updPerInfo="updPerInfo.action";
	 	public static String updPerInfoCMD="updPerInfo";
	 	
	 	public static String updNickNameCMD="updNickName";
	 	public static String updNickName="updNickName.action";
	 	
	 	public static String updPortrait="updPortrait.action";
	 	public static String updPortraitCMD="updPortrait";
	 	
	 	public static String actAcctCMD="actAcct";
	 	public static String actAcct="actAcct.action";
	 	
	 	public static String recTesterCMD="recTester";
	 	public static String recTester="recTester.action";
	 	
	 	public static String missoncenter="missoncenter.action";
	 	public static String missoncenterCMD="missoncenter";
	 	/**
	 	 * nikeName is a key holding NIKENAME, a different string from the NICKNAME key, so the two
	 	 * are not interchangeable.
	 	 */
	 	public static String nikeName="NIKENAME";
	 	
	 	public static String missonapply="missonapply.action";
	 	public static String missonapplyCMD="missonapply";
	 	
	 	public static String recShareListCMD="recShareList";
	 	public static String recShareList="recShareList.action";
	 	
	 	/**
	 	 * getmyShareInfo holds the bare stem and getmyShareInfoCMD holds the .action form, the
	 	 * reverse of the suffix pattern the other pairs use.
	 	 */
	 	public static String getmyShareInfo="getmyShareInfo";
	 	public static String getmyShareInfoCMD="getmyShareInfo.action";
	 	
	 	public static String uploadShareAction="uploadShare.action";
	 	public static String uploadShareCMD="uploadShare";
	 	
	 	public static String recMerchantListCMD="recMerchantList";
	 	public static String recMerchantList="recMerchantList.action";
	 	
	 	public static String recBrandList="recBrandList.action";
	 	public static String recBrandListCMD="recBrandList";
	 	
	 	/**
	 	 * This pair follows the usual layout: the plain name is the action and the CMD name is the
	 	 * bare stem.
	 	 */
	 	public static String getmyShareList="getmyShareList.action";
	 	public static String getmyShareListCMD="getmyShareList";
	 	
	 	
}
