/*
 * Loads a picture file by first reading only its size and then decoding it at a power-of-two
 * reduction that keeps both sides at or below 2048 pixels.
 */
package com.dratalix.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 读取本地图片，过大的图片按2的倍数缩小
 */
public class BitmapTools {
	private static final int MAX_SIDE = 2048;

	/** 文件不存在或不是图片时返回null */
	public static Bitmap getimage(String path) {
		if (path == null || !new File(path).isFile()) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass fills outWidth and outHeight without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// For 5000×3000, sample sizes 1 and 2 leave the width above 2048 and 4 gives 1250×750, so
		// the picture decodes at a quarter size. A file that is not an image reports sizes of -1,
		// skips the loop, and the final decode returns null.
		while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
