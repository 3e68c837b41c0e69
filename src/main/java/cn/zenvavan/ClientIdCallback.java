/*
 * Reads "clientId" from a successful reply and stores it through ClientIdStore, initialising the
 * store with the activity first. Failures are ignored, and onFinish always returns true.
 */
package cn.zenvavan;

import cn.zenvavan.client.ClientIdStore;
import cn.zenvavan.data.DataMap;
import cn.zenvavan.net.ResponseCallback;

final class ClientIdCallback implements ResponseCallback {
  final ZenvaVanActivity activity;
  
  ClientIdCallback(ZenvaVanActivity activity) { this.activity = activity; }
  
  public final void onSuccess(DataMap params) {
    String clientId = params.getString("clientId");
    ClientIdStore.init(this.activity);
    ClientIdStore.setClientId(clientId);
  }
  
  public final void onFailure(String errorMsg) {}
  
  public final boolean onFinish() { return true; }
}
