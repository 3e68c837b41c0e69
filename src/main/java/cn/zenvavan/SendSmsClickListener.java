/*
 * Dialog button handler that builds an SMS fallback for a verification. It joins the bytes of the
 * hex passId, the MD5 of userCode and the raw signData, Base64-encodes the result between '#'
 * marks and opens the SMS app with that body. Verification state is then cleared the same way as
 * in ClearStateClickListener, and verifyResult is set to 3.
 */
package cn.zenvavan;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zenvavan.net.Base64Codec;
import cn.zenvavan.net.HostConfig;

import org.apache.http.util.ByteArrayBuffer;

final class SendSmsClickListener implements DialogInterface.OnClickListener {
  final ZenvaVanActivity activity;
  
  SendSmsClickListener(ZenvaVanActivity activity) { this.activity = activity; }
  
  public final void onClick(DialogInterface dialog, int which) {
    String hexStr = this.activity.passId;
    // An odd-length passId cannot be split into byte pairs, so it throws here, before any state is
    // cleared.
    if (hexStr.length() % 2 != 0)
      throw new IllegalArgumentException(); 
    char[] hexChars = hexStr.toCharArray();
    byte[] bytes = new byte[hexStr.length() / 2];
    // decode the hex string two characters at a time
    for (int i = 0, j = 0, l = hexStr.length(); i < l; i++) {
      // i advances twice per loop, once here and once in the for header. For example, "0aff" gives
      // the bytes 0x0a and 0xff.
      String hexPair = "" + hexChars[i] + hexChars[++i];
      int byteVal = Integer.parseInt(hexPair, 16) & 0xFF;
      bytes[j++] = (byte) byteVal;
    } 
    byte[] md5 = ZenvaVanActivity.md5(this.activity.userCode.getBytes());
    // The capacity is the exact total length. signData must be non-null here, which is why
    // VerifyCallback keeps it when it shows this dialog.
    ByteArrayBuffer buffer = new ByteArrayBuffer(bytes.length + md5.length + this.activity.signData.length);
    buffer.append(bytes, 0, bytes.length);
    buffer.append(md5, 0, md5.length);
    buffer.append(this.activity.signData, 0, this.activity.signData.length);
    byte[] sms = buffer.toByteArray();
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append("#");
    String signStr = Base64Codec.encode(sms);
    // Line breaks added by the encoder are removed so the body stays a single token between the
    // '#' marks.
    if (signStr.indexOf('\n') >= 0)
      signStr = signStr.replace("\n", ""); 
    stringBuffer.append(signStr);
    stringBuffer.append('#');
    // The "test" suffix is added only when baseUrl points at the staging host.
    if (HostConfig.baseUrl.contains("staging.example"))
      stringBuffer.append("test"); 
    String body = stringBuffer.toString();
    buffer.clear();
    stringBuffer.setLength(0);
    // State is cleared only after the body has been built, because the body reads signData.
    this.activity.signature = null;
    this.activity.verifyMode = 0;
    this.activity.signData = null;
    this.activity.verifying = false;
    Intent intent = new Intent();
    intent.setAction("android.intent.action.SENDTO");
    intent.setData(Uri.parse("smsto:5550199"));
    intent.putExtra("sms_body", body);
    this.activity.startActivity(intent);
    this.activity.verifyResult = 3;
  }
}
