/*
 * Receives raw samples from the wnfc reader, decodes them with ZenvaVanPlugin and tags the bytes
 * with wnfcHash. Data whose tag equals the stored verifyMode only restarts verification. New data
 * replaces signData, sends message 0 to resultHandler, builds a signature from the tag and starts
 * verification. Input is ignored while verifying is set, and data that cannot be decoded resets
 * the reader.
 */
package cn.zenvavan;

import android.os.Message;

import cn.zenvavan.data.SignatureBuilder;
import cn.zenvavan.plugin.ZenvaVanPlugin;
import cn.zenvavan.plugin.WnfcListener;
import cn.zenvavan.plugin.WnfcManager;

final class WnfcDataListener implements WnfcListener {
  final ZenvaVanActivity activity;
  
  WnfcDataListener(ZenvaVanActivity activity) { this.activity = activity; }
  
  public final void onData(short[] data, int length) {
    // Empty samples, and any data that arrives during a verification, are dropped.
    // ClearStateClickListener, SendSmsClickListener and VerifyCallback are what clear verifying.
    if (length > 0 && !this.activity.verifying) {
      byte[] bytes = ZenvaVanPlugin.wnfcDecode(data, length);
      if (bytes != null) {
        int verifyMode = ZenvaVanPlugin.wnfcHash(bytes, bytes.length);
        // same data as the last one received: only verify again
        if (verifyMode == this.activity.verifyMode) {
          ZenvaVanActivity.startVerify(this.activity); 
        } else {
          // verifying is set first so that data arriving during the following steps is ignored.
          this.activity.verifying = true;
          this.activity.signature = null;
          this.activity.verifyMode = verifyMode;
          this.activity.signData = null;
          this.activity.signData = bytes;
          Message msg = this.activity.resultHandler.obtainMessage(0);
          this.activity.resultHandler.sendMessage(msg);
          // signature was set to null just above, so this block runs every time this branch is
          // taken.
          if (this.activity.signature == null) {
            ZenvaVanActivity.prepareVerify();
            SignatureBuilder sb = new SignatureBuilder();
            sb.setHash(verifyMode);
            this.activity.signature = sb.build();
            ZenvaVanActivity.startVerify(this.activity);
          } 
        }
      } else {
        WnfcManager.getInstance().reset();
      } 
    } 
  }
}
