/*
 * Shows a verification question with two answer buttons, built from the "question", "tishi" and
 * "limitid" intent extras. Either answer sends the same limitAction request with the limit ID.
 * When the reply has res 0, the screen records a Umeng event, sets result to 1 and flips the
 * ViewFlipper to a finish page with the server message and the delivery address. The address text
 * and its button label are rebuilt from app.address on every onResume, so edits made in the
 * address manager show up on return. Leaving through the top back button or the back key hands
 * result to the caller.
 */
package cn.dratalix.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.altetor.action.limitAction;
import com.altetor.bean.data.QUESTIONINFO;
import com.altetor.bean.data.TIPINFO;
import com.altetor.data.Constants;
import com.altetor.data.SendUmengKey;
import com.altetor.interfaceListener.TopBtListener;
import com.altetor.json.response.limitJson;
import com.altetor.listener.TopButtonListener;
import com.altetor.net.TaskConstants;
import com.altetor.net.WebTask;
import com.altetor.net.WebTaskListener;
import com.altetor.util.Log;
import com.umeng.analytics.MobclickAgent;

public class ShouJiMiaoShaYanzhengActivity extends AltetorBaseActivity implements TopBtListener,WebTaskListener, View.OnClickListener{
	Button changeTv;
	Button leftquetionBt;
	Button rightquetionBt;
	TextView userNameTv;
	TextView userAdressTv;
	TextView telTv;
	AltetorApplication app;
	private String limitID;
	WebTask mCurrentTask;
	ViewFlipper viewFlipper;
	TextView quetionInfoTitleTv;
	QUESTIONINFO questionInfo;
	TIPINFO tip;
	TopButtonListener topListener;
	/**
	 * Stays 0 until a limitAction reply with res 0 arrives, then becomes 1; both exit paths pass
	 * it to setResult.
	 */
	int result;
	TextView messageTv;
	TextView anserFiniTitle;
	int miaosha;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The question and tip extras are used right away through their getters, so the caller
		// must supply both or onCreate throws a NullPointerException.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.miaosha_yanzheng);
		app = (AltetorApplication) getApplication();
		tip= (TIPINFO) getIntent().getSerializableExtra("tishi");
		questionInfo=(QUESTIONINFO) getIntent().getSerializableExtra("question");
		limitID = getIntent().getStringExtra("limitid");
		quetionInfoTitleTv=(TextView) findViewById(R.id.miaosha_yanzheng_quetiontle);
		quetionInfoTitleTv.setText(questionInfo.getTitle());
		leftquetionBt=(Button) findViewById(R.id.shouji_miaosha_yanzheng_left_bt);
		leftquetionBt.setOnClickListener(this);
		leftquetionBt.setText(questionInfo.getOptOne());
		rightquetionBt=(Button) findViewById(R.id.shouji_miaosha_yanzheng_right_bt);
		rightquetionBt.setOnClickListener(this);
		rightquetionBt.setText(questionInfo.getOptTwo());
		telTv=(TextView) findViewById(R.id.shouji_miaosha_yanzheng_tle_tv);
		telTv.setText(tip.getCustomerService());
		messageTv=(TextView) findViewById(R.id.miaosha_yanzheng_finish_message);
		topListener=new TopButtonListener(ShouJiMiaoShaYanzhengActivity.this);
		viewFlipper=(ViewFlipper) findViewById(R.id.miaosha_yanzheng_viewFlipper);
		// Must run before any answer click, because onClick writes the chosen option's message
		// into anserFiniTitle.
		anserFiniView();
		// These views are looked up in onCreate, which runs before the first onResume, so
		// configAdress always finds them set.
		userNameTv=(TextView) findViewById(R.id.miaosha_yanzheng_finish_name);
		userAdressTv=(TextView) findViewById(R.id.miaosha_yanzheng_finish_adress);
		changeTv=(Button) findViewById(R.id.miaosha_yanzhen_finish_config);
		changeTv.setOnClickListener(this);
		initTop("手机秒杀验证");	
	}
	public void anserFiniView(){	
		anserFiniTitle=(TextView) findViewById(R.id.miaosha_yanzheng_finish_title);
	}
	private void taskRequst(int requestCode,Object action){
		// The task reports back to this activity through onTaskComplete, onTaskError, onTaskTimeUp
		// or onTaskCanceled.
		mCurrentTask = WebTask.newTask(requestCode, this);
		mCurrentTask.execute(action, mContext);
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
		// Runs on every resume, so returning from DizhiManagerActivity shows the edited address
		// and button label.
		configAdress();
	}
	@Override
	public void back() {
		Log.i("back");
		setResult(result);
		finish();
	}

	@Override
	public void share() {
		
	}

	
	@Override
	public void right2() {
		
	}
	@Override
	public void onTaskCanceled(int flags) {
		
	}
	@Override
	public void onTaskComplete(int flags, Object obj) {
		
		finishWaitDialog();
		// The cast does not check flags, because limitAction is the only request this screen
		// sends.
		limitJson json = (limitJson) obj;
		if(json.res!=0){
			// On a non-zero res the user stays on the question page and can answer again.
			showToastDialog(json.resText);
		}else{
			SendUmengKey.sendUmengKey(mContext, "chenggong");
			result=1;
			viewFlipper.showNext();
			messageTv.setText(json.resText);
		}
		
		
	}
	/**
	 * Handles back here; other keys keep their default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Matches back(): the same result value goes to the caller, and the default back handling
		// is skipped.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			Log.i("onKeyDown    back");
			setResult(result);
			finish();
			return true;
		}
		
		
		return super.onKeyDown(keyCode, event);
	}
	
	public void configAdress(){
		// Name and mobile are joined by a tab and a space on one line.
		userNameTv.setText(app.address.getName()+"\t "+app.address.getMobile());
		String adress=app.address.getAddress();
		// The literal comes first in each equals call, so a null address reaches the fallback text
		// without throwing.
		if ("".equals(adress)||"null".equals(adress)||adress==null) {
			userAdressTv.setText("暂无地址");
		}else {
			userAdressTv.setText(adress);
		}
		
		setBtText();
		
		
		
	}
	public void setBtText(){
		// The label switches between add and modify on the same null, "null" or empty test as the
		// address text.
		if ("null".equals(app.address.getAddress())|| "".equals(app.address.getAddress())|| app.address.getAddress()==null) {
		changeTv.setText("添加收货地址");	
		}else {
			changeTv.setText("修改收货地址");	
		}
		
	}
	@Override
	public void onTaskError(int flags) {
		// Error and timeout only close the wait dialog, which leaves the question page open for
		// another try.
		finishWaitDialog();
		
	}
	@Override
	public void onTaskTimeUp(int flags) {
		finishWaitDialog();
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shouji_miaosha_yanzheng_left_bt:
		// Each answer only picks the finish-page title. The request carries just the user info and
		// limit ID, so both buttons send the same request.
		anserFiniTitle.setText(questionInfo.getOneMsg());
		startWaitDialog("提示", "秒杀中", true);
		taskRequst(TaskConstants.limitAction, new limitAction(app.userInfo, limitID));
			break;
		case R.id.shouji_miaosha_yanzheng_right_bt:
			anserFiniTitle.setText(questionInfo.getTwoMsg());
			startWaitDialog("提示", "秒杀中", true);
			taskRequst(TaskConstants.limitAction, new limitAction(app.userInfo, limitID));

			break;
		case R.id.miaosha_yanzhen_finish_config:
			// The address manager's changes are picked up by configAdress in onResume when the
			// user returns.
			Intent in=new Intent();
			in.setClass(this, DizhiManagerActivity.class);
			startActivity(in);
			break;

		default:
			break;
		}
		
	}

}
