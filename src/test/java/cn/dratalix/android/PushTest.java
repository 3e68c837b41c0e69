/*
 * Takes the app into the background through its splash and main screens, then raises notifications
 * either by running the HeartTimer poll or by feeding a JSON message to PushMessageReceiver. Each
 * notification is tapped by building the activity saved in its PendingIntent. The static instances
 * of HeartTimer and DBHelper are cleared before each test so nothing is reused from an earlier
 * test's application. startThenLeave runs before any push is delivered. One test resumes the main
 * screen to show that a foreground app gets no notification from the poll.
 */
package cn.dratalix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.altetor.db.DBHelper;
import com.altetor.db.Share;
import com.dratalix.service.AlarmReminder;
import com.dratalix.service.HeartTimer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Pushes while the app is in the background, from the poll and from the push service. */
public class PushTest extends AppTestCase {
	/**
	 * The current test's Robolectric application; the notification manager, the settings in Share
	 * and the receiver all use it as their context.
	 */
	final Application app = RuntimeEnvironment.getApplication();

	/** A new process: no poller of an earlier test's application. */
	@Before
	public void newProcess() {
		// Clearing the cached instance makes getInstance build a poller bound to this test's
		// application.
		ReflectionHelpers.setStaticField(HeartTimer.class, "mInstance", null);
		ReflectionHelpers.setStaticField(DBHelper.class, "adapterInstance", null);
	}

	List<Notification> notifications() {
		// Every notification posted through the NotificationManager, as Robolectric's shadow
		// records them.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	Intent opens(Notification n) {
		// The intent saved inside the notification's PendingIntent; its component names the screen
		// a tap opens.
		return shadowOf(n.contentIntent).getSavedIntent();
	}

	/** The screen that a tap on the notification opens. */
	Activity tap(Notification n) throws Exception {
		Intent in = opens(n);
		// Builds that activity class with the saved intent, so the screen sees the same extras a
		// tap would deliver.
		return Robolectric.buildActivity(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in)
				.setup().get();
	}

	/** A message of the push service about an item, with the app in the background; its notification tapped. */
	Activity pushed(int itemType, int itemId, String link) throws Exception {
		startThenLeave();
		// itemType appears twice in the message: appended to '1' to form the id, and as itemType
		// itself. For itemType 3 and itemId 1 the id is 13.
		new PushMessageReceiver().onReceive(app, new Intent("com.baidu.android.pushservice.action.MESSAGE")
				.putExtra("message_string", "{'FAVOUR':{'res':'0','resText':''},'CLIENTPUSHINFO':{'id':'1" + itemType
						+ "','pushType':1,'itemType':" + itemType + ",'itemid':" + itemId + ",'itemLink':'" + link
						+ "','endDate':'2027-01-31','title':'新推送'}}"));
		// Exactly one notification is expected, so each call relies on starting with none.
		assertEquals(1, notifications().size());
		return tap(notifications().get(0));
	}

	/** The app started from its splash, then left with the home key. */
	ActivityController<NewMainActivity> startThenLeave() {
		SlashActivity splash = Robolectric.buildActivity(SlashActivity.class).setup().get();
		// Lets the splash's delayed work run through three seconds of fake time. The main screen
		// is then built from the intent the splash started.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup();
		// Checks that reaching the main screen marked the app as entered in Share.
		assertTrue(Share.isIntoApp(app));
		// Pausing and stopping puts the main screen in the background; the controller is returned
		// so a test can resume it.
		return main.pause().stop();
	}

	@Test
	public void thePollShowsEachNewPushInTurnOnlyWhileTheAppIsInTheBackground() throws Exception {
		ActivityController<NewMainActivity> main = startThenLeave();
		// Back in the foreground, so the poll below must post nothing.
		main.start().resume();
		HeartTimer.getInstance(app).execute();
		Thread.sleep(500); // the timer's thread hands the poll to the main looper
		// One second of fake main-looper time for the handed-over poll to finish.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(0, notifications().size());

		main.pause().stop();
		HeartTimer.getInstance(app).execute();
		// In the background the first poll shows one notification. The second poll must change the
		// first notification listed, which is compared by identity.
		waitFor(() -> notifications().size() == 1);
		Notification gift = notifications().get(0);
		HeartTimer.getInstance(app).execute();
		waitFor(() -> notifications().get(0) != gift);
		// The first notification's saved intent still carries its own extra, testerId 1.
		assertEquals(1, opens(gift).getIntExtra("testerId", 0));
		Activity detail = tap(gift);
		waitFor(() -> "精美保温杯".equals(text(detail, R.id.jifen_details_name)));
		assertEquals(MyInfoist.class, tap(notifications().get(0)).getClass());
	}

