/*
 * End-to-end Robolectric tests of the discovery side of the app, run against the stub shop backend
 * that `AppTestCase` provides as `backend`. Each test reaches its screen the way a user would: it
 * clicks tabs, list rows and buttons. It then follows each launch with `next`, which hands back
 * the activity that was started. The static helpers at the top build those paths (feed, search,
 * mall list, mall page, brand page), so a test starts from a known screen with its first page
 * loaded. Tests that need a logged-in user call `returningUser` before opening anything. Follows
 * are checked by reading the backend's stored records, not the UI.
 */
package cn.dratalix.android;

import static cn.dratalix.android.AccountTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.ShopServer;

import com.altetor.data.Constants;
import com.altetor.map.MerchantMap;
import com.altetor.view.MyScrollView;
import com.altetor.view.SpinnerDialog;
import com.altetor.view.unitList.DrawList;
import com.amap.mapapi.map.ItemizedOverlay;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.Overlay;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home feed, malls and brands, search, the mall and brand pages, promotions and
 * maps; a search that finds nothing; a logged-out user who wants to follow.
 */
public class DiscoverTest extends AppTestCase {

	@SuppressWarnings("unchecked")
	static <T extends Activity> T tab(NewMainActivity main, int id) {
		main.findViewById(id).performClick();
		return (T) main.getLocalActivityManager().getCurrentActivity();
	}

	/** The search screen, opened from the feed of a fresh start. */
	static SearchActivity openSearch() {
		JingXuanActivity feed = tab(startApp(), R.id.main_jingxuan_layout);
		feed.findViewById(R.id.jingxuan_search_tab).performClick();
		return next(feed, SearchActivity.class);
	}

	/** The row of a list as the list shows it. */
	static View row(ListView list, int position) {
		// Builds a fresh row with a null convert view on each call, so the result is detached from
		// the list and reflects the adapter's current data.
		return list.getAdapter().getView(position, null, list);
	}

