// Stand-in for the ZenvaVan wallet SDK's verification screen (cn.zenvavan): answers at once, no stamp device.
package cn.zenvavan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Returns RESULT_OK with "key_verify_result" 2 (missing parameters) when "key_pass_id" or
 * "key_user_code" is missing or empty, otherwise 0 (verified), and "key_extend_params" null.
 */
public class ZenvaVanActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent input = getIntent();
		String passId = input.getStringExtra("key_pass_id");
		String userCode = input.getStringExtra("key_user_code");
		int verifyResult = TextUtils.isEmpty(passId) || TextUtils.isEmpty(userCode) ? 2 : 0;
		Intent result = new Intent();
		result.putExtra("key_extend_params", (String) null);
		result.putExtra("key_verify_result", verifyResult);
		setResult(RESULT_OK, result);
		finish();
	}
}