	@Test
	public void theSwitchedOffPushShowsNothing() {
		// Pushes are switched off before the app is left, so even a background poll must post
		// nothing.
		Share.savePush(app, false);
		startThenLeave();
		HeartTimer.getInstance(app).execute();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(0, notifications().size());
	}

	@Test
	public void aMessageOfThePushServiceAboutFollowedShopsOpensMyMessages() throws Exception {
		startThenLeave();
		new PushMessageReceiver().onReceive(app, new Intent("com.baidu.android.pushservice.action.MESSAGE")
				.putExtra("message_string", "{'FAVOUR':{'res':'0','resText':''},'CLIENTPUSHINFO':{'id':'9','pushType':1,"
						+ "'itemType':9,'itemid':3,'itemLink':'','endDate':'2027-01-31','title':'新活动'}}"));
		assertEquals(1, notifications().size());
		// itemType 9 shows this fixed text rather than the message's title.
		assertEquals("您关注的商场和品牌有新活动，快去看看吧。",
				notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Activity news = tap(notifications().get(0));
		assertEquals(MyInfoist.class, news.getClass());
		// Back from the screen opened by the notification must start NewMainActivity.
		news.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(NewMainActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aVoucherPushOpensThePromotion() throws Exception {
		Activity promotion = pushed(1, 1, "");
		assertEquals(ActionDetailActivity.class, promotion.getClass());
		waitFor(() -> "恒隆广场周年庆 满500减100".equals(text(promotion, R.id.action_detail_title_tv)));
	}

	@Test
	public void aSeckillPushOpensTheSeckill() throws Exception {
		Activity seckill = pushed(3, 1, "");
		assertEquals(MiaoShaActivity.class, seckill.getClass());
		waitFor(() -> "恒隆广场100元代金券 1元秒杀".equals(text(seckill, R.id.action_detail_title_tv)));
	}

	@Test
	public void aCouponPushOpensTheCoupon() throws Exception {
		Activity coupon = pushed(4, 1, "");
		assertEquals(YouHuiDetailsActivity.class, coupon.getClass());
		waitFor(() -> "恒隆广场100元代金券".equals(text(coupon, R.id.youhuijuan_detail_title)));
	}

	@Test
	public void aLinkPushOpensTheLinkInTheApp() throws Exception {
		Activity page = pushed(6, 0, "int.shop.example/news/1.html");
		assertEquals(PushLinkActivity.class, page.getClass());
		assertEquals("http://int.shop.example/news/1.html",
				shadowOf((WebView) page.findViewById(R.id.push_webViwe)).getLastLoadedUrl());
	}

	@Test
	public void aShownPushCanBeRemoved() throws Exception {
		pushed(7, 0, "");
		// removeNotify on a new AlarmReminder must clear the notification the receiver posted.
		new AlarmReminder(app).removeNotify();
		assertEquals(0, notifications().size());
	}

	@Test
	public void aGreetingOpensTheAppAndIsNotShownAgain() throws Exception {
		startThenLeave();
		String message = "{'FAVOUR':{'res':'0','resText':''},'CLIENTPUSHINFO':{'id':'7','pushType':1,"
				+ "'itemType':7,'itemid':0,'itemLink':'','endDate':'2027-01-31','title':'新年快乐'}}";
		// The same intent is delivered twice. After cancelAll clears the first notification, the
		// second delivery, with the same id 7, must post nothing.
		Intent push = new Intent("com.baidu.android.pushservice.action.MESSAGE").putExtra("message_string", message);
		new PushMessageReceiver().onReceive(app, push);
		assertEquals(NewMainActivity.class, tap(notifications().get(0)).getClass());
		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		new PushMessageReceiver().onReceive(app, push);
		assertEquals(0, notifications().size());
	}
}
