/*
 * Covers coupon details reached from a mall page or a search, and the seckill reached from the
 * feed, for a user with a saved login or one who is logged out. The helpers open each screen and
 * wait until its title has loaded, so a test can act on it at once. A seckill's phase follows its
 * start time on the server, and startedMinutesAgo rewrites that time relative to the server clock
 * so a reopened seckill shows as running or over. Results are checked on screen, in toasts and in
 * ShopServer's lists.
 */
package cn.dratalix.android;

import static cn.dratalix.android.AccountTest.waitForToast;
import static cn.dratalix.android.DiscoverTest.mallPage;
import static cn.dratalix.android.DiscoverTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.altetor.view.MyScrollView;

import cn.zenvavan.ZenvaVanActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Coupon details and their use, the seckill and grabbing it; a coupon that has run
 * out. A seckill's times follow the stand-in's clock, which the tests move on.
 */
public class CouponTest extends AppTestCase {

	/** The coupon of a mall page. */
	static YouHuiDetailsActivity coupon(ShangChangDetailsActivity mall, String name) {
		// Tapping the mall's coupon row opens its details; waiting for the title ensures the
		// details reply has arrived.
		mall.juan_layout.performClick();
		YouHuiDetailsActivity coupon = next(mall, YouHuiDetailsActivity.class);
		waitFor(() -> name.equals(text(coupon, R.id.youhuijuan_detail_title)));
		return coupon;
	}

	/**
	 * Opens the feed tab of a freshly started app and waits until the seckill header is visible so
	 * it can be tapped.
	 */
	static JingXuanActivity feed() {
		JingXuanActivity feed = tab(startApp(), R.id.main_jingxuan_layout);
		waitFor(() -> feed.findViewById(R.id.jingxuan_header_miaosha_layout).getVisibility() == View.VISIBLE);
		return feed;
	}

	/** The seckill at the top of the feed. */
	static MiaoShaActivity seckill(JingXuanActivity feed) {
		feed.findViewById(R.id.jingxuan_header_miaosha_layout).performClick();
		MiaoShaActivity seckill = next(feed, MiaoShaActivity.class);
		waitFor(() -> "恒隆广场100元代金券 1元秒杀".equals(text(seckill, R.id.action_detail_title_tv)));
		return seckill;
	}

	/**
	 * Linear search of the server's sign-ups by limit id and uid; it returns null when none
	 * matches, and a caller that then calls getString fails with NullPointerException.
	 */
	JSONObject signUp(int limitId, String uid) throws Exception {
		for (int i = 0; i < backend.list("seckillSignups").length(); i++) {
			JSONObject e = backend.list("seckillSignups").getJSONObject(i);
			if (e.getInt("limitID") == limitId && e.getString("uid").equals(uid)) {
				return e;
			}
		}
		return null;
	}

	/** Moves the stand-in's clock so that the seckill started (or ended) this many minutes ago. */
	void startedMinutesAgo(int limitId, int minutes) throws Exception {
		// Elapsed whole minutes since clockStart are subtracted as well: after 3 minutes, with
		// minutes = 1, the value is -1 - 3 = -4.
		backend.find("seckills", "limitID", limitId).put("startInMinutes", -minutes
				- (System.currentTimeMillis() - backend.data.getLong("clockStart")) / 60000);
	}

	@Test
	public void aCouponDownloadedKeptShownAndVerified() throws Exception {
		returningUser("1", "13800000001", "123456");
		YouHuiDetailsActivity coupon = coupon(mallPage("恒隆广场"), "恒隆广场100元代金券");
		// The remaining count reads 57 before the download and 56 after it.
		assertEquals("剩余57张", text(coupon, R.id.youhuijuan_details_juan_info));

		coupon.findViewById(R.id.youhuijuan_detail_download_layout).performClick();
		AlertDialog phone = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("13800000001", ((EditText) phone.findViewById(R.id.youhui_details_dialog_edit)).getText().toString());
		// The phone dialog is prefilled from the saved login; the toast shown after confirming
		// carries the code the server stored with the download.
		phone.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "剩余56张".equals(text(coupon, R.id.youhuijuan_details_juan_info)));
		JSONObject download = backend.list("downloads").getJSONObject(0);
		assertEquals("优惠券已发送到13800000001，验证码" + download.getString("code"), ShadowToast.getTextOfLatestToast());
		assertEquals(144, backend.find("coupons", "couponId", 1).getInt("count"));

