// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi): sending a message to WeChat.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

	public static class Req extends BaseReq {
		public WXMediaMessage message;
	}
}