	/** The position of the first row of the list showing this text. */
	static int find(ListView list, int textId, String value) {
		// Checks rows in order and returns the first match; rows without the text view are skipped
		// rather than failing.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = row(list, i);
			if (row != null && row.findViewById(textId) != null && value.equals(text(row, textId))) {
				return i;
			}
		}
		throw new AssertionError(value + " not in the list");
	}

	static void tap(ListView list, int position) {
		// Passes a null view and id 0, so any item listener that reads the clicked view sees null.
		list.performItemClick(null, position, 0);
	}

	/** Waits until the activity starts another for this result. */
	static ShadowActivity.IntentForResult startedForResult(Activity from, int requestCode) {
		// A one-element array lets the lambda store its find, since lambdas may only capture
		// effectively final locals.
		ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		waitFor(() -> {
			// Each poll takes one entry off the shadow's queue, so launches with other request
			// codes are consumed and dropped while waiting.
			ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
			if (r != null && r.requestCode == requestCode) {
				started[0] = r;
			}
			return started[0] != null;
		});
		return started[0];
	}

	/** Lets the screens lay themselves out. */
	static void layout() {
		// Advances the main looper's clock by 100 ms so posted layout work runs; the mall page
		// test calls this before scrolling so the scroll view has its content laid out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** The 逛街 tab with its first page of malls. */
	static GuangJieActivity guangJie() {
		GuangJieActivity gj = tab(startApp(), R.id.main_guangjie_layout);
		// The stub backend's first page of malls holds five entries; waiting for them makes the
		// list ready for `find` and paging.
		waitFor(() -> ((DrawList) gj.findViewById(R.id.guangjie_shangchang_drawList)).getCount() == 5);
		return gj;
	}

	/** A mall page opened from the 逛街 tab's list of malls. */
	static ShangChangDetailsActivity mallPage(String name) {
		GuangJieActivity gj = guangJie();
		DrawList malls = (DrawList) gj.findViewById(R.id.guangjie_shangchang_drawList);
		tap(malls, find(malls, R.id.guangjie_shangchang_item_title, name));
		ShangChangDetailsActivity page = next(gj, ShangChangDetailsActivity.class);
		waitFor(() -> name.equals(text(page, R.id.shangchang_detials_title_tv)));
		return page;
	}

	/** A brand page opened from its icon in the 逛街 tab's categories. */
	static PinPaiDetailsActivity brandPage(int category, int icon, String name) {
		GuangJieActivity gj = guangJie();
		// The title's right button switches the tab from malls to brand categories; the backend
		// serves three categories.
		gj.findViewById(R.id.guangjie_title_right_layout).performClick();
		DrawList types = (DrawList) gj.findViewById(R.id.guangjie_pinpai_drawList);
		waitFor(() -> types.getCount() == 3);
		// `category` is a row position and `icon` one of that row's icon layouts, so (1, icon1)
		// opens the first brand of the second category.
		row(types, category).findViewById(icon).performClick();
		PinPaiDetailsActivity page = next(gj, PinPaiDetailsActivity.class);
		waitFor(() -> name.equals(text(page, R.id.pinpai_details_title)));
		return page;
	}

	@Test
	public void theFeedShowsBannerSeckillAndPagedPromotionsAndLeadsOn() {
		NewMainActivity main = startApp();
		JingXuanActivity feed = (JingXuanActivity) main.getLocalActivityManager().getCurrentActivity();
		DrawList list = (DrawList) feed.findViewById(R.id.jingxuan_list);
		// The first page of promotions has five rows; the seckill header and banner come from the
		// same load.
		waitFor(() -> list.getCount() == 5);
		assertEquals(View.VISIBLE, feed.findViewById(R.id.jingxuan_header_miaosha_layout).getVisibility());
		assertEquals("恒隆广场100元代金券 1元秒杀", text(feed, R.id.jingxuan_header_miaosha_title_tv));
		assertTrue(text(feed, R.id.jingxuan_header_miaosha_time_tv).startsWith("距开始2小时"));
		assertEquals("恒隆广场周年庆 满500减100", text(row(list, 1), R.id.youhuijuan_item_title));
		// Clicking the list's footer content loads the next page: 5 rows become 8, and with the
		// last page in the footer is removed, hence zero footers.
		list.contentLayout.performClick();
		waitFor(() -> list.getCount() == 8);
		assertEquals(0, list.getFooterViewsCount());

		tap(list, 2);
		ActionDetailActivity promotion = next(feed, ActionDetailActivity.class);
		waitFor(() -> "优衣库冬季摇粒绒8折".equals(text(promotion, R.id.action_detail_title_tv)));

		feed.findViewById(R.id.jingxuan_header_icon).performClick();
		PushLinkActivity link = next(feed, PushLinkActivity.class);
		assertEquals("http://s.shop.example/event/winter",
				shadowOf((WebView) link.findViewById(R.id.push_webViwe)).getLastLoadedUrl());

		feed.findViewById(R.id.jingxuan_search_tab).performClick();
		// The search and personal tabs inside the feed launch new screens; a logged-out user is
		// sent to the login screen, whose start is recorded on the main activity rather than on
		// the feed.
		next(feed, SearchActivity.class);
		feed.findViewById(R.id.jingxuan_gr_tab).performClick();
		next(main, LandedActivity.class);
	}

	@Test
	public void mallsByAreaAndOrderAndBrandsByCategory() {
		GuangJieActivity gj = guangJie();
		DrawList malls = (DrawList) gj.findViewById(R.id.guangjie_shangchang_drawList);
		// nearest first to the location fix (人民广场)
		assertEquals("来福士广场", text(row(malls, 0), R.id.guangjie_shangchang_item_title));
		// Footer click loads the second page, taking the count from 5 to 10.
		malls.contentLayout.performClick();
		waitFor(() -> malls.getCount() == 10);

		gj.findViewById(R.id.guangjie_spinner_ordy_bt).performClick();
		SpinnerDialog order = (SpinnerDialog) ShadowDialog.getLatestDialog();
		// Choosing the first order in the spinner dialog reloads from page one, so the count drops
		// back to 5 with a new first row and the button shows the order's label.
		order.list.performItemClick(null, 0, 0);
		waitFor(() -> malls.getCount() == 5 && "恒隆广场".equals(text(row(malls, 0), R.id.guangjie_shangchang_item_title)));
		assertEquals("人气最高", ((TextView) gj.findViewById(R.id.guangjie_spinner_ordy_bt)).getText().toString());

		gj.findViewById(R.id.guangjie_spinner_area_bt).performClick();
		// The area button starts the area list for a result with request code 101; Robolectric
		// does not run that launch, so the test builds the area list from the recorded intent and
		// feeds its result back with `receiveResult`.
		ShadowActivity.IntentForResult pick = startedForResult(gj, 101);
		DianListActivity areas = Robolectric.buildActivity(DianListActivity.class, pick.intent).setup().get();
		ListView areaList = (ListView) areas.findViewById(R.id.dian_list);
		assertEquals("全部商圈", text(row(areaList, 0), R.id.my_aishang_title));
		tap(areaList, find(areaList, R.id.my_aishang_title, "陆家嘴"));
		// Tapping an area sets the result and finishes the list.
		assertTrue(areas.isFinishing());
		shadowOf(gj).receiveResult(pick.intent, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
		waitFor(() -> malls.getCount() == 2);
		assertEquals("国金中心商场", text(row(malls, 0), R.id.guangjie_shangchang_item_title));
		assertEquals("陆家嘴", ((TextView) gj.findViewById(R.id.guangjie_spinner_area_bt)).getText().toString());

		gj.findViewById(R.id.guangjie_title_right_layout).performClick();
		DrawList types = (DrawList) gj.findViewById(R.id.guangjie_pinpai_drawList);
		waitFor(() -> types.getCount() == 3);
		View clothes = row(types, 0);
		assertEquals("服饰", text(clothes, R.id.pinpai_item_title));
		assertEquals("优衣库", text(clothes, R.id.pinpai_item_icon1_tv));
		// The category's title opens the full brand list of that category; `brandsList` is its
		// backing data, which grows from 5 to 6 when the footer loads the next page.
		clothes.findViewById(R.id.pinpai_item_title_layout).performClick();
		TypeZimuListActivity category = next(gj, TypeZimuListActivity.class);
		DrawList brands = (DrawList) category.findViewById(R.id.mainlist);
		waitFor(() -> category.brandsList.size() == 5);
		assertEquals("服饰", category.title.getText().toString());
		brands.contentLayout.performClick();
		waitFor(() -> category.brandsList.size() == 6);
		tap(brands, 1);
		PinPaiDetailsActivity zara = next(category, PinPaiDetailsActivity.class);
		waitFor(() -> "ZARA".equals(text(zara, R.id.pinpai_details_title)));
	}

	@Test
	public void searchByHotWordsSuggestionsAndPagedResults() throws Exception {
		SearchActivity search = openSearch();
		ListView hot = (ListView) search.findViewById(R.id.search_view1_list);
		// The hot-word list's adapter is set once the words arrive; 14 entries, with section
		// headers such as item 0 mixed in among the words.
		waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 14);
		// the volume keys are left to the system
		assertFalse(search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertFalse(search.isFinishing());
		assertEquals("热门商场", hot.getAdapter().getItem(0));
		int nike = 0;
		// Searches the adapter's items for the word, with no bound; the word is known to be
		// present in the stub data.
		while (!"耐克".equals(hot.getAdapter().getItem(nike))) {
			nike++;
		}
		tap(hot, nike);
		PinPaiDetailsActivity brand = next(search, PinPaiDetailsActivity.class);
		waitFor(() -> "耐克".equals(text(brand, R.id.pinpai_details_title)));

		((EditText) search.findViewById(R.id.search_top_edit_et)).setText("广场");
		ListView suggestions = (ListView) search.findViewById(R.id.search_view2_list);
		waitFor(() -> suggestions.getAdapter().getCount() == 8);
		assertEquals("搜索\"广场\"商场", text(row(suggestions, 0), R.id.search_item_tv));
		assertEquals("恒隆广场", text(row(suggestions, 2), R.id.search_item_tv));
		tap(suggestions, 2);
		ShangChangDetailsActivity mall = next(search, ShangChangDetailsActivity.class);
		waitFor(() -> "恒隆广场".equals(text(mall, R.id.shangchang_detials_title_tv)));

		// Row 0 runs the full mall search and opens the results screen with its first page of
		// five.
		tap(suggestions, 0);
		SearchFinishActivity found = next(search, SearchFinishActivity.class);
		DrawList malls = (DrawList) found.findViewById(R.id.search_finish_shangchang_list);
		waitFor(() -> found.merchantlists.size() == 5);
		// the next page fails to load; asked for again from the footer, it comes once
		backend.stop();
		malls.contentLayout.performClick();
		String failed = found.getString(R.string.list_buttom_content_error);
		waitFor(() -> failed.equals(malls.coTextView.getText().toString()));
		backend = ShopServer.start(new File("stubs"));
		malls.contentLayout.performClick();
		waitFor(() -> found.merchantlists.size() == 6);
		assertEquals(0, malls.getFooterViewsCount());
		tap(malls, 5);
		ShangChangDetailsActivity raffles = next(found, ShangChangDetailsActivity.class);
		waitFor(() -> "来福士广场".equals(text(raffles, R.id.shangchang_detials_title_tv)));
	}

	@Test
	public void aMallPageWithItsTwoTabsIntroFollowAndShare() throws Exception {
		// Stores user 1 as logged in, so the follow button acts instead of sending the user to log
		// in.
		returningUser("1", "13800000001", "123456");
		ShangChangDetailsActivity page = mallPage("恒隆广场");
		assertEquals("全场活动(6)", page.leftActionBT.getText().toString());
		assertEquals("品牌活动(4)", page.rightActionButton.getText().toString());
		assertEquals("恒隆广场100元代金券", text(page, R.id.pinpai_details_juan_tv));
		LinearLayout left = page.leftLayoutActionLayout;
		// The whole-mall tab shows its first ten promotions; scrolling to the bottom of the custom
		// scroll view loads the next page, taking it to twelve.
		assertEquals(10, left.getChildCount());
		layout();
		((MyScrollView) page.findViewById(R.id.myScrollView)).scrollTo(0, 100000);
		waitFor(() -> left.getChildCount() == 12);

		page.pinpai_details_infodetials_layout.performClick();
		TextInfo intro = next(page, TextInfo.class);
		assertTrue(text(intro, R.id.text_info).endsWith("是市民和游客购物的好去处。"));
		assertEquals("商场介绍", intro.title.getText().toString());

		// The first tap on follow shows a confirm dialog whose negative button confirms; the
		// follow is stored under type "8" and the mall's id. The second tap unfollows with no
		// dialog.
		page.findViewById(R.id.altetor_title_right_attion_layout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitForToast("关注成功");
		assertNotNull(following("8", "1"));
		page.findViewById(R.id.altetor_title_right_attion_layout).performClick();
		waitForToast("取消关注完成");
		assertEquals(null, following("8", "1"));

		page.rightActionButton.performClick();
		// Switching tabs loads the brand promotions into their own layout and hides the whole-mall
		// layout.
		waitFor(() -> page.rightLayoutActionLayout.getChildCount() == 8);
		assertEquals(View.GONE, left.getVisibility());

		MyScrollView scroll = (MyScrollView) page.findViewById(R.id.myScrollView);
		// A touch on the scroll view shows the actions popup, read by reflection because the page
		// keeps it in a private field; its share button fills the share link and title.
		scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		PopupWindow actions = ReflectionHelpers.getField(page, "actionPopu");
		assertTrue(actions.isShowing());
		actions.getContentView().findViewById(R.id.details_popu_share_bt).performClick();
		assertEquals("http://share.example/viewMerchantCoupon/1", page.sharehHttp);
		assertEquals("恒隆广场", page.shareTitle);
	}

	/**
	 * Returns the first follow record of user "1" with this type and id, or null when there is
	 * none; the uid is fixed, so it only suits tests logged in as user 1.
	 */
	JSONObject following(String type, String id) throws Exception {
		JSONArray all = backend.list("follows");
		for (int i = 0; i < all.length(); i++) {
			JSONObject f = all.getJSONObject(i);
			if (f.getString("uid").equals("1") && f.getString("type").equals(type) && f.getString("id").equals(id)) {
				return f;
			}
		}
		return null;
	}

	@Test
	public void aBrandPageWithItsTabsFollowAndShare() throws Exception {
		returningUser("1", "13800000001", "123456");
		PinPaiDetailsActivity page = brandPage(0, R.id.pinpai_item_icon1_layout, "优衣库");
		assertEquals("服饰", text(page, R.id.pinpai_details_type));
		assertEquals("品牌活动(1)", page.leftActionBT.getText().toString());
		assertEquals("全场活动(3)", page.rightActionButton.getText().toString());
		assertEquals(2, page.leftLayoutActionLayout.getChildCount());
		// This brand has no coupon, so the coupon row stays hidden.
		assertEquals(View.GONE, page.juan_layout.getVisibility());
		// the 全场 tab's first page, left for the 品牌 tab before it came, goes to its own tab
		List<Runnable> held = holdRequests();
		page.rightActionButton.performClick();
		page.leftActionBT.performClick();
		release(held);
		waitFor(() -> page.rightLayoutActionLayout.getChildCount() == 6);
		assertEquals(2, page.leftLayoutActionLayout.getChildCount());
		assertEquals("恒隆广场", text(page.rightLayoutActionLayout.getChildAt(0), R.id.pinpai_detail_item_info_tv));

		page.findViewById(R.id.altetor_title_right_attion_layout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitForToast("关注成功");
		// Brands are followed under type "9" with their own id.
		assertNotNull(following("9", "11"));

		page.findViewById(R.id.altetor_title_right_layout).performClick();
		assertEquals("http://share.example/viewBrandCoupon/11", page.sharehHttp);
		page.pinpai_details_infodetials_layout.performClick();
		assertEquals("品牌介绍", next(page, TextInfo.class).title.getText().toString());
	}

	@Test
	public void aPromotionAndTheMallsAndBrandsTakingPart() {
		ShangChangDetailsActivity page = mallPage("恒隆广场");
		// The first promotion on the mall page opens its detail, which counts the malls and brands
		// taking part; each count opens the list of those malls or brands.
		page.leftLayoutActionLayout.getChildAt(0).performClick();
		ActionDetailActivity promotion = next(page, ActionDetailActivity.class);
		waitFor(() -> "恒隆广场周年庆 满500减100".equals(text(promotion, R.id.action_detail_title_tv)));
		assertEquals("2026.11.01-2027.01.31", text(promotion, R.id.action_detail_time_tv));
		assertEquals("参与商场(1)", text(promotion, R.id.action_detail_chanyu_shangchang_conut));
		assertEquals("参与品牌(3)", text(promotion, R.id.action_detail_chanyu_pinpai_conut));
		promotion.findViewById(R.id.action_detail_chanyu_pinpai_layout).performClick();
		DianListActivity brands = next(promotion, DianListActivity.class);
		ListView list = (ListView) brands.findViewById(R.id.dian_list);
		assertEquals("参与品牌", brands.title.getText().toString());
		// Three brands take part, and the last row opens that brand's page.
		assertEquals(3, list.getAdapter().getCount());
		tap(list, 2);
		PinPaiDetailsActivity sephora = next(brands, PinPaiDetailsActivity.class);
		waitFor(() -> "丝芙兰".equals(text(sephora, R.id.pinpai_details_title)));

		promotion.findViewById(R.id.action_detail_chanyu_shangchang_layout).performClick();
		DianListActivity malls = next(promotion, DianListActivity.class);
		assertEquals("南京西路1266号", text(row((ListView) malls.findViewById(R.id.dian_list), 0), R.id.action_detail_item_adress));
	}

	@Test
	public void theMallsOfACouponOnTheMap() {
		PinPaiDetailsActivity nike = brandPage(1, R.id.pinpai_item_icon1_layout, "耐克");
		nike.juan_layout.performClick();
		YouHuiDetailsActivity coupon = next(nike, YouHuiDetailsActivity.class);
		LinearLayout malls = (LinearLayout) coupon.findViewById(R.id.youhuijuan_detail_shanghuList_layout);
		// The coupon lists the three malls where it can be used; tapping the second opens the
		// merchant map with that mall's popup already shown.
		waitFor(() -> malls.getChildCount() == 3);
		malls.getChildAt(1).performClick();
		MerchantMap map = next(coupon, MerchantMap.class);
		View pop = map.findViewById(R.id.popView);
		assertEquals(View.VISIBLE, pop.getVisibility());
		assertEquals("港汇恒隆广场", text(pop, R.id.mapTitle));
		ItemizedOverlay<?> pins = null;
		// Keeps the last itemized overlay on the map, which holds one pin per mall.
		for (Overlay o : ((MapView) map.findViewById(R.id.mapView)).getOverlays()) {
			if (o instanceof ItemizedOverlay) {
				pins = (ItemizedOverlay<?>) o;
			}
		}
		assertEquals(3, pins.size());
		// Focusing the third pin moves the popup to that mall, and a tap on the popup opens its
		// page.
		focus(pins, 2);
		assertEquals("国金中心商场", text(pop, R.id.mapTitle));
		pop.performClick();
		ShangChangDetailsActivity ifc = next(map, ShangChangDetailsActivity.class);
		waitFor(() -> "国金中心商场".equals(text(ifc, R.id.shangchang_detials_title_tv)));

		// a coupon of one mall shows that one place
		ifc.juan_layout.performClick();
		YouHuiDetailsActivity one = next(ifc, YouHuiDetailsActivity.class);
		LinearLayout oneMall = (LinearLayout) one.findViewById(R.id.youhuijuan_detail_shanghuList_layout);
		waitFor(() -> oneMall.getChildCount() == 1);
		oneMall.getChildAt(0).performClick();
		BaiDuMapActivity place = next(one, BaiDuMapActivity.class);
		MapView.LayoutParams pin = (MapView.LayoutParams) ((MapView) place.findViewById(R.id.bmapView)).getChildAt(0)
				.getLayoutParams();
		assertEquals(31235800, pin.point.getLatitudeE6());
		assertEquals(121502000, pin.point.getLongitudeE6());
	}

	/**
	 * Raw types let `getItem`'s result be passed back to `setFocus`; with `ItemizedOverlay<?>` the
	 * two wildcard types would not match.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static void focus(ItemizedOverlay pins, int i) {
		pins.setFocus(pins.getItem(i));
	}

	@Test
	public void aSearchThatFindsNothing() {
		SearchActivity search = openSearch();
		((EditText) search.findViewById(R.id.search_top_edit_et)).setText("火星");
		ListView suggestions = (ListView) search.findViewById(R.id.search_view2_list);
		waitFor(() -> true);
		// With no matching mall or brand, only the fixed search entries remain: two rows.
		assertEquals(2, suggestions.getAdapter().getCount());
		tap(suggestions, 0);
		SearchFinishActivity found = next(search, SearchFinishActivity.class);
		// The results screen reports the empty search in a toast and shows its error view, with no
		// malls loaded.
		waitForToast("没有找到与“火星”相关的商场");
		assertEquals(0, found.merchantlists.size());
		assertEquals(View.VISIBLE, found.findViewById(R.id.gj_shangchang_error).getVisibility());
	}

	@Test
	public void aSearchFoundInBothTabsKeepsEachTabsResults() throws Exception {
		SearchActivity search = openSearch();
		((EditText) search.findViewById(R.id.search_top_edit_et)).setText("a");
		ListView suggestions = (ListView) search.findViewById(R.id.search_view2_list);
		waitFor(() -> suggestions.getAdapter().getCount() == 5);
		// the brands tab is chosen while the malls are still on their way
		List<Runnable> held = holdRequests();
		tap(suggestions, 0);
		SearchFinishActivity found = next(search, SearchFinishActivity.class);
		found.findViewById(R.id.search_view3_pinpai_bt).performClick();
		release(held);
		waitFor(() -> found.brandlists.size() == 2);
		assertEquals(1, found.merchantlists.size());
		assertEquals("iapm环贸广场", found.merchantlists.get(0).getName());
	}

	@Test
	public void aLoggedOutUserIsSentToLogInToFollow() {
		PinPaiDetailsActivity page = brandPage(2, R.id.pinpai_item_icon1_layout, "丝芙兰");
		// Logged out, follow shows a prompt to log in; its negative button opens the login screen
		// tagged as coming from a detail page, and the stored follows stay at one.
		page.findViewById(R.id.altetor_title_right_attion_layout).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("不能关注此品牌，请先登录", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		LandedActivity landed = next(page, LandedActivity.class);
		assertEquals(Constants.fromDetails, landed.getIntent().getIntExtra("from", 0));
		assertEquals(1, backend.list("follows").length());
	}
}
