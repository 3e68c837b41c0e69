// Stand-in for the old Umeng SNS SDK (com.umeng.api.sns): no account is authorized, sharing sends nothing.
package com.umeng.api.sns;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.api.exp.UMSNSException;

/** oauth* report completion later, on the main looper; nothing is kept, so isAuthorized stays false. */
public class UMSnsService {

	public enum SHARE_TO {
		SINA, TENC, RENR
	}

	public interface OauthCallbackListener {
		void onError(UMSNSException exception, SHARE_TO platform);

		void onComplete(Bundle value, SHARE_TO platform);
	}

	public interface DataSendCallbackListener {
	}

	public static boolean isAuthorized(Activity activity, SHARE_TO platform) {
		return false;
	}

	public static void oauthSina(Activity activity, OauthCallbackListener listener) {
		complete(listener, SHARE_TO.SINA);
	}

	public static void oauthTenc(Activity activity, OauthCallbackListener listener) {
		complete(listener, SHARE_TO.TENC);
	}

	public static void oauthRenr(Activity activity, OauthCallbackListener listener) {
		complete(listener, SHARE_TO.RENR);
	}

	/**
	 * Reports success with an empty Bundle, shows no sign-in screen and never calls onError,
	 * whereas the real SDK has the user authorize the account first.
	 */
	private static void complete(final OauthCallbackListener listener, final SHARE_TO platform) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(new Bundle(), platform);
			}
		});
	}

	public static void writeOffAccount(Activity activity, SHARE_TO platform) {
	}

	public static void shareToSina(Activity activity, byte[] image, String content,
			DataSendCallbackListener listener) {
	}

	public static void shareToTenc(Activity activity, byte[] image, String content,
			DataSendCallbackListener listener) {
	}
}
