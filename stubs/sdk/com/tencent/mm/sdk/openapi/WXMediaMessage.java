// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi): a message to share.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	public String title;

	public WXMediaMessage(WXWebpageObject object) {
	}
}
