/*
 * Exercises the personal centre of a user logged in through AccountTest.logIn. Each test drives
 * views and dialogs directly, then checks both the screen and the records ShopServer holds. Every
 * test starts from a fresh centre activity, opened in the setup and waited on until the seed
 * nickname shows, so the profile is loaded. Screens opened from the centre are picked up with
 * next, dialogs through the shadows' latest dialog, and popup menu entries by reflection on the
 * menu's popup window. The two rows helpers count data rows only, leaving footers and other
 * children out.
 */
package cn.dratalix.android;

import static cn.dratalix.android.AccountTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altetor.view.JiFenRecordListView;
import com.altetor.view.unitList.DrawList;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Profile, check-in, nickname and avatar; personal info and password; points history; tasks; points gifts. */
public class CenterTest extends AppTestCase {
	/**
	 * Set again before each test; tests read its views and call its click handlers directly.
	 */
	MyCenterNewActivity center;

	@Before
	public void openMyCentre() {
		center = AccountTest.logIn("13800000001", "123456");
		// Waiting for the nickname ensures the profile reply has arrived before a test reads
		// points or other profile fields.
		waitFor(() -> "小李".equals(text(center, R.id.gr_new_nicheng_tv)));
	}

	/**
	 * goMore is called first so the menu has been shown; the popup window is a private field of
	 * the menu, so it is read by reflection before the entry is looked up in its content view.
	 */
	View popupItem(int id) {
		center.goMore(null);
		return ((PopupWindow) ReflectionHelpers.getField(center.menu, "_popupWindow")).getContentView().findViewById(id);
	}

	@Test
	public void profilePointsAndADailyCheckIn() throws Exception {
		// Seed points are 120 and a check-in adds 5, so the server total becomes 125; the second
		// check-in on the same day is refused and leaves it at 125.
		assertEquals("120", text(center, R.id.gr_new_jifen_tv));
		center.findViewById(R.id.gr_new_aishang_geren_check_bt).performClick();
		waitForToast("签到成功，本次签到获得5积分。");
		assertEquals(View.VISIBLE, center.findViewById(R.id.gr_new_aishang_geren_checked_bt).getVisibility());
		assertEquals("125", backend.find("users", "uid", "1").getString("integral"));
		center.findViewById(R.id.gr_new_aishang_geren_check_bt).performClick();
		waitForToast("今天已经签到过了");
		assertEquals("125", backend.find("users", "uid", "1").getString("integral"));
	}

	@Test
	public void theGiftStripShowsEachGiftOnceAfterReturning() {
		LinearLayout strip = (LinearLayout) center.findViewById(R.id.my_center_jifen_HorizontallLayout);
		assertEquals(3, strip.getChildCount());
		// Pause and resume go through the instrumentation so the activity's own onPause and
		// onResume run, as when returning from another screen.
		Instrumentation instrumentation = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		instrumentation.callActivityOnPause(center);
		instrumentation.callActivityOnResume(center);
		// Waiting for mCurrentTask to reach FINISHED ensures the strip has been rebuilt before it
		// is counted again.
		waitFor(() -> center.mCurrentTask.getStatus() == AsyncTask.Status.FINISHED);
		assertEquals(3, strip.getChildCount());
	}

