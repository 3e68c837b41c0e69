package cn.dratalix.android;

import com.android.sdksandbox.flags.CustomFeatureFlags;
import com.android.sdksandbox.flags.Flags;

import org.robolectric.util.ReflectionHelpers;

/**
 * The application as Robolectric hosts it. On SDK 35 LocalActivityManager (the tab hosts) asks
 * the SDK-sandbox service about each child activity, which Robolectric lacks; with the sandbox
 * flags off no child is taken for a sandbox activity.
 */
public class TestAltetorApplication extends AltetorApplication {

	@Override
	public void onCreate() {
		// Every flag reads false, the sandbox ones included. It is set before super.onCreate runs.
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS",
				new CustomFeatureFlags((name, flag) -> false));
		super.onCreate();
	}
}
