/*
 * Hosts two child activities inside a ViewFlipper. MyYouhuijuanActivity is started and shown at
 * creation, and the radio group swaps the flipper's content between it and MyMiaoshaActivity. Both
 * children run under this group's LocalActivityManager, each under a fixed string id.
 */
package cn.dratalix.android;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.altetor.interfaceListener.TopBtListener;
import com.altetor.view.MyGuanZhuRadioGroup;

public class MyYouHuijuanManager extends ActivityGroup implements RadioGroup.OnCheckedChangeListener,TopBtListener{
	
	MyGuanZhuRadioGroup guanzhuGroup;
	ViewFlipper viewFlipper;
	LocalActivityManager m_ActivityManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_youhuijuan_manager);
		// The null check skips setting the title when the layout has no view with this id.
		TextView title = (TextView) findViewById(R.id.altetor_title_tv);
		if(title != null){
			title.setText("我的订单");
		}
		findViewById(R.id.altetor_title_left_layout).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		viewFlipper = (ViewFlipper) findViewById(R.id.my_guanzhu_viewFlipper);
		guanzhuGroup = (MyGuanZhuRadioGroup) findViewById(R.id.my_guanzhu_radiogroup);
		guanzhuGroup.setOnCheckedChangeListener(this);
		
		
		//初始化模块布局
        m_ActivityManager = this.getLocalActivityManager();  
       
       
        // The flipper shows the started child's decor view. Index 0 puts it first, and
        // setDisplayedChild(0) makes it the visible child.
        viewFlipper.addView(m_ActivityManager.startActivity(  
				"MyYouhuijuanActivity",new Intent(this,MyYouhuijuanActivity.class)).getDecorView(),0);
		
		viewFlipper.setDisplayedChild(0);
		
		initTop();
	}
	
	public void initTop() {
	
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.my_guanzhu_shangchang:
			// Cleared before adding so the flipper holds a single child, the one shown. startActivity
			// reuses the same id, so the local manager can return the existing child rather than build
			// a new one.
			viewFlipper.removeAllViews();
			viewFlipper.addView(m_ActivityManager.startActivity(  
					"MyYouhuijuanActivity",new Intent(this,MyYouhuijuanActivity.class)).getDecorView());
			break;
		// Because the id is reused, MyMiaoshaActivity's onCreate, which sends its first-page
		// request, runs only when the manager does not already hold that child.
		case R.id.my_guanzhu_pinpai:
		
			viewFlipper.removeAllViews();
			viewFlipper.addView(m_ActivityManager.startActivity(  
					"MyMiaoshaActivity",new Intent(this,MyMiaoshaActivity.class)).getDecorView());
			break;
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
	@Override
	public void left2() {
		
	}
	@Override
	public void miaoSha() {
	
		
	}
	
	/**
	 * Takes a MyCenterNewActivity, so through this helper only that screen can launch this group.
	 */
	public static void startActivity(MyCenterNewActivity myCenterNewActivity){
		
		Intent intent = new Intent();
		intent.setClass(myCenterNewActivity, MyYouHuijuanManager.class);
		myCenterNewActivity.startActivity(intent);
	}
}
