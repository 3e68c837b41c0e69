/*
 * Builds request payloads as DataMap objects and sends them through HostConfig with a
 * ResponseCallback. buildDeviceInfo collects the OS, the device ID and the app version.
 * submitStamp assembles a "stamp" request from the verification inputs and the device ID and
 * passes it to executeRequest.
 */
package cn.zenvavan.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import cn.zenvavan.data.DataMap;
import cn.zenvavan.net.HostConfig;
import cn.zenvavan.net.ResponseCallback;

public final class RequestBuilder {
  public static DataMap buildDeviceInfo(Context context) {
    DataMap info = new DataMap();
    info.put("os", "android");
    info.put("ua", "");
    TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    info.put("imei", tm.getDeviceId());
    try {
      // The package name comes from the package of the context's class, so the lookup succeeds
      // only when that matches the installed package name. Any exception sets both version fields
      // to empty strings.
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getClass().getPackage().getName(), PackageManager.GET_CONFIGURATIONS);
      info.put("verCode", Integer.valueOf(packageInfo.versionCode));
      info.put("verStr", packageInfo.versionName);
    } catch (Exception e) {
      info.put("verCode", "");
      info.put("verStr", "");
    } 
    return info;
  }
  
  public static void executeRequest(Context context, DataMap content, String method, ResponseCallback callback) {
    (new HostConfig(context, method, callback)).execute(new DataMap[] { content });
  }
  
  public static void submitStamp(Context context, String passId, String userCode, String extendParams, byte[] stampData, String alt, ResponseCallback callback) {
    // Each optional argument is added only when non-null, so missing values are left out rather
    // than sent as null. alt is sent under the key "number".
    DataMap inputData = new DataMap();
    if (passId != null)
      inputData.put("passId", passId); 
    if (userCode != null)
      inputData.put("userCode", userCode); 
    if (alt != null)
      inputData.put("number", alt); 
    TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    // imei is always included and is read from TelephonyManager on every call.
    inputData.put("imei", tm.getDeviceId());
    if (stampData != null)
      inputData.put("stampData", stampData); 
    DataMap fields = new DataMap();
    if (extendParams != null)
      fields.put("extendParams", extendParams); 
    // fields is added even when it is empty, and holds extendParams only when extendParams is
    // given.
    inputData.put("fields", fields);
    executeRequest(context, inputData, "stamp", callback);
  }
}
