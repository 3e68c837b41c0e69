/*
 * Starts several activities under Robolectric and checks that they come up. It then drives the
 * letter index of the character list screen and the older mall picker against the test backend's
 * data. The letter index is driven through touch, which turns a letter into a y coordinate and
 * then runs the main looper so the list can follow. The mall picker tests start it with an empty
 * extras bundle. One test edits backend.data before the activity is built, so that edit must come
 * first.
 */
package cn.dratalix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.dratalix.android.character.CharacterBrandActivity;
import cn.dratalix.android.character.CharacterMerchantActivity;

import com.altetor.bean.data.MERCHANTLIST;
import com.dratalix.android.character.CharacterActivity;
import com.dratalix.des.DesDemo;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The other screens of the tree that the manifest declares start and do their part. */
public class OtherScreensTest extends AppTestCase {

	@Test
	public void theDeclaredScreensStart() {
		for (Class<? extends Activity> screen : java.util.Arrays.asList(PushTextActivity.class,
				ShangChangActionActivity.class, TuKuActivity.class, DesDemo.class)) {
			// setup runs create, start and resume, so a screen that throws during any of them
			// fails the loop at that class.
			assertTrue(Robolectric.buildActivity(screen).setup().get().getWindow().getDecorView().isShown());
		}
		CharacterActivity demo = Robolectric.buildActivity(CharacterActivity.class).setup().get();
		ListView names = (ListView) demo.findViewById(R.id.listInfo);
		assertTrue(names.getCount() > 0);
		// the index letters lead to their names, N to Nike at the top
		View letters = demo.findViewById(R.id.rightCharacterListView);
		touch(letters, "S");
		// Position 16 for S and 0 for N follow from the names the screen lists. Touching S first
		// moves the list off the top, so the later return to 0 is a real scroll.
		assertEquals(16, names.getFirstVisiblePosition());
		touch(letters, "N");
		assertEquals(0, names.getFirstVisiblePosition());
	}

	/** Touches a letter of the index (A-Z from top to bottom) and lets the list follow. */
	private static void touch(View letters, String letter) {
		// This is the centre of the letter's band when the view is split into 26 equal bands. For
		// a height of 520 and letter S it is (18 + 0.5) * 520 / 26 = 370. A view with no height
		// yet maps every letter to 0.
		float y = letters.getHeight() * (letter.charAt(0) - 'A' + 0.5f) / 26;
		letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
		letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
		// Runs main-looper work due within 100 ms of fake time, so whatever the touch posted takes
		// effect before the test reads the list position.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void theOlderMallPickerLoadsTheNearbyMallsWhenItGetsNone() {
		// An empty extras bundle, so the caller hands the picker no malls.
		Intent in = new Intent(RuntimeEnvironment.getApplication(), CharacterMerchantActivity.class).putExtras(new Bundle());
		CharacterMerchantActivity picker = Robolectric.buildActivity(CharacterMerchantActivity.class, in).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.listInfo);
		waitFor(() -> list.getCount() == 5);
	}

	@Test
	public void theOlderMallPickerKeepsMallsWithTheSameInitialsApart() throws Exception {
		// 红楼广场 has the initials of 恒隆广场 (hlgc)
		JSONArray malls = backend.data.getJSONArray("malls");
		// Copies the first mall through its JSON text so the new entry shares its fields, then
		// overrides merchantId and name. This has to happen before the picker is built for its
		// request to see the extra mall.
		malls.put(new JSONObject(malls.getJSONObject(0).toString()).put("merchantId", 11).put("name", "红楼广场"));
		Intent in = new Intent(RuntimeEnvironment.getApplication(), CharacterMerchantActivity.class).putExtras(new Bundle());
		CharacterMerchantActivity picker = Robolectric.buildActivity(CharacterMerchantActivity.class, in).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.listInfo);
		((EditText) picker.findViewById(R.id.character_edit)).setText("广场");
		waitFor(() -> list.getCount() == 7);
		int hengLong = 0;
		// The loop has no bound, so it relies on 恒隆广场 being in the list.
		while (!"恒隆广场".equals(((MERCHANTLIST) list.getItemAtPosition(hengLong)).getName())) {
			hengLong++;
		}
		assertEquals("红楼广场", ((MERCHANTLIST) list.getItemAtPosition(hengLong + 1)).getName());
		// Building the row view for that position checks that the adapter shows this mall's own
		// name, not the other mall with the same initials.
		assertEquals("恒隆广场", text(list.getAdapter().getView(hengLong, null, list), R.id.text_website_name));
		list.performItemClick(null, hengLong, hengLong);
		Intent brands = shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals(CharacterBrandActivity.class.getName(), brands.getComponent().getClassName());
		// The expected id 1 rather than 11 shows the click resolved to the original mall, not to
		// its copy.
		assertEquals(1, brands.getIntExtra("id", 0));
		assertEquals("恒隆广场", brands.getStringExtra("name"));
	}
}
