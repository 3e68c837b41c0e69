/*
 * Declares six parameterless void callbacks, all of which an implementing class must supply.
 */
package com.altetor.interfaceListener;

public interface DetailsListener {

	public abstract void showPinPai();

	public abstract void showShangChang();

	public abstract void showZiBan();

	public abstract void callTel();

	public abstract void goFenDian();
	public abstract void  goMap();

}
