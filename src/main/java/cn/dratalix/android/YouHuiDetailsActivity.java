/*
 * Loads one coupon with getCouponInfoDetail, using the cid from the Intent and the current
 * coordinates, then fills the text, the image and one row per merchant. onClick sends merchant
 * rows to the map and the download row to a phone-number dialog. The other actions, once a
 * password is stored, go to favoriteCoupon, addCouponCard or addPass. Every reply is cast to
 * Favour: a nonzero res only shows its text. An addPass reply opens ZhanShiActivity or
 * WeiYanZhengActivity depending on which view asked. Detail failures use the base error handling;
 * other failures close the wait dialog and show a network error.
 */
package cn.dratalix.android;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetor.action.addCouponCardAction;
import com.altetor.action.addPassAction;
import com.altetor.action.downCouponInfoAction;
import com.altetor.action.favoriteCouponAction;
import com.altetor.action.getCouponInfoDetail;
import com.altetor.bean.data.COUPONINFO;
import com.altetor.bean.data.MERCHANTLIST;
import com.altetor.data.Constants;
import com.altetor.data.MapMerchant;
import com.altetor.json.response.Favour;
import com.altetor.json.response.downCouponInfoJson;
import com.altetor.json.response.getCouponInfoDetailJson;
import com.altetor.map.MerchantMap;
import com.altetor.net.TaskConstants;
import com.altetor.util.EUtil;
import com.altetor.view.ImageDownloader;

import java.util.ArrayList;

/**
 * 优惠券详情：短信下载到手机、收藏、放入卡包、出示给收银员或用微钱包验证；可使用的商场在地图上显示。
 */
public class YouHuiDetailsActivity extends AltetorBaseActivity implements View.OnClickListener {
	/**
	 * Coupon id from the Intent, 0 if it is missing; sent with every request.
	 */
	int cid;
	/**
	 * Set by loadView; the addPass request and its reply both read it, so they need a loaded
	 * detail first.
	 */
	COUPONINFO coupon;
	ArrayList<MERCHANTLIST> merchants;
	TextView titleTv, timeTv, infoTv, countTv;
	ImageView img;
	LinearLayout merchantLayout;
	View downloadLayout;
	/** 取得通行证后要打开的界面：验证或出示 */
	int passFor;
	/**
	 * Returned by the download dialog; its positive callback reads the number to send to from it.
	 */
	EditText phoneEdit;

