// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi): a request from WeChat.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
}
