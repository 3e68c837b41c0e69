/*
 * Dialog button handler that resets the activity's verification state: it drops signature and
 * signData, sets verifyMode back to 0 and clears verifying, so that WnfcDataListener accepts
 * reader data again.
 */
package cn.zenvavan;

import android.content.DialogInterface;

final class ClearStateClickListener implements DialogInterface.OnClickListener {
  final ZenvaVanActivity activity;
  
  ClearStateClickListener(ZenvaVanActivity activity) { this.activity = activity; }
  
  public final void onClick(DialogInterface dialog, int which) {
    this.activity.signature = null;
    this.activity.verifyMode = 0;
    this.activity.signData = null;
    this.activity.verifying = false;
  }
}
