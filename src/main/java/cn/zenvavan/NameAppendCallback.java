/*
 * On success, reads "name" from the reply's nested "fields" map, appends it to verifyContentPrefix
 * and shows the result in verifyContentText; failures change nothing. The prefix itself is
 * updated, so each later success appends the name again.
 */
package cn.zenvavan;

import cn.zenvavan.data.DataMap;
import cn.zenvavan.net.ResponseCallback;

final class NameAppendCallback implements ResponseCallback {
  final ZenvaVanActivity activity;
  
  NameAppendCallback(ZenvaVanActivity activity) { this.activity = activity; }
  
  public final void onSuccess(DataMap params) {
    DataMap data = (DataMap)params.get("fields");
    String name = data.getString("name");
    this.activity.verifyContentPrefix = this.activity.verifyContentPrefix + name;
    this.activity.verifyContentText.setText(this.activity.verifyContentPrefix);
  }
  
  public final void onFailure(String s) {}
  
  public final boolean onFinish() { return true; }
}
