package cn.dratalix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.altetor.db.DBHelper;
import com.altetor.db.Share;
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

/** Job 32: pushes while the app is in the background, from the poll and from the push service. */
public class PushTest extends AppTestCase {
	final Application app = RuntimeEnvironment.getApplication();

	/** A new process: no poller of an earlier test's application. */
	@Before
	public void newProcess() {
		ReflectionHelpers.setStaticField(HeartTimer.class, "mInstance", null);
		ReflectionHelpers.setStaticField(DBHelper.class, "adapterInstance", null);
	}

	List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	Intent opens(Notification n) {
		return shadowOf(n.contentIntent).getSavedIntent();
	}

	/** The app started from its splash, then left with the home key. */
	ActivityController<NewMainActivity> startThenLeave() {
		SlashActivity splash = Robolectric.buildActivity(SlashActivity.class).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup();
		assertTrue(Share.isIntoApp(app));
		return main.pause().stop();
	}

	@Test
	public void thePollShowsANewPushOnlyWhileTheAppIsInTheBackground() {
		ActivityController<NewMainActivity> main = startThenLeave();
		HeartTimer.getInstance(app).execute();
		waitFor(() -> notifications().size() == 1);
		Intent gift = opens(notifications().get(0));
		assertEquals(JiFenDetailsActivity.class.getName(), gift.getComponent().getClassName());
		assertEquals(1, gift.getIntExtra("testerId", 0));

		main.start().resume();
		HeartTimer.getInstance(app).execute();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(1, notifications().size());
	}

	@Test
	public void theSwitchedOffPushShowsNothing() {
		Share.savePush(app, false);
		startThenLeave();
		HeartTimer.getInstance(app).execute();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(0, notifications().size());
	}

	@Test
	public void aMessageOfThePushServiceAboutFollowedShopsOpensMyMessages() {
		startThenLeave();
		new PushMessageReceiver().onReceive(app, new Intent("com.baidu.android.pushservice.action.MESSAGE")
				.putExtra("message_string", "{'FAVOUR':{'res':'0','resText':''},'CLIENTPUSHINFO':{'id':'9','pushType':1,"
						+ "'itemType':9,'itemid':3,'itemLink':'','endDate':'2027-01-31','title':'新活动'}}"));
		assertEquals(1, notifications().size());
		assertEquals("您关注的商场和品牌有新活动，快去看看吧。",
				notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(MyInfoist.class.getName(), opens(notifications().get(0)).getComponent().getClassName());
	}

	@Test
	public void aPushAlreadyShownIsNotShownAgain() {
		startThenLeave();
		String message = "{'FAVOUR':{'res':'0','resText':''},'CLIENTPUSHINFO':{'id':'7','pushType':1,"
				+ "'itemType':7,'itemid':0,'itemLink':'','endDate':'2027-01-31','title':'新年快乐'}}";
		Intent push = new Intent("com.baidu.android.pushservice.action.MESSAGE").putExtra("message_string", message);
		new PushMessageReceiver().onReceive(app, push);
		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		new PushMessageReceiver().onReceive(app, push);
		assertEquals(0, notifications().size());
	}
}
