/*
 * Resizes a bitmap to fit inside a width×height box while keeping its aspect ratio, and can copy
 * the result into another pixel format.
 */
package com.altetor.util;

import android.graphics.Bitmap;

/**
 * 图片缩放
 */
public class BitmapTool {

	/** 按比例缩小到width×height以内；config为null时保持原图的格式 */
	public static Bitmap charge(Bitmap bitmap, Bitmap.Config config, int width, int height) {
		// The smaller ratio wins so that both sides fit: a 400×200 bitmap in a 100×100 box gets
		// scale 0.25 and becomes 100×50, and a bitmap smaller than the box gets a scale above 1
		// and is enlarged.
		float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
				Math.round(bitmap.getHeight() * scale), true);
		// The copy is made immutable because the second argument is false.
		return config == null ? scaled : scaled.copy(config, false);
	}
}
