// Stand-in for the Umeng social SDK (com.umeng.socialize): the share controller; every account authorizes, posts go nowhere.
package com.umeng.socialize.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Both calls report success (OK) later, on the main looper, as the SDK's own screens would. */
public class UMSocialService {
	public static final int OK = 200;

	public interface Listener {
		void onComplete(SHARE_MEDIA platform, int status);
	}

	public UMSocialService(String descriptor) {
	}

	public void doOauthVerify(Context context, SHARE_MEDIA platform, Listener listener) {
		complete(listener, platform);
	}

	public void postShare(Context context, SHARE_MEDIA platform, String text, Bitmap image, Listener listener) {
		complete(listener, platform);
	}

	private static void complete(final Listener listener, final SHARE_MEDIA platform) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(platform, OK);
			}
		});
	}
}
