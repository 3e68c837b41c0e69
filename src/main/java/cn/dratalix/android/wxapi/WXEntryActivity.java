/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent hand the current intent to the IWXAPI,
 * which dispatches it to onReq or onResp. onResp maps the response error code to a string resource
 * and shows it as a long toast. onCreate calls finish() right after handling, so the activity
 * closes once dispatch returns.
 */
package cn.dratalix.android.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.dratalix.android.AltetorBaseActivity;
import cn.dratalix.android.R;

import com.altetor.util.Log;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AltetorBaseActivity implements IWXAPIEventHandler {
	IWXAPI api;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
	// The boolean tells whether the SDK recognised and handled the intent; here it is only logged.
	boolean isHandleOK=api.handleIntent(getIntent(), this);
	Log.i("altetor", "WX.ACTIVITY"+isHandleOK);
	finish();
}
protected void onNewIntent(Intent intent) {
	super.onNewIntent(intent);
	// setIntent replaces the stored intent, so getIntent() on the next line returns this new
	// intent rather than the launch one.
	this.setIntent(intent);
	boolean isHandleOK=api.handleIntent(getIntent(), this);
	Log.i("altetor", "WX.ACTIVITY.onNewIntent"+isHandleOK);
};
	@Override
	public void onReq(BaseReq req) {
		Log.i("altetor", "onReq");
		
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.i("altetor", "onResp");
		int result = 0;
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		// Any error code not matched above ends here.
		default:
			result = R.string.errcode_unknown;
			break;
		}
		// makeText with an int looks up a string resource, and every switch branch sets result to
		// one.
		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
	}


}
