/*
 * Landing-screen variant for password reset: only requestWangji reaches the activity, and the bind
 * request is ignored.
 */
package com.altetor.landInterface;

import cn.dratalix.android.LandedActivity;

public class WangJiMiMa extends LandAbstract {

	public WangJiMiMa(LandedActivity activity) {
		super(activity);
	}

	@Override
	public void requestBangDing() {
	}

	@Override
	public void requestWangji() {
		activity.requestWangJi();
	}

}
