/*
 * Single-method callback contract: implementers supply dialogCancel, which takes no arguments and
 * returns nothing.
 */
package com.altetor.listener;

/**
 * 当dialog消失之后，需要产生消极事件， 那么就可以调用该接口定义的方法
 */
public interface DialogCancleInterface {
	public void dialogCancel();
}
