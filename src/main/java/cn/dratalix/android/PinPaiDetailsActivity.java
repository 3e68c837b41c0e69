/*
 * Shows a brand's detail page. onCreate sends a getBrandById request with requestType 1 for the
 * brand id from the intent, and onTaskComplete routes the reply into loadView. loadView fills the
 * header once and appends coupon rows to the tab that matches the reply's couponType. The left tab
 * (requestType 1) is loaded at startup; the right tab (requestType 0) is fetched the first time it
 * is opened, and only when its count is above zero. The title-bar follow control sends
 * AddAttention or CancelAttention depending on obj's attention flag, where 1 means not yet
 * followed, and their replies flip that flag and the icon.
 */
package cn.dratalix.android;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.altetor.action.AddAttention;
import com.altetor.action.CancelAttention;
import com.altetor.action.getBrandByIdAction;
import com.altetor.bean.data.brandDitailsCOUPONLIST;
import com.altetor.data.Constants;
import com.altetor.json.response.Favour;
import com.altetor.json.response.getBrandByIdJson;
import com.altetor.net.TaskConstants;
import com.altetor.util.EUtil;
import com.altetor.util.Log;
import com.altetor.view.ImageDownloader;
import com.altetor.view.MyScrollView;
import com.umeng.analytics.MobclickAgent;

/**
 * 品牌详情
 */
