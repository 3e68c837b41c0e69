/*
 * Declares five parameterless void callbacks that every implementing class must provide.
 */
package com.altetor.interfaceListener;

public interface TopBtListener {

	public void back();

	public void left2();

	public void right2();

	public void miaoSha();

	public void share();

}
