/*
 * Hosts the bottom-tab main screen. Each tab click starts that tab's activity through the
 * LocalActivityManager and puts its decor view into main_framLayout, replacing what was shown. The
 * personal tab is not embedded: it starts a separate activity, chosen by whether a password is
 * stored. onCreate loads the featured tab first, then starts the HeartTimer.
 */
package cn.dratalix.android;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.dratalix.service.HeartTimer;

/**
 * 主界面：底部tab切换精选、逛街、优惠、晒单、爱尚，tab的界面放在main_framLayout中
 */
public class NewMainActivity extends ActivityGroup implements View.OnClickListener {

	/**
	 * Ids of the tab buttons; used to attach the listener and to mark only the clicked tab as
	 * selected.
	 */
	private static final int[] TABS = { R.id.main_jingxuan_layout, R.id.main_guangjie_layout,
			R.id.main_youhuijuan_layout, R.id.main_shaidan_layout, R.id.main_wodeaishang_layout };

	FrameLayout mainLayout;
	AltetorApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		app = (AltetorApplication) getApplication();
		mainLayout = (FrameLayout) findViewById(R.id.main_framLayout);
		for (int id : TABS) {
			findViewById(id).setOnClickListener(this);
		}
		// Calls onClick directly so the featured tab is selected and loaded on start.
		onClick(findViewById(R.id.main_jingxuan_layout));
		// 后台时定时获取推送
		HeartTimer.getInstance(getApplicationContext()).execute();
	}

	@Override
	public void onClick(View v) {
		Class<?> tab;
		switch (v.getId()) {
		case R.id.main_jingxuan_layout:
			tab = JingXuanActivity.class;
			break;
		case R.id.main_guangjie_layout:
			tab = GuangJieActivity.class;
			break;
		case R.id.main_youhuijuan_layout:
			tab = MingPinActivity.class;
			break;
		case R.id.main_wodeaishang_layout:
			// 爱尚是单独的界面，没有登录时进入登录界面
			startActivity(new Intent(this, TextUtils.isEmpty(app.userInfo.getPassWord()) ? LandedActivity.class
					: MyCenterNewActivity.class));
			// Returns before the selection loop, so the previously selected tab stays highlighted.
			return;
		case R.id.main_shaidan_layout:
			tab = ShaiDanActivity.class;
			break;
		default:
			return;
		}
		for (int id : TABS) {
			findViewById(id).setSelected(id == v.getId());
		}
		Intent in = new Intent(this, tab);
		// Each tab class is started under its simple class name as the LocalActivityManager id.
		in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mainLayout.removeAllViews();
		mainLayout.addView(getLocalActivityManager().startActivity(tab.getSimpleName(), in)
				.getDecorView());
	}
}
