package com.altetor.view;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

/**
 * 网络图片显示：先显示默认图片defout_ResourceId，图片由BitmapManager从缓存、SD卡或网络取得
 */
public class ImageDownloader {
	private static ImageDownloader downloader;
	public int defout_ResourceId;
	private Handler handler = new Handler();

	public static ImageDownloader getInstance(Context context) {
		if (downloader == null) {
			downloader = new ImageDownloader();
		}
		return downloader;
	}

	public void download(String url, ImageView imageView) {
		BitmapManager.getInstance().setDefaultImageId(defout_ResourceId);
		BitmapManager.getInstance().loadBitmap(url, imageView, handler);
	}
}
