/*
 * Draws its own word-wrapped text with a private Paint instead of relying on TextView layout.
 * SetText stores the string, each measure pass wraps it character by character against the
 * measured width into m_String and derives the height, and onDraw paints those lines. The text
 * width and height are static fields, so all instances share them, and onMeasure must set the
 * width before the height step wraps against it.
 */
package com.altetor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratalix.android.R;

import com.altetor.util.Log;

import java.util.Vector;

public class My_TextView extends TextView {

	private Paint mPaint = null;
	private int m_iFontHeight;
	private String string = "";
	private float LineSpace = 0;
	/**
	 * Static, so every instance shares them: the last view measured overwrites the width and
	 * wrapped height of any other.
	 */
	public static int m_iTextHeight;
	public static int m_iTextWidth;
	/**
	 * Wrapped lines, rebuilt by initHeight on each measure and drawn by onDraw.
	 */
	Vector<String> m_String = new Vector<String>();

	boolean isFocused = false;

	public My_TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.CYTextView);
		float fontSize = typedArray
				.getDimension(R.styleable.CYTextView_textSize,
						dip2px(context, 16));
		int color = typedArray.getColor(R.styleable.CYTextView_textColor,
				0xffff0000);
		typedArray.recycle();
		LineSpace = 1;
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setTextSize(fontSize);
		mPaint.setColor(color);

		this.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
		Paint.FontMetrics fm = mPaint.getFontMetrics();
		// Line pitch in pixels: glyph height rounded up, plus the one-pixel LineSpace.
		m_iFontHeight = (int) Math.ceil(fm.descent - fm.ascent)
				+ (int) LineSpace;
	}

	public static int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to nearest: 16 dp at density 1.5 gives 24 + 0.5 = 24.5, cast to 24.
		return (int) (dipValue * scale + 0.5f);
	}

	@Override
	public boolean isFocused() {
		return isFocused;
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int x = 2;
		int y = 0;
		for (int i = 0; i < m_String.size(); i++) {
			String conts = m_String.elementAt(i);
			Paint.FontMetrics fm = mPaint.getFontMetrics();
			// The baseline of line i sits i line pitches down plus one glyph height, so the first
			// line starts at the top; x is a fixed 2-pixel indent.
			canvas.drawText(conts, x, y + m_iFontHeight * i
					+ (int) Math.ceil(fm.descent - fm.ascent), mPaint);
		}

	}

	/**
	 * Stores text for the custom drawing only, and lines are rebuilt at the next measure. A
	 * trailing "null" is cut at its last occurrence, so "abcnull" becomes "abc"; a null argument
	 * throws.
	 */
	public void SetText(String mText) {
		
		if (mText.endsWith("null")) {
			String newText = "";
			newText = newText + mText.substring(0, mText.lastIndexOf("null"));
			string = newText;
		} else {
			string = mText;
		}
		Log.i("--------HANDLER" + string);
	}

	// 测量view大小代码

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthSize = measureWidth(widthMeasureSpec);
		// Must be set before measureHeight, because initHeight wraps against this width.
		m_iTextWidth = widthSize;
		int heightSize = measureHeight(heightMeasureSpec);
		setMeasuredDimension(widthSize, heightSize);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				widthSize, heightSize);
		// Replaces the layout params with LinearLayout params of the measured size on every
		// measure.
		this.setLayoutParams(param);
	}

	/**
	 * 测量view的宽度 如果是wrap_content 可定义为默认宽度，如果是match_parent 默认为最大宽度
	 */
	private int measureWidth(int measureSpec) {

		// 500 is used only in UNSPECIFIED mode; AT_MOST and EXACTLY both take the spec size.
		int result = 500;
		int specMode = View.MeasureSpec.getMode(measureSpec);
		int specSize = View.MeasureSpec.getSize(measureSpec);

		if (specMode == View.MeasureSpec.AT_MOST) {
			result = specSize;
		} else if (specMode == View.MeasureSpec.EXACTLY) {
			result = specSize;
		}
		// 测量的宽度
		return result;
	}

	/**
	 * 测量view的高度
	 * 
	 * @param measureSpec
	 * @return
	 */
	private int measureHeight(int measureSpec) {
		int specMode = View.MeasureSpec.getMode(measureSpec);
		int specSize = View.MeasureSpec.getSize(measureSpec);
		int result = 0;

		// Runs in every mode to refill m_String for onDraw, though the wrapped height is returned
		// only in UNSPECIFIED mode.
		initHeight();
		result = m_iTextHeight;

		if (specMode == View.MeasureSpec.AT_MOST) {
			result = specSize;
		} else if (specMode == View.MeasureSpec.EXACTLY) {
			result = specSize;
		}

		return result;
	}

	private void initHeight() {
		m_iTextHeight = 0;
		m_String.clear();
		int W = 0;
		int istart = 0;
		int m_iRealLine = 0;
		for (int i = 0; i < string.length(); i++) {
			char ch = string.charAt(i);
			float[] widths = new float[1];
			String srt = String.valueOf(ch);
			mPaint.getTextWidths(srt, widths);
			// A '\n' or '\r' closes the current line without adding itself, so "\r\n" produces an
			// extra empty line.
			if (ch == '\n' || ch == '\r') {
				m_iRealLine++;
				m_String.addElement(string.substring(istart, i));
				istart = i + 1;
				W = 0;
				continue;
			}
			int w = (int) Math.ceil(widths[0]);
			// Width 100 with 30-pixel characters: after four characters W is 120, so three go on
			// the line and the fourth starts the next.
			W += w;
			// On overflow the current character is not consumed: i is stepped back so it starts
			// the next line. A character wider than the width alone stays on its own line.
			if (W > m_iTextWidth && i > istart) {
				m_iRealLine++;
				m_String.addElement(string.substring(istart, i));
				istart = i;
				i--;
				W = 0;
			} else {
				// Only a final character that fits flushes the remaining tail as the last line.
				if (i == string.length() - 1) {
					m_iRealLine++;
					m_String.addElement(string.substring(istart,
							string.length()));
				}
			}
		}

		// Adds 5 pixels of padding; empty text gives no lines and a height of 5.
		m_iTextHeight = m_iFontHeight * m_iRealLine + 5;
	}

	public void setFocused(boolean isFocused) {
		this.isFocused = isFocused;
	}

}
