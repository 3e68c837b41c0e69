/*
 * Exercises the photo wall, which runs as a tab of the main screen, against the test backend. It
 * covers listing and liking posts, posting a picked or captured photo tagged with a mall and a
 * brand, the user's own posts, and sharing a post. Screens started for a result are not handed
 * back to their starters here, so returnResult and deliver pass each result back by hand, going
 * through the tab host when the starter is a tab. Held requests are released later so a test can
 * act before a reply arrives. Several tests edit backend.data before the screens open and read it
 * back afterwards to check what was posted.
 */
package cn.dratalix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.ComponentCaller;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.ShopServer;

import cn.dratalix.android.character.CharacterBrandActivity;
import cn.dratalix.android.character.CharacterMerchantNewActivity;
import cn.dratalix.android.wxapi.WXEntryActivity;

import com.altetor.bean.data.MERCHANTLIST;
import com.altetor.db.Share;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The photo wall, posting a photo, my posts, sharing a page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharingTest extends AppTestCase {

	@Test
	public void wallShowsThePostsAndAPostCanBeLiked() {
		// Uid 1 is the value the new share is later checked to carry.
		returningUser("1", "13800000001", "123456");
		NewMainActivity main = startApp();
		ShaiDanActivity wall = openWall(main);
		// The two posts come from the backend's stub shares, which is why a new post lands at
		// index 2.
		assertEquals(2, cells(wall).size());
		View cell = cell(wall, "小王:夏天的T恤上新了");
		assertEquals("港汇恒隆广场 优衣库", text(cell, R.id.water_fall_item_address));
		// No likes yet; after the like and the return below, the same cell must read 1赞.
		assertEquals("0赞", text(cell, R.id.info));

		cell.performClick();
		ShaiDanDetailsActivity post = next(main, ShaiDanDetailsActivity.class);
		// merchantId is read by reflection from the share's field.
		assertEquals("6/港汇恒隆广场", ReflectionHelpers.getField(post.share, "merchantId") + "/" + post.share.getMerchantName());
		waitFor(() -> "小王".equals(text(post, R.id.shaidan_detail_userName)));
		assertEquals("小王:夏天的T恤上新了", text(post, R.id.shaidan_details_info_tv));
		assertEquals("2013-05-20", text(post, R.id.shaidan_details_time_tv));
		post.findViewById(R.id.shaidan_detail_zhan_bt).performClick();
		waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

		click(post, "返回");
		// The detail screen has finished with a result, and handing that result to the wall is
		// what makes the cell show the new like count.
		returnResult(wall, post);
		waitFor(() -> "1赞".equals(text(cell(wall, "小王:夏天的T恤上新了"), R.id.info)));
	}

	@Test
	public void postingAPhotoTaggedWithAMallAndABrand() throws Exception {
		returningUser("1", "13800000001", "123456");
		NewMainActivity main = startApp();
		ShaiDanActivity wall = openWall(main);
		wall.findViewById(R.id.shaidan_title_xiangji).performClick();
		// Chooses the gallery option in the dialog the camera button shows. The pick is started
		// through main, the tab host, not through the wall.
		ShadowDialog.getLatestDialog().findViewById(R.id.shandai_popu_pic).performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Answers the pick with a 640x480 JPEG, which comes back below as the post's compressWidth
		// and compressHight.
		deliver(wall, pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(640, 480))));

		UploadPicActivity upload = next(main, UploadPicActivity.class);
		// The nearest mall must arrive from the backend before the address is tapped.
		waitFor(() -> "来福士广场".equals(text(upload, R.id.upload_pic_address)));
		upload.findViewById(R.id.upload_pic_address).performClick();
		CharacterMerchantNewActivity malls = next(upload, CharacterMerchantNewActivity.class);
		ListView list = (ListView) malls.findViewById(R.id.listInfo);
		assertEquals(5, list.getCount());
		// a search erased before its reply came leaves the whole list
		EditText mallSearch = (EditText) malls.findViewById(R.id.character_edit);
		List<Runnable> held = holdRequests();
		mallSearch.setText("环贸");
		mallSearch.setText("");
		release(held);
		waitFor(() -> true);
		assertEquals(5, list.getCount());
		mallSearch.setText("环贸");
		// With nothing held, the same search narrows the list to one mall.
		waitFor(() -> list.getCount() == 1);
		list.performItemClick(null, 0, 0);

		CharacterBrandActivity brands = next(malls, CharacterBrandActivity.class);
		ListView brandList = (ListView) brands.findViewById(R.id.listInfo);
		waitFor(() -> brandList.getCount() == 3);
		EditText search = (EditText) brands.findViewById(R.id.character_edit);
		search.setText("丝");
		// The result is checked at once, without waitFor, so the brand filter must take effect as
		// the text changes.
		assertEquals("[丝芙兰]", names(brandList).toString());
		search.setText("");
		assertEquals("[耐克, 丝芙兰, 优衣库]", names(brandList).toString());
		// Position 2 is 优衣库 in the order shown above.
		brandList.performItemClick(null, 2, 2);
		// Results go back in reverse order: brand picker to mall picker, then mall picker to the
		// upload screen.
		returnResult(malls, brands);
		returnResult(upload, malls);
		assertEquals("iapm环贸广场的优衣库晒单", text(upload, R.id.upload_pic_address));

		((EditText) upload.findViewById(R.id.upload_pic_edit)).setText("新T恤很舒服");
		upload.findViewById(R.id.upload_pic_sina_weibo).performClick();
		// Tapping that switch sets the flag in Share, while the other account stays off.
		waitFor(() -> Share.getSina(upload));
		assertFalse(Share.getQQ(upload));
		click(upload, "发布");
		waitFor(upload::isFinishing);
		// Both toasts must have been shown during the upload, not only the latest one.
		assertTrue(ShadowToast.showedToast("分享成功") && ShadowToast.showedToast("上传成功"));

		// Index 2 is the third share, the one this post added after the two stub shares.
		JSONObject post = backend.data.getJSONArray("shares").getJSONObject(2);
		assertEquals("1", post.getString("uid"));
		assertEquals("iapm环贸广场/优衣库/640x480", post.getString("merchantName") + "/" + post.getString("brandName")
				+ "/" + post.getInt("compressWidth") + "x" + post.getInt("compressHight"));
		// The image is stored under a path numbered 3, matching the third share.
		assertTrue(backend.images.containsKey("/img/share3.jpg"));
		returnResult(wall, upload);
		waitFor(() -> cells(wall).size() == 3);
		// Matched by ending only, so the poster's name before the colon is not checked.
		assertEquals("iapm环贸广场 优衣库", text(cell(wall, ":新T恤很舒服"), R.id.water_fall_item_address));
	}

	@Test
	public void myPostsFromTheWall() {
		returningUser("1", "13800000001", "123456");
		NewMainActivity main = startApp();
		openWall(main).findViewById(R.id.shaidan_goGeren).performClick();
		MyShaiDanActivity mine = next(main, MyShaiDanActivity.class);
		waitFor(() -> "小李".equals(text(mine, R.id.my_shaidan_name_tv)));
		// The single post appears both as the count text and as the one grid item.
		assertEquals("1张晒单", text(mine, R.id.my_shaidan_cont_tv));
		assertEquals(1, ((GridView) mine.findViewById(R.id.my_shaidan_details_gridView)).getCount());
		View row = ((ViewGroup) mine.findViewById(R.id.my_shaidan_details_linearlayout)).getChildAt(0);
		assertEquals("小李:新买的跑鞋，周末去跑步", text(row, R.id.my_shaidan_details_list_item_zhan));
		assertEquals("来福士广场 耐克", text(row, R.id.my_shaidan_details_list_item_address));
		click(mine, "切换");
		assertEquals(View.VISIBLE, mine.findViewById(R.id.my_shaidan_details_scroll).getVisibility());
		assertEquals(View.GONE, mine.findViewById(R.id.my_shaidan_details_gridView).getVisibility());
	}

	@Test
	public void sharingAPageToWeChatAndQQ() throws Exception {
		returningUser("1", "13800000001", "123456");
		NewMainActivity main = startApp();
		ShaiDanActivity wall = openWall(main);
		// Requests are held from here, so the detail screen opens with no post loaded yet.
		List<Runnable> held = holdRequests();
		cell(wall, "小李:新买的跑鞋，周末去跑步").performClick();
		ShaiDanDetailsActivity post = next(main, ShaiDanDetailsActivity.class);
		// share is tapped before the post has come: there is nothing to share yet
		post.findViewById(R.id.shaidan_details_share_bt).performClick();
		assertNull(ShadowDialog.getLatestDialog());
		release(held);
		waitFor(() -> "小李".equals(text(post, R.id.shaidan_detail_userName)));

		post.findViewById(R.id.shaidan_details_share_bt).performClick();
		// The first option of the sharing sheet starts WXEntryActivity, which must already be
		// finishing and have reported success with a toast.
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_menu_vixinShare).performClick();
		WXEntryActivity weixin = next(post, WXEntryActivity.class);
		assertTrue(weixin.isFinishing());
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		post.findViewById(R.id.shaidan_details_share_bt).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		// Reset after the sheet is shown, so the success toast checked below can only come from
		// this share.
		ShadowToast.reset();
		sheet.findViewById(R.id.alert_dialog_menu_qqShare).performClick();
		// The sheet closes on the choice, before the share reports back.
		assertFalse(sheet.isShowing());
		waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

		// The share accounts: QQ is now authorized; switching it off is kept.
		ShareActivity accounts = Robolectric.buildActivity(ShareActivity.class).setup().get();
		CheckBox qq = (CheckBox) accounts.findViewById(R.id.qq_share);
		assertTrue(qq.isChecked());
		assertFalse(((CheckBox) accounts.findViewById(R.id.sina_share)).isChecked());
		// Unchecking the box writes false to Share at once.
		qq.performClick();
		assertFalse(Share.getQQ(accounts));
	}

	@Test
	public void aLoggedOutUserSeesTheWallButMustLogInToPostLikeOrSeeTheirOwn() {
		NewMainActivity main = startApp();
		ShaiDanActivity wall = openWall(main);
		wall.findViewById(R.id.shaidan_goGeren).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		wall.findViewById(R.id.shaidan_title_xiangji).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		cell(wall, "小王:夏天的T恤上新了").performClick();
		ShaiDanDetailsActivity post = next(main, ShaiDanDetailsActivity.class);
		ShadowToast.reset();
		post.findViewById(R.id.shaidan_detail_zhan_bt).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aUserLikesAPostOnlyOnce() {
		// The phone value is the text "null", passed as given.
		returningUser("2", "null", "abcdef");
		NewMainActivity main = startApp();
		cell(openWall(main), "小李:新买的跑鞋，周末去跑步").performClick();
		ShaiDanDetailsActivity post = next(main, ShaiDanDetailsActivity.class);
		// The detail must show an earlier like before this user's like is tried.
		waitFor(() -> "小王觉得很赞".equals(text(post, R.id.shaidan_details_some_zhan_tv)));
		post.findViewById(R.id.shaidan_detail_zhan_bt).performClick();
		waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
		// the volume keys are left to the system
		assertFalse(post.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		assertFalse(post.isFinishing());
		click(post, "返回");
		// Leaving through 返回 sets result code 101.
		assertEquals(101, shadowOf(post).getResultCode());
	}

	@Test
	public void theBrandPickerKeepsBrandsWithTheSameInitialsApart() throws Exception {
		// 你看 has the initials of 耐克 (nk); both are brands of iapm环贸广场
		JSONArray brands = backend.data.getJSONArray("brands");
		// Copies brand index 6 through its JSON text as brand 41 named 你看, and adds its id as a
		// string to mall index 4's brandIds, giving that mall four brands.
		brands.put(new JSONObject(brands.getJSONObject(6).toString()).put("brandId", 41).put("name", "你看"));
		backend.data.getJSONArray("malls").getJSONObject(4).getJSONArray("brandIds").put("41");
		Intent in = new Intent(RuntimeEnvironment.getApplication(), CharacterBrandActivity.class).putExtra("id", 5)
				.putExtra("name", "iapm环贸广场");
		// Held before the picker is built, so the search below is typed and erased before any
		// brands exist.
		List<Runnable> held = holdRequests();
		CharacterBrandActivity picker = Robolectric.buildActivity(CharacterBrandActivity.class, in).setup().get();
		// a search typed and erased before the brands came
		EditText search = (EditText) picker.findViewById(R.id.character_edit);
		search.setText("丝");
		search.setText("");
		release(held);
		ListView list = (ListView) picker.findViewById(R.id.listInfo);
		waitFor(() -> list.getCount() == 4);
		// Brands with the same initials stay separate rows in this order, and the views at 0 and 1
		// must show their own names.
		assertEquals("[耐克, 你看, 丝芙兰, 优衣库]", names(list).toString());
		assertEquals("耐克", text(list.getAdapter().getView(0, null, list), R.id.text_website_name));
		assertEquals("你看", text(list.getAdapter().getView(1, null, list), R.id.text_website_name));
		list.performItemClick(null, 0, 0);
		// Row 0's brand id 21 and its name come back in the result intent.
		assertEquals(21, shadowOf(picker).getResultIntent().getIntExtra("brandId", 0));
		assertEquals("耐克", shadowOf(picker).getResultIntent().getStringExtra("brandName"));
	}

	@Test
	public void theWallLoadsMorePagesOnRequest() throws Exception {
		JSONArray shares = backend.data.getJSONArray("shares");
		// Adds shares 3 to 8 copied from the second share with new captions, eight shares in all.
		for (int i = 3; i <= 8; i++) {
			shares.put(new JSONObject(shares.getJSONObject(1).toString()).put("shareId", "" + i).put("imgInfo", "第" + i + "张"));
		}
		NewMainActivity main = startApp();
		ShaiDanActivity wall = openWall(main);
		// The first page shows five of the eight; cell throws if 第8张 is not among them.
		assertEquals(5, cells(wall).size());
		cell(wall, "小王:第8张");
		View more = wall.findViewById(R.id.shaidan_more);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		// The second page brings the other three, and the more button is then hidden.
		waitFor(() -> cells(wall).size() == 8);
		cell(wall, "小李:新买的跑鞋，周末去跑步");
		assertEquals(View.GONE, more.getVisibility());
	}

	@Test
	public void withoutNearbyMallsAPostIsTaggedOtherMall() throws Exception {
		returningUser("1", "13800000001", "123456");
		NewMainActivity main = startApp();
		ShaiDanActivity wall = openWall(main);
		// Stopping the backend before the upload screen opens makes its nearby-mall request fail.
		backend.stop();
		wall.findViewById(R.id.shaidan_title_xiangji).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.shandai_popu_pic).performClick();
		deliver(wall, shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(photo(300, 300))));
		UploadPicActivity upload = next(main, UploadPicActivity.class);
		// The nearby malls fail to load (the request fails at once).
		long end = System.currentTimeMillis() + 1000;
		// Waits one second of wall-clock time, since no reply will come to wait for.
		waitFor(() -> System.currentTimeMillis() > end);
		assertEquals("获取地址，请稍后", text(upload, R.id.upload_pic_address));
		// Restarts the backend from the stubs directory before the mall picker asks for malls.
		backend = ShopServer.start(new File("stubs"));

		upload.findViewById(R.id.upload_pic_address).performClick();
		CharacterMerchantNewActivity malls = next(upload, CharacterMerchantNewActivity.class);
		ListView list = (ListView) malls.findViewById(R.id.listInfo);
		// The picker opens empty because the upload screen got no malls.
		assertEquals(0, list.getCount());
		((EditText) malls.findViewById(R.id.character_edit)).setText("万达");
		waitFor(() -> list.getCount() == 1);
		// The search must give 其他商场 as the only entry.
		assertEquals("其他商场", ((MERCHANTLIST) list.getItemAtPosition(0)).getName());
		list.performItemClick(null, 0, 0);
		returnResult(upload, malls);
		assertEquals("其他商场的其他品牌晒单", text(upload, R.id.upload_pic_address));
		click(upload, "发布");
		waitFor(upload::isFinishing);
		JSONObject post = backend.data.getJSONArray("shares").getJSONObject(2);
		assertEquals("其他商场 其他品牌", post.getString("merchantName") + " " + post.getString("brandName"));
	}

	@Test
	public void theCameraCancelledOrWithoutAPhotoPostsNothing() throws Exception {
		returningUser("1", "13800000001", "123456");
		NewMainActivity main = startApp();
		ShaiDanActivity wall = openWall(main);
		// Cancelled first, then OK with the camera's output file deleted beforehand, so neither
		// result brings a photo.
		for (int result : new int[] { Activity.RESULT_CANCELED, Activity.RESULT_OK }) {
			wall.findViewById(R.id.shaidan_title_xiangji).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.shandai_popu_camore).performClick();
			Intent camera = shadowOf(main).getNextStartedActivity();
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
			new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).delete();
			deliver(wall, camera, result, null);
		}
		UploadPicActivity upload = next(main, UploadPicActivity.class);
		// Only one upload screen was started over both results.
		assertNull(shadowOf(main).getNextStartedActivity());
		waitFor(() -> "来福士广场".equals(text(upload, R.id.upload_pic_address)));
		click(upload, "发布");
		// 发布 without a photo shows no progress dialog, keeps the screen open and leaves the
		// backend at its two stub shares.
		assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(upload.isFinishing());
		assertEquals(2, backend.data.getJSONArray("shares").length());
	}

	private static ShaiDanActivity openWall(NewMainActivity main) {
		main.findViewById(R.id.main_shaidan_layout).performClick();
		// The wall is the current activity of the main screen's LocalActivityManager, a tab, which
		// is why its results go through deliver.
		ShaiDanActivity wall = (ShaiDanActivity) main.getLocalActivityManager().getCurrentActivity();
		waitFor(() -> !cells(wall).isEmpty());
		return wall;
	}

	/**
	 * Collects the children of every column under like_ll, in column order and then top to bottom.
	 */
	private static List<View> cells(ShaiDanActivity wall) {
		List<View> cells = new ArrayList<View>();
		ViewGroup columns = (ViewGroup) wall.findViewById(R.id.like_ll);
		for (int c = 0; c < columns.getChildCount(); c++) {
			ViewGroup column = (ViewGroup) columns.getChildAt(c);
			for (int i = 0; i < column.getChildCount(); i++) {
				cells.add(column.getChildAt(i));
			}
		}
		return cells;
	}

	/** The cell whose caption ends with the text. */
	private static View cell(ShaiDanActivity wall, String caption) {
		for (View cell : cells(wall)) {
			// Matched by suffix; the first match in column order wins.
			if (text(cell, R.id.water_fall_item_cont).endsWith(caption)) {
				return cell;
			}
		}
		throw new AssertionError("no post " + caption);
	}

	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			// Each item is read as a MERCHANTLIST, the type both the mall list and the brand list
			// hold.
			names.add(((MERCHANTLIST) list.getItemAtPosition(i)).getName());
		}
		return names;
	}

	/** Clicks the view showing the text, or its nearest clickable parent. */
	private static void click(Activity activity, String text) {
		// find gives null when no TextView has exactly this text, and the loop below then throws.
		View v = find(activity.getWindow().getDecorView(), text);
		while (!v.isClickable()) {
			v = (View) v.getParent();
		}
		v.performClick();
	}

	private static View find(View v, String text) {
		// Depth-first in child order; the first TextView whose whole text equals the given text is
		// returned.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Hands the result the finished screen set back to the screen that started it. */
	private static void returnResult(Activity caller, Activity finished) {
		// The finished screen must have called finish. Its own starting intent is the request that
		// the result answers.
		assertTrue(finished.isFinishing());
		deliver(caller, finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
	}

	/**
	 * Delivers a result as the system does: a tab's result goes to the tab host with the tab's id,
	 * and the host passes it on (Robolectric's receiveResult reaches no tab).
	 */
	private static void deliver(Activity requester, Intent request, int resultCode, Intent data) {
		// Robolectric's instrumentation shadow records which activity started each intent and with
		// which request code.
		Object instrumentation = Shadow.extract(
				((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
		Object started = ReflectionHelpers.callInstanceMethod(instrumentation, "getTargetAndRequestCodeForIntent",
				ClassParameter.from(Intent.class, request));
		// A tab's parent is its tab host, which receives the result with who set to the tab's
		// embedded id so it reaches the tab; for a top-level activity who is null.
		Activity host = requester.getParent() != null ? requester.getParent() : requester;
		String who = host == requester ? null : (String) ReflectionHelpers.getField(requester, "mEmbeddedID");
		// dispatchActivityResult is called by reflection with the recorded request code, a null
		// caller and the reason string result.
		ReflectionHelpers.callInstanceMethod(host, "dispatchActivityResult", ClassParameter.from(String.class, who),
				ClassParameter.from(int.class, ReflectionHelpers.getField(started, "requestCode")),
				ClassParameter.from(int.class, resultCode), ClassParameter.from(Intent.class, data),
				ClassParameter.from(ComponentCaller.class, null), ClassParameter.from(String.class, "result"));
	}

	private static File photo(int width, int height) throws Exception {
		// Every call writes the same cache file, so a later photo replaces the earlier one.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
		// A new TYPE_INT_RGB image is all zeros, so the file holds a black picture of the given
		// size.
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
		return file;
	}
}
