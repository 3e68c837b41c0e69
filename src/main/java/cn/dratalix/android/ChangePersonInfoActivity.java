/*
 * Edits the logged-in user's profile. onCreate fills the views from app.userInfo, and onClick
 * changes the nickname, sex and birthday only in the views and the sex field. The title bar's
 * right button, routed to share(), sends all three to the server. The same screen opens a password
 * dialog whose button sends updatePwd. onTaskComplete copies the new values into app.userInfo and
 * saves them through Share only when res is 0, telling the two requests apart by their task flag.
 */
package cn.dratalix.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.altetor.action.updPerInfoAction;
import com.altetor.action.updatePwd;
import com.altetor.db.Share;
import com.altetor.json.response.Favour;
import com.altetor.net.TaskConstants;
import com.altetor.util.EUtil;

/**
 * 修改个人资料：昵称、性别（"1"男 "0"女）、生日，修改密码，地址管理
 */
public class ChangePersonInfoActivity extends AltetorBaseActivity implements View.OnClickListener {

	private TextView nameTv, yearTv;
	private View nanView, nvView;
	private EditText nameEdit;
	/**
	 * Held between clicks and sent by share(); it changes only through setSex.
	 */
	private String sex;
	private EditText passEt, passAgainEt;
	private AlertDialog passDialog;

	public static void startActivity(Activity activity) {
		Intent in = new Intent();
		in.setClass(activity, ChangePersonInfoActivity.class);
		activity.startActivity(in);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_person_info);
		initTop("个人资料");
		rightTitleTv.setText("保存");
		nameTv = (TextView) findViewById(R.id.change_person_info_name);
		nameTv.setText(app.userInfo.getName());
		yearTv = (TextView) findViewById(R.id.change_person_info_year);
		yearTv.setText(app.userInfo.getBrithDay());
		nanView = findViewById(R.id.change_person_nan_sex);
		nvView = findViewById(R.id.change_person_info_nv_sex);
		setSex(app.userInfo.getSex());
		findViewById(R.id.change_person_info_name_edit).setOnClickListener(this);
		findViewById(R.id.change_person_info_year_edit).setOnClickListener(this);
		findViewById(R.id.chnage_person_nan_layout).setOnClickListener(this);
		findViewById(R.id.chnage_person_nv_layout).setOnClickListener(this);
		findViewById(R.id.change_person_info_go_address_manager).setOnClickListener(this);
		findViewById(R.id.change_person_info_go_changepassword).setOnClickListener(this);
	}

	private void setSex(String sex) {
		this.sex = sex;
		// Only "0" shows the female mark; null or any other value shows the male mark.
		nanView.setVisibility("0".equals(sex) ? View.INVISIBLE : View.VISIBLE);
		nvView.setVisibility("0".equals(sex) ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_person_info_name_edit:
			nameEdit = EUtil.showDialogDetailLayout(this, "请输入昵称", null, "取消", null, "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							nameTv.setText(nameEdit.getText().toString().trim());
						}
					}, nameTv.getText().toString());
			break;
		case R.id.change_person_info_year_edit:
			// Parses a stored "yyyy-MM-dd" birthday; text without exactly three parts starts the
			// picker at 1990-01-01. DatePickerDialog months are 0-based, hence the -1 here and the
			// +1 when writing, so picking 5 March 2001 writes "2001-03-05".
			String[] date = yearTv.getText().toString().split("-");
			boolean set = date.length == 3;
			new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int month, int day) {
					yearTv.setText(String.format("%d-%02d-%02d", year, month + 1, day));
				}
			}, set ? Integer.parseInt(date[0]) : 1990, set ? Integer.parseInt(date[1]) - 1 : 0,
					set ? Integer.parseInt(date[2]) : 1).show();
			break;
		case R.id.chnage_person_nan_layout:
			setSex("1");
			break;
		case R.id.chnage_person_nv_layout:
			setSex("0");
			break;
		case R.id.change_person_info_go_address_manager:
			DizhiManagerActivity.startActivity(this);
			break;
		case R.id.change_person_info_go_changepassword:
			// The dialog's button uses this activity as its listener, so its click arrives at the
			// change_password_bt case below. passEt and passDialog stay set for onTaskComplete.
			View view = getLayoutInflater().inflate(R.layout.change_password, null);
			passEt = (EditText) view.findViewById(R.id.change_password_et);
			passAgainEt = (EditText) view.findViewById(R.id.change_password_again_et);
			view.findViewById(R.id.change_password_bt).setOnClickListener(this);
			passDialog = new AlertDialog.Builder(this).setTitle("修改密码").setView(view).show();
			break;
		case R.id.change_password_bt:
			String pass = passEt.getText().toString().trim();
			if (TextUtils.isEmpty(pass)) {
				showToastDialog("密码不能为空");
			} else if (!pass.equals(passAgainEt.getText().toString().trim())) {
				showToastDialog("密码不一致");
			} else {
				startWaitDialog("提示", "修改密码中....", false);
				// Sends the stored old password with the new one. The new password is written into
				// userInfo only after the server accepts it.
				RequstTask(TaskConstants.updatePwd, new updatePwd(app.userInfo, app.userInfo.getPassWord(), pass, app.userInfo.getUid()));
			}
			break;
		}
	}

	/** 保存 */
	@Override
	public void share() {
		startWaitDialog("提示", "保存中....", false);
		RequstTask(TaskConstants.updPerInfo, new updPerInfoAction(app.userInfo, sex, yearTv.getText().toString(), nameTv.getText().toString()));
	}

	@Override
	public void onTaskComplete(int flags, Object obj) {
		// Hides the wait dialog first. The server's resText is toasted on success and failure
		// alike.
		super.onTaskComplete(flags, obj);
		Favour favour = (Favour) obj;
		showToastDialog(favour.resText);
		if (favour.res != 0) {
			return;
		}
		// Any flag other than updPerInfo is taken to be the password change, so passEt and
		// passDialog must already have been set by that dialog.
		if (flags == TaskConstants.updPerInfo) {
			app.userInfo.setSex(sex);
			app.userInfo.setBrithDay(yearTv.getText().toString());
			app.userInfo.setName(nameTv.getText().toString());
		} else {
			app.userInfo.setPassWord(passEt.getText().toString().trim());
			passDialog.dismiss();
		}
		Share.saveUserName(mContext, app.userInfo);
	}

	@Override
	public void onTaskError(int flags) {
		super.onTaskError(flags);
		showToastDialog(getResources().getString(R.string.net_erro));
	}
}
