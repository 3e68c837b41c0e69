/*
 * Shows a picture from a URL in an ImageView through one shared instance. On a mobile connection
 * with the mobile-image setting off it shows only the default resource; otherwise it sets the
 * default image on BitmapManager and hands it the URL, the view and this object's Handler.
 */
package com.altetor.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.widget.ImageView;

import com.altetor.data.Constants;
import com.altetor.util.EUtil;

/**
 * 网络图片显示：先显示默认图片defout_ResourceId，图片由BitmapManager从缓存、SD卡或网络取得；
 * 移动网络下只有设置了“在移动网络下显示图片”才取图片
 */
public class ImageDownloader {
	private static ImageDownloader downloader;
	public int defout_ResourceId;
	/**
	 * new Handler() binds to the looper of the thread that creates the instance, so the first
	 * getInstance call must run on a thread that has one, normally the main thread.
	 */
	private Handler handler = new Handler();

	public static ImageDownloader getInstance(Context context) {
		if (downloader == null) {
			downloader = new ImageDownloader();
		}
		return downloader;
	}

	public void download(String url, ImageView imageView) {
		NetworkInfo net = EUtil.checkNetwork(imageView.getContext());
		// A null NetworkInfo, meaning no connection, does not match this test, so the load is
		// still attempted.
		if (!Constants.isSettingMobile && net != null && net.getType() == ConnectivityManager.TYPE_MOBILE) {
			imageView.setImageResource(defout_ResourceId);
			return;
		}
		// Set on every call so that a change to defout_ResourceId takes effect on the next
		// download.
		BitmapManager.getInstance().setDefaultImageId(defout_ResourceId);
		BitmapManager.getInstance().loadBitmap(url, imageView, handler);
	}
}
