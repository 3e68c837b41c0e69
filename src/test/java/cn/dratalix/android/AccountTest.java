/*
 * Drives the app's account screens under Robolectric against the records held in backend: logging
 * in, a refused password, activation by SMS code, password reset, phone binding, logout and
 * editing the mailing address. Helpers open the 爱尚 tab of a started app, fill the login form and
 * press its button. Each test then waits for a toast or a visible layout before checking both the
 * backend's stored records and what Share keeps on the device.
 */
package cn.dratalix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altetor.data.Constants;
import com.altetor.db.Share;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Transport, log in, register and activate, reset password, bind a phone, log out, address. */
public class AccountTest extends AppTestCase {

	/**
	 * setText fires the same text listeners that typing would, so screens react as they would to
	 * the user.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** What the 爱尚 tab of a started app opens: the login screen, or my centre for a logged-in user. */
	static <T extends Activity> T aishangTab(Class<T> type) {
		NewMainActivity main = startApp();
		main.findViewById(R.id.main_wodeaishang_layout).performClick();
		// type names which of the two screens the caller expects, depending on whether a user is
		// already stored.
		return next(main, type);
	}

	static LandedActivity submitLogin(LandedActivity landed, String login, String password) {
		type(landed, R.id.new_denglu_name_et, login);
		type(landed, R.id.new_denglu_pass_et, password);
		landed.findViewById(R.id.new_denglu_degnlu_bt).performClick();
		return landed;
	}

	static MyCenterNewActivity logIn(String login, String password) {
		// Chains the tab, the filled form and the click, and expects my centre to open.
		return next(submitLogin(aishangTab(LandedActivity.class), login, password), MyCenterNewActivity.class);
	}

	/** The SMS code the stand-in sent to the phone. */
	String smsCode(String phone) throws Exception {
		// Reads the code from the backend's smsCodes object keyed by phone number, so a test can
		// type exactly the code that was sent.
		return backend.data.getJSONObject("smsCodes").getString(phone);
	}

	static void waitForToast(String text) {
		// Only the latest toast counts; if it already shows the text before the action, the wait
		// passes at once.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void requestsAreEncryptedWithTheKeyOfTheManifest() {
		// The stored key must equal the compiled-in constant before the test changes it.
		assertEquals("aszk2013", Share.getKey(RuntimeEnvironment.getApplication()));
		assertEquals(Constants.DES_KEY, Share.getKey(RuntimeEnvironment.getApplication()));
		LandedActivity landed = aishangTab(LandedActivity.class);
		// Swapping the constant for a different key after the screen opens must make the login end
		// in the request-failed toast instead of success.
		Constants.DES_KEY = "otherkey";
		type(landed, R.id.new_denglu_name_et, "13800000001");
		type(landed, R.id.new_denglu_pass_et, "123456");
		landed.findViewById(R.id.new_denglu_degnlu_bt).performClick();
		waitForToast("请求失败");
	}

	@Test
	public void anAnswerCompressedAsTheRequestAllowsIsRead() {
		// With the backend compressing its answer, the login must still put the nickname on my
		// centre.
		backend.compress = true;
		MyCenterNewActivity center = logIn("13800000001", "123456");
		waitFor(() -> "小李".equals(text(center, R.id.gr_new_nicheng_tv)));
	}

