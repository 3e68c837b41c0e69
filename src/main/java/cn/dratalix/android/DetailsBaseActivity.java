/*
 * Base for the detail pages. showAction builds a bottom popup with back, home and share buttons on
 * first use and hides it 3 seconds after the last call. share() and the popup's share button both
 * call popuShare, which does nothing in the base class. onDestroy removes the popup and its
 * pending hide so neither outlives the activity.
 */
package cn.dratalix.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.altetor.bean.data.TimeBean;
import com.altetor.view.TestImageLayout;

/**
 * Base of the detail pages: a touch on the page shows the floating back, home and share buttons
 * for a few seconds; the title bar's share button shares the page too.
 */
public class DetailsBaseActivity extends AltetorBaseActivity {
	Context context;
	public TimeBean bean;
	public TestImageLayout detial_imgRelate;
	public LinearLayout imgLayout;
	private PopupWindow actionPopu;
	private Handler handler = new Handler();
	/**
	 * Posted on a handler created with the activity, and only after showAction has created
	 * actionPopu.
	 */
	private Runnable hideAction = new Runnable() {
		@Override
		public void run() {
			actionPopu.dismiss();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}

	/** 显示返回、首页、分享按钮，3秒后隐藏 */
	public void showAction() {
		if (actionPopu == null) {
			View view = getLayoutInflater().inflate(R.layout.details_popu, null);
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					actionPopu.dismiss();
					switch (v.getId()) {
					case R.id.details_popu_back_bt:
						back();
						break;
					case R.id.details_popu_home_bt:
						Intent in = new Intent(DetailsBaseActivity.this, NewMainActivity.class);
						// CLEAR_TOP returns to an existing NewMainActivity in the task and
						// finishes the activities above it, instead of stacking a new one.
						in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(in);
						finish();
						break;
					default:
						popuShare();
						break;
					}
				}
			};
			view.findViewById(R.id.details_popu_back_bt).setOnClickListener(listener);
			view.findViewById(R.id.details_popu_home_bt).setOnClickListener(listener);
			view.findViewById(R.id.details_popu_share_bt).setOnClickListener(listener);
			actionPopu = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		if (!actionPopu.isShowing()) {
			actionPopu.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		}
		// Removing the pending hide first restarts the 3-second count on each call instead of
		// hiding early.
		handler.removeCallbacks(hideAction);
		handler.postDelayed(hideAction, 3000);
	}

	/** 不显示图片时，点击图片再加载 */
	public void goneImage() {
	}

	@Override
	public void share() {
		popuShare();
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(hideAction);
		if (actionPopu != null) {
			actionPopu.dismiss();
		}
		super.onDestroy();
	}
}