	@Test
	public void changeTheNicknameButNotToNothing() throws Exception {
		// The dialog's negative button is the one that saves here; a name made only of spaces is
		// refused with a toast, and a real name is then stored on screen and on the server.
		center.go_edit_nicheng(null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.youhui_details_dialog_edit)).setText("  ");
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitForToast("昵称不能为空");
		center.go_edit_nicheng(null);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.youhui_details_dialog_edit)).setText("李小龙");
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitForToast("修改成功");
		assertEquals("李小龙", text(center, R.id.gr_new_nicheng_tv));
		assertEquals("李小龙", backend.find("users", "uid", "1").getString("name"));
	}

	@Test
	public void pickAnAvatarFromTheGallery() throws Exception {
		// A 300x200 PNG in a temp file is the picked image; its file Uri is returned as the
		// gallery's result.
		File picture = File.createTempFile("avatar", ".png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		center.findViewById(R.id.my_center_icon).performClick();
		Intent pick = shadowOf(center).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// receiveResult hands the result to the activity as if the gallery had returned; the
		// upload is done once backend.images gains an entry.
		shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		waitFor(() -> !backend.images.isEmpty());
		// The user's stored avatar address must begin with the upload prefix for uid 1.
		assertTrue(backend.find("users", "uid", "1").getString("headImg").startsWith("http://int.shop.example/img/upload/head1"));
	}

	@Test
	public void editSexBirthdayAndPassword() throws Exception {
		popupItem(R.id.gr_popu_changeInfo_layout).performClick();
		ChangePersonInfoActivity info = next(center, ChangePersonInfoActivity.class);
		info.findViewById(R.id.chnage_person_nv_layout).performClick();
		info.findViewById(R.id.change_person_info_year_edit).performClick();
		// updateDate takes a zero-based month, so month 5 is June and the screen shows 1995-06-20.
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(1995, 5, 20);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "1995-06-20".equals(text(info, R.id.change_person_info_year)));
		// The title bar's right button saves the form; the option tapped above is expected to be
		// stored as sex 0.
		info.findViewById(R.id.altetor_title_right_layout).performClick();
		waitForToast("保存成功");
		assertEquals("0", backend.find("users", "uid", "1").getString("sex"));
		assertEquals("1995-06-20", backend.find("users", "uid", "1").getString("birthday"));

		info.findViewById(R.id.change_person_info_go_changepassword).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.change_password_et)).setText("135790");
		((EditText) dialog.findViewById(R.id.change_password_again_et)).setText("135791");
		// The confirmation differs in its last digit, so the first press is refused; once it
		// matches, the new password is stored both on the server and in the application's user
		// info.
		dialog.findViewById(R.id.change_password_bt).performClick();
		waitForToast("密码不一致");
		((EditText) dialog.findViewById(R.id.change_password_again_et)).setText("135790");
		dialog.findViewById(R.id.change_password_bt).performClick();
		waitForToast("密码修改成功");
		assertEquals("135790", backend.find("users", "uid", "1").getString("passwd"));
		assertEquals("135790", ((AltetorApplication) info.getApplication()).userInfo.getPassWord());
	}

	@Test
	public void aPasswordChangeChecksTheOldPassword() throws Exception {
		// Changing the password on the server makes the app's saved old password stale, so the
		// change must be refused and the local copy keep 123456.
		backend.find("users", "uid", "1").put("passwd", "changed-elsewhere");
		popupItem(R.id.gr_popu_changeInfo_layout).performClick();
		ChangePersonInfoActivity info = next(center, ChangePersonInfoActivity.class);
		info.findViewById(R.id.change_person_info_go_changepassword).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.change_password_et)).setText("135790");
		((EditText) dialog.findViewById(R.id.change_password_again_et)).setText("135790");
		dialog.findViewById(R.id.change_password_bt).performClick();
		waitForToast("原密码错误");
		assertEquals("123456", ((AltetorApplication) info.getApplication()).userInfo.getPassWord());
	}

	@Test
	public void pointsHistoryLoadsPageByPage() {
		center.findViewById(R.id.gr_new_jifen_tv).performClick();
		JiFenRecordActivity record = next(center, JiFenRecordActivity.class);
		LinearLayout list = (LinearLayout) record.findViewById(R.id.jifen_record_layout_list);
		// The first page brings five records; tapping the list's last child loads the next page,
		// which here adds one record, for six.
		waitFor(() -> rows(list) == 5);
		assertEquals("120积分", text(record, R.id.jifen_jilu_myCount));
		// Row values are read through the row view's integralCount field; the first row is a
		// negative entry of 15 points.
		assertEquals("-15积分", ((JiFenRecordListView) list.getChildAt(0)).integralCount.getText().toString());
		list.getChildAt(list.getChildCount() - 1).performClick();
		waitFor(() -> rows(list) == 6);
	}

	/**
	 * Subtracts footer views from the adapter count so footer rows are not taken for data.
	 */
	static int rows(android.widget.ListView list) {
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	/**
	 * Counts only JiFenRecordListView children, so any other child of the layout is ignored.
	 */
	static int rows(LinearLayout list) {
		int n = 0;
		for (int i = 0; i < list.getChildCount(); i++) {
			n += list.getChildAt(i) instanceof JiFenRecordListView ? 1 : 0;
		}
		return n;
	}

	@Test
	public void claimATaskOnce() throws Exception {
		center.goRenWu(null);
		RenWuMangerActivity tasks = next(center, RenWuMangerActivity.class);
		LinearLayout rows = (LinearLayout) tasks.findViewById(R.id.renwu_manager_layout);
		assertEquals(2, rows.getChildCount());
		View claim = rows.getChildAt(0).findViewById(R.id.renwu_lingqu_go_bt);
		claim.performClick();
		waitForToast("领取成功，获得10积分");
		claim.performClick();
		waitForToast("该任务的积分已经领取过了");
		assertEquals("130", backend.find("users", "uid", "1").getString("integral"));
	}

	@Test
	public void redeemAPointsGiftAndSeeItInMyRedemptions() throws Exception {
		center.goHaoLi(null);
		JiFenActivity gifts = next(center, JiFenActivity.class);
		DrawList list = (DrawList) gifts.findViewById(R.id.jifen_list);
		waitFor(() -> list.getCount() == 3);
		// performItemClick with a null view uses only the position; 0 is the first gift.
		list.performItemClick(null, 0, 0);
		JiFenDetailsActivity detail = next(gifts, JiFenDetailsActivity.class);
		waitFor(() -> "精美保温杯".equals(text(detail, R.id.jifen_details_name)));
		detail.findViewById(R.id.jifen_details_duihuan_bt).performClick();
		waitForToast("兑换成功，我们会尽快为您寄出");
		assertEquals("20", backend.find("users", "uid", "1").getString("integral"));
		waitFor(() -> text(detail, R.id.jifen_details_count).startsWith("剩余：7"));
		detail.findViewById(R.id.jifen_details_duihuan_bt).performClick();
		waitForToast("您的积分不足");

		center.goDuiHuan(null);
		MyMiaoSha mine = next(center, MyMiaoSha.class);
		DrawList redeemed = (DrawList) mine.findViewById(R.id.my_m_j_y_list);
		waitFor(() -> redeemed.getCount() == 1);
	}

	@Test
	public void aGiftOutOfStockIsRefused() {
		center.goHaoLi(null);
		JiFenActivity gifts = next(center, JiFenActivity.class);
		DrawList list = (DrawList) gifts.findViewById(R.id.jifen_list);
		waitFor(() -> list.getCount() == 3);
		// Position 2 is the third gift, which this test expects to be out of stock.
		list.performItemClick(null, 2, 2);
		JiFenDetailsActivity detail = next(gifts, JiFenDetailsActivity.class);
		waitFor(() -> "环保购物袋".equals(text(detail, R.id.jifen_details_name)));
		detail.findViewById(R.id.jifen_details_duihuan_bt).performClick();
		waitForToast("礼品已经兑换完了");
	}

	@Test
	public void cardBagOpensAndDeletesCards() throws Exception {
		// One added card with couponId 5 joins the existing one, for two cards; the first opens
		// coupon 2, and a long press on the second, confirmed with the negative button, deletes it
		// on screen and on the server.
		backend.list("cardBag").put(new org.json.JSONObject().put("uid", "1").put("couponId", 5));
		center.goKaBao(null);
		MyCardBaoActivity bag = next(center, MyCardBaoActivity.class);
		LinearLayout cards = (LinearLayout) bag.findViewById(R.id.carbao_item_layout);
		waitFor(() -> cards.getChildCount() == 2);
		assertEquals("久光百货化妆品9折券", ((TextView) cards.getChildAt(0).findViewById(R.id.cabao_item_textView)).getText().toString());
		cards.getChildAt(0).performClick();
		assertEquals(2, next(bag, YouHuiDetailsActivity.class).getIntent().getIntExtra("cid", 0));
		cards.getChildAt(1).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitForToast("删除成功");
		assertEquals(1, cards.getChildCount());
		assertEquals(1, backend.list("cardBag").length());
	}

	@Test
	public void myOrdersShowDownloadedCouponsAndMySeckills() throws Exception {
		// The orders screen hosts the coupon and seckill lists as child activities of its
		// LocalActivityManager, looked up by their ids; the added download gives the coupon list
		// one row.
		backend.list("downloads").put(new org.json.JSONObject().put("uid", "1").put("phone", "13800000001").put("couponId", 3));
		center.goDingDan(null);
		MyYouHuijuanManager orders = next(center, MyYouHuijuanManager.class);
		MyYouhuijuanActivity coupons = (MyYouhuijuanActivity) orders.getLocalActivityManager().getActivity("MyYouhuijuanActivity");
		waitFor(() -> rows(coupons.list) == 1);
		coupons.list.getChildAt(0).findViewById(R.id.dingdan_item_bt).performClick();
		ZhanShiActivity shown = next(orders, ZhanShiActivity.class);
		assertEquals("iapm餐饮50元券", text(shown, R.id.zhanshi_title));
		// These header buttons switch between the child lists; checking that a row isShown proves
		// which list is visible.
		orders.findViewById(R.id.my_guanzhu_pinpai).performClick();
		MyMiaoshaActivity seckills = (MyMiaoshaActivity) orders.getLocalActivityManager().getActivity("MyMiaoshaActivity");
		waitFor(() -> rows(seckills.list) == 1);
		assertTrue(seckills.list.getChildAt(0).isShown());
		orders.findViewById(R.id.my_guanzhu_shangchang).performClick();
		assertTrue(coupons.list.getChildAt(0).isShown());
	}

	@Test
	public void followedMallsPageByPageAndTheirNews() throws Exception {
		// Five added follows plus the existing one make a first page of five and, after tapping
		// the list's content layout, a total of six; the first item opens merchant 3.
		for (String id : new String[] { "2", "4", "7", "8", "9" }) { // malls with no promotion
			backend.list("follows").put(new org.json.JSONObject().put("uid", "1").put("type", "8").put("id", id));
		}
		center.goShangChang(null);
		MyMiaoSha malls = next(center, MyMiaoSha.class);
		waitFor(() -> malls.list.getCount() == 5);
		malls.list.contentLayout.performClick();
		waitFor(() -> malls.list.getCount() == 6);
		malls.list.performItemClick(null, 0, 0);
		assertEquals(3, next(malls, ShangChangDetailsActivity.class).getIntent().getIntExtra("merchantId", 0));

		center.goGuanZhu(null);
		// Requests are held before the news screen is created, so its list shows only the loading
		// row when it is tapped.
		List<Runnable> held = holdRequests(); // the messages are still loading: a tap on the loading row
		MyInfoist news = next(center, MyInfoist.class);
		android.widget.ListView list = (android.widget.ListView) news.findViewById(R.id.my_info_list);
		ShadowLooper.idleMainLooper();
		View loading = list.getChildAt(0);
		// The tap is aimed at the centre of the loading row: half its width across, and its top
		// plus half its height down.
		float x = loading.getWidth() / 2f, y = loading.getTop() + loading.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		// Releasing sends the held requests on a separate thread; the test then waits for the
		// footer to go and one message to load before opening it.
		release(held);
		waitFor(() -> list.getFooterViewsCount() == 0 && list.getAdapter().getCount() == 1);
		list.performItemClick(null, 0, 0);
		ActionDetailActivity promotion = next(news, ActionDetailActivity.class);
		waitFor(() -> text(promotion, R.id.action_detail_title_tv).contains("久光百货会员日"));
	}
}
