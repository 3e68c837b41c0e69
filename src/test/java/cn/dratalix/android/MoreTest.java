/*
 * Robolectric tests of the "more" menu and the screens its rows open, run against the stub backend
 * from `AppTestCase`. Most tests reach the menu as a logged-in user through `more()`, which logs
 * in as user 1 and opens the menu from my centre's popup. They then open a row by its position: 0
 * settings, 1 subscriptions, 2 update check, 3 points help, 4 feedback, 5 about, 6 invites.
 * Results are read from the UI, from stored preferences via `Share`, and from the backend's
 * records. Two tests cover the menu's delayed prompt to register, shown only once and only when
 * logged out.
 */
package cn.dratalix.android;

import static cn.dratalix.android.AccountTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import backend.ShopServer;

import com.altetor.data.Constants;
import com.altetor.db.Share;
import com.altetor.view.unitList.DrawList;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The "more" menu (更多) and the screens of its rows. */
public class MoreTest extends AppTestCase {

	/** The more menu as a user reaches it: 爱尚 tab, log in as user 1, my centre's popup, 更多. */
	private static MoreActivity more() {
		MyCenterNewActivity center = AccountTest.logIn("13800000001", "123456");
		center.findViewById(R.id.my_aszk_new_tilte_right_action).performClick();
		// The popup is a private field of the centre's menu, so it is read by reflection.
		PopupWindow popup = ReflectionHelpers.getField(center.menu, "_popupWindow");
		popup.getContentView().findViewById(R.id.gr_popu_more_layout).performClick();
		return next(center, MoreActivity.class);
	}

	private static void row(MoreActivity more, int position) {
		ListView list = (ListView) more.findViewById(R.id.my_aishang_main_list);
		// Passes the row built by the adapter as the clicked view and the position as its id, so
		// listeners that read either get real values.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static <T extends android.app.Activity> T open(MoreActivity more, int position, Class<T> type) {
		row(more, position);
		return next(more, type);
	}

