/*
 * Shows the signed-in user's personal center, including nickname, phone, points, the activation
 * link, the daily sign-in buttons and up to five gift icons, and links out to related screens.
 * Each onResume logs in again with the stored credentials, and onTaskComplete copies the returned
 * user into the application-wide userInfo, saves it with Share and redraws through setView.
 * Sign-in, nickname change, portrait upload and the task-center request are also sent through
 * taskRequst, and their results come back to onTaskComplete keyed by the same TaskConstants value.
 * Picking a new portrait returns in onActivityResult, which crops the image, shows it at once and
 * uploads it as Base64 JPEG text.
 */
package cn.dratalix.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Paint;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.MediaColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dratalix.wallpaper.BitmapTools;
import com.altetor.action.V3Action;
import com.altetor.action.updNickNameAction;
import com.altetor.action.updPortraitAction;
import com.altetor.action.userLoginAction;
import com.altetor.action.userSignInAction;
import com.altetor.bean.data.TESTERLIST;
import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.Constants;
import com.altetor.data.NetData;
import com.altetor.db.Share;
import com.altetor.interfaceListener.TopBtListener;
import com.altetor.json.response.Favour;
import com.altetor.json.response.getSignJson;
import com.altetor.json.response.missonCenterResponse;
import com.altetor.json.response.userLoginJson;
import com.altetor.net.TaskConstants;
import com.altetor.net.WebTask;
import com.altetor.net.WebTaskListener;
import com.altetor.network.Base64;
import com.altetor.util.EUtil;
import com.altetor.util.Log;
import com.altetor.view.ImageDownloader;
import com.altetor.view.PopupMenu;
import com.altetor.view.SelectPhotMode;

import java.io.ByteArrayOutputStream;

/**
 * Personal center screen. The server work goes through WebTask, and each request (userLogin, userSignIn,
 * updNickName, updPortrait, actAcct, missoncenter) is matched to its response type in onTaskComplete.
 */
public class MyCenterNewActivity extends AltetorBaseActivity implements View.OnClickListener, TopBtListener, WebTaskListener {

	private LinearLayout myShaidanLayout, myGuanZhuLayout, myCarBaoLayout, myDingDanLayout, guanzhuPinPaiLayout, guanzhuShangChangLayout;
	HorizontalScrollView horizontallScrollView;
	LinearLayout jifenHaoLiLayout;
	private ImageView userIcon;
	private TextView nichengTextView, nameTextView, jifenTextView, jihuoTextView;
	private ImageView editNichengBt;
	private EditText nichengEdit;
	private Button checked_bt, checke_bt;
	WebTask mCurrentTask;
	AltetorApplication app;
	PopupMenu menu;

