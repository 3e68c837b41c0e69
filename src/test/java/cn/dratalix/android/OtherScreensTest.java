package cn.dratalix.android;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import cn.dratalix.android.character.CharacterMerchantActivity;

import com.dratalix.android.character.CharacterActivity;
import com.dratalix.des.DesDemo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 33: the other screens of the tree that the manifest declares start and do their part. */
public class OtherScreensTest extends AppTestCase {

	@Test
	public void theDeclaredScreensStart() {
		for (Class<? extends Activity> screen : java.util.Arrays.asList(PushTextActivity.class,
				ShangChangActionActivity.class, TuKuActivity.class, DesDemo.class)) {
			assertTrue(Robolectric.buildActivity(screen).setup().get().getWindow().getDecorView().isShown());
		}
		CharacterActivity demo = Robolectric.buildActivity(CharacterActivity.class).setup().get();
		assertTrue(((ListView) demo.findViewById(R.id.listInfo)).getCount() > 0);
	}

	@Test
	public void theOlderMallPickerLoadsTheNearbyMallsWhenItGetsNone() {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), CharacterMerchantActivity.class).putExtras(new Bundle());
		CharacterMerchantActivity picker = Robolectric.buildActivity(CharacterMerchantActivity.class, in).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.listInfo);
		waitFor(() -> list.getCount() == 5);
	}
}
