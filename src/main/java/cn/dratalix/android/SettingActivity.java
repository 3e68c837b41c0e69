/*
 * Lets the user switch two stored preferences, one for mobile network use and one for push. Each
 * checkbox starts from the value stored through Share and writes back on change. The mobile toggle
 * also updates the application field and the Constants flag, so code reading them sees the change
 * at once. The back button closes the screen.
 */
package cn.dratalix.android;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.altetor.data.Constants;
import com.altetor.db.Share;
import com.altetor.interfaceListener.TopBtListener;

public class SettingActivity extends AltetorBaseActivity implements TopBtListener {
	CheckBox pushSetting,mobileSetting;
	AltetorApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settting);
		app=(AltetorApplication) getApplication();
		mobileSetting=(CheckBox) findViewById(R.id.setting_mobile_checkBox);
		// The stored value is set before the listener is attached, so this initial setChecked
		// saves nothing.
		mobileSetting.setChecked(Share.isSttingMobile(mContext));
		mobileSetting
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						Share.saveSettinMobile(mContext, isChecked);
						// Keeps the in-memory copies in step with the saved preference.
						app.MobileShowImg=isChecked;
						Constants.isSettingMobile=isChecked;
						System.out.println(" 网络设置 "+isChecked);
					}
				});

		pushSetting = (CheckBox) findViewById(R.id.setting_push_checkBox);
		pushSetting.setChecked(Share.isPush(mContext));
		pushSetting
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						System.out.println(buttonView +"  "+isChecked);
						Share.savePush(mContext, isChecked);
					}
				});
		
		
		initTop("设置");
	}

	@Override
	public void right2() {

	}

	@Override
	public void back() {
		finish();
	}

	@Override
	public void share() {

	}

}
