/*
 * Single-method callback contract: onTabReselect takes no arguments and returns nothing.
 */
package com.altetor.listener;

public interface OnTabReselectListener {
	public void onTabReselect();
}
