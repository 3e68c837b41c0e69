/*
 * Draws 27 index characters, # followed by A to Z, stacked from top to bottom, and maps the
 * vertical position of a touch to one of them, telling the listener only when the touched index
 * changes within a gesture.
 */
package com.altetor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧的字母索引条：触摸时把触到的字母的序号（0为#，1-26为A-Z）告诉监听者
 */
public class MySideBar extends View {
	private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnTouchingLetterChangedListener listener;
	/**
	 * -1 means nothing has been reported yet; it is reset on ACTION_UP, so the next touch reports
	 * its letter even if it is the same as before.
	 */
	private int choose = -1;

	public MySideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.rgb(0x66, 0x66, 0x66));
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each letter gets a 27th of the height: at 540 px, h is 20, the text size is 80% of
		// min(20, width), and letter i sits on baseline 20i+16.
		float h = getHeight() / (float) LETTERS.length();
		paint.setTextSize(Math.min(h, getWidth()) * 0.8f);
		for (int i = 0; i < LETTERS.length(); i++) {
			canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, h * (i + 1) - h * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// At a height of 540, y=100 gives 100/540×27 = 5, which is E; touches above or below the
		// bar are clamped to index 0 or 26.
		int index = (int) (event.getY() / getHeight() * LETTERS.length());
		index = Math.max(0, Math.min(LETTERS.length() - 1, index));
		// ACTION_UP reports nothing. With no listener, choose is not updated, so a listener set
		// during a gesture still receives the current letter.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			choose = -1;
		} else if (index != choose && listener != null) {
			choose = index;
			listener.onTouchingLetterChanged(index);
		}
		// Returning true keeps move and up events coming to this view.
		return true;
	}

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(int s);
	}
}