	/** Types into the e-mail dialog and confirms it ("确定" is its negative button). */
	private static void confirmEmail(String email) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.dingyue_dianzhi_edit)).setText(email);
		// Idling the main looper after the click runs the work the dialog posts before the caller
		// checks toasts or the box.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The subscriptions the backend holds for a user. */
	private JSONArray subscriptions(String uid, int type) throws Exception {
		JSONArray mine = new JSONArray();
		JSONArray all = backend.list("magSubscriptions");
		for (int i = 0; i < all.length(); i++) {
			JSONObject s = all.getJSONObject(i);
			// Matches on user and magazine type; type 1 is the e-mail edition and type 2 the print
			// edition in these tests.
			if (uid.equals(s.getString("uid")) && s.getInt("magType") == type) {
				mine.put(s);
			}
		}
		return mine;
	}

	@Test
	public void settingsAreKeptAcrossRestarts() {
		SettingActivity setting = open(more(), 0, SettingActivity.class);
		CheckBox mobile = (CheckBox) setting.findViewById(R.id.setting_mobile_checkBox);
		CheckBox push = (CheckBox) setting.findViewById(R.id.setting_push_checkBox);
		// Fresh defaults: images on mobile data off, push on; each click flips one and updates the
		// app flags at once.
		assertFalse(mobile.isChecked());
		assertTrue(push.isChecked());
		mobile.performClick();
		push.performClick();
		assertTrue(setting.app.MobileShowImg);
		assertTrue(Constants.isSettingMobile);

		// A new settings instance reads the stored preferences back, showing both changes were
		// saved.
		setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertTrue(((CheckBox) setting.findViewById(R.id.setting_mobile_checkBox)).isChecked());
		assertFalse(((CheckBox) setting.findViewById(R.id.setting_push_checkBox)).isChecked());
		assertTrue(Share.isSttingMobile(setting));
		assertFalse(Share.isPush(setting));
	}

	/** The banner of the feed of a started app, once the feed has loaded. */
	private static ImageView feedBanner() {
		JingXuanActivity feed = (JingXuanActivity) startApp().getLocalActivityManager().getCurrentActivity();
		waitFor(() -> ((DrawList) feed.findViewById(R.id.jingxuan_list)).getCount() > 0);
		return (ImageView) feed.findViewById(R.id.jingxuan_header_icon);
	}

	@Test
	public void onMobileDataImagesLoadOnlyWithTheSetting() throws Exception {
		ImageView banner = feedBanner();
		// Waits on the real clock and then runs posted work, giving any image load time to land;
		// with the mobile setting off the banner must still show the placeholder.
		Thread.sleep(500);
		ShadowLooper.idleMainLooper();
		assertEquals(R.drawable.item_defout_big, shadowOf(banner.getDrawable()).getCreatedFromResId());

		// Turning the setting on is saved, so the next fresh start loads the real banner.
		open(more(), 0, SettingActivity.class).findViewById(R.id.setting_mobile_checkBox).performClick();
		ImageView loaded = feedBanner();
		waitFor(() -> shadowOf(loaded.getDrawable()).getCreatedFromResId() != R.drawable.item_defout_big);
	}

	@Test
	public void subscribesAndCancelsTheEmailEdition() throws Exception {
		DingYueActivity dingYue = open(more(), 1, DingYueActivity.class);
		CheckBox email = (CheckBox) dingYue.findViewById(R.id.dingyue_dianzhi_checkBox);
		// Ticking the box opens the e-mail dialog rather than ticking at once; the box ticks only
		// after the backend confirms.
		email.performClick();
		confirmEmail("li@mail.example");
		waitForToast("订阅电子杂志成功");
		assertTrue(email.isChecked());
		assertEquals("li@mail.example", text(dingYue, R.id.dingyue_userEmail_tv));
		assertEquals("li@mail.example", subscriptions("1", 1).getJSONObject(0).getString("email"));

		// Unticking cancels with no dialog, removes the backend record and clears the stored flag.
		email.performClick();
		waitForToast("已经取消电子杂志");
		assertFalse(email.isChecked());
		assertEquals(0, subscriptions("1", 1).length());
		assertFalse(Share.getDianzhi(dingYue));
	}

	@Test
	public void subscribesThePrintEditionWithItsAddress() throws Exception {
		DingYueActivity dingYue = open(more(), 1, DingYueActivity.class);
		CheckBox print = (CheckBox) dingYue.findViewById(R.id.dingyue_shiwu_checkBox);
		// Ticking the print box switches the screen to an address form prefilled from the user's
		// stored address; the right title button saves it and the left returns to the subscription
		// view.
		print.performClick();
		assertEquals("添加地址", dingYue.title.getText().toString());
		assertEquals("南京东路100号", text(dingYue, R.id.dingyue_adress_adress_et));
		((EditText) dingYue.findViewById(R.id.dingyue_adress_adress_et)).setText("上海市南京东路100号");
		dingYue.rightTitleButton.performClick();
		waitForToast("更新成功");
		dingYue.leftTitleButton.performClick();
		assertEquals("杂志订阅", dingYue.title.getText().toString());
		assertTrue(print.isChecked());
		assertEquals("上海市南京东路100号 李明", text(dingYue, R.id.dingyue_userAdress_tv));
		JSONObject s = subscriptions("1", 2).getJSONObject(0);
		assertEquals("李明", s.getString("name"));
		assertEquals("13800000001", s.getString("phone"));

		// A new instance restores the ticked print box from stored state.
		dingYue = Robolectric.buildActivity(DingYueActivity.class).setup().get();
		assertTrue(((CheckBox) dingYue.findViewById(R.id.dingyue_shiwu_checkBox)).isChecked());
	}

	@Test
	public void invalidOrFailedSubscriptionsTickNothing() throws Exception {
		DingYueActivity dingYue = open(more(), 1, DingYueActivity.class);
		CheckBox email = (CheckBox) dingYue.findViewById(R.id.dingyue_dianzhi_checkBox);
		email.performClick();
		confirmEmail("not-an-email");
		// A malformed address is rejected locally with a toast, and the box stays clear.
		assertEquals("请填写正确的email地址 ", ShadowToast.getTextOfLatestToast());
		assertFalse(email.isChecked());

		CheckBox print = (CheckBox) dingYue.findViewById(R.id.dingyue_shiwu_checkBox);
		print.performClick();
		((EditText) dingYue.findViewById(R.id.dingyue_adress_phone_et)).setText("12345");
		dingYue.rightTitleButton.performClick();
		assertEquals("请填写正确的电话号码", ShadowToast.getTextOfLatestToast());
		dingYue.leftTitleButton.performClick();
		assertFalse(print.isChecked());

		// With the backend down the request fails: the box and stored flag stay clear and the
		// store still holds a single subscription record.
		backend.stop();
		email.performClick();
		confirmEmail("li@mail.example");
		waitForToast("请求失败");
		assertFalse(email.isChecked());
		assertFalse(Share.getDianzhi(dingYue));
		assertEquals(1, backend.list("magSubscriptions").length());
	}

	@Test
	public void pointsHelpShowsTheServersText() throws Exception {
		JiFenHelpActivity help = open(more(), 3, JiFenHelpActivity.class);
		// The expected text is taken from the stub backend's own data, so the check follows the
		// stub rather than a copy.
		String expected = backend.data.getString("integralHelp");
		waitFor(() -> expected.equals(text(help, R.id.jifen_text_info)));
	}

	@Test
	public void pointsHelpOffersARetryWhenTheServerIsDown() throws Exception {
		MoreActivity more = more();
		// The backend is stopped before the screen opens, so its first load fails and shows the
		// error view; a tap on that view retries after the restart.
		backend.stop();
		JiFenHelpActivity help = open(more, 3, JiFenHelpActivity.class);
		waitFor(() -> help.erroeView.isShown());
		backend = ShopServer.start(new File("stubs"));
		help.erroeView.performClick();
		waitFor(() -> text(help, R.id.jifen_text_info).startsWith("一、如何获得积分"));
	}

	@Test
	public void aboutShowsTheVersion() {
		AboutActivity about = open(more(), 5, AboutActivity.class);
		assertEquals("版本号：2.0", text(about, R.id.about_version));
	}

	@Test
	public void invitingFriendsSendsTheCodeBySms() {
		InviteFriendsActivity invite = open(more(), 6, InviteFriendsActivity.class);
		// The invite code shown is the user's id, and the start button sends it in an SMS body
		// through a send-to intent.
		assertEquals("1", text(invite, R.id.invite_friends_yqm_tv));
		invite.findViewById(R.id.invite_friends_start_bt).performClick();
		Intent sms = shadowOf(invite).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertTrue(sms.getStringExtra("sms_body").contains("邀请码 1"));
	}

	@Test
	public void updateCheckFindsNoUpdateAndFeedbackOpensNothing() {
		MoreActivity more = more();
		// The update check shows a waiting dialog, then closes it and reports by toast that there
		// is no update.
		row(more, 2);
		AlertDialog wait = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(wait.isShowing());
		waitForToast("没有更新");
		assertFalse(wait.isShowing());

		// The feedback row starts no activity.
		row(more, 4);
		assertNull(shadowOf(more).getNextStartedActivity());
	}

	/**
	 * Without a login: the app's screens reach the more menu only from my centre, i.e. logged in,
	 * so this starts the menu itself, as its first visit by someone not logged in.
	 */
	@Test
	public void withoutALoginItPromptsToRegisterOnceAndRefusesInvites() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		// Logged out, the invite row only toasts a request to log in and starts nothing.
		row(more, 6);
		assertEquals(more.getString(R.string.goDenglu), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(more).getNextStartedActivity());
		// The register prompt is delayed: absent after two seconds of looper time, shown by three;
		// its negative button opens the login screen.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		next(more, LandedActivity.class);

		// Resetting the shadow's record of dialogs means any dialog seen next was shown by the
		// second instance; none appears in five seconds, so the prompt comes only once.
		ShadowAlertDialog.reset();
		Robolectric.buildActivity(MoreActivity.class).setup();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void noRegisterPromptForALoggedInUser() {
		more();
		// After the reset, no prompt follows within five seconds for a logged-in user.
		ShadowAlertDialog.reset();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
