/*
 * Sends every subscribe, cancel and update request as a magSubscriptionAction through WebTask.
 * Each one is preceded by a wait dialog and a requestType value. The checkbox click already shows
 * the new state, so onTaskComplete uses requestType to persist that state in Share on success. On
 * a non-zero result, an error or a timeout, requestError uses requestType to flip the checkbox
 * back. The print-address page is filled from Share or from app.address, confirmed through
 * share(), and left through back().
 */
package cn.dratalix.android;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.altetor.action.magSubscriptionAction;
import com.altetor.bean.ShiwuMessage;
import com.altetor.data.Constants;
import com.altetor.db.Share;
import com.altetor.interfaceListener.TopBtListener;
import com.altetor.json.response.Favour;
import com.altetor.listener.TopButtonListener;
import com.altetor.net.TaskConstants;
import com.altetor.net.WebTask;
import com.altetor.util.EUtil;
import com.altetor.util.Log;

/**
 * Magazine subscription screen. The flipper's first page holds the e-mail and print toggles; the
 * second page edits the print delivery address. Every request uses magSubscription, and requestType
 * records which action is pending.
 */
public class DingYueActivity extends AltetorBaseActivity implements TopBtListener, View.OnClickListener {
	
	/**
	 * Holds the input field of the most recently shown e-mail dialog. It is read by that dialog's
	 * confirm handler and later by onTaskComplete for requestType -1, so opening another dialog
	 * replaces it.
	 */
	EditText emaiEd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ding_yue);
		view = (ViewFlipper) findViewById(R.id.dingyue_viewFlipper);
		initTop("杂志订阅");
		initAdressView();
		initDingyue();
	}

	private String dingyue_title = "杂志订阅";
	private String adress_title = "添加地址";

	ViewFlipper view;
	ScrollView oneView;
	LinearLayout twoView;

	EditText adress_name_et;

	EditText adress_adress_et;

	EditText adress_phone_et;

	public void initAdressView() {
		twoView = (LinearLayout) findViewById(R.id.dingyue_layout_two);
		adress_name_et = (EditText) findViewById(R.id.dingyue_adress_name_et);
		adress_adress_et = (EditText) findViewById(R.id.dingyue_adress_adress_et);
		adress_phone_et = (EditText) findViewById(R.id.dingyue_adress_phone_et);

	}


	TopButtonListener topListener;

	WebTask mCurrentTask;

	/**
	 * Each call replaces mCurrentTask with a new task. An earlier task is not cancelled here.
	 */
	private void taskRequst(int requestCode, Object request) {
		mCurrentTask = WebTask.newTask(requestCode, this);
		mCurrentTask.execute(request, mContext);
	}

	private CheckBox dianzhiCheck;
	private TextView userEmail;
	private TextView userAdress;
	private LinearLayout dianzhiLayout;
	private LinearLayout shiwuLayout;

	public void initDingyue() {
		userEmail = (TextView) findViewById(R.id.dingyue_userEmail_tv);
		// An empty stored e-mail shows a prompt in place of the address.
		userEmail.setText(Share.getEmail(mContext).equals("") ? "输入您的emial" : Share.getEmail(mContext));
		userAdress = (TextView) findViewById(R.id.dingyue_userAdress_tv);
		ShiwuMessage message = Share.getShiwuMessage(mContext);
		userAdress
				.setText(message.getAddress().equals("") ? "请输入您的地址" : message.getAddress() + " " + message.getName());
		oneView = (ScrollView) findViewById(R.id.dingyue_layout_one);
		dianzhiCheck = (CheckBox) findViewById(R.id.dingyue_dianzhi_checkBox);
		dianzhiCheck.setChecked(Share.getDianzhi(mContext));
		dianzhiCheck.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A CheckBox toggles before its click listener runs, so isChecked() here is the
				// state the user just chose.
				if (dianzhiCheck.isChecked()) {
					requestType = 0;
					// If no e-mail is stored yet, a dialog asks for one. The first listener
					// unticks the box and closes the dialog. The second validates the input, saves
					// it to Share before the request is sent, and then subscribes with it.
					if (Share.getEmail(AltetorActivity.mContext).equals("")) {
						emaiEd = EUtil.showDingyue(DingYueActivity.this, "您的email地址是：", "取消", null, "确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dianzhiCheck.setChecked(false);
								dialog.cancel();
							}
						}, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (EUtil.isEmail(emaiEd.getText().toString())) {
									Share.saveEmail(AltetorActivity.mContext, emaiEd.getText().toString());
									userEmail.setText(Share.getEmail(AltetorActivity.mContext).equals("") ? "输入您的emial" : Share
											.getEmail(AltetorActivity.mContext));
									startWaitDialog("提示", "订阅中", true);
									taskRequst(TaskConstants.magSubscription, new magSubscriptionAction(app.userInfo, Constants.dingyueOK, Constants.zazhiType_dianzhi, emaiEd.getText().toString(),
											app.userInfo.getUid(), app.address.getAddress(), app.userInfo.getName(),
											app.userInfo.getPhoneno()));
								} else {
									showToastDialog("请填写正确的email地址 ");
									dianzhiCheck.setChecked(false);
									dialog.cancel();
								}
							}

							
						}, Share.getEmail(AltetorActivity.mContext));

					} else {
						startWaitDialog("提示", "订阅中", true);
						taskRequst(TaskConstants.magSubscription, new magSubscriptionAction(app.userInfo, Constants.dingyueOK, Constants.zazhiType_dianzhi, Share.getEmail(AltetorActivity.mContext),
								app.userInfo.getUid(), app.address.getAddress(), app.userInfo.getName(),
								app.userInfo.getPhoneno()));
					}

				} else {
					// Cancelling sends app.userInfo.getEmail() rather than the e-mail stored in
					// Share.
					requestType = 1;
					startWaitDialog("提示", "取消订阅", true);
					taskRequst(TaskConstants.magSubscription, new magSubscriptionAction(app.userInfo, Constants.dingyueCancle, Constants.zazhiType_dianzhi, app.userInfo.getEmail(), app.userInfo.getUid(),
							app.address.getAddress(), app.userInfo.getName(), app.userInfo.getPhoneno()));
				}
				
			}
		});
		dianzhiLayout = (LinearLayout) findViewById(R.id.dingyue_dianzhi_layout);
		dianzhiLayout.setOnClickListener(this);
		shiwuCheck = (CheckBox) findViewById(R.id.dingyue_shiwu_checkBox);
		shiwuCheck.setChecked(Share.getShiWu(mContext));
		shiwuCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(shiwuCheck.isChecked()){
					ShiwuMessage message = Share.getShiwuMessage(AltetorActivity.mContext);
					// On the first print subscription nothing is sent yet. The saved ShiwuMessage
					// is seeded from app.address and marked as no longer first, and the address
					// page is opened for confirmation. isFristIn makes back() untick the box if
					// the user leaves without confirming.
					if(message.isFrist()){
						message.setAddress(app.address.getAddress());
						message.setName(app.address.getName());
						message.setPhone(app.address.getMobile());
						message.setFrist(false);
						Share.saveShiwuMessage(AltetorActivity.mContext, message);
						adress_name_et.setText(message.getName());
						adress_phone_et.setText(message.getPhone());
						adress_adress_et.setText(message.getAddress());
						isFristIn = true;
						title.setText(adress_title);
						rightTitleTv.setText("确定");
						rightTitleButton.setVisibility(View.VISIBLE);
						view.showNext(); 
					}else{
						adress_name_et.setText(message.getName());
						adress_phone_et.setText(message.getPhone());
						adress_adress_et.setText(message.getAddress());
						startWaitDialog("提示", "进行实物杂志订阅", true);
						requestType = 2;
						taskRequst(TaskConstants.magSubscription, new magSubscriptionAction(app.userInfo, Constants.dingyueOK, Constants.zazhiType_shiwu, Share.getEmail(AltetorActivity.mContext),
								app.userInfo.getUid(), adress_adress_et.getText().toString(), adress_name_et.getText().toString(),
								adress_phone_et.getText().toString()));
					}
				}else{
					requestType = 3;
					startWaitDialog("提示", "取消实物杂志订阅", true);
					taskRequst(TaskConstants.magSubscription, new magSubscriptionAction(app.userInfo, Constants.dingyueCancle, Constants.zazhiType_shiwu, Share.getEmail(AltetorActivity.mContext),
							app.userInfo.getUid(), adress_adress_et.getText().toString(), adress_name_et.getText().toString(),
							adress_phone_et.getText().toString()));
				}

			}
		});
		shiwuLayout = (LinearLayout) findViewById(R.id.dingyue_shiwu_layout);
		shiwuLayout.setOnClickListener(this);
	}

	private CheckBox shiwuCheck;

	@Override
	public void onTaskCanceled(int flags) {
		super.onTaskCanceled(flags);
	}

	/**
	 * Restores the checkbox to its state before the failed click. Case -1 only shows a toast.
	 * requestType -2 has no case here, so a failed address update reverts nothing.
	 */
	public void requestError() {
		switch (requestType) {
		case -1:
			showToastDialog("更新失败");
			break;
		case 0:
			dianzhiCheck.setChecked(false);
			break;
		case 1:
			dianzhiCheck.setChecked(true);
			break;
		case 2:
			shiwuCheck.setChecked(false);
			break;
		case 3:
			shiwuCheck.setChecked(true);
			break;
		}

	}

	/**
	 * 0 means subscribe by e-mail and 1 cancel it; 2 means subscribe in print and 3 cancel it. -1
	 * is an e-mail update and -2 an address update. The field starts at 0.
	 */
	private int requestType;
	boolean isFristIn;

	@Override
	public void onTaskComplete(int flags, Object obj) {
		finishWaitDialog();
		switch (flags) {
		case TaskConstants.magSubscription:
			Favour fa = (Favour) obj;
			// A res of 0 counts as success. Any other value reverts the checkbox through
			// requestError and shows the server's resText.
			if (fa.res == 0) {
				switch (requestType) {
				case 0:
					Share.saveDiazhi(mContext, true);
					showToastDialog("订阅电子杂志成功");
					dianzhiCheck.setChecked(true);
					break;
				case 1:
					Share.saveDiazhi(mContext, false);
					showToastDialog("已经取消电子杂志");
					dianzhiCheck.setChecked(false);
					break;
				case 2:
					
					Share.saveShiWu(mContext, true);
					showToastDialog("订阅实物杂志成功");
					shiwuCheck.setChecked(true);
					isFristIn = false;
					break;
				case 3:
					Share.saveShiWu(mContext, false);
					showToastDialog("已经取消杂志成功");
					shiwuCheck.setChecked(false);
					isFristIn = false;
					break;
				case -1:
					// The e-mail is saved only after the server accepts it, reading the dialog
					// field kept in emaiEd.
					Share.saveEmail(mContext, emaiEd.getText().toString());
					userEmail.setText(Share.getEmail(mContext).equals("") ? "输入您的emial" : Share.getEmail(mContext));
					showToastDialog("更新成功");
					break;
				case -2:
					// Replaces the saved address with the three field values. It stores the print
					// flag as the checkbox's current state, which is ticked when the page was
					// reached through a first-time tick.
					ShiwuMessage message = new ShiwuMessage();
					message.setAddress(adress_adress_et.getText().toString());
					message.setName(adress_name_et.getText().toString());
					message.setPhone(adress_phone_et.getText().toString());
					message.setFrist(false);
					Share.saveShiwuMessage(mContext, message);
					showToastDialog("更新成功");
					userAdress.setText(message.getAddress() + " " + message.getName());
					Share.saveShiWu(mContext, shiwuCheck.isChecked());
					isFristIn = false;
						break;
					}
				} else {
					requestError();
					showToastDialog(fa.resText);
				}
			break;
		default:
			break;
		}
	}

	@Override
	public void onTaskError(int flags) {
		super.onTaskError(flags);
		requestError();
		showToastDialog("请求失败");
	}

	@Override
	public void onTaskTimeUp(int flags) {
		super.onTaskTimeUp(flags);
		requestError();
		showToastDialog("请求失败");
	}

	@Override
	public void back() {
		// On the first page back closes the screen. On the address page, a pending first-time tick
		// is undone because no request was sent, and the first page is shown again.
		if (view.getCurrentView() == oneView) {
			finish();
		} else {
			if (isFristIn) {
				shiwuCheck.setChecked(false);
			}
			title.setText(dingyue_title);
			rightTitleButton.setVisibility(View.INVISIBLE);
			view.showPrevious();
		}

	}

	@Override
	public void right2() {
		// Only logs; no request is made.
		Log.i("确定地址");
	}

	/**
	 * Confirms the address page. All three fields must be non-empty and the phone must pass
	 * EUtil.isMobileNumber before a print subscription with requestType -2 is sent. On failure a
	 * toast is shown and nothing is sent.
	 */
	@Override
	public void share() {
		EUtil.inputHint(this, mContext);
		if (adress_name_et.getText().toString().length() == 0 || adress_adress_et.getText().toString().length() == 0
				|| adress_phone_et.getText().toString().length() == 0) {
			showToastDialog("请填写您的资源");
			return;
		}
		if (!EUtil.isMobileNumber(adress_phone_et.getText().toString())) {
			showToastDialog("请填写正确的电话号码");
			return;
		} else {
			startWaitDialog("提示", "更新收件信息", true);
			requestType = -2;
			taskRequst(TaskConstants.magSubscription, new magSubscriptionAction(app.userInfo, Constants.dingyueOK, Constants.zazhiType_shiwu, Share.getEmail(AltetorActivity.mContext),
					app.userInfo.getUid(), adress_adress_et.getText().toString(), adress_name_et.getText().toString(),
					adress_phone_et.getText().toString()));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dingyue_dianzhi_layout:
			// Here the button labels are the other way round from the checkbox dialog: the first
			// listener validates and sends, the second only closes.
			emaiEd = EUtil.showDingyue(this, "您的email地址是：", "确定", null, "取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (EUtil.isEmail(emaiEd.getText().toString())) {
						requestType = -1;
						startWaitDialog("提示", "更新邮件地址", true);
						taskRequst(TaskConstants.magSubscription, new magSubscriptionAction(app.userInfo, Constants.dingyueOK, Constants.zazhiType_dianzhi, emaiEd.getText()
								.toString(), app.userInfo.getUid(), app.address.getAddress(), app.userInfo.getName(),
								app.userInfo.getPhoneno()));
					} else {
						showToastDialog("请填写正确的email地址 ");
						dianzhiCheck.setChecked(false);
						dialog.cancel();
					}
				}
			}, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			}, Share.getEmail(mContext));
			break;
		case R.id.dingyue_shiwu_layout:
			ShiwuMessage message = Share.getShiwuMessage(mContext);
			// First-time defaults are copied from app.address only when the user has a non-empty
			// password. Unlike the checkbox path, isFristIn is not set, so back() leaves the print
			// checkbox as it is.
			if(message.isFrist() && !TextUtils.isEmpty(app.userInfo.getPassWord())){
				message.setAddress(app.address.getAddress());
				message.setName(app.address.getName());
				message.setPhone(app.address.getMobile());
				message.setFrist(false);
				Share.saveShiwuMessage(mContext, message);
			}
			
			adress_name_et.setText(message.getName());
			adress_phone_et.setText(message.getPhone());
			adress_adress_et.setText(message.getAddress());
			title.setText(adress_title);
			rightTitleTv.setText("确定");
			rightTitleButton.setVisibility(View.VISIBLE);
			view.showNext(); 
			break;

		}

	}
}
