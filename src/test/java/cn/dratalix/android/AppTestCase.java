package cn.dratalix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.ShopServer;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.db.Share;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs the app under Robolectric against the backend stand-in, which each test starts on its
 * port and stops after.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	protected ShopServer backend;

	@Before
	public void startBackend() throws Exception {
		// A new server is started for every test and stopped after it, so backend changes made in
		// one test do not reach the next.
		backend = ShopServer.start(new File("stubs"));
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/** Lets the main looper and the app's requests run until the condition holds (30 s at most). */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		// The condition is checked before any idling, so one that already holds returns after only
		// the final idle.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Without arguments this runs only tasks already due and never moves the looper clock,
			// so delayed messages need an explicit idle for a duration.
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// The interrupt is rethrown unchecked so that callers and lambdas need not declare
				// it.
				throw new RuntimeException(e);
			}
		}
		// One more idle lets work posted by whatever made the condition true run before the caller
		// asserts.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Holds the app's requests from now on, unsent, so that a screen can be used while they are in
	 * flight.
	 */
	protected static List<Runnable> holdRequests() {
		List<Runnable> held = new ArrayList<Runnable>();
		// Every AsyncTask executed after this goes into the list instead of running, until
		// release() resets the executor.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		return held;
	}

	/** Sends the held requests in the order they were made; their replies come as the looper runs. */
	protected static void release(List<Runnable> held) throws InterruptedException {
		// The executor is reset first, so tasks started while the held ones run execute normally
		// and are not added to the list being iterated.
		ShadowPausedAsyncTask.overrideExecutor(null);
		// The held tasks run off the test thread, and join() returns only after all their
		// background work is done. Their results reach the UI only on a later looper idle.
		Thread sender = new Thread(() -> held.forEach(Runnable::run));
		sender.start();
		sender.join();
	}

	/** The text of a TextView under the view. */
	protected static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	protected static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/** Waits until the activity starts another, then creates and shows that one. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent[] started = new Intent[1];
		// The array carries the intent out of the lambda. getNextStartedActivity consumes what it
		// returns, so the intent is stored the one time it is not null.
		waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		// This fails if the activity started some other screen first.
		assertEquals(type.getName(), started[0].getComponent().getClassName());
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}

	/**
	 * A user who logged in on an earlier run: the saved login of that user of the seed data, as
	 * the application loads it at its start.
	 */
	protected static AltetorApplication returningUser(String uid, String phone, String password) {
		AltetorApplication app = (AltetorApplication) RuntimeEnvironment.getApplication();
		UserInfoAction user = new UserInfoAction();
		user.setUid(uid);
		user.setPhoneno(phone);
		user.setPassWord(password);
		user.setStatus("1");
		Share.saveUserName(app, user);
		// The login is read back through Share, so app.userInfo holds what Share loads rather than
		// the object built above.
		app.userInfo = Share.getuserName(app);
		return app;
	}

	/** Starts the app from its splash and returns the main screen. */
	protected static NewMainActivity startApp() {
		SlashActivity splash = Robolectric.buildActivity(SlashActivity.class).setup().get();
		// This moves the looper clock 3 s so that work the splash posted with a delay of up to
		// that runs.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		NewMainActivity main = next(splash, NewMainActivity.class);
		assertNotNull(main);
		return main;
	}
}
