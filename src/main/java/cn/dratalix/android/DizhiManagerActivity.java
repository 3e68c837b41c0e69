/*
 * Shows the user's one stored address, app.address, and lets them edit or delete it through a
 * two-page ViewFlipper: the first page sums up the address and the second holds an edit form. The
 * right title button drives the flow. Its label ("添加地址", "保存" or "完成") decides whether a tap opens
 * the form or sends a request with action 1 or 0. Every request, delete included, goes through
 * WebTask under the same task code, and requestType records which one was sent. onTaskComplete
 * uses it to update app.address, save it through Share and close the screen.
 */
package cn.dratalix.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.altetor.action.editAndDeleteAddressAction;
import com.altetor.data.Constants;
import com.altetor.data.SendUmengKey;
import com.altetor.db.Share;
import com.altetor.interfaceListener.TopBtListener;
import com.altetor.json.response.editAndDeleteAddressJson;
import com.altetor.net.TaskConstants;
import com.altetor.net.WebTask;
import com.altetor.net.WebTaskListener;
import com.altetor.util.EUtil;
import com.altetor.util.Log;
import com.umeng.analytics.MobclickAgent;

public class DizhiManagerActivity extends AltetorBaseActivity implements
		TopBtListener, View.OnClickListener, WebTaskListener {
	/**
	 * Page one is the summary layout and page two is the form; showNext and showPrevious move
	 * between exactly these two.
	 */
	ViewFlipper viewFliper;
	LinearLayout my_dizhiLayout;
	private TextView name_tv;
	private TextView dizhi_tv;
	private TextView dizhiDetailTv;
	AltetorApplication app;
	private Button deleteBt;
	/**
	 * Replaced on every request; only the latest task is held.
	 */
	WebTask mCurrentTask;
	/**
	 * Holds the action code of the last request (0, 1 or 2), because all three share one task code
	 * in the callbacks.
	 */
	int requestType;

	private EditText nameEt, phoneNoEt, codeEt, adressQuEt, adressDetailsEt;

	/**
	 * Sends no extras, since every screen value comes from the application's shared address.
	 */
	public static void startActivity(Activity ac) {
		Intent in = new Intent();
		in.setClass(ac, DizhiManagerActivity.class);
		ac.startActivity(in);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_dezhi);
		app = (AltetorApplication) this.getApplication();
		viewFliper = (ViewFlipper) this.findViewById(R.id.dizhiMangerViewFlipper);
		initOneView();
		initTwoView();
		initTop("我的地址管理");
		// Runs after initTop(String), so its "地址管理" replaces the first title; the right button
		// shows "添加地址" only while the stored address is blank.
		initTop();
		SendUmengKey.sendUmengKey(mContext, "dizhi");
	}

	public void initTop() {
		// Because of trim, an address of only spaces counts as blank here.
		if (app.address.getAddress().trim().equals("")) {
			rightTitleTv.setText("添加地址");
			rightTitleButton.setVisibility(View.VISIBLE);
		} else {
			rightTitleButton.setVisibility(View.INVISIBLE);
		}
		title.setText("地址管理");
	}

	/**
	 * Starts a web task for the given request.
	 * 
	 * @param requestCode
	 *            the code identifying this request in the task callbacks.
	 * @param request
	 *            the request object passed to the task.
	 */
	private void taskRequst(int requestCode, Object request) {
		// This activity is the listener, so the result comes back to onTaskComplete, onTaskError
		// or onTaskTimeUp with requestCode as flags.
		mCurrentTask = WebTask.newTask(requestCode, this);
		mCurrentTask.execute(request, mContext);
	}

	public void initOneView() {
		my_dizhiLayout = (LinearLayout) findViewById(R.id.my_dizhi_layout);
		my_dizhiLayout.setOnClickListener(this);
		name_tv = (TextView) findViewById(R.id.dizhi_name);
		dizhi_tv = (TextView) findViewById(R.id.dizhi_info);
		dizhiDetailTv = (TextView) findViewById(R.id.dizhi_detail_info);

		String name = app.address.getName();
		dizhi_tv.setText(app.address.getCityName());
		// The literal equals calls run first and return false for null, so a null name reaches the
		// last test and shows the placeholder without throwing; the string "null" also counts as
		// empty.
		name_tv.setText(("".equals(name) || "null".equals(name))
				|| name == null ? "姓名：暂无" : "姓名：" + name);

		String address = app.address.getAddress();
		dizhiDetailTv.setText(("".equals(address) || "null".equals(address))
				|| address == null ? "地址：暂无" : "地址：" + address);
	}

	public void initTwoView() {
		nameEt = (EditText) findViewById(R.id.adress_name_et);
		phoneNoEt = (EditText) findViewById(R.id.adress_phone_et);
		codeEt = (EditText) findViewById(R.id.adress_yzcode_et);
		adressQuEt = (EditText) findViewById(R.id.adress_adress_et);
		adressDetailsEt = (EditText) findViewById(R.id.adress_detail_adress_et);
		deleteBt = (Button) findViewById(R.id.my_dizhi_delete_bt);
		deleteBt.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (Constants.isUmeng)
			MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (Constants.isUmeng)
			MobclickAgent.onPause(this);
	}

	@Override
	public void back() {
		// On the summary page back closes the activity. On the form page it rebuilds the title
		// button and summary from app.address and flips back, throwing away unsent edits.
		if (viewFliper.getCurrentView().getId() == R.id.my_dizhi_onelayout) {
			this.finish();
		} else {
			// Unlike initTop this check has no trim, so an address of only spaces hides the button
			// here.
			if (app.address.getAddress().equals("")) {
				rightTitleTv.setText("添加地址");
				rightTitleButton.setVisibility(View.VISIBLE);
			} else {
				rightTitleButton.setVisibility(View.INVISIBLE);
			}
			String name = app.address.getName();
			name_tv.setText(("".equals(name) || "null".equals(name))
					|| name == null ? "姓名：暂无" : "姓名：" + name);

			String address = app.address.getAddress();
			dizhiDetailTv.setText(("".equals(app.address.getAddress()) || "null"
					.equals(app.address.getAddress())) || address == null ? "地址：暂无"
					: "地址：" + app.address.getAddress());
			viewFliper.showPrevious();
			SendUmengKey.sendUmengKey(mContext, "tianjiadi");
			EUtil.inputHint(DizhiManagerActivity.this, mContext);
		}
	}

	@Override
	public void right2() {
	}

	@Override
	public void share() {
		// Tapping "添加地址" opens the form and fills it from app.address; the checks below run on the
		// next tap, when the form is sent.
		if (rightTitleTv.getText().toString().equals("添加地址")) {
			viewFliper.showNext();
			changeAdress();
			return;
		}

		// Name, phone and detailed address are required and trimmed first, so spaces alone fail.
		// Postcode and district may be empty.
		if (nameEt.getText().toString().trim().length() == 0
				|| phoneNoEt.getText().toString().trim().length() == 0
				|| adressDetailsEt.getText().toString().trim().length() == 0) {
			showToastDialog("姓名，电话，地址，必填项，以便我们给你邮寄商品");
		} else {
			// "保存" sends action 1 and "完成" sends action 0. requestType records the same value so
			// onTaskComplete can tell them apart, because all three requests share editAndDeleteAddressAction.
			if (rightTitleTv.getText().toString().equals("保存")) {
				startWaitDialog("提示", "请求中，请稍后", false);
				requestType = 1;
				taskRequst(
						TaskConstants.editAndDeleteAddressAction,
						new editAndDeleteAddressAction(1, app.userInfo,
								app.address, nameEt.getText().toString(),
								phoneNoEt.getText().toString(), codeEt.getText()
										.toString(), adressQuEt.getText()
										.toString(), adressDetailsEt.getText()
										.toString()));
			} else if (rightTitleTv.getText().toString().equals("完成")) {
				startWaitDialog("提示", "请求中，请稍后", false);
				requestType = 0;
				taskRequst(
						TaskConstants.editAndDeleteAddressAction,
						new editAndDeleteAddressAction(0, app.userInfo,
								app.address, nameEt.getText().toString(),
								phoneNoEt.getText().toString(), codeEt.getText()
										.toString(), adressQuEt.getText()
										.toString(), adressDetailsEt.getText()
										.toString()));
			} else {
				// Any other label, for example one set by initTop(String), flips to the form and
				// puts it in "保存" mode with delete hidden.
				viewFliper.showNext();
				addAdress();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the summary opens the form filled from app.address.
		case R.id.my_dizhi_layout:
			viewFliper.showNext();
			changeAdress();
			break;
		case R.id.my_dizhi_delete_bt:
			deleteAress();
			break;
		}
	}

	public void deleteAress() {
		startWaitDialog("提示", "请求中，请稍后....", false);
		requestType = 2;
		// Delete sends action 2 with empty strings for all five form values, so only the user and
		// the current address go with it.
		taskRequst(
				TaskConstants.editAndDeleteAddressAction,
				new editAndDeleteAddressAction(2, app.userInfo, app.address,
						"", "", "", "", ""));
	}

	public void addAdress() {
		rightTitleTv.setText("保存");
		deleteBt.setVisibility(View.GONE);
	}

	/**
	 * Only the title label depends on the id. An id of "0" gives "保存", which sends action 1, and
	 * any other id gives "完成", which sends action 0. Both branches fill the form the same way.
	 */
	public void changeAdress() {
		Log.i("change = adressId " + app.address.getAddRessid());
		rightTitleButton.setVisibility(View.VISIBLE);
		if ("0".equals(app.address.getAddRessid())) {

			rightTitleTv.setText("保存");
			nameEt.setText(app.address.getName());
			phoneNoEt.setText(app.address.getMobile());
			codeEt.setText(app.address.getPostCode());
			adressQuEt.setText(app.address.getCityName());
			adressDetailsEt.setText(app.address.getAddress());
		} else {
			rightTitleTv.setText("完成");
			nameEt.setText(app.address.getName());
			phoneNoEt.setText(app.address.getMobile());
			codeEt.setText(app.address.getPostCode());
			adressQuEt.setText(app.address.getCityName());
			adressDetailsEt.setText(app.address.getAddress());
		}
	}

	@Override
	public void onTaskCanceled(int flags) {
	}

	@Override
	public void onTaskComplete(int flags, Object obj) {
		// The dialog is closed first so it does not stay open when the result check below returns
		// early.
		finishWaitDialog();
		switch (flags) {
		case TaskConstants.editAndDeleteAddressAction:
			editAndDeleteAddressJson json = (editAndDeleteAddressJson) obj;
			// On a rejected result this returns without saving or finishing, and the form keeps
			// what the user typed.
			if (!isRequstOk(json.res, json.resText)) {
				return;
			}
			// After a delete every field is cleared and the id goes back to "0", so the next time
			// the form opens it is in "保存" mode.
			if (requestType == 2) {
				app.address.setName("");
				app.address.setMobile("");
				app.address.setAddRessid("0");
				app.address.setCityName("");
				app.address.setAddress("");
				app.address.setPostCode("");
				nameEt.setText(app.address.getName());
				phoneNoEt.setText(app.address.getMobile());
				codeEt.setText(app.address.getPostCode());
				adressQuEt.setText(app.address.getCityName());
				adressDetailsEt.setText(app.address.getAddress());

			} else if (null != json.array && json.array.size() != 0) {
				app.address = json.array.get(0);
				app.address.setName(nameEt.getText().toString());
				app.address.setMobile(phoneNoEt.getText().toString());
				app.address.setPostCode(codeEt.getText().toString());
				app.address.setCityName(adressQuEt.getText().toString());
				app.address.setAddress(adressDetailsEt.getText().toString());
				nameEt.setText(app.address.getName());
				phoneNoEt.setText(app.address.getMobile());
				codeEt.setText(app.address.getPostCode());
				adressQuEt.setText(app.address.getCityName());
				adressDetailsEt.setText(app.address.getAddress());
				dizhi_tv.setText(adressQuEt.getText().toString());
				dizhiDetailTv.setText(app.address.getAddress());
				Toast.makeText(mContext, "请求完成", Toast.LENGTH_LONG).show();
			}
			// Every accepted result, with or without data, saves the user and address and closes
			// the screen.
			Share.saveUserName(mContext, app.userInfo);
			Share.saveADDRESSLIST(mContext, app.address);
			this.finish();
			break;
		}

	}

	@Override
	public void onTaskError(int flags) {
		finishWaitDialog();
		// The form and the typed values stay in place, so the user can tap the title button again
		// to resend.
		showToastDialog("请求失败，重试。。");

	}

	@Override
	public void onTaskTimeUp(int flags) {
		// A timeout is handled the same as an error.
		finishWaitDialog();
		showToastDialog("请求失败，重试。。");

	}

}
