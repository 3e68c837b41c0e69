package com.altetor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the detail pages: tells its listener when it is scrolled to the top (up) or to
 * the bottom (down).
 */
public class MyScrollView extends ScrollView {
	/** 用户是否触摸过 */
	public boolean istouch;
	private OnScrollChangedListener listener;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollChangedListener(OnScrollChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// With no child there is no content height to compare against.
		if (listener == null || getChildCount() == 0) {
			return;
		}
		// Bottom means the visible bottom reaches the child's height, for example t 700 plus
		// height 300 against 1000. Either call repeats on every scroll step at that edge.
		if (t == 0) {
			listener.up();
		} else if (t + getHeight() >= getChildAt(0).getHeight()) {
			listener.down();
		}
	}
}
