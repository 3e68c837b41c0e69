// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi): makes the WeChat API handle.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

/**
 * registerApp accepts any id. sendReq takes the message as sent and answers as WeChat does: it
 * starts the app's wxapi.WXEntryActivity with the result (ERR_OK). handleIntent answers at once
 * (synchronously) with a response whose errCode is the intent's int extra
 * "_wxapi_baseresp_errcode" (0, ERR_OK, when absent).
 */
public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	/**
	 * checkSignature is ignored; the WeChat SDK, given true, verifies the WeChat app's signing.
	 */
	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
				handler.onResp(resp);
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				String entry = context.getPackageName() + ".wxapi.WXEntryActivity";
				context.startActivity(new Intent().setClassName(context, entry)
						.putExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				return true;
			}
		};
	}
}
