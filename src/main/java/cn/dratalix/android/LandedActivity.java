/*
 * Drives a login screen and two multi-step flows on one ViewFlipper: layout1 holds the
 * name/password form, layout2 a phone number, layout3 a verification code and layout4 a new
 * password pair. Each server call goes through taskRequst, which starts a WebTask reporting back
 * to this activity, and onTaskComplete branches on the TaskConstants flag to update app.userInfo,
 * persist it through Share and move between layouts or activities. The title-bar actions back()
 * and share() step backwards and forwards through the layouts. The wangji helper, created by
 * wangjiMima or showBangDingPhone, is shared state: it holds the title views and the server's
 * regCode, so it must exist before layouts 2 to 4 are used. A 60-second countdown and a delayed
 * handler message together keep the code button disabled between requests.
 */
package cn.dratalix.android;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.altetor.action.addPhoneAction;
import com.altetor.action.getBackPwd1Action;
import com.altetor.action.getBackPwd2Action;
import com.altetor.action.getRegCodeAction;
import com.altetor.action.userLoginAction;
import com.altetor.action.userRegAction;
import com.altetor.bean.data.ADDRESSLIST;
import com.altetor.data.Constants;
import com.altetor.data.SendUmengKey;
import com.altetor.db.Share;
import com.altetor.interfaceListener.TopBtListener;
import com.altetor.json.response.Favour;
import com.altetor.json.response.userLoginJson;
import com.altetor.json.response.userRegJson;
import com.altetor.landInterface.BangDingPhone;
import com.altetor.landInterface.LandAbstract;
import com.altetor.landInterface.WangJiMiMa;
import com.altetor.net.TaskConstants;
import com.altetor.net.WebTask;
import com.altetor.net.WebTaskListener;
import com.altetor.util.EUtil;
import com.altetor.util.Log;
import com.umeng.analytics.MobclickAgent;

public class LandedActivity extends AltetorBaseActivity implements TopBtListener, View.OnClickListener, WebTaskListener {
	AltetorApplication app;
	private EditText nameEt;
	private EditText passEt;
	private Button zhucheBt;
	private Button degnluBt;
	private TextView wangjiTv;
	private ViewFlipper viewFlipper;
	private EditText landed_getMima_yanzheng_et;
	private EditText landed_getMima_PhoneNo_et;
	private Button landed_getMima_yanzheng_bt;
	private EditText landed_getMima_mima_config_et;
	private EditText landed_getMima_mima_et;
	TextView layout2_textView;
	/**
	 * Read from the "from" intent extra; defaults to 0 when absent, and is compared with
	 * Constants.fromDetails and Constants.fromQR after a password change.
	 */
	private int from;
	/**
	 * Chooses which flow layouts 2 to 4 serve (a WangJiMiMa or a BangDingPhone instance) and
	 * stores the code returned by the server for comparison in layout3.
	 */
	LandAbstract wangji;
	/**
	 * Only changes the code button's label each second; re-enabling the button is left to
	 * myTimerHandler.
	 */
	MyCount myTimer;
	/**
	 * Receives message 1, posted with a 60000 ms delay after a code request, and turns the code
	 * button back on.
	 */
	Handler myTimerHandler = new Handler() {
		public void handleMessage(Message msg) {
			// share() and onTaskComplete can each post message 1 for the same request, so any
			// still-queued copy is dropped once the button is enabled.
			myTimerHandler.removeMessages(1);
			landed_getMima_yanzheng_bt.setEnabled(true);
		};
	};

	/**
	 * Sends no "from" extra, so the started activity sees from == 0.
	 */
	public static void startLanedActivity(Activity acitivy) {
		Intent intent = new Intent();
		intent.setClass(acitivy, LandedActivity.class);
		acitivy.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.altetor_landed);
		from = getIntent().getIntExtra("from", 0);
		app = (AltetorApplication) getApplication();

		viewFlipper = (ViewFlipper) findViewById(R.id.landed_viewFlipper);
		nameEt = (EditText) findViewById(R.id.new_denglu_name_et);
		passEt = (EditText) findViewById(R.id.new_denglu_pass_et);
		wangjiTv = (TextView) findViewById(R.id.new_denglu_wangjimime_tv);
		wangjiTv.setOnClickListener(this);
		zhucheBt = (Button) findViewById(R.id.new_degnlu_zhuche_bt);
		zhucheBt.setOnClickListener(this);
		degnluBt = (Button) findViewById(R.id.new_denglu_degnlu_bt);
		degnluBt.setOnClickListener(this);

