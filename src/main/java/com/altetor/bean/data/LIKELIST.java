/*
 * Holds one search suggestion with an id, a type, a plain name and an optional SpannableString.
 * SearchAdapter shows the styled text when it is non-null and falls back to the name.
 */
package com.altetor.bean.data;

import android.text.SpannableString;

/**
 * 搜索联想
 */
public class LIKELIST {

	private int id;
	private String name;
	private SpannableString string;
	private String type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public SpannableString getString() {
		return string;
	}

	public void setString(SpannableString string) {
		this.string = string;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
