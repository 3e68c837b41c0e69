/*
 * Forwards a named analytics event for a context to Umeng's MobclickAgent.onEvent.
 */
package com.altetor.data;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class SendUmengKey {
	public static void sendUmengKey(Context mContext,String Key){
		MobclickAgent.onEvent(mContext, Key);
	}
}