	public static void startMyCenterActivity(Activity form) {
		Intent in = new Intent();
		in.setClass(form, MyCenterNewActivity.class);
		form.startActivity(in);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_aszk_new);
		LinearLayout rightTop = (LinearLayout) findViewById(R.id.my_aszk_new_tilte_right_action);
		TextView titleTv = (TextView) findViewById(R.id.altetor_title_tv);
		titleTv.setText("我的爱尚");

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.gr_center_popu, null);

		LinearLayout changeInfoLayout = (LinearLayout) v.findViewById(R.id.gr_popu_changeInfo_layout);
		changeInfoLayout.setOnClickListener(this);

		LinearLayout moreLayout = (LinearLayout) v.findViewById(R.id.gr_popu_more_layout);
		moreLayout.setOnClickListener(this);

		LinearLayout logoutLayout = (LinearLayout) v.findViewById(R.id.gr_popu_zhuxiao_layout);
		logoutLayout.setOnClickListener(this);

		// The popup's three rows share this activity's onClick, which closes the menu before it
		// acts on the row.
		menu = new PopupMenu(v, this, this, rightTop, this);

		app = (AltetorApplication) getApplication();
		myActivity.add(this);

		// initView ends in setView, which reads app.userInfo, so the application must already hold
		// a user object before this screen opens.
		initView();
	}

	public void initView() {

		horizontallScrollView = (HorizontalScrollView) findViewById(R.id.my_center_horizontallScrollView);
		jifenHaoLiLayout = (LinearLayout) findViewById(R.id.my_center_jifen_HorizontallLayout);
		userIcon = (ImageView) findViewById(R.id.my_center_icon);
		userIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SelectPhotMode.getPicFromContent(MyCenterNewActivity.this);
			}
		});
		checke_bt = (Button) findViewById(R.id.gr_new_aishang_geren_check_bt);
		checke_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startWaitDialog("提示", "签到获取积分", true);
				taskRequst(TaskConstants.userSignIn, new userSignInAction(app.userInfo), null);
			}
		});
		checked_bt = (Button) findViewById(R.id.gr_new_aishang_geren_checked_bt);
		nichengTextView = (TextView) findViewById(R.id.gr_new_nicheng_tv);
		nameTextView = (TextView) findViewById(R.id.gr_new_phone_tv);
		jifenTextView = (TextView) findViewById(R.id.gr_new_jifen_tv);
		jifenTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JiFenRecordActivity.startGoActivity(MyCenterNewActivity.this);
			}
		});
		jifenTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		jifenTextView.getPaint().setAntiAlias(true);
		jifenTextView.setTextColor(getResources().getColor(R.color.red));
		editNichengBt = (ImageView) findViewById(R.id.gr_new_edit_phone_bt);
		jihuoTextView = (TextView) findViewById(R.id.gr_new_jihuo_tv);
		jihuoTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JiHuoActivity.startActivity(MyCenterNewActivity.this);
			}
		});
		jihuoTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		jihuoTextView.getPaint().setAntiAlias(true);
		jihuoTextView.setTextColor(getResources().getColor(R.color.text_huishe));

		myCarBaoLayout = (LinearLayout) findViewById(R.id.gr_new_kabao_layout);
		myGuanZhuLayout = (LinearLayout) findViewById(R.id.gr_new_guanzhu_layout);
		myShaidanLayout = (LinearLayout) findViewById(R.id.gr_new_shaidan_layout);
		guanzhuPinPaiLayout = (LinearLayout) findViewById(R.id.gr_new_guangzhu_pinpai_layout);
		guanzhuShangChangLayout = (LinearLayout) findViewById(R.id.gr_new_guangzhu_shangchang_layout);
		myDingDanLayout = (LinearLayout) findViewById(R.id.gr_new_dingdan_layout);
		setView();
	}

	public void setView() {
		Log.i("UI", "--------->" + app.userInfo.getName() + "<-----");
		// A name that is empty after trimming falls back to the phone number, so the nickname line
		// is never left blank for a user who has a phone.
		if (TextUtils.isEmpty(app.userInfo.getName().trim())) {
			nichengTextView.setText(app.userInfo.getPhoneno());
		} else {
			nichengTextView.setText(app.userInfo.getName().trim());
		}
		nameTextView.setText(app.userInfo.getPhoneno());
		jifenTextView.setText(app.userInfo.getIntegral());

		// Ideographic spaces are stripped before the empty test, so a head-image value made only
		// of them counts as no image and the icon is not downloaded.
		if (!TextUtils.isEmpty(app.userInfo.getHeadImage().replace("　", ""))) {
			System.out.println("-----有图片地址1" + app.userInfo.getHeadImage() + "<----");
			// The placeholder resource is set on the shared downloader just before the download,
			// so this icon uses the default portrait drawable while it loads.
			ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.gr_defout_icon;
			ImageDownloader.getInstance(mContext).download(app.userInfo.getHeadImage(), userIcon);
		} else {
			System.out.println("--没有图片---");
		}
		// Only a status of exactly "1" hides the activation link; any other value leaves it as the
		// layout set it.
		if (app.userInfo.getStatus().equals("1")) {
			jihuoTextView.setVisibility(View.GONE);
		}
	}

	public void showJiHuo() {

	}

	public void go_edit_nicheng(View v) {
		Log.i(app.userInfo.getName() + "             " + app.userInfo.getPhoneno());
		// The EditText the dialog returns is kept in a field because the confirm callback and the
		// later response handler for updNickName both read from it.
		nichengEdit = EUtil.showDialogDetailLayout(MyCenterNewActivity.this, "请输入昵称", app.userInfo.getPhoneno(), "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();

			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				// The trimmed text is what gets sent. On success, updNickName stores the untrimmed
				// text instead.
				taskRequst(TaskConstants.updNickName, new updNickNameAction(app.userInfo, nichengEdit.getText().toString().trim()), null);
			}
		}, nichengTextView.getText().toString());

	}

	public void goBack(View v) {
		finish();
	}

	public void goMore(View v) {
		menu.openPopupMenu();
	}

	@Override
	protected void onResume() {
		Log.i("UI", "on:" + app.userInfo.getPhoneno() + "MyCenterNewActivity..。。。。。。。。。。。。onResume()" + app.userInfo.getEmail());
		String loginName;
		// A phone value that is empty or exactly one ideographic space is treated as absent, and
		// the email is used as the login name instead.
		if (!TextUtils.isEmpty(app.userInfo.getPhoneno()) && !app.userInfo.getPhoneno().equals("　")) {
			loginName = app.userInfo.getPhoneno();
		} else {
			loginName = app.userInfo.getEmail();
		}
		// Logging in again on every resume refreshes points, sign-in state and gifts after
		// returning from any screen this one opened.
		taskRequst(TaskConstants.userLogin, new userLoginAction(app.userInfo, loginName, app.userInfo.getPassWord()), null);
		super.onResume();
	}

	@Override
	public void back() {
		finish();
	}

	public void cancel() {

	}

	@Override
	public void right2() {

	}

	/**
	 * 提交请求
	 */
	private void taskRequst(int what, Object request, String picPath) {
		// Only the most recent task is kept, and each call replaces the previous reference.
		mCurrentTask = WebTask.newTask(what, this);
		// The third argument is named picPath, but for updPortrait it carries the Base64 image
		// text, and every other request passes null.
		mCurrentTask.execute(request, mContext, picPath);
	}

	/**
	 * 菜单按钮的点击监听
	 */
	@Override
	public void onClick(View v) {
		if (menu != null) {
			menu.closePopupMenu();
		}
		switch (v.getId()) {
		case R.id.gr_popu_changeInfo_layout:
			ChangePersonInfoActivity.startActivity(this);
			break;

		case R.id.gr_popu_more_layout:
			Intent in = new Intent(this, MoreActivity.class);
			startActivity(in);
			break;

		case R.id.gr_popu_zhuxiao_layout:
			UserInfoAction user = new UserInfoAction();
			// Logout replaces the user with an empty UserInfoAction and saves that over the stored
			// login before the login screen opens, so the next start has no credentials.
			app.userInfo = user;// 注销到用户界面
			Share.saveUserName(mContext, app.userInfo);
			LandedActivity.startLanedActivity(this);
			finish();
			break;

		default:
			break;
		}
	}

	public String getCount(String n) {
		// Formats the my_center_cont string resource with n as its argument.
		return this.getResources().getString(R.string.my_center_cont, n);
	}

	@Override
	public void onTaskComplete(int what, Object object) {
		try {
			// The wait dialog is dismissed for every result, including ones no case handles.
			finishWaitDialog();
			switch (what) {
			case TaskConstants.userLogin:
				userLoginJson login = (userLoginJson) object;
				// ISIGN of 0 shows the sign-in button and any other value shows the signed-in
				// button. This runs before the res check, so the buttons update even when the
				// login reports an error.
				if (login.ISIGN == 0) {
					checke_bt.setVisibility(View.VISIBLE);
					checked_bt.setVisibility(View.GONE);
				} else {
					checke_bt.setVisibility(View.GONE);
					checked_bt.setVisibility(View.VISIBLE);
				}
				if (login.res != 0) {
					Toast.makeText(mContext, login.resText, Toast.LENGTH_LONG).show();
				} else {
					// The server's user object replaces app.userInfo whole, so the locally held
					// password is copied onto it first. Without that, the next onResume login
					// would send no password.
					login.user.setPassWord(app.userInfo.getPassWord());
					app.userInfo = login.user;
					Share.saveUserName(mContext, app.userInfo);
					setView();
					// The gift strip stays hidden when the list is empty, because only a non-empty
					// list makes it visible.
					if (login.arrayList.size() > 0) {
						horizontallScrollView.setVisibility(View.VISIBLE);
						goHaoLi(login);
					}
				}
				break;
			case TaskConstants.userSignIn:
				getSignJson sign = (getSignJson) object;
				if (sign != null && sign.res == 0) {
					checke_bt.setVisibility(View.GONE);
					checked_bt.setVisibility(View.VISIBLE);
					showToastDialog("签到成功，本次签到获得" + sign.integal + "积分。");
				} else {
					// If sign is null, this call throws and the catch below swallows it, so no
					// message is shown.
					showToastDialog(sign.resText);
				}
				break;

			case TaskConstants.updNickName:
				Favour fa = (Favour) object;
				if (fa.res == 0) {
					// On success both the stored user and the visible label take the dialog's
					// current text, and the user is saved so the name survives a restart.
					app.userInfo.setName(nichengEdit.getText().toString());
					nichengTextView.setText(nichengEdit.getText().toString());
					Share.saveUserName(mContext, app.userInfo);
				}
				showToastDialog(fa.resText);

				break;
			case TaskConstants.actAcct:
				Favour f = (Favour) object;
				if (f.res == 0) {
					jihuoTextView.setVisibility(View.GONE);
				}
				// Status is set to "1" whatever res is, so the next setView hides the activation
				// link either way.
				app.userInfo.setStatus("1");
				showToastDialog(f.resText);
				break;

			case TaskConstants.missoncenter:
				missonCenterResponse misson = (missonCenterResponse) object;
				// The parsed task-center response is handed straight to the task screen, which
				// opens with it.
				RenWuMangerActivity.startActivity(this, misson);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void goHaoLi(userLoginJson login) {
		// Each resume logs in again, so the icons of the last login are replaced, not added to.
		jifenHaoLiLayout.removeAllViews();
		int count = 0;
		// At most five gifts are drawn. A list of 8 gives count 5 and a list of 3 gives count 3.
		if (login.arrayList.size() >= 5) {
			count = 5;
		} else {
			count = login.arrayList.size();
		}
		for (int i = 0; i < count; i++) {
			final ImageView iconImage = new ImageView(mContext);

			// The gift object rides on the view's tag, so the shared click listener can read the
			// tester id of the icon that was tapped.
			iconImage.setTag(login.arrayList.get(i));
			iconImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TESTERLIST gift = (TESTERLIST) v.getTag();
					JiFenDetailsActivity.goJiFenDetail(MyCenterNewActivity.this, gift.getTesterId());
				}
			});
			ImageDownloader.getInstance(mContext).download(login.arrayList.get(i).getTestereLogo(), iconImage);
			// Width and height come from dimension resources, while the 5 margins are raw pixels
			// and do not scale with density.
			LinearLayout.LayoutParams par = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dimen_100_dip), (int) getResources().getDimension(R.dimen.dimen_54_dip));
			par.leftMargin = 5;
			par.rightMargin = 5;
			jifenHaoLiLayout.addView(iconImage, par);
		}
	}

	@Override
	public void onTaskError(int what) {
		// Errors and time-outs only close the wait dialog, and no message is shown.
		finishWaitDialog();
	}

	@Override
	public void onTaskTimeUp(int what) {
		finishWaitDialog();
	}

	public void goKaBao(View v) {
		MyCardBaoActivity.startActivity(this);
	}

	public void goGuanZhu(View v) {
		MyInfoist.startActivity(this);
	}

	public void goShaiDan(View v) {
		MyShaiDanActivity.startActivity(this);
	}

	public void goPinPai(View v) {
		MyMiaoSha.startMyMiaoSha(Constants.pinpai, this);
	}

	public void goShangChang(View v) {
		MyMiaoSha.startMyMiaoSha(Constants.shangchang, this);
	}

	public void goJiHuo(View v) {

	}

	public void goDingDan(View v) {
		MyYouHuijuanManager.startActivity(this);
	}

	public void goHaoLi(View v) {
		// 积分好礼界面
		JiFenActivity.goStartActivity(this);
	}

	public void goDuiHuan(View v) {
		MyMiaoSha.startMyMiaoSha(Constants.jifenduihuan, this);
	}

	public void goRenWu(View v) {
		// The dialog is opened before the request, and onTaskComplete or the error callbacks close
		// it.
		startWaitDialog("提示", "请求请稍后.......", true);
		taskRequst(TaskConstants.missoncenter, new V3Action(app.userInfo, NetData.missoncenterCMD, NetData.missoncenter, null), null);
	}

	public void editName(View v) {

	}

	public void toCheck(View v) {

	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			// With no picked data the method returns early and skips super.onActivityResult.
			// resultCode is never checked, so only the data decides.
			if (data == null || data.getData() == null) {
				return;
			}
			// When the runtime reports under 600000 free bytes, the code asks for a collection and
			// sleeps 500 ms on the calling thread before decoding the image.
			if (Runtime.getRuntime().freeMemory() < 600000) {
				System.gc();
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			try {
				Uri uri = data.getData();
				ContentResolver cr = this.getContentResolver();
				Cursor cursor = cr.query(uri, null, null, null, null);
				if (cursor == null) {
					String temp = uri.toString();
					this.photoPathString = temp.substring(7, temp.length());
				} else {
					// With a cursor, the path is read from the DATA column of the first row, and
					// the cursor is closed afterwards.
					cursor.moveToFirst();
					this.photoPathString = cursor.getString(cursor.getColumnIndex(MediaColumns.DATA));
					cursor.close();
				}
			} catch (Exception e) {
				// If the lookup throws, photoPathString keeps whatever value it held before,
				// possibly from an earlier pick.
				e.printStackTrace();
			}
			Bitmap mBitmap = BitmapTools.getimage(photoPathString);

			// 判断uri转路径之后文件是否存在
			if (mBitmap != null) {
				// The thumbnail is a square whose side is the 100-dip dimension, scaled and
				// center-cropped from the decoded bitmap.
				portrait = ThumbnailUtils.extractThumbnail(mBitmap, (int) this.getResources().getDimension(R.dimen.dimen_100_dip) , (int) this.getResources().getDimension(R.dimen.dimen_100_dip));
				userIcon.setImageBitmap(portrait);
				// needRecycle is false because portrait is still shown in userIcon, and recycling
				// it would break the displayed image.
				byte[] data1 = bmpToByteArray(portrait, false);
				String pictureContntString = Base64.encode(data1, 0, data1.length);
				// The encoded image goes as the third execute argument, and the action itself is
				// built with null for its second parameter.
				taskRequst(TaskConstants.updPortrait, new updPortraitAction(app.userInfo, null),pictureContntString);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Holds the file path resolved from the last picked URI, which BitmapTools.getimage decodes.
	 */
	private String photoPathString;// 图片路径
	/**
	 * Holds the cropped bitmap that is both shown in the icon and uploaded.
	 */
	private Bitmap portrait;// 上传的图片

	/**
	 * 将bitmap转成字节数组
	 * 
	 * @param bm
	 * @param needRecycle
	 * @return byte[]
	 */
	public byte[] bmpToByteArray(final Bitmap bm, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Encodes as JPEG at quality 50, which keeps the Base64 upload text smaller.
		bm.compress(CompressFormat.JPEG, 50, output);
		// Recycling happens only after compress has written the bytes, so the output is complete
		// even when the bitmap is freed.
		if (needRecycle) {
			bm.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
