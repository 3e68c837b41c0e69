/*
 * Drives the app under Robolectric with native graphics on a 360x640 dp xhdpi screen. It resolves
 * the package's launcher activity and sets it up. Then, for 15 seconds of wall time, it idles the
 * main looper and follows each activity start that the current top activity requests, making the
 * new activity the top. Afterwards it renders the top activity's decor view into a bitmap, writes
 * it out as a PNG and prints the non-empty text of each shown TextView beneath it, depth first.
 */
package cn.dratalix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the app in Robolectric as a phone would. It launches the manifest's launcher
 * activity, lets the clock run, starts each activity the app asks for, then saves the screen as
 * target/screen.png and prints the texts on it. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

	@Test
	public void start() throws Exception {
		// The intent is limited to the app's own package so the query returns only its launcher
		// activities; get(0) throws if the manifest declares none.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0).get(0);
		// setClassName makes the intent explicit, which launch needs because it reads
		// getComponent().
		launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		Activity top = launch(launcher);
		System.out.println("started " + top.getClass().getSimpleName());
		// Each pass advances the looper by 100 ms and checks only the current top activity, taking
		// at most one started intent per pass.
		for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end;) {
			ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
			Intent next = shadowOf(top).getNextStartedActivity();
			if (next != null) {
				top = launch(next);
				System.out.println("started " + top.getClass().getSimpleName());
			}
			// The short real sleep gives background threads time to finish work whose results the
			// next idle delivers.
			Thread.sleep(20);
		}
		View screen = top.getWindow().getDecorView();
		// The decor view was laid out by setup(), so its size is the configured screen; a zero
		// width or height would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory, and FileOutputStream throws if
		// target does not exist there.
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen of " + top.getClass().getSimpleName() + " saved as " + png);
		System.out.println("texts on screen:");
		printTexts(screen);
	}

	/**
	 * asSubclass throws ClassCastException when the named class is not an Activity; setup() runs
	 * create, start, postCreate, resume and visible, and getIntent() returns the passed intent.
	 */
	private static Activity launch(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Returns at any view that is not shown, because isShown is false when the view or an ancestor
	 * is not visible, so hidden subtrees are skipped entirely.
	 */
	private static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
