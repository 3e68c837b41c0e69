/*
 * Handles the server reply to a verification request. A reply with retData builds a new signature
 * and continues in BackgroundTask. A reply without retData, or a failure, sets verifyResult to 1,
 * hides the loading indicator and resets state. Failures also show a message and the failure
 * image, and network-related failures offer the SMS fallback. onFinish always calls handleBack.
 */
package cn.zenvavan;

import android.view.View;

import cn.zenvavan.data.DataMap;
import cn.zenvavan.data.SignatureBuilder;
import cn.zenvavan.net.HostConfig;
import cn.zenvavan.net.ResponseCallback;

final class VerifyCallback implements ResponseCallback {
  final ZenvaVanActivity activity;
  
  VerifyCallback(ZenvaVanActivity activity) { this.activity = activity; }
  
  public final void onSuccess(DataMap params) {
    // A null retData is treated as a failed verification.
    byte[] signature = (byte[])params.get("retData");
    if (signature != null) {
      SignatureBuilder sb = new SignatureBuilder();
      // The builder takes the activity's current verifyMode as its hash, which pairs the returned
      // data with the tag stored by WnfcDataListener.
      sb.setHash(this.activity.verifyMode);
      sb.setData(signature);
      this.activity.signature = sb.build();
      (new BackgroundTask(this.activity)).execute(new String[] { "" });
      this.activity.verifyResult = 0;
    } else {
      this.activity.verifyResult = 1;
      ZenvaVanActivity.hideLoading(this.activity);
      this.activity.signature = null;
      this.activity.signData = null;
      this.activity.verifying = false;
    } 
  }
  
  public final void onFailure(String errorMsg) {
    this.activity.verifyResult = 1;
    ZenvaVanActivity.hideLoading(this.activity);
    this.activity.signature = null;
    this.activity.verifying = false;
    // drop the five-character failure prefix
    if (errorMsg.contains("操作失败：")) {
      errorMsg = errorMsg.substring(5);
    } 
    this.activity.instructionText.setText(String.format("验证失败：%s", errorMsg));
    this.activity.resultImageView.setVisibility(View.VISIBLE);
    this.activity.resultImageView.setBackgroundDrawable(this.activity.failureDrawable);
    // The SMS fallback is offered only when the failure is network related. It sends signData,
    // so signData is kept for it; SendSmsClickListener and ClearStateClickListener clear it.
    if (errorMsg.contains("网络错误") || !HostConfig.isNetworkAvailable(this.activity))
      this.activity.showSmsDialog(); 
    else
      this.activity.signData = null;
  }
  
  public final boolean onFinish() {
    ZenvaVanActivity.handleBack(this.activity);
    return true;
  }
}
