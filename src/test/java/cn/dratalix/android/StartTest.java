/*
 * Runs the splash screen under Robolectric and moves the paused main looper's clock forward by
 * hand, so timed navigation fires inside the test. Each test then reads the intent the splash
 * would have started from its shadow. The first test also builds the tab host from that intent and
 * switches tabs. The network test sets the shadowed ConnectivityManager's active network to null
 * before setup and puts the saved info back before the restart, so only the resume path sees a
 * connection.
 */
package cn.dratalix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The splash opens the tab host after 3 s, or stays with the network dialog until the user comes back connected; the tabs open their screens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensMainScreenWithItsTabs() {
		SlashActivity splash = Robolectric.buildActivity(SlashActivity.class).setup().get();
		// Moving the clock exactly 3 s runs the work due by then; the started activity is only
		// recorded by the shadow, not launched.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// The tab host is built from the very intent the splash sent, so whatever that intent
		// carries reaches the activity.
		NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
		assertTrue(main.findViewById(R.id.main_jingxuan_layout).isSelected());
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof JingXuanActivity);

		// The click swaps the child activity held by LocalActivityManager, so the cast below
		// throws ClassCastException if another screen became current.
		main.findViewById(R.id.main_youhuijuan_layout).performClick();
		assertTrue(main.findViewById(R.id.main_youhuijuan_layout).isSelected());
		MingPinActivity brands = (MingPinActivity) main.getLocalActivityManager().getCurrentActivity();
		assertEquals("http://mp.shop.example",
				shadowOf((WebView) brands.findViewById(R.id.push_webViwe)).getLastLoadedUrl());
	}

	@Test
	public void backWithinThreeSecondsOpensNothingAfter() {
		// Back at 1 s, followed by pause and stop, is the user leaving before the 3 s mark; a
		// further 3 s of idling must then start nothing.
		ActivityController<SlashActivity> splash = Robolectric.buildActivity(SlashActivity.class).setup();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		splash.get().onBackPressed();
		splash.pause().stop();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	@Test
	public void withoutNetworkTheSplashShowsTheSettingsDialogAndStaysUntilTheUserComesBackConnected() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The connected info is saved before it is set to null, so it can be restored before the
		// restart.
		NetworkInfo connected = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		ActivityController<SlashActivity> controller = Robolectric.buildActivity(SlashActivity.class).setup();
		SlashActivity splash = controller.get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("网络连接不可用", shadowOf(dialog).getTitle().toString());

		// The negative button is the one that leads to Wi-Fi settings; idling afterwards runs the
		// click's queued work before the check.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("android.settings.WIFI_SETTINGS", shadowOf(splash).getNextStartedActivity().getAction());
		controller.pause().stop();
		shadowOf(cm).setActiveNetworkInfo(connected);
		// restart().resume() replays onRestart, onStart and onResume with the network back, and 3
		// s later the tab host must be started.
		controller.restart().resume();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(NewMainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
