/*
 * Two callbacks that each print a fixed string to standard output.
 */
package com.altetor.view;

public class OnScrollChangedListener{
	public void up(){
		System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
	}
	public void down(){
		System.out.println("\ufffd\ufffd\ufffd\u05f2\ufffd");
	}
}
