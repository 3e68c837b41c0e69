/*
 * Error codes NetManager reports through NetObserver.notifyError, plus ErrorRequest's initial
 * type.
 */
package com.altetor.network;

public class Const {
	
	public final static int CANNOT_CONNECT_SERVER = 0xE2;
	public final static int SERVER_DATA_ERROR  = 0xE3;
	public final static int NO_NETWORK  = 0xE1;
	public final static int ERRORREQUEST = 0xE4;
}
