/*
 * Runs prepareVerify and then startVerify for the activity on a background thread, and hides the
 * loading indicator on the UI thread once both have returned.
 */
package cn.zenvavan;

import android.os.AsyncTask;

final class BackgroundTask extends AsyncTask {
  final ZenvaVanActivity activity;
  
  BackgroundTask(ZenvaVanActivity activity) { this.activity = activity; }
  
  protected final Object doInBackground(Object... params) {
    ZenvaVanActivity.prepareVerify();
    ZenvaVanActivity.startVerify(this.activity);
    return null;
  }
  
  protected final void onPostExecute(Object result) {
    ZenvaVanActivity.hideLoading(this.activity);
  }
}
