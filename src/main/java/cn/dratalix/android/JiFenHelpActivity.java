/*
 * Fetches the points help text with getIntegralHelp when created and on Refresh, and puts it in
 * one TextView. A reply that fails isRequstOk shows the inherited error view instead.
 */
package cn.dratalix.android;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.altetor.action.getIntegralHelpAction;
import com.altetor.json.response.getIntegralHelpJson;
import com.altetor.net.TaskConstants;

/**
 * 积分帮助: the points help text from the server (getIntegralHelp).
 */
public class JiFenHelpActivity extends AltetorBaseActivity {
	TextView helpText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.integral_help);
		initTop("积分帮助");
		helpText = (TextView) findViewById(R.id.jifen_text_info);
		Refresh();
	}

	@Override
	protected void Refresh() {
		RequstTask(TaskConstants.getIntegralHelp, new getIntegralHelpAction(app.userInfo));
	}

	@Override
	public void onTaskComplete(int flags, Object result) {
		// The base completion runs first for every reply, before the result is checked.
		super.onTaskComplete(flags, result);
		getIntegralHelpJson help = (getIntegralHelpJson) result;
		if (isRequstOk(help.res, help.resText)) {
			helpText.setText(help.INTEGRAL_HELP);
		} else {
			erroeView.setVisibility(View.VISIBLE);
		}
	}
}
