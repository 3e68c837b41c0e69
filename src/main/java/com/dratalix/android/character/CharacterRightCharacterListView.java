/*
 * Makes the index view from cn.dratalix.android.character available under this package, passing
 * only the XML constructor's arguments to it.
 */
package com.dratalix.android.character;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 右侧的字母索引（同cn.dratalix.android.character的索引）
 */
public class CharacterRightCharacterListView extends cn.dratalix.android.character.CharacterRightCharacterListView {

	public CharacterRightCharacterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
