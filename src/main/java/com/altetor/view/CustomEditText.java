/*
 * An EditText that only passes the XML constructor's arguments on and adds no behaviour.
 */
package com.altetor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 对话框中的输入框
 */
public class CustomEditText extends EditText {

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