		landed_getMima_PhoneNo_et = (EditText) findViewById(R.id.landed_getMima_phoneNO_et);
		layout2_textView = (TextView) findViewById(R.id.landed_layout2_textview);
		landed_getMima_yanzheng_et = (EditText) findViewById(R.id.landed_getMima_yanzheng_et);
		landed_getMima_yanzheng_bt = (Button) findViewById(R.id.landed_getMima_yanzheng_bt);
		// 获取验证码
		landed_getMima_yanzheng_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Resend path used from layout3: queued re-enable messages are cleared and the
				// button stays off until onTaskComplete posts a fresh 60 s message or an error or
				// timeout re-enables it.
				startWaitDialog("提示", "获取验证码中....", false);
				myTimerHandler.removeMessages(1);
				landed_getMima_yanzheng_bt.setEnabled(false);
				// myTimer is assigned at the end of onCreate, but this listener reads the field
				// only when clicked, so it is set by then.
				myTimer.start();
				// Always sends a getBackPwd1 request, even when wangji is a BangDingPhone.
				taskRequst(TaskConstants.getBackPwd1, new getBackPwd1Action(app.userInfo, landed_getMima_PhoneNo_et.getText().toString().trim()   ));
			}
		});

		landed_getMima_mima_et = (EditText) findViewById(R.id.landed_getMima_mima_et);

		landed_getMima_mima_config_et = (EditText) findViewById(R.id.landed_getMima_mima_config_et);

		initTop("登录");
		// The right title button stays hidden on layout1 until share() reveals it.
		rightTitleButton.setVisibility(View.GONE);
		myTimer = new MyCount(60000, 1000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Session timing for the analytics agent is reported only when Constants.isUmeng is set;
		// onPause mirrors the same check.
		if (Constants.isUmeng) {
			MobclickAgent.onResume(this); // ‘s统计时长
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (Constants.isUmeng) {
			MobclickAgent.onPause(this); // ‘s统计时长
		}
		Log.i("onPause登录成功存储密码：");
	
	}

	/**
	 * Replaces mCurrentTask with each new request; the result comes back through the
	 * WebTaskListener callbacks on this activity with requestCode as the flags value.
	 */
	private void taskRequst(int requestCode, Object request) {
		mCurrentTask = WebTask.newTask(requestCode, this);
		mCurrentTask.execute(request, mContext);
	}

	@Override
	public void back() {
		// Steps one layout back, restoring the title texts each layout expects; on layout1 it
		// leaves the activity.
		if (viewFlipper.getCurrentView().getId() == R.id.landed_layout1) {
			this.finish();
		} else if (viewFlipper.getCurrentView().getId() == R.id.landed_layout2) {
			viewFlipper.showPrevious();
			wangji.left.setText("返回");
			wangji.title.setText("登陆");
			rightTitleButton.setVisibility(View.INVISIBLE);

			wangji.right.setText("下一页");
		} else if (viewFlipper.getCurrentView().getId() == R.id.landed_layout3) {
			viewFlipper.showPrevious();
			wangji.left.setText("返回");
			wangji.right.setText("下一步");
			// Layout2's hint text depends on which flow created wangji.
			if(wangji instanceof BangDingPhone){
				wangji.title.setText("绑定手机号");
				wangji.regCodeInfoText.setText(R.string.landed_bangdingmim);
			}else{
			wangji.title.setText("找回密码");
			wangji.regCodeInfoText.setText(R.string.landed_wangjimima);
			}
		} else if (viewFlipper.getCurrentView().getId() == R.id.landed_layout4) {
			viewFlipper.showPrevious();
			wangji.left.setText("返回");
			wangji.title.setText("验证号码");

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Always returns true, so the key is consumed and the back key goes through back() rather
		// than the default finish.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			back();
		}
		return true;
	}

	/**
	 * 确定
	 */
	@Override
	public void share() {
		// Forward step: on layout1 it only reveals the right button and moves to layout2.
		if (viewFlipper.getCurrentView().getId() == R.id.landed_layout1) {
			rightTitleButton.setVisibility(View.VISIBLE);
			rightTitleTv.setText("下一步");
			viewFlipper.showNext();
		} else if (viewFlipper.getCurrentView().getId() == R.id.landed_layout2) {
			// A code is requested only for a number that EUtil.isMobileNumber accepts.
			if(!EUtil.isMobileNumber(landed_getMima_PhoneNo_et.getText().toString())){
				showToastDialog("请输入正确手机号");
			}
			else{
			startWaitDialog("提示", "获取验证码中....", false);
			landed_getMima_yanzheng_bt.setEnabled(false);
			// Re-enables the code button 60 s from now, matching the 60000 ms countdown started
			// below.
			myTimerHandler.sendEmptyMessageDelayed(1, 60000);
			// The request kind follows the flow type; a successful reply moves the flipper to
			// layout3 in onTaskComplete.
			if(wangji instanceof WangJiMiMa){
				wangji.requestWangji();
			}else{
			wangji.requestBangDing();
			}
			myTimer.start();
			Log.i("------start===定时");
			}
		} else if (viewFlipper.getCurrentView().getId() == R.id.landed_layout3) {
			// The entered code must match wangji.regCode exactly, as saved from the last
			// successful code reply; for example, a reply of "1234" followed by input "1234 "
			// fails, since this text is not trimmed.
			if (landed_getMima_yanzheng_et.getText().toString().length() == 0) {
				showToastDialog("请输入验证码");
			} else if(!landed_getMima_yanzheng_et.getText().toString().equals(wangji.regCode)){
				showToastDialog("请输入 正确验证码");
			}else if(wangji instanceof BangDingPhone){
				
				//绑定手机号
				
				if(!landed_getMima_yanzheng_et.getText().toString().equals(wangji.regCode)){
					showToastDialog("请输入 正确验证码");
				}else{
					startWaitDialog("提示", "绑定手机号，请稍后", false);
					// Binding sends the phone, the stored code, the text of the name field and the
					// current userInfo; the result is handled under TaskConstants.addPhone.
					taskRequst(TaskConstants.addPhone,new addPhoneAction(landed_getMima_PhoneNo_et.getText().toString(),wangji.regCode,nameEt.getText().toString(),app.userInfo));
				}
				
			}
			else {
				// Password-recovery path: the code matched, so it moves to layout4 with a confirm
				// label.
				wangji.left.setText("返回");
				wangji.title.setText("设置新密码");
				wangji.right.setText("确定");
				viewFlipper.showNext();
			}
		}
		else if (viewFlipper.getCurrentView().getId() == R.id.landed_layout4) {
			// The first field is trimmed before the empty check but the confirmation is not; the
			// equality test below trims both, while the request sends the untrimmed new password.
			if (landed_getMima_mima_et.getText().toString().trim().length() == 0
					|| landed_getMima_mima_config_et.getText().toString()
							.length() == 0) {
				Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_LONG).show();
			} else if (landed_getMima_mima_et.getText().toString().trim()
					.equals(landed_getMima_mima_config_et.getText().toString().trim())) {
				startWaitDialog("提示", "修改密码中....", false);
				taskRequst(TaskConstants.getBackPwd2, new getBackPwd2Action(app.userInfo, landed_getMima_PhoneNo_et
						.getText().toString().trim(), landed_getMima_yanzheng_et
						.getText().toString(), landed_getMima_mima_et
						.getText().toString()));
			} else {
				Toast.makeText(mContext, "密码不一致", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.new_degnlu_zhuche_bt:
			// 注册

			if (nameEt.getText().toString().trim().length() == 0
					|| passEt.getText().toString().trim().length() == 0) {
				Toast.makeText(mContext, "内容不能为空", Toast.LENGTH_LONG).show();
			} else {
				// Registration passes the name field, the trimmed password and two fixed "0"
				// arguments; the reply arrives under TaskConstants.userReg.
				startWaitDialog("提示", "注册中.....", false);
				// 注册
				taskRequst(TaskConstants.userReg, new userRegAction(app.userInfo, nameEt.getText().toString(), "0",  passEt.getText().toString().trim(), "0"    ));
			}
			break;

		case R.id.new_denglu_degnlu_bt:
			// 登录
			lande();
			break;

		case R.id.new_denglu_wangjimime_tv:
			// 忘记密码
			wangjiMima();
			break;
		default:
			break;
		}
	}

	private void lande() {
		// Both fields must be non-blank after trimming before a login request is sent.
		if (nameEt.getText().toString().trim().length() == 0
				|| passEt.getText().toString().trim().length() == 0) {

			Toast.makeText(mContext, "内容不能为空", Toast.LENGTH_LONG).show();
		} else {
			startWaitDialog("提示", "登录中.....", false);
			taskRequst(TaskConstants.userLogin, new userLoginAction(app.userInfo, nameEt.getText().toString(), passEt.getText().toString()));
		}

	}

	@Override
	public void onTaskCanceled(int flags) {

	}

	@Override
	public void onTaskComplete(int flags, Object obj) {
		// The wait dialog is closed for every completed task before the flag is examined.
		finishWaitDialog();
		switch (flags) {
		// 注册
		case TaskConstants.userReg:

			// A nonzero res means failure; the server's resText is shown and nothing is stored.
			userRegJson json = (userRegJson) obj;
			if (json.res!=0) {
				Toast.makeText(mContext, json.resText, Toast.LENGTH_LONG).show();
				return;
			}
			Toast.makeText(mContext, "注册成功", Toast.LENGTH_LONG).show();
			// On success the name field is saved as the phone number, and the activation screen
			// opens without finishing this one.
			app.userInfo.setPassWord(passEt.getText().toString());
			app.userInfo.setPhoneno(nameEt.getText().toString());
			Share.saveUserName(mContext, app.userInfo);
			JiHuoActivity.startActivity(this);

			break;
		// 登录
		case TaskConstants.userLogin:
			 userLoginJson user = (userLoginJson) obj;
			if (user.res!=0 ) {
				Toast.makeText(mContext, user.resText, Toast.LENGTH_LONG)
						.show();
				return;
			}
			
			// The whole userInfo is replaced by the server's user, and the typed password is then
			// put back into it before saving.
			app.userInfo = user.user;
			// With an empty address list an empty ADDRESSLIST is used, so app.address is never
			// null when its address is read below.
			app.address = user.listArray.size() > 0 ? user.listArray.get(0): new ADDRESSLIST();
			Log.i("UI", " email = " + app.userInfo.getEmail());
					app.userInfo.setPassWord(passEt.getText().toString());
			Share.saveUserName(mContext, app.userInfo );
			Share.saveADDRESSLIST(mContext, app.address);

			// A status of "0" sends the user to JiHuoActivity and ends the login flow there.
			if (app.userInfo.getStatus().equals("0")) {
				JiHuoActivity.startActivity(this);
				finish();
				return;
			}
		
			// A name containing "@" together with a phone number held as the text "null" starts
			// the phone-binding flow on layout2 instead of finishing the login.
			if (nameEt.getText().toString().lastIndexOf("@")!=-1    && user.user.getPhoneno().equals("null") ) {
				Log.i("altetor   邮箱");
				showBangDingPhone();
				return;
			}
		
			if (user.listArray.size() > 0) {
				app.address = user.listArray.get(0);
			}
			Toast.makeText(mContext, "登录成功", Toast.LENGTH_LONG).show();
			// An address that is neither "null" nor empty goes straight to MyCenterNewActivity;
			// otherwise a dialog offers that screen or DizhiManagerActivity, and both choices
			// finish this activity.
			if (!("null".equals(app.address.getAddress()) || ""
					.equals(app.address.getAddress()))) {
				MyCenterNewActivity.startMyCenterActivity(this);
				this.finish();

			} else {
				EUtil.showDialog(
						this,
						"提示",
						"欢迎回来！为了能及时收到我们的奖品，请完善您的邮寄地址",
						"否",
						null,
						"是",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								MyCenterNewActivity
										.startMyCenterActivity(LandedActivity.this);
								LandedActivity.this.finish();

							}
						}, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								Intent in = new Intent();
								in.setClass(LandedActivity.this,
										DizhiManagerActivity.class);
								LandedActivity.this.startActivity(in);
								LandedActivity.this.finish();
							}
						});
			}

			break;
		case TaskConstants.getRegCode:
		case TaskConstants.getBackPwd1:
			// The button is disabled and its re-enable is scheduled before the result is checked,
			// so a failed reply also keeps it off for 60 s.
			landed_getMima_yanzheng_bt.setEnabled(false);
			myTimerHandler.sendEmptyMessageDelayed(1, 60000);
			Favour f = (Favour) obj;
			if(f.res!=0){
				Toast.makeText(mContext, f.resText, Toast.LENGTH_LONG).show();
				return;
			}
			
			//保存验证码
			wangji.regCode = f.REG_CODE;
			// Only the first reply, received on layout2, advances to layout3; a resend from
			// layout3 just replaces regCode.
			if(viewFlipper.getCurrentView().getId() != R.id.landed_layout3){
				wangji.left.setText("返回");
				wangji.title.setText("验证号码");
				wangji.right.setText("确定");
				viewFlipper.showNext();
			}
			
			break;
			
		case TaskConstants.getBackPwd2:
			// 修改密码
			Favour back2 = (Favour) obj;
			// On res == 0 the new password is saved locally; otherwise resText is shown and the
			// layout stays unchanged.
			if(back2.res==0){
				app.userInfo.setPassWord(landed_getMima_mima_et.getText().toString());
				Share.saveUserName(mContext, app.userInfo);
			Toast.makeText(mContext, "您的密码修改成功", Toast.LENGTH_LONG).show();
			// Callers that passed fromDetails or fromQR get this activity closed; others are
			// returned to layout1, the login form.
			if(from == Constants.fromDetails||from == Constants.fromQR){
				finish();
			}else{
				viewFlipper.setDisplayedChild(0); 
			}
			}
			else{
				Toast.makeText(mContext, back2.resText, Toast.LENGTH_LONG).show();
			}
			
			break;
		case TaskConstants.addPhone:
			//绑定手机号
			Favour fadd = (Favour) obj;
			
			// A successful bind saves the entered phone number and the login password, then closes
			// the activity.
			if(fadd.res==0){
								Toast.makeText(mContext, "绑定成功", Toast.LENGTH_LONG).show();
				app.userInfo.setPhoneno(landed_getMima_PhoneNo_et.getText().toString());
				app.userInfo.setPassWord(passEt.getText().toString());
				Share.saveUserName(mContext, app.userInfo);
				finish();
				return;
				}
			Toast.makeText(mContext, fadd.resText, Toast.LENGTH_LONG).show();
			
			
			break;
		}

	}

	WebTask mCurrentTask;

	/**
	 * Requests a recovery code for the trimmed phone number; the reply is handled under
	 * TaskConstants.getBackPwd1.
	 */
	public void requestWangJi() {
		taskRequst(TaskConstants.getBackPwd1, new getBackPwd1Action(app.userInfo, landed_getMima_PhoneNo_et.getText().toString().trim()   ));
	}
	/**
	 * Requests a binding code; the reply goes through the same branch as getBackPwd1, which stores
	 * REG_CODE.
	 */
	public void requestBangDing() {
		taskRequst(TaskConstants.getRegCode, new getRegCodeAction(app.userInfo, landed_getMima_PhoneNo_et.getText().toString().trim()));
	}
	
	/**
	 * 忘记密码
	 */
	public void wangjiMima(){
		// Sets wangji to the recovery flow, gives it the title views and layout2's hint text, then
		// shows layout2.
		wangji = new WangJiMiMa(this);
		wangji.setTextView(leftTitleV2leftTv, rightTitleTv, title, layout2_textView);
		wangji.setText("找回密码","返回", "下一步",getResources().getString(R.string.landed_wangjimima),rightTitleButton);
		
		viewFlipper.showNext();
		SendUmengKey.sendUmengKey(mContext,"zhaohuimima");
	}
	/**
	 * 显示邮箱绑定手机号
	 */
	public void showBangDingPhone(){
		// Same setup as wangjiMima but for binding a phone; it is reached from a login reply while
		// layout1 is showing.
		wangji = new BangDingPhone(this);
		wangji.setTextView(leftTitleV2leftTv, rightTitleTv, title, layout2_textView);
		wangji.setText("绑定手机号","返回", "下一步",getResources().getString(R.string.landed_bangdingmim),rightTitleButton);
		viewFlipper.showNext();
	}

	@Override
	public void right2() {
		
	}

	@Override
	public void onTaskError(int flags) {
		// Re-enables the code button whichever request failed, since the flags value is not
		// checked.
		landed_getMima_yanzheng_bt.setEnabled(true);
		finishWaitDialog();
		Toast.makeText(mContext, "请求失败", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onTaskTimeUp(int flags) {
		// Like onTaskError, it re-enables the code button for any request that timed out.
		landed_getMima_yanzheng_bt.setEnabled(true);
		Toast.makeText(mContext, "请求超时，稍后重试！", Toast.LENGTH_LONG).show();
		finishWaitDialog();
	}

	// 倒数计时
	class MyCount extends CountDownTimer {

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Only the label changes; the button remains disabled until myTimerHandler fires.
			landed_getMima_yanzheng_bt.setText("重新获取验证码");

		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Whole seconds left, rounded down by integer division; for example, 59500 ms shows
			// 59.
			landed_getMima_yanzheng_bt.setText("重新获取验证码("
					+ millisUntilFinished / 1000 + ")");
		}

	}

	
}