public class PinPaiDetailsActivity extends PinPaiAndShangChangDetailBaseActivity implements
		View.OnClickListener {
	ImageView icon; // 图标

	TextView titleTextView; // 标题

	TextView typeTextView; // 类型

	private ViewFlipper flipper;

	ImageView rightImageView;

	private String qr; // 二维码地址

	LinearLayout rightTop;

	public static void startActivityAction(int actionId,
			AltetorActivity altetorActivity) {
		// The id travels as a string extra under "brandId" to match getStringExtra in onCreate; no
		// "qr" extra is set here, so this entry point never triggers the auto-follow.
		Intent intent = new Intent(altetorActivity, PinPaiDetailsActivity.class);
		intent.putExtra("brandId", "" + actionId);
		altetorActivity.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pinpai_details);
		brandId = getIntent().getStringExtra("brandId");
		// When "qr" is present, the first successful load sends a follow request automatically,
		// and its success shows an extra confirmation dialog.
		qr = getIntent().getStringExtra("qr");
		icon = (ImageView) findViewById(R.id.pinpai_details_icon);
		titleTextView = (TextView) findViewById(R.id.pinpai_details_title);
		typeTextView = (TextView) findViewById(R.id.pinpai_details_type);

		// requestType 1 selects the left (brand activity) list for the first page.
		requestType = 1;
		RequstTask(TaskConstants.getBrandById, new getBrandByIdAction(
				app.userInfo, brandId, page, requestType));

		pinpai_details_infodetials = (TextView) findViewById(R.id.pinpai_details_infodetials);
		juan_layout = (LinearLayout) findViewById(R.id.pinpai_details_juan_layout);
		pinpai_details_infodetials_layout = (LinearLayout) findViewById(R.id.pinpai_details_infodetials_layout);

		juan_tTextView = (TextView) findViewById(R.id.pinpai_details_juan_tv);
		action_layout_bg = (LinearLayout) findViewById(R.id.pinpai_details_action_bg);
		leftActionBT = (Button) findViewById(R.id.pinpai_details_pinpai_action_bt);
		rightActionButton = (Button) findViewById(R.id.pinpai_details_quanchang_action_bt);
		leftLayoutActionLayout = (LinearLayout) findViewById(R.id.pinpai_details_pinpaiAction_layout);
		rightLayoutActionLayout = (LinearLayout) findViewById(R.id.pinpai_details_quanchangAction_layout);
		scrollView = (MyScrollView) findViewById(R.id.myScrollView);

		initTop("品牌详情");
		initView();
		initTopRight();

	}

	@Override
	protected void Refresh() {
		// Only the selected tab's rows are cleared, then page 1 is requested again with the
		// current requestType so the reply refills that tab.
		if (rightActionButton.isSelected()) {
			rightLayoutActionLayout.removeAllViews();

		} else {
			leftLayoutActionLayout.removeAllViews();

		}
		page = 1;
		RequstTask(TaskConstants.getBrandById, new getBrandByIdAction(
				app.userInfo, brandId, page, requestType));

		super.Refresh();
	}

	// 关注按钮
	public void initTopRight() {
		rightTop = (LinearLayout) findViewById(R.id.altetor_title_right_attion_layout);
		// Hidden until a getBrandById reply succeeds, so obj is loaded before this click handler
		// reads it.
		rightTop.setVisibility(View.GONE);
		rightTop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty password counts as not logged in; choosing "是" opens LandedActivity
				// with Constants.fromDetails as the "from" extra.
				if (TextUtils.isEmpty(app.userInfo.getPassWord())) {
					EUtil.showDialog(PinPaiDetailsActivity.this, "提醒",
							"不能关注此品牌，请先登录", "否", null, "是",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();

								}

							}, new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
									Intent in = new Intent();
									in.setClass(PinPaiDetailsActivity.this,
											LandedActivity.class);
									in.putExtra("from", Constants.fromDetails);
									startActivity(in);
								}

							});

				} else {

					// Attention 1 means not followed, so a confirmation dialog comes before
					// AddAttention; any other value sends CancelAttention at once without asking.
					if (obj.getAttention() == 1) {
						// 显示提示 popu
						showGuanZhuDialog(AltetorActivity.mContext,
								obj.getName(), "有折扣信息");

					} else {

						RequstTask(
								TaskConstants.cancelAttention,
								new CancelAttention(app.userInfo, "9", ""
										+ brandId));
					}

				}

			}
		});
		rightImageView = (ImageView) findViewById(R.id.altetor_title_right_attion_ImageView);

	}

	/** 显示关注对话框 */
	public void showGuanZhuDialog(Context context, String name, String text) {

		// The name appears twice, e.g. name "X" with text "有折扣信息" gives "关注X后，X有折扣信息时会提醒您。是否关注".
		EUtil.showDialog(this, "询问", "关注" + name + "后，" + name + text
				+ "时会提醒您。是否关注", "取消", null, "关注",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}

				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						// The wait dialog is closed by finishWaitDialog at the start of
						// onTaskComplete.
						startWaitDialog("提示", "关注咯", true);
						RequstTask(
								TaskConstants.addAttention,
								new AddAttention(app.userInfo, "9", ""
										+ brandId));
					}

				});
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void back() {
		finish();
	}

	@Override
	public void onTaskComplete(int flags, Object obj) {
		try {
			// Runs for every reply type, including ones whose request opened no wait dialog.
			finishWaitDialog();

			switch (flags) {
			case TaskConstants.getBrandById:
				getBrandByIdJson json = (getBrandByIdJson) obj;
				if (json.res != 0) // 错误
				{

					this.showToastDialog(json.resText);
					// Calls the base class's onTaskError, not this class's override, so the
					// network-error toast is not added on top of the server text.
					super.onTaskError(flags);
				} else if (json.res == 0) // 请求成功－－显示UI
				{
					// The follow control becomes visible only after a successful reply.
					rightTop.setVisibility(View.VISIBLE);
					try {
						loadView(json);
						// The base completion handler is reached only when loadView finished
						// without throwing.
						super.onTaskComplete(flags, obj);
					} catch (Exception e) {
						super.onTaskError(flags);
						e.printStackTrace();
					}

				}

				break;
			case TaskConstants.addAttention:
				Favour favourAdd = (Favour) obj;
				if (favourAdd.res == 0) {
					// Setting 0 marks the brand as followed, so the next click sends
					// CancelAttention.
					this.obj.setAttention(0);
					this.showToastDialog("关注成功");
					rightImageView.setImageResource(R.drawable.action_to_cancel);
					if (qr != null) {
						EUtil.showDialog(PinPaiDetailsActivity.this, "提示",
								"您已经成功关注了" + this.obj.getName(), null, null,
								"确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.cancel();
									}

								}, null);
					}

				} else {
					this.showToastDialog(favourAdd.resText);
				}

				break;
			case TaskConstants.cancelAttention:

				Favour favourCancel = (Favour) obj;
				if (favourCancel.res == 0) {
					// Setting 1 marks the brand as not followed, so the next click asks to follow
					// again.
					this.obj.setAttention(1);
					this.showToastDialog("取消关注完成");
					rightImageView
							.setImageResource(R.drawable.acttion_to_yes);

				} else {
					this.showToastDialog(favourCancel.resText);

				}
				break;

			}
		} catch (Exception e) {
			// Any exception here, such as a failed cast of the reply object, is reported through
			// the base onTaskError.
			e.printStackTrace();
			super.onTaskError(flags);
		}

	}

	/** 最近一次请求返回的品牌对象 */
	getBrandByIdJson obj;

	/**
	 * Guards the one-time work in loadView: the header, the attention icon, the counts and the
	 * auto-follow. Later pages only append rows and update the coupon block.
	 */
	private boolean isFristLoading = true;

	@Override
	public void onTaskError(int flags) {
		this.showToastDialog(getResources().getString(R.string.net_erro));

	}

	@Override
	public void onTaskTimeUp(int flags) {
		this.showToastDialog(getResources().getString(R.string.net_erro));

	}

	@Override
	public void popuShare() {
		// Uses the name and image of the most recently loaded brand.
		shareTitle = obj.getName();
		sharehHttp = "http://share.example/viewBrandCoupon/" + brandId;
		shareImgFile = obj.getImgUrl();
		this.showSharePopu(sharehHttp);

	}

	private void loadView(getBrandByIdJson json) throws Exception {

		// 保存对象（防止 网络请求时。左右打换时。页数与总页数的变化）

		if (json.couponType == 0) {
			// Paging is stored per tab, by the type the request was sent with, so switching tabs
			// while a request is in flight keeps each tab's page and total apart.
			rightPage = json.page;
			rightTotlaPage = json.totlePage;
		} else {
			leftPage = json.page;
			leftTotlaPage = json.totlePage;
		}
		// Kept for the follow toggle and for sharing.
		this.obj = json;

		if (isFristLoading) {
			Log.i("关注类型 = " + obj.getAttention());
			// Attention 0 means already followed, so the icon offers cancelling.
			if (obj.getAttention() == 0) {
				rightImageView.setImageResource(R.drawable.action_to_cancel);
			} else {

				rightImageView.setImageResource(R.drawable.acttion_to_yes);
			}

			isFristLoading = false;
			// The auto-follow reuses addAttention, so its result goes through the same success path,
			// including the qr dialog.
			if (qr != null) {
				// Sent only once, on the first successful load.
				RequstTask(TaskConstants.addAttention, new AddAttention(
						app.userInfo, "9", "" + brandId));
			}

			titleString = "品牌介绍";
			// infoDetailString keeps the full intro; the text view gets the splitTextLen result
			// with the "品牌介绍" heading applied.
			infoDetailString = obj.getIntro();
			pinpai_details_infodetials.setText(setTextTitelColor(
					splitTextLen(pinpai_details_infodetials, json.getIntro(),
							5), "品牌介绍"));
			// 设置图片显示
			ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.item_defout_big;
			ImageDownloader.getInstance(mContext).download(json.getImgUrl(),
					icon);
			titleTextView.setText(json.getName());
			typeTextView.setText(json.getTypeName());
			leftActionBT.setText("品牌活动(" + json.getBcount() + ")");
			rightActionButton.setText("全场活动(" + json.getMcount() + ")");

			// 设置 数据
			json.setMcount(json.getMcount().replace("　", "0"));
			if (!TextUtils.isEmpty(json.getMcount())) {
				// rightCount decides whether changeTabToRightAction sends a request at all.
				rightCount = Integer.parseInt(json.getMcount());
			}
			json.setBcount(json.getBcount().replace("　", "0"));
			Log.i("品牌详情中的全场 ---->右边的数量" + rightCount);
			if (!TextUtils.isEmpty(json.getBcount())) {
				leftCount = Integer.parseInt(json.getBcount());
			}
			Log.i("品牌详情中的品牌---->左边的数量" + leftCount);

		}

		// Rows go into the tab the request was sent for, each followed by a divider row.
		for (int i = 0; i < json.list.size(); i++) {
			final brandDitailsCOUPONLIST bran = json.list.get(i);
			LinearLayout view = (LinearLayout) getLayoutInflater().inflate(
					R.layout.shang_pin_detail_item, null);
			// The tag holds the item id string, which the click handler parses back to an int.
			view.setTag(bran.getId());
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String itemId = (String) v.getTag();
					Log.i("type = " + requestType);
					// Read from the current requestType when the row is clicked: 0 (right tab)
					// maps to 1, and any other value maps to 2.
					int type = requestType == 0 ? 1 : 2;

					ActionDetailActivity.startActivityAction(
							Integer.parseInt(itemId), type,
							PinPaiDetailsActivity.this);

				}
			});
			TextView titleTextView = (TextView) view
					.findViewById(R.id.pinpai_detail_item_title_tv);
			TextView infoTextView = (TextView) view
					.findViewById(R.id.pinpai_detail_item_info_tv);
			TextView timeTextView = (TextView) view
					.findViewById(R.id.pinpai_detail_item_time_tv);
			titleTextView.setText(bran.getTitle());

			infoTextView.setText(bran.getFirstMName());
			timeTextView.setText(bran.getStrDate() + "-" + bran.getEndDate());

			Log.i("左边 = " + leftActionBT.isSelected());

			// couponType 1 sends rows to the left list and any other value to the right.
			if (json.couponType == 1) {
				leftLayoutActionLayout.addView(view);
				LinearLayout viewline = (LinearLayout) getLayoutInflater()
						.inflate(R.layout.line, null);// 分割线
				leftLayoutActionLayout.addView(viewline);

			} else {
				rightLayoutActionLayout.addView(view);
				LinearLayout viewline = (LinearLayout) getLayoutInflater()
						.inflate(R.layout.line, null);// 分割线
				rightLayoutActionLayout.addView(viewline);
			}

		}

		// 设置优惠券数据
		if (!TextUtils.isEmpty(json.couponInfo.getCouponId())
				&& !json.couponInfo.getCouponId().equals("　")) {
			// The coupon block shows only when the id is non-empty and not a single full-width
			// space; the tag carries that id, which is parsed to an int on click.
			Log.i("cid = 幼稚");
			juan_layout.setVisibility(View.VISIBLE);
			juan_layout.setTag(json.couponInfo.getCouponId());
			juan_layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int cid = Integer.parseInt((String) v.getTag());
					YouHuiDetailsActivity.startYouHuiJuanActivity(
							PinPaiDetailsActivity.this, cid);
				}
			});
			juan_tTextView.setText(json.couponInfo.getCouponName());
		} else {
			juan_layout.setVisibility(View.GONE);
			Log.i("cid = " + json.couponInfo.getCouponId());
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The title is reset on every resume.
		title.setText("品牌详情");
		if (Constants.isUmeng) {
			MobclickAgent.onResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (Constants.isUmeng) {
			MobclickAgent.onPause(this);

		}
	}

	@Override
	public void requestAction(int nextPage, String actionId) {
		// actionId is used as the brand id, with the current requestType choosing which list the
		// page belongs to.
		RequstTask(
				TaskConstants.getBrandById,
				new getBrandByIdAction(app.userInfo, "" + actionId, nextPage,
						requestType));
	}

	@Override
	protected void changeTabToLeftAction() {
		Log.i("品牌详情  leftAction" + fristRight);
		// The left tab always requests with type 1.
		requestType = 1;
		super.changeTabToLeftAction();
	}

	@Override
	protected void changeTabToRightAction() {
		super.changeTabToRightAction();
		// The right tab uses type 0. fristRight is cleared even when rightCount is 0, so an empty
		// right tab is never requested on later switches.
		requestType = 0;
		Log.i("品牌详情  RightAction = " + fristRight + "  = nConut"
				+ this.rightCount);
		if (fristRight) { // 如果第一次点击右边
			fristRight = false;
			if (rightCount > 0) // 如果数量为0就不需要发送网络请求了

				// 发送网络请求
				RequstTask(TaskConstants.getBrandById,
						new getBrandByIdAction(app.userInfo, "" + brandId, 1,
								requestType));
		}
	}


}
