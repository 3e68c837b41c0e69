package com.altetor.net;

/**
 * 定义WebTask对应任务id
 * 
 */
public interface TaskConstants {
	/**
	 * Each value is a WebTask flag. NetManager drops a request whose flag is already in its list,
	 * so two operations sharing a value would block each other, and values must stay unique.
	 */
	public int userReg = 19;// 用户注册
	public int userLogin = 18;// 登录
	/**
	 * Numbers are not grouped by feature. getRegCode (21) sits between getBackPwd1 (20) and
	 * getBackPwd2 (22).
	 */
	public int getRegCode = 21;
	public int getBackPwd1 = 20;
	public int getBackPwd2 = 22;
	public int search = 1;// 搜索
	public int getLike = 2;
	public int getLikeMerchantOrBrand = 128;// 猜你喜欢
	public int getHot = 3;// 查询热门关键字

	public int showUseCount = 80;// 可用优惠券张数

	public int getMerchantList = 4;// 查询商店列表
	public int getAreaList = 5;// 获取区域
	public int getMerchantDetail = 6;// 获取商店详情
	public int getCouponDetail = 7;

	public int getBrandTypeList = 8;// 获取品牌分类；
	public int getAllBrands = 9;// 品牌分类列表
	public int getBrandById = 16; // 根据品牌id查询
	public int getCommendActivityList = 17;
	public int userLogout = 68;// 退出登陆
	public int addPhone = 51;// 添加手机号
	public int updatePwd = 49;

	public int favoriteCoupon = 84;// 收藏
	public int getCouponCardList = 72;// 优惠劵列表
	public int downCouponInfo = 48;// 下载优惠劵， 店家可用
	public int delCouponCard = 98;// 删除优惠劵
	public int showUse = 73;// 使用优惠券
	public int getCoupons = 81;// 获取优惠券详情
	public int getCouponInfoDetail = 83;

	public int getCouponListByUser = 24; // 获得我的优惠券列表
	public int getLimistListByUser = 23; // 获得我参与的限价列表
	public int getTestListByUser = 25; // 获得我参与的试用列表
	public int getNgHList = 88;// 拿个花列表
	public int getNgHDetail = 89;// 拿个花详情
	public int exeDownloadNgh = 101;// 拿个花领取

	/**
	 * These four describe failures rather than operations. They share the same int space, so no
	 * task may reuse 225 to 228.
	 */
	public int NO_NETWORK = 225;// 无网
	public int CANNOT_CONNECT_SERVER = 226;// 连接不到服务器
	public int SERVER_DATA_ERROR = 227;// 服务器数据错误
	public int ERRORREQUEST = 228;// 访问错误请求一般由参数没检验引发

	public int editAndDeleteAddressAction = 32;// 获取我的地址
	public int getUserIntegralItemAction = 55;// 获取用户的积分。
	public int getIntegralHelp = 56;
	public int magSubscription = 57;// 退出推送信息
	public int limitAction = 87; // 限价兑换相关
	public int userSignIn = 54;

	// 信息推送页面
	public int getPushForAndroid = 52;
	public int pushResponse = 53;
	public int actAcct = 105;

	// 个人信息相关
	public int updPerInfo = 102;// 修改个人信息
	public int updNickName = 103;// 修改昵称
	public int updPortrait = 104;// 修改头像

	public int showNghUse = 99;// 使用拿个花
	public int showNghUseCount = 100; // 拿个花使用查询
	public int addPass = 71;// 添加通卡
	public int addCouponCard = 70;// 添加优惠劵
	public int getmyShareList = 117;
	public int getmyShareInfo = 116;
	public int recShareList = 115;
	public int recTester = 114;

	public int updAssist = 121;
	public int uploadShare = 120;

	public int limitApply = 85; // 限价申报

	public int getPushForAndroids = 67;

	public int recBrandList = 118;// 推荐品牌列表

	public int recMerchantList = 119; // 推荐商店列表

	public int getShareById = 129;

	public int getAttentionList = 66; // 我的关注

	public int getTesters = 82; // 获取所有免费试用组
	public int tester = 97;
	public int getTesterDetail = 96;
	public int getLimitById = 86;// 限价兑换详情
	public int missonapply = 112; // 任务参加
	public int missoncenter = 113; // 任务中心
	public int addAttention = 64;// 添加关注
	public int cancelAttention = 65;// 取消关注
}
