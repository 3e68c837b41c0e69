/*
 * Wraps UMSnsService calls behind one shared instance and small integer codes: 1 maps to
 * SHARE_TO.SINA, 2 to TENC and 3 to RENR, and any other code does nothing. SNSShare handles only
 * codes 1 and 2. SNSoauth stores the caller's snsAouth before it starts the oauth flow, and the
 * single listener later reports the outcome to whichever callback was stored last.
 */
package com.altetor.util;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.api.exp.UMSNSException;
import com.umeng.api.sns.UMSnsService;
import com.umeng.api.sns.UMSnsService.DataSendCallbackListener;
import com.umeng.api.sns.UMSnsService.SHARE_TO;

public class Umeng {

	private static Umeng umeng;
	private Activity activity;

	private Umeng(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The first call fixes the activity; later calls return that same instance and ignore their
	 * argument.
	 */
	public static Umeng getUmeng(Activity activity) {
		if (umeng == null) {
			umeng = new Umeng(activity);
		}
		return umeng;
	}

	/**
	 * Returns false for any code outside 1 to 3 without asking the service.
	 */
	public boolean isAouth(int type) {
		boolean authorized = false;
		switch (type) {
		case 1:
			System.out.println("sina");
			authorized = UMSnsService.isAuthorized(activity, SHARE_TO.SINA);
			break;
		case 2:
			System.out.println("QQ");
			authorized = UMSnsService.isAuthorized(activity, SHARE_TO.TENC);

			break;
		case 3:
			authorized = UMSnsService.isAuthorized(activity, SHARE_TO.RENR);
			break;
		default:
			break;
		}
		return authorized;

	}

	/**
	 * Callback from the most recent SNSoauth call, read by listener when the flow ends; while it
	 * is null, outcomes are dropped.
	 */
	snsAouth sns;

	public interface snsAouth {
		public void oauthOk();

		public void oauthError();
	}

	UMSnsService.OauthCallbackListener listener = new UMSnsService.OauthCallbackListener() {

		@Override
		public void onError(UMSNSException exp, SHARE_TO shareTo) {
			if (sns != null) {
				sns.oauthError();
			}
		}



		@Override
		public void onComplete(Bundle value, SHARE_TO platform) {
			if (sns != null) {
				sns.oauthOk();
			}
		}
	};

	public void SNSoauth(int type, snsAouth callback) {
		sns = callback;
		switch (type) {
		case 1:
			UMSnsService.oauthSina(activity, listener);
			break;
		case 2:
			UMSnsService.oauthTenc(activity, listener);
			break;
		case 3:
			UMSnsService.oauthRenr(activity, listener);
			break;
		default:
				break;
			}
	}

	public void writeOffAccount(int type) {
		switch (type) {
		case 1:
			UMSnsService.writeOffAccount(activity, SHARE_TO.SINA);
			break;
		case 2:
			UMSnsService.writeOffAccount(activity, SHARE_TO.TENC);
			break;
		case 3:
			UMSnsService.writeOffAccount(activity, SHARE_TO.RENR);
			break;
		default:
			break;
		}
	}

	/**
	 * Uses the activity passed here rather than the stored one, and passes bim, content and
	 * listener straight to the service.
	 */
	public void SNSShare(int type, Activity activity, byte[] bim, String content, DataSendCallbackListener listener) {
		switch (type) {
		case 1:
			UMSnsService.shareToSina(activity, bim, content, listener);
			break;
		case 2:
			UMSnsService.shareToTenc(activity, bim, content, listener);
			break;
		default:
				break;
			}
	}
}
