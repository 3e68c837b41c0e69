/*
 * Declares one parameterless void callback that implementers must supply.
 */
package com.altetor.interfaceListener;

public interface DialogResponse {

	public void showDialog();

}
