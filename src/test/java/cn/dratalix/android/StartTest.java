package cn.dratalix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 1: the splash opens the tab host after 3 s, or stays with the network dialog; the tabs open their screens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensMainScreenWithItsTabs() {
		SlashActivity splash = Robolectric.buildActivity(SlashActivity.class).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
		assertTrue(main.findViewById(R.id.main_jingxuan_layout).isSelected());
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof JingXuanActivity);

		main.findViewById(R.id.main_youhuijuan_layout).performClick();
		assertTrue(main.findViewById(R.id.main_youhuijuan_layout).isSelected());
		MingPinActivity brands = (MingPinActivity) main.getLocalActivityManager().getCurrentActivity();
		assertEquals("http://mp.shop.example",
				shadowOf((WebView) brands.findViewById(R.id.push_webViwe)).getLastLoadedUrl());
	}

	@Test
	public void withoutNetworkTheSplashShowsTheSettingsDialogAndStays() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		SlashActivity splash = Robolectric.buildActivity(SlashActivity.class).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("网络连接不可用", shadowOf(dialog).getTitle().toString());
	}
}
