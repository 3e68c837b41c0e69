/*
 * Shows one points gift, fetched by getTesterDetail for the testerId taken from the launching
 * Intent, and lets the user redeem it through the tester request. Redeeming needs a stored
 * password and a non-blank mailing address; otherwise it opens the login screen or the address
 * manager. onTaskComplete tells the two replies apart by flags: a tester reply shows its resText
 * and, when res is 0, reloads the detail. Any other reply fills the views.
 */
package cn.dratalix.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altetor.action.getTesterDetailAction;
import com.altetor.action.testerAction;
import com.altetor.bean.data.TESTERINFO;
import com.altetor.data.Constants;
import com.altetor.json.response.Favour;
import com.altetor.json.response.getTesterDetailJson;
import com.altetor.net.TaskConstants;
import com.altetor.view.ImageDownloader;

/**
 * 积分礼品详情和兑换：兑换要先登录，并有邮寄地址
 */
public class JiFenDetailsActivity extends AltetorBaseActivity implements View.OnClickListener {
	/**
	 * Taken from the Intent extra, 0 if it is missing; reused by Refresh and by the redeem
	 * request.
	 */
	private int testerId;
	private TESTERINFO info;

	public static void goJiFenDetail(Activity activity, int testerId) {
		Intent in = new Intent();
		in.setClass(activity, JiFenDetailsActivity.class);
		in.putExtra("testerId", testerId);
		activity.startActivity(in);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jifen_details);
		initTop("礼品详情");
		rightTitleButton.setVisibility(View.INVISIBLE);
		testerId = getIntent().getIntExtra("testerId", 0);
		findViewById(R.id.jifen_details_duihuan_bt).setOnClickListener(this);
		RequstTask(TaskConstants.getTesterDetail, new getTesterDetailAction(app.userInfo, testerId));
	}

	@Override
	protected void Refresh() {
		RequstTask(TaskConstants.getTesterDetail, new getTesterDetailAction(app.userInfo, testerId));
	}

	/** 兑换 */
	@Override
	public void onClick(View v) {
		// An empty stored password counts as not logged in; the login screen is told where it came
		// from through Constants.fromJiFenFinish.
		if (TextUtils.isEmpty(app.userInfo.getPassWord())) {
			Intent in = new Intent(this, LandedActivity.class);
			in.putExtra("from", Constants.fromJiFenFinish);
			startActivity(in);
		} else if (TextUtils.isEmpty(app.address.getAddress().trim())) {
			showToastDialog(getResources().getString(R.string.jifen_duihuan_no_address));
			DizhiManagerActivity.startActivity(this);
		} else {
			// The wait dialog is shown before the request, which sends the user's uid together
			// with this testerId.
			startWaitDialog("提示", "兑换中....", false);
			RequstTask(TaskConstants.tester, new testerAction(app.userInfo, app.userInfo.getUid(), testerId));
		}
	}

	@Override
	public void onTaskComplete(int flags, Object obj) {
		super.onTaskComplete(flags, obj);
		if (flags == TaskConstants.tester) {
			showToastDialog(((Favour) obj).resText);
			// res 0 means the redemption went through, so the detail is requested again and the
			// remaining and redeemed counts are redrawn.
			if (((Favour) obj).res == 0) {
				Refresh();
			}
			return;
		}
		getTesterDetailJson json = (getTesterDetailJson) obj;
		// A failed reply, or one without testerInfo, leaves the views as they were.
		if (!isRequstOk(json.res, json.resText) || json.testerInfo == null) {
			return;
		}
		info = json.testerInfo;
		// The placeholder is set on the shared downloader just before this download, because other
		// screens set it to other drawables.
		ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.item_defout_big;
		ImageDownloader.getInstance(mContext).download(info.getImageUrl(),
				(ImageView) findViewById(R.id.jifen_details_img));
		((TextView) findViewById(R.id.jifen_details_name)).setText(info.getTesterName());
		((TextView) findViewById(R.id.jifen_details_jifen)).setText("需要积分：" + info.getUserIntegral()
				+ "  会员：" + info.getVipIntegral());
		((TextView) findViewById(R.id.jifen_details_count)).setText("剩余：" + info.getCurCount() + "  已兑换："
				+ info.getCount());
		((TextView) findViewById(R.id.jifen_details_time)).setText("兑换时间：" + info.getStrDate() + "-"
				+ info.getEndDate());
		((TextView) findViewById(R.id.jifen_details_content)).setText(info.getMobileContent() + "\n"
				+ info.getRegulations());
	}
}
