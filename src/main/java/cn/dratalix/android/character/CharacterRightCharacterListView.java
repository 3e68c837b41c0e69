/*
 * Draws the letters A to Z in equal slots down the full height of the view and reports the letter
 * under the finger while it is pressed or dragged. The listener hears only changes: a touch that
 * stays in one slot reports once, and lifting or cancelling clears the remembered slot so that the
 * next touch on that slot reports again.
 */
package cn.dratalix.android.character;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧的字母索引：按下或滑过一个字母时通知这个字母（大写）
 */
public class CharacterRightCharacterListView extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private OnTouchingLetterChangedListener listener;
	/**
	 * Index of the last reported letter, or -1 when no gesture is in progress.
	 */
	private int choose = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CharacterRightCharacterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Example: a view 520 pixels tall gives 20-pixel slots and 16-pixel text, so "A" sits on
		// baseline 16 and "Z" on baseline 516, centred horizontally by the centre alignment.
		float h = (float) getHeight() / LETTERS.length;
		paint.setTextSize(h * 0.8f);
		for (int i = 0; i < LETTERS.length; i++) {
			canvas.drawText(LETTERS[i], getWidth() / 2f, h * (i + 1) - h * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			return true;
		}
		// With height 520, y = 130 gives 130 / 520 * 26 = 6.5, which truncates to 6, or "G".
		// Points dragged above or below the view fall outside 0..25 and are ignored.
		int i = (int) (event.getY() / getHeight() * LETTERS.length);
		if (i != choose && i >= 0 && i < LETTERS.length) {
			choose = i;
			if (listener != null) {
				listener.onTouchingLetterChanged(LETTERS[i]);
			}
		}
		// Consuming every event keeps the rest of the gesture coming to this view.
		return true;
	}
}
