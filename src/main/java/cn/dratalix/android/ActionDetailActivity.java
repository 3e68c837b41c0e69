/*
 * Shows one coupon activity. startActivityAction packs the id and type into the Intent, onCreate
 * reads them back and binds the views, and Refresh sends a getCouponDetail request through the
 * base class. onTaskComplete fills the title, date range, content and image from the reply. It
 * shows the mall and brand rows only when their lists are non-empty. The reply is kept in detail,
 * and onClick reads it to open DianListActivity with the mall list (mode 1) or the brand list
 * (mode 2).
 */
package cn.dratalix.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altetor.action.getCouponDetailAction;
import com.altetor.json.response.getCouponDetailJson;
import com.altetor.net.TaskConstants;
import com.altetor.view.ImageDownloader;

/**
 * 活动详情：标题、时间、内容、图片，以及参与的商场和品牌（在DianListActivity中列出）
 */
public class ActionDetailActivity extends AltetorBaseActivity implements View.OnClickListener {
	int couponId, type;
	getCouponDetailJson detail;
	TextView titleTv, timeTv, infoTv, shangchangCount, pinpaiCount;
	View shangchangLayout, pinpaiLayout;
	ImageView img;

	/** type 1：全场活动，2：品牌活动 */
	public static void startActivityAction(int id, int type, Activity activity) {
		Intent intent = new Intent(activity, ActionDetailActivity.class);
		intent.putExtra("couponid", id);
		intent.putExtra("type", type);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_details);
		initTop("活动详情");
		rightTitleButton.setVisibility(View.GONE);
		// Id 0 and type 1 (全场活动) are the fallbacks when the extras are missing.
		couponId = getIntent().getIntExtra("couponid", 0);
		type = getIntent().getIntExtra("type", 1);
		titleTv = (TextView) findViewById(R.id.action_detail_title_tv);
		timeTv = (TextView) findViewById(R.id.action_detail_time_tv);
		infoTv = (TextView) findViewById(R.id.action_detail_info_tv);
		img = (ImageView) findViewById(R.id.detail_img);
		shangchangLayout = findViewById(R.id.action_detail_chanyu_shangchang_layout);
		shangchangLayout.setOnClickListener(this);
		shangchangCount = (TextView) findViewById(R.id.action_detail_chanyu_shangchang_conut);
		pinpaiLayout = findViewById(R.id.action_detail_chanyu_pinpai_layout);
		pinpaiLayout.setOnClickListener(this);
		pinpaiCount = (TextView) findViewById(R.id.action_detail_chanyu_pinpai_conut);
		Refresh();
	}

	@Override
	protected void Refresh() {
		RequstTask(TaskConstants.getCouponDetail, new getCouponDetailAction(app.userInfo, couponId, type));
	}

	@Override
	public void onTaskComplete(int flags, Object obj) {
		detail = (getCouponDetailJson) obj;
		// A non-zero res is a server-side refusal. Its message is toasted, and the base error
		// handling hides the loading view and shows the retry view, since page stays 1 on this
		// screen.
		if (detail.res != 0) {
			showToastDialog(detail.resText);
			super.onTaskError(flags);
			return;
		}
		titleTv.setText(detail.getTitle());
		timeTv.setText(detail.getStrDate() + "-" + detail.getEndDate());
		infoTv.setText(detail.getContent());
		ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.item_defout_big;
		ImageDownloader.getInstance(mContext).download(detail.getImgUrl(), img);
		shangchangCount.setText("参与商场(" + detail.array.size() + ")");
		shangchangLayout.setVisibility(detail.array.isEmpty() ? View.GONE : View.VISIBLE);
		pinpaiCount.setText("参与品牌(" + detail.brandList.size() + ")");
		pinpaiLayout.setVisibility(detail.brandList.isEmpty() ? View.GONE : View.VISIBLE);
		super.onTaskComplete(flags, obj);
	}

	@Override
	public void onClick(View v) {
		// Only shangchangLayout and pinpaiLayout register this listener, so any view that is not
		// the mall row opens the brand list.
		if (v == shangchangLayout) {
			DianListActivity.startActivityAction(1, this, detail.array);
		} else {
			DianListActivity.startActivityAction(2, this, detail.brandList);
		}
	}
}
