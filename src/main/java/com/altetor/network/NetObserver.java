/*
 * Callbacks NetManager uses to deliver either an error code or a parsed request.
 */
package com.altetor.network;

public interface NetObserver {

    void notifyError(int code, int type);

    void getResult(Request request);
}