	@Test
	public void logInWithPhoneOpensMyCentreWhoseBackLeavesTheTabHost() {
		NewMainActivity main = startApp();
		main.findViewById(R.id.main_wodeaishang_layout).performClick();
		LandedActivity landed = next(main, LandedActivity.class);
		MyCenterNewActivity center = next(submitLogin(landed, "13800000001", "123456"), MyCenterNewActivity.class);
		waitFor(() -> "小李".equals(((TextView) center.findViewById(R.id.gr_new_nicheng_tv)).getText().toString()));
		// After success, Share keeps the typed password and the application object holds the
		// address from the login reply.
		assertEquals("123456", Share.getuserName(center).getPassWord());
		assertEquals("南京东路100号", ((AltetorApplication) center.getApplication()).address.getAddress());
		// The login screen closes itself, and going back from my centre closes the centre but
		// keeps the tab host, whose current tab is JingXuanActivity.
		assertTrue(landed.isFinishing());
		center.goBack(null);
		assertTrue(center.isFinishing());
		assertFalse(main.isFinishing());
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof JingXuanActivity);
	}

	@Test
	public void aNotYetActivatedAccountOnlyOpensActivation() throws Exception {
		// Setting user 1's status to "0" must send the login to activation only.
		backend.find("users", "uid", "1").put("status", "0");
		LandedActivity landed = submitLogin(aishangTab(LandedActivity.class), "13800000001", "123456");
		next(landed, JiHuoActivity.class);
		assertTrue(landed.isFinishing());
		ShadowLooper.idleMainLooper();
		// Once the main looper has run, the login screen must have started nothing more, so my
		// centre never opens.
		assertNull(shadowOf(landed).getNextStartedActivity());
	}

	@Test
	public void aWrongPasswordIsRefusedWithTheServersText() {
		LandedActivity landed = submitLogin(aishangTab(LandedActivity.class), "li@mail.example", "654321");
		waitForToast("用户名或密码错误");
		// A refused login leaves Share's stored password empty.
		assertEquals("", Share.getuserName(landed).getPassWord());
	}

	@Test
	public void registerThenActivateWithTheSmsCode() throws Exception {
		LandedActivity landed = aishangTab(LandedActivity.class);
		type(landed, R.id.new_denglu_name_et, "13900000009");
		type(landed, R.id.new_denglu_pass_et, "888888");
		landed.findViewById(R.id.new_degnlu_zhuche_bt).performClick();
		JiHuoActivity jihuo = next(landed, JiHuoActivity.class);
		waitForToast("请注意查收验证码");
		// Counting toasts before the resend lets the test check that one more press adds exactly
		// one toast.
		int toasts = ShadowToast.shownToastCount();
		jihuo.findViewById(R.id.jihuo_yzm_bt).performClick(); // a new code: one request, one code
		ShadowLooper.idleMainLooper();
		// mCurrentTask reaches FINISHED only after its onPostExecute has run, so the resend's
		// result has been handled before the count is compared.
		waitFor(() -> jihuo.mCurrentTask.getStatus() == AsyncTask.Status.FINISHED);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		// Chooses a code that surely differs from the real one: 111111 if the real code is 000000,
		// otherwise 000000.
		type(jihuo, R.id.jihuo_yzm_edit, "000000".equals(smsCode("13900000009")) ? "111111" : "000000");
		jihuo.findViewById(R.id.jihuo_finish).performClick();
		waitForToast("请输入正确验证码");
		type(jihuo, R.id.jihuo_yzm_edit, smsCode("13900000009"));
		jihuo.findViewById(R.id.jihuo_finish).performClick();
		waitForToast("激活成功");
		assertTrue(jihuo.isFinishing());
		// Activation is confirmed on the backend record, whose status must now be "1".
		assertEquals("1", backend.find("users", "phoneno", "13900000009").getString("status"));
	}

	@Test
	public void resetAForgottenPasswordBySmsCode() throws Exception {
		LandedActivity landed = aishangTab(LandedActivity.class);
		// The forgotten-password link switches the same activity to its phone step, and the right
		// title button moves through each following step.
		landed.findViewById(R.id.new_denglu_wangjimime_tv).performClick();
		type(landed, R.id.landed_getMima_phoneNO_et, "13800000001");
		View next = landed.findViewById(R.id.altetor_title_right_layout);
		next.performClick();
		// The code step is typed into only once layout 3 is shown.
		waitFor(() -> landed.findViewById(R.id.landed_layout3).isShown());
		type(landed, R.id.landed_getMima_yanzheng_et, smsCode("13800000001"));
		next.performClick();
		type(landed, R.id.landed_getMima_mima_et, "246810");
		type(landed, R.id.landed_getMima_mima_config_et, "246810");
		next.performClick();
		waitForToast("您的密码修改成功");
		assertEquals("246810", backend.find("users", "uid", "1").getString("passwd"));
		// After the reset the activity shows its first layout again.
		assertTrue(landed.findViewById(R.id.landed_layout1).isShown());
	}

	@Test
	public void bindAPhoneToAnEmailAccount() throws Exception {
		// An account logged in by email is asked to bind a phone on the same screen, which shows
		// layout 2 under the bind title.
		LandedActivity landed = submitLogin(aishangTab(LandedActivity.class), "wang@mail.example", "abcdef");
		waitFor(() -> landed.findViewById(R.id.landed_layout2).isShown());
		assertEquals("绑定手机号", ((TextView) landed.findViewById(R.id.altetor_title_tv)).getText().toString());
		type(landed, R.id.landed_getMima_phoneNO_et, "13900000002");
		landed.findViewById(R.id.altetor_title_right_layout).performClick();
		waitFor(() -> landed.findViewById(R.id.landed_layout3).isShown());
		type(landed, R.id.landed_getMima_yanzheng_et, smsCode("13900000002"));
		landed.findViewById(R.id.altetor_title_right_layout).performClick();
		waitForToast("绑定成功");
		// The binding is checked on both sides: the backend record for user 2 and the phone number
		// that Share keeps.
		assertEquals("13900000002", backend.find("users", "uid", "2").getString("phoneno"));
		assertEquals("13900000002", Share.getuserName(landed).getPhoneno());
	}

	@Test
	public void logOutFromMyCentresPopup() {
		// Starts with a stored user, so the tab opens my centre directly without the login form.
		returningUser("1", "13800000001", "123456");
		MyCenterNewActivity center = aishangTab(MyCenterNewActivity.class);
		center.goMore(null);
		// Reads the menu's _popupWindow field by reflection to reach the popup's content view and
		// click inside it.
		View popup = ((android.widget.PopupWindow) ReflectionHelpers.getField(center.menu, "_popupWindow")).getContentView();
		popup.findViewById(R.id.gr_popu_zhuxiao_layout).performClick();
		next(center, LandedActivity.class);
		// Logging out empties the stored password and replaces my centre with the login screen.
		assertEquals("", Share.getuserName(center).getPassWord());
		assertTrue(center.isFinishing());
	}

	@Test
	public void editDeleteAndAddTheMailingAddress() throws Exception {
		MyCenterNewActivity center = logIn("13800000001", "123456");
		center.goMore(null);
		View popup = ((android.widget.PopupWindow) ReflectionHelpers.getField(center.menu, "_popupWindow")).getContentView();
		popup.findViewById(R.id.gr_popu_changeInfo_layout).performClick();
		ChangePersonInfoActivity info = next(center, ChangePersonInfoActivity.class);
		info.findViewById(R.id.change_person_info_go_address_manager).performClick();
		DizhiManagerActivity dizhi = next(info, DizhiManagerActivity.class);
		// Clicking the existing address opens it for editing, and the right title button saves it
		// and closes the screen.
		dizhi.findViewById(R.id.my_dizhi_layout).performClick();
		type(dizhi, R.id.adress_detail_adress_et, "淮海中路8号");
		dizhi.findViewById(R.id.altetor_title_right_layout).performClick();
		waitFor(dizhi::isFinishing);
		JSONObject address = backend.find("addresses", "uid", "1");
		assertEquals("淮海中路8号", address.getString("address"));

		info.findViewById(R.id.change_person_info_go_address_manager).performClick();
		dizhi = next(info, DizhiManagerActivity.class);
		dizhi.findViewById(R.id.my_dizhi_layout).performClick();
		dizhi.findViewById(R.id.my_dizhi_delete_bt).performClick();
		waitFor(dizhi::isFinishing);
		// Deleting removes the user's address record from the backend completely.
		assertEquals(null, backend.find("addresses", "uid", "1"));

		info.findViewById(R.id.change_person_info_go_address_manager).performClick();
		DizhiManagerActivity add = next(info, DizhiManagerActivity.class);
		// With no address left, the right button opens an empty form instead of saving, as the
		// visible name field shows.
		add.findViewById(R.id.altetor_title_right_layout).performClick();
		assertTrue(add.findViewById(R.id.adress_name_et).isShown());
		type(add, R.id.adress_name_et, "李明");
		type(add, R.id.adress_phone_et, "13800000001");
		type(add, R.id.adress_detail_adress_et, "长乐路9号");
		add.findViewById(R.id.altetor_title_right_layout).performClick();
		waitFor(add::isFinishing);
		assertEquals("长乐路9号", backend.find("addresses", "uid", "1").getString("address"));
		// The new address must reach both the backend record and the application object.
		assertEquals("长乐路9号", ((AltetorApplication) add.getApplication()).address.getAddress());
	}
}