		coupon.findViewById(R.id.youhuijuan_detail_kabao_layout).performClick();
		waitForToast("已放入卡包");
		// Adding to the card bag twice creates only one new card, so the bag holds the existing
		// card plus this one.
		coupon.findViewById(R.id.youhuijuan_detail_kabao_layout).performClick();
		waitForToast("卡包中已有此优惠券");
		assertEquals(2, backend.list("cardBag").length());
		coupon.findViewById(R.id.youhuijuan_detail_shouchang_layout).performClick();
		waitForToast("收藏成功");

		coupon.findViewById(R.id.youhuijuan_detail_zhanshi_layout).performClick();
		ZhanShiActivity show = next(coupon, ZhanShiActivity.class);
		assertEquals("AS0001000101", text(show, R.id.zhanshi_yzm));
		assertEquals("恒隆广场100元代金券", text(show, R.id.zhanshi_title));

		coupon.findViewById(R.id.youhuijuan_detail_yanzheng_layout).performClick();
		WeiYanZhengActivity verify = next(coupon, WeiYanZhengActivity.class);
		// The verify screen's request with code 583 is read, the activity it starts is run
		// directly, and its result code and intent are passed back through receiveResult to
		// complete verification.
		ShadowActivity.IntentForResult wallet = DiscoverTest.startedForResult(verify, 583);
		assertEquals("AS0001000102", wallet.intent.getStringExtra("key_pass_id"));
		ZenvaVanActivity device = Robolectric.buildActivity(ZenvaVanActivity.class, wallet.intent).setup().get();
		shadowOf(verify).receiveResult(wallet.intent, shadowOf(device).getResultCode(), shadowOf(device).getResultIntent());
		waitForToast("验证成功！");
		assertEquals(View.VISIBLE, verify.findViewById(R.id.wei_yanzheng_icon).getVisibility());
	}

	@Test
	public void signUpForASeckillAndCountDownToItsStart() throws Exception {
		returningUser("1", "13800000001", "123456");
		MiaoShaActivity seckill = seckill(feed());
		assertEquals(View.VISIBLE, seckill.findViewById(R.id.miaosha_detail_baoming_bt).getVisibility());
		assertEquals("3", text(seckill, R.id.miaosha_detail_shengyushuliang));
		// Waits until the countdown's h_2 and m_2 views show their expected digits, so the
		// countdown has run before the sign-up.
		waitFor(() -> "2".equals(text(seckill, R.id.h_2)) && "4".equals(text(seckill, R.id.m_2)));
		seckill.findViewById(R.id.miaosha_detail_baoming_bt).performClick();
		waitForToast("报名成功");
		assertEquals("等待秒杀", text(seckill, R.id.miaosha_detail_finish_bt));
		assertEquals(View.GONE, seckill.findViewById(R.id.miaosha_detail_baoming_bt).getVisibility());
		assertEquals("0", signUp(1, "1").getString("state"));

		MyScrollView page = (MyScrollView) seckill.findViewById(R.id.myScrollView);
		// A touch down on the scroll view brings up the action popup, read by reflection, whose
		// share button sets the share link for seckill 1.
		page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		PopupWindow actions = ReflectionHelpers.getField(seckill, "actionPopu");
		actions.getContentView().findViewById(R.id.details_popu_share_bt).performClick();
		assertEquals("http://s.shop.example/viewLimit/1", seckill.sharehHttp);
	}

	@Test
	public void grabTheItemAndSeeTheWinners() throws Exception {
		returningUser("1", "13800000001", "123456");
		JingXuanActivity feed = feed();
		seckill(feed).findViewById(R.id.miaosha_detail_baoming_bt).performClick();
		waitForToast("报名成功");
		// later, when it has started
		startedMinutesAgo(1, 1);
		MiaoShaActivity seckill = seckill(feed);
		assertEquals(View.VISIBLE, seckill.findViewById(R.id.miaosha_detail_kaishi_bt).getVisibility());
		seckill.findViewById(R.id.miaosha_detail_kaishi_bt).performClick();
		ShouJiMiaoShaYanzhengActivity grab = next(seckill, ShouJiMiaoShaYanzhengActivity.class);
		assertEquals("恒隆广场位于哪条路？", text(grab, R.id.miaosha_yanzheng_quetiontle));
		// The left answer is the one accepted here; success raises curCount to 2 and offers to add
		// a delivery address.
		grab.findViewById(R.id.shouji_miaosha_yanzheng_left_bt).performClick();
		waitFor(() -> "恭喜您秒杀成功！奖品将寄到您的收货地址".equals(text(grab, R.id.miaosha_yanzheng_finish_message)));
		assertEquals("答对了！", text(grab, R.id.miaosha_yanzheng_finish_title));
		assertEquals(2, backend.find("seckills", "limitID", 1).getInt("curCount"));
		assertEquals("添加收货地址", text(grab, R.id.miaosha_yanzhen_finish_config));
		grab.findViewById(R.id.miaosha_yanzhen_finish_config).performClick();
		next(grab, DizhiManagerActivity.class);

		// Setting the start 1500 minutes back places the seckill's start long in the past; closing
		// the grab screen and passing its result back makes the seckill screen show the winners
		// button.
		startedMinutesAgo(1, 1500);
		grab.back();
		shadowOf(seckill).receiveResult(grab.getIntent(), shadowOf(grab).getResultCode(), null);
		waitFor(() -> seckill.findViewById(R.id.miaosha_detail_zhongjiang_bt).getVisibility() == View.VISIBLE);
		seckill.findViewById(R.id.miaosha_detail_zhongjiang_bt).performClick();
		ListView winners = (ListView) seckill.findViewById(R.id.miaosha_jilu_list);
		assertEquals(1, winners.getAdapter().getCount());
		// The winner's phone number is shown with its middle digits masked.
		assertEquals("138****0001", text(winners.getAdapter().getView(0, null, winners), R.id.miaosha_jilu_title));
		assertEquals("中奖名单", seckill.title.getText().toString());
	}

	@Test
	public void aCouponThatHasRunOutIsNotSent() throws Exception {
		SearchActivity search = DiscoverTest.openSearch();
		((EditText) search.findViewById(R.id.search_top_edit_et)).setText("国金");
		ListView suggestions = (ListView) search.findViewById(R.id.search_view2_list);
		waitFor(() -> suggestions.getAdapter().getCount() == 3);
		// The third suggestion for the search text is the mall whose coupon has run out.
		DiscoverTest.tap(suggestions, 2);
		ShangChangDetailsActivity ifc = next(search, ShangChangDetailsActivity.class);
		waitFor(() -> "国金中心商场".equals(text(ifc, R.id.shangchang_detials_title_tv)));
		YouHuiDetailsActivity coupon = coupon(ifc, "国金中心圣诞限量券");
		assertEquals("剩余0张", text(coupon, R.id.youhuijuan_details_juan_info));
		coupon.findViewById(R.id.youhuijuan_detail_download_layout).performClick();
		AlertDialog phone = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) phone.findViewById(R.id.youhui_details_dialog_edit)).setText("13912345678");
		phone.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The refusal leaves no download on the server, and curCount stays 0.
		waitForToast("很遗憾，优惠券已经发完了");
		assertEquals(0, backend.list("downloads").length());
		assertEquals(0, backend.find("coupons", "couponId", 6).getInt("curCount"));

		// a logged-out user who wants to keep it is asked to log in first
		coupon.findViewById(R.id.youhuijuan_detail_kabao_layout).performClick();
		// Without a saved login, adding to the card bag asks the user to log in; the negative
		// button opens the login screen, whose intent carries a from extra.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(next(coupon, LandedActivity.class).getIntent().hasExtra("from"));
	}
}
