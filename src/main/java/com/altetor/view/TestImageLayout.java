/*
 * A RelativeLayout that shows a progress bar while BitmapManager loads an image from a URL into
 * iconImg. The handler passed to the loader hides the bar when it receives a message, and logs a
 * failure when what is 1. The bar, imgLayout and iconImg fields are set only through the setters,
 * never inflated here, so setBar and setIconImg must run before show, gone or requestImage.
 */
package com.altetor.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.altetor.util.Log;

public class TestImageLayout extends RelativeLayout {

	Context context;
	ProgressBar bar;

	public ProgressBar getBar() {
		return bar;
	}

	public void setBar(ProgressBar bar) {
		this.bar = bar;
	}

	public LinearLayout getImgLayout() {
		return imgLayout;
	}

	public void setImgLayout(LinearLayout imgLayout) {
		this.imgLayout = imgLayout;
	}

	public LjwImageView getIconImg() {
		return iconImg;
	}

	public void setIconImg(LjwImageView iconImg) {
		this.iconImg = iconImg;
	}

	LinearLayout imgLayout;
	LjwImageView iconImg;

	@Override
	public Handler getHandler() {
		return handler;
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this view, so
	 * handleMessage runs on that thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Log.i("--------gone");
			gone();
			if (msg.what == 1) {
				Log.i("加载图片失败");
			}
		}
	};

	public TestImageLayout(Context context) {
		super(context);
		this.context = context;
	}

	public TestImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void gone() {
		bar.setVisibility(View.GONE);
	}

	public void show() {
		bar.setVisibility(View.VISIBLE);
	}

	public void requestImage(String logoUrl, int resId) {

		if (!bar.isShown()) {
			show();
		}

		Log.i("ljw--TesetImagelayout   requestImage");
		// Set before loadBitmap so that this load uses resId as its default image.
		BitmapManager.getInstance().setDefaultImageId(resId);

		// The literal text "null" is treated the same as an empty URL, and no load is started for
		// it.
		if (!TextUtils.isEmpty(logoUrl) && !"null".equals(logoUrl)) {
			BitmapManager.getInstance().loadBitmap(logoUrl, iconImg, handler);

		} else {
			gone();
		}

		gone();
	}

}
