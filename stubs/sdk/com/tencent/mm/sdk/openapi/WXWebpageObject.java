// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi): a web page as a message's content.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {
	public String webpageUrl;
}
