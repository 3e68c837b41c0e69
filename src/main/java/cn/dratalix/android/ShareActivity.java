/*
 * Settings screen with three sharing checkboxes. Each box starts from the value stored in Share
 * and writes its new state back on every change. onCheckedChanged tells the boxes apart by
 * reference. Umeng session tracking runs in onPause and onResume only while Constants.isUmeng is
 * true. Of the top-bar callbacks, only back does anything, and it closes the screen.
 */
package cn.dratalix.android;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.altetor.data.Constants;
import com.altetor.db.Share;
import com.altetor.interfaceListener.TopBtListener;
import com.umeng.analytics.MobclickAgent;

public class ShareActivity extends AltetorBaseActivity implements CompoundButton.OnCheckedChangeListener,TopBtListener{
	CheckBox reren,qq,sina;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.my_aishang_share);
		reren = (CheckBox) findViewById(R.id.renren_share);
		// The stored state is set before the listener is attached, so loading it does not trigger
		// a save.
		reren.setChecked(Share.getRenRen(this));
		reren.setOnCheckedChangeListener(this);
		qq= (CheckBox) findViewById(R.id.qq_share);
		qq.setChecked(Share.getQQ(this));
		qq.setOnCheckedChangeListener(this);
		sina = (CheckBox) findViewById(R.id.sina_share);
		sina.setChecked(Share.getSina(this));
		sina.setOnCheckedChangeListener(this);
		initTop("分享设置");
	}
	@Override
	protected void onPause() {
		super.onPause();
		if (Constants.isUmeng) {
			MobclickAgent.onPause(this);
		}
	}
	@Override
	protected void onResume() {
    
		super.onResume();
		if (Constants.isUmeng) {
			MobclickAgent.onResume(this);
		}
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(buttonView==reren)
		{
			Share.saveRenRenSNS(this, isChecked);
		}else if(buttonView==qq){
			Share.saveQQSNS(this, isChecked);

		}
		else if(buttonView==sina){
			Share.saveSinaSNS(this, isChecked);

		}
	
	}
	@Override
	public void back() {
		finish();
	}
	@Override
	public void right2() {
		
	}
	@Override
	public void share() {
		
	}
}
