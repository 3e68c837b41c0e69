/*
 * Drives account authorisation and posting through a UMSocialService controller that the caller
 * passes in. doOauthVerify stores a successful authorisation in Share as a Sina or QQ flag and
 * then calls back, isAouth reads that flag, and goShare posts text and an image and reports the
 * result in a toast. A single lazily created instance serves every caller.
 */
package com.altetor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.altetor.db.Share;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 第三方分享：帐号授权与发送。授权保存在Share的帐号设置中（新浪、QQ），分享设置界面可以关掉。
 */
public class ShareManager {

	public interface callOathFinish {
		void finish();
	}

	/**
	 * Created on the first getShareManager call and reused after that; the instance itself holds
	 * no state.
	 */
	private static ShareManager manager;

	public static ShareManager getShareManager() {
		if (manager == null) {
			manager = new ShareManager();
		}
		return manager;
	}

	/** 腾讯微博和QQ空间用QQ帐号 */
	public boolean isAouth(Context context, SHARE_MEDIA media) {
		// SINA reads the Sina flag, and every other media value, not just the QQ ones, reads the
		// QQ flag.
		return media == SHARE_MEDIA.SINA ? Share.getSina(context) : Share.getQQ(context);
	}

	public void doOauthVerify(UMSocialService controller, final Context context, SHARE_MEDIA media,
			final callOathFinish finish) {
		controller.doOauthVerify(context, media, new UMSocialService.Listener() {
			@Override
			public void onComplete(SHARE_MEDIA platform, int status) {
				// On failure the toast is shown and finish is not called, so a caller waiting on
				// the callback gets no signal.
				if (status != UMSocialService.OK) {
					Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
					return;
				}
				// The flag is chosen by the platform in the reply, not by the media requested, and
				// any platform other than SINA sets the QQ flag.
				if (platform == SHARE_MEDIA.SINA) {
					Share.saveSinaSNS(context, true);
				} else {
					Share.saveQQSNS(context, true);
				}
				// Runs only after the flag is saved, so isAouth already returns true inside the
				// callback; finish must not be null when the authorisation succeeds.
				finish.finish();
			}
		});
	}

	public void goShare(UMSocialService controller, String text, final Context context, SHARE_MEDIA media,
			Bitmap image) {
		controller.postShare(context, media, text, image, new UMSocialService.Listener() {
			@Override
			public void onComplete(SHARE_MEDIA platform, int status) {
				// The toast is the only outcome report; the caller is not told whether the post
				// succeeded.
				Toast.makeText(context, status == UMSocialService.OK ? "分享成功" : "分享失败", Toast.LENGTH_SHORT)
						.show();
			}
		});
	}
}
