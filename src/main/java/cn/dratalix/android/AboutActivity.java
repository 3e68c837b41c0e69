/*
 * Shows the about screen with the title bar and the app's version name from the package manager.
 * If the package lookup fails, the version text keeps its layout default.
 */
package cn.dratalix.android;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 关于我们: the app and its version.
 */
public class AboutActivity extends AltetorBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_aishang_about);
		initTop("关于我们");
		try {
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			((TextView) findViewById(R.id.about_version)).setText("版本号：" + version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
