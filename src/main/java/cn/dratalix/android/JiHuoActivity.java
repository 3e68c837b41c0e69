/*
 * Activates the signed-in account with a phone verification code. Handler message 1 disables the
 * code button, starts a 60-second countdown and requests a code for the number shown. Message 2
 * re-enables the button; both a code reply and the end of the countdown send it. goFinish compares
 * the typed code with the code from the last successful reply and, on a match, sends the
 * activation request. Success sets the user status to "1" and closes the screen. goChange lets the
 * user replace the number that later requests use.
 */
package cn.dratalix.android;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.altetor.action.actAcctAction;
import com.altetor.action.getBackPwd1Action;
import com.altetor.json.response.Favour;
import com.altetor.net.TaskConstants;
import com.altetor.net.WebTask;
import com.altetor.util.EUtil;
import com.altetor.util.Log;

public class JiHuoActivity extends AltetorBaseActivity{
	/**
	 * Only the latest task is kept; each taskRequst replaces it.
	 */
	WebTask mCurrentTask;
	
	/**
	 * Created in onCreate before the first message 1, because handleMessage starts it.
	 */
	MyCount myTimer;
	private Button yzmButton;
	private EditText edit;
	private TextView phone;
	private String phoneS;
	EditText phoneEdit;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jihuo);
		((TextView)findViewById(R.id.altetor_title_tv)).setText("\u6fc0\u6d3b");
		app = (AltetorApplication) getApplication();
		phone= (TextView) findViewById(R.id.jihuo_phone_tv);
		phone.setText(app.userInfo.getPhoneno());
		phoneS = app.userInfo.getPhoneno();
		findViewById(R.id.altetor_title_left_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		yzmButton = (Button) findViewById(R.id.jihuo_yzm_bt);
		yzmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myTimerHandler.sendEmptyMessage(1);
			}
		});
		
		edit = (EditText) findViewById(R.id.jihuo_yzm_edit);
		
		
		// 60 000 ms in 1 000 ms steps: onTick relabels the button about once a second and onFinish
		// sends message 2.
		myTimer = new MyCount(60000, 1000);
		// Requests a code as soon as the screen opens, without a tap.
		myTimerHandler.sendEmptyMessage(1);
		
		
	}
	@Override
	public void back() {
		finish();
	}
	private void taskRequst(int requestCode, Object request){
		mCurrentTask = WebTask.newTask(requestCode, this);
		mCurrentTask.execute(request, mContext);
	}
	/**
	 * Set only by a successful code reply; goFinish refuses activation while it is null.
	 */
	Favour codeReply;
	// 1: start the countdown and request a verification code; 2: reset the code button
	Handler myTimerHandler = new Handler(){
		public void handleMessage(Message msg) {
			Log.i("UI", "msg"+msg.what);
			if(msg.what ==1){
				yzmButton.setEnabled(false);
				myTimer.start();
				// Uses the number currently in the phone TextView, which goChange may have
				// replaced.
				taskRequst(TaskConstants.getBackPwd1, new getBackPwd1Action(app.userInfo,phone.getText().toString()));
				
			}
			
			
			if(msg.what ==2){
				yzmButton.setEnabled(true);
				// Cancelling stops further onTick relabels, and removeMessages drops any queued
				// message 1 so no new request starts after the reset.
				myTimer.cancel();
				yzmButton.setText("\u70b9\u51fb\u83b7\u53d6\u9a8c\u8bc1\u7801");
				myTimerHandler.removeMessages(1);
				
			}
		};
	};
	@Override
	public void onTaskComplete(int flags, Object obj) {
		switch(flags){
		case TaskConstants.getBackPwd1:{
			// Any code reply, success or refusal, resets the button at once instead of waiting for
			// the countdown.
			myTimerHandler.sendEmptyMessage(2);
			Favour f =  (Favour) obj;
			// A non-zero res shows the server's resText, and codeReply keeps its earlier value.
			if(f.res!=0){
				Toast.makeText(mContext, f.resText, Toast.LENGTH_LONG).show();
			}else{
				codeReply=f;
				showToastDialog("\u8bf7\u6ce8\u610f\u67e5\u6536\u9a8c\u8bc1\u7801");
				
			}
			
			break;
		}
		case TaskConstants.actAcct: {
			Favour fAct =  (Favour) obj;
			if(fAct.res == 0){
				// Records the activated status on the user object held by the application.
				app.userInfo.setStatus("1");
				finish();
			showToastDialog(fAct.resText);
			}else{
				showToastDialog(fAct.resText);
			}
			
			break;
		}
		}
		
	}
	
	class MyCount extends CountDownTimer {    
		public MyCount(long millisInFuture, long countDownInterval) {    
		super(millisInFuture, countDownInterval);    
		}    
		@Override   
		public void onFinish() {    
			myTimerHandler.sendEmptyMessage(2);
		}    
		@Override   
		public void onTick(long millisUntilFinished) {    
			// Integer division turns 59 400 ms into 59 seconds on the label.
			yzmButton.setText("\u8ddd"+"\u4e0b\u6b21\u70b9\u51fb"+"\u5269\u4f59"+"("+millisUntilFinished / 1000+")"+"\u79d2");
		}    
	} 
	public static void startActivity(Activity activity){
		Intent in = new Intent();
		in.setClass(activity, JiHuoActivity.class);
		activity.startActivity(in);
	}
	
	
	/**
	 * The dialog is prefilled with the current number; confirming copies the edited text into the
	 * phone TextView only when it differs, so later code and activation requests use it.
	 */
	public  void goChange(View v){
		phoneEdit = EUtil.showDialogDetailLayout(this, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7", app.userInfo.getPhoneno(), "\u53d6\u6d88", null, "\u786e\u5b9a", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int which) {
				dialog.cancel();
			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int which) {
				dialog.cancel();
				if(!phoneEdit.getText().toString().equals(phone.getText().toString())){
					phone.setText(phoneEdit.getText().toString());
				}
				
				
			}
		},phone.getText().toString());
	}
	public void goFinish(View v){
		// A null codeReply means no code has been received yet; otherwise the typed text must
		// equal REG_CODE from the last successful reply.
		if(codeReply == null || !edit.getText().toString().equals(codeReply.REG_CODE)){
			showToastDialog("\u8bf7\u8f93\u5165\u6b63\u786e\u9a8c\u8bc1\u7801");
		}else{
			startWaitDialog("\u63d0\u793a", "\u6fc0\u6d3b\u4e2d........", true);
			taskRequst(TaskConstants.actAcct, new actAcctAction(app.userInfo, phone.getText().toString()));
		}
		
		
	}
	
}
