/*
 * Landing-screen variant for phone binding: requestBangDing forwards to the activity, while the
 * password-reset request does nothing.
 */
package com.altetor.landInterface;

import cn.dratalix.android.LandedActivity;

public class BangDingPhone extends LandAbstract {

	public BangDingPhone(LandedActivity activity) {
		super(activity);
	}

	@Override
	public void requestBangDing() {
		activity.requestBangDing();
	}

	// 绑定手机的界面无重置密码这层意思
	@Override
	public void requestWangji() {

	}

}
