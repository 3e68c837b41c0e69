/*
 * Shows the "textInfo" extra as plain text, with the "title" extra in the top bar; back just
 * closes the screen.
 */
package cn.dratalix.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.altetor.data.Constants;
import com.umeng.analytics.MobclickAgent;

public class TextInfo extends AltetorBaseActivity implements View.OnClickListener{
	AltetorApplication app;
	Button changeTv;
    Button back;
	int from;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text);
		app = (AltetorApplication) getApplication();
		TextView infoT=(TextView) findViewById(R.id.text_info);
		 String text=getIntent().getStringExtra("textInfo");
		 String titleString=getIntent().getStringExtra("title");
		 infoT.setText(text);
		 initTop(titleString);
	}
	@Override
	protected void onPause() {
		super.onPause();
		if (Constants.isUmeng) {
			MobclickAgent.onPause(this);
		}
	}
	@Override
	public void back() {
		finish();
		
	}
	@Override
	public void onClick(View v) {
		// The address-config id opens the address manager, and a click on any other view closes
		// the screen.
		switch (v.getId()) {
		case R.id.miaosha_yanzhen_finish_config:
			Intent in=new Intent();
			in.setClass(this, DizhiManagerActivity.class);
			startActivity(in);
			break;

		default:
			finish();
			break;
		}
		
	}
}