	public static void startYouHuiJuanActivity(Activity activity, int cid) {
		Intent intent = new Intent(activity, YouHuiDetailsActivity.class);
		intent.putExtra("cid", cid);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.youhuijuan_details);
		initTop("优惠券详情");
		rightTitleButton.setVisibility(View.GONE);
		cid = getIntent().getIntExtra("cid", 0);
		titleTv = (TextView) findViewById(R.id.youhuijuan_detail_title);
		timeTv = (TextView) findViewById(R.id.youhuijuan_detail_time_tv);
		infoTv = (TextView) findViewById(R.id.youhuijuan_detail_info_tv);
		countTv = (TextView) findViewById(R.id.youhuijuan_details_juan_info);
		img = (ImageView) findViewById(R.id.detail_img);
		merchantLayout = (LinearLayout) findViewById(R.id.youhuijuan_detail_shanghuList_layout);
		downloadLayout = findViewById(R.id.youhuijuan_detail_download_layout);
		downloadLayout.setOnClickListener(this);
		findViewById(R.id.youhuijuan_detail_yanzheng_layout).setOnClickListener(this);
		findViewById(R.id.youhuijuan_detail_zhanshi_layout).setOnClickListener(this);
		findViewById(R.id.youhuijuan_detail_shouchang_layout).setOnClickListener(this);
		findViewById(R.id.youhuijuan_detail_kabao_layout).setOnClickListener(this);
		Refresh();
	}

	@Override
	protected void Refresh() {
		RequstTask(TaskConstants.getCouponInfoDetail, new getCouponInfoDetail(app.userInfo, cid, "" + Constants.mLongitude, ""
				+ Constants.mLatitude));
	}

	@Override
	public void onClick(View v) {
		// Merchant rows carry their MERCHANTLIST as tag and are handled first, without a login
		// check.
		if (v.getTag() instanceof MERCHANTLIST) {
			showMap((MERCHANTLIST) v.getTag());
			return;
		}
		// Download needs no login either; only the actions below check the password.
		if (v == downloadLayout) {
			download();
			return;
		}
		// With no stored password, a dialog offers login: its positive button opens LandedActivity
		// with Constants.fromDetails, and no request is sent.
		if (TextUtils.isEmpty(app.userInfo.getPassWord())) {
			EUtil.showDialog(this, "提醒", getResources().getString(R.string.goDenglu), "否", null, "是",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							Intent in = new Intent(YouHuiDetailsActivity.this, LandedActivity.class);
							in.putExtra("from", Constants.fromDetails);
							startActivity(in);
						}
					});
			return;
		}
		// The wait dialog opens for each remaining action before the switch picks the request.
		startWaitDialog("提示", "请稍候", true);
		switch (v.getId()) {
		case R.id.youhuijuan_detail_shouchang_layout:
			RequstTask(TaskConstants.favoriteCoupon, new favoriteCouponAction(app.userInfo, "" + cid));
			break;
		case R.id.youhuijuan_detail_kabao_layout:
			RequstTask(TaskConstants.addCouponCard, new addCouponCardAction(app.userInfo, "" + cid));
			break;
		default:
			// Any other id, here the verify and show layouts, asks for a pass; the coupon's type
			// flag is parsed as an int for it.
			passFor = v.getId();
			RequstTask(TaskConstants.addPass, new addPassAction(app.userInfo, "" + cid, Integer.parseInt(coupon.getTypeFlag())));
			break;
		}
	}

	/** 输入手机号，短信下载优惠券 */
	private void download() {
		// The stored phone number prefills the dialog only if EUtil.isMobileNumber accepts it;
		// otherwise the field starts empty.
		String phone = app.userInfo.getPhoneno();
		phoneEdit = EUtil.showDialogDetailLayout(this, "下载到手机", null, "下载", null, "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startWaitDialog("提示", "正在下载", true);
						// The typed number is trimmed before it is sent with the cid and the user
						// info.
						RequstTask(TaskConstants.downCouponInfo, new downCouponInfoAction("" + cid, phoneEdit.getText().toString().trim(),
								app.userInfo));
					}
				}, null, EUtil.isMobileNumber(phone) ? phone : "");
	}

	/** 一家商场显示它的位置，多家时显示全部并选中点击的那家 */
	private void showMap(MERCHANTLIST merchant) {
		// With one merchant, its coordinates go straight to BaiDuMapActivity, with Y passed before
		// X.
		if (merchants.size() == 1) {
			BaiDuMapActivity.StartActivity(Double.parseDouble(merchant.getY()),
					Double.parseDouble(merchant.getX()), this);
			return;
		}
		// With several merchants, all are copied into MapMerchant items, and the clicked one's id
		// is passed alongside them.
		ArrayList<MapMerchant> list = new ArrayList<MapMerchant>();
		for (MERCHANTLIST m : merchants) {
			MapMerchant map = new MapMerchant();
			map.setMarchantId("" + m.getMerchantId());
			map.setTitle(m.getName());
			map.setAdress(m.getAddress());
			map.setX(Double.parseDouble(m.getX()));
			map.setY(Double.parseDouble(m.getY()));
			list.add(map);
		}
		Intent in = new Intent(this, MerchantMap.class);
		in.putExtra("merchantList", list);
		in.putExtra("merchantId", "" + merchant.getMerchantId());
		startActivity(in);
	}

	@Override
	public void onTaskComplete(int flags, Object obj) {
		// The base completion runs first for every reply, including failed ones.
		super.onTaskComplete(flags, obj);
		Favour favour = (Favour) obj;
		if (favour.res != 0) {
			showToastDialog(favour.resText);
			// Only a failed detail load goes to the base error handling; a failed action just
			// shows its message.
			if (flags == TaskConstants.getCouponInfoDetail) {
				super.onTaskError(flags);
			}
			return;
		}
		switch (flags) {
		case TaskConstants.getCouponInfoDetail:
			loadView((getCouponInfoDetailJson) obj);
			break;
		case TaskConstants.downCouponInfo:
			String msg = ((downCouponInfoJson) obj).Message;
			// The download reply's Message is preferred, and resText is shown when it is empty;
			// the detail is then fetched again, so the remaining count is redrawn.
			showToastDialog(TextUtils.isEmpty(msg) ? favour.resText : msg);
			Refresh();
			break;
		case TaskConstants.addPass:
			if (passFor == R.id.youhuijuan_detail_zhanshi_layout) {
				Intent in = new Intent(this, ZhanShiActivity.class);
				in.putExtra("name", coupon.getCouponName());
				in.putExtra("content", coupon.getCouponContent());
				in.putExtra("time", coupon.getStrDate() + "-" + coupon.getEndDate());
				// The PASSID from the addPass reply is what ZhanShiActivity receives as the code.
				in.putExtra("code", favour.PASSID);
				startActivity(in);
			} else {
				Intent in = new Intent(this, WeiYanZhengActivity.class);
				in.putExtra("activity", coupon);
				in.putExtra("pass_id", favour.PASSID);
				startActivity(in);
			}
			break;
		default:
			// favoriteCoupon and addCouponCard replies end up here and only show their text.
			showToastDialog(favour.resText);
			break;
		}
	}

	@Override
	public void onTaskError(int flags) {
		// A failed detail request keeps the base behavior; a failed action first closes the wait
		// dialog that onClick or the download dialog opened.
		if (flags == TaskConstants.getCouponInfoDetail) {
			super.onTaskError(flags);
		} else {
			finishWaitDialog();
			showToastDialog(getResources().getString(R.string.net_erro));
		}
	}

	private void loadView(getCouponInfoDetailJson json) {
		// coupon and merchants are replaced on every successful detail reply.
		coupon = json.info;
		merchants = json.merchantList;
		titleTv.setText(coupon.getCouponName());
		timeTv.setText("有效期：" + coupon.getStrDate() + "-" + coupon.getEndDate());
		infoTv.setText(coupon.getCouponContent());
		countTv.setText("剩余" + coupon.getCurCount() + "张");
		ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.item_defout_big;
		ImageDownloader.getInstance(mContext).download(coupon.getImgUrl(), img);
		// Old rows are removed first, so a reload after a download does not list the merchants
		// twice.
		merchantLayout.removeAllViews();
		for (MERCHANTLIST m : merchants) {
			View row = getLayoutInflater().inflate(R.layout.youhuijuan_details_item, null);
			((TextView) row.findViewById(R.id.youhuijuan_detail_item_title)).setText(m.getName() + "  "
					+ m.getDistance());
			((TextView) row.findViewById(R.id.youhuijuan_detail_item_address)).setText(m.getAddress());
			// onClick checks this tag to open the map for this merchant.
			row.setTag(m);
			row.setOnClickListener(this);
			merchantLayout.addView(row);
		}
	}
}
