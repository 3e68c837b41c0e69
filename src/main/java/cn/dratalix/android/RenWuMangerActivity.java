/*
 * Shows a list of missions handed in through the intent, one inflated row per mission, each with a
 * button that applies for that mission. The mission response arrives as the serializable extra
 * "obj", which `startActivity` writes and `onCreate` reads before `loadItem` builds the rows. A
 * button tap opens a wait dialog and starts a web task through `taskRequst`. The reply comes back
 * in `onTaskComplete`, which closes the dialog and shows the reply text.
 */
package cn.dratalix.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetor.action.V3Action;
import com.altetor.bean.data.MISSIONLIST;
import com.altetor.data.NetData;
import com.altetor.db.Share;
import com.altetor.json.response.Favour;
import com.altetor.json.response.missonCenterResponse;
import com.altetor.net.TaskConstants;
import com.altetor.net.WebTask;
import com.altetor.util.EUtil;
import com.altetor.util.Log;
import com.altetor.view.ImageDownloader;

public class RenWuMangerActivity extends AltetorBaseActivity {
	/**
	 * Writes the response under the key "obj", which `onCreate` reads back with
	 * `getSerializableExtra`, so both sides must keep the same key.
	 */
	public static void startActivity(MyCenterNewActivity act ,missonCenterResponse misson){
		Intent in = new Intent();							
		in.putExtra("obj", misson);
		in.setClass(act, RenWuMangerActivity.class);
		act.startActivity(in);
	}
	missonCenterResponse misson;
	LinearLayout itemLayout ;
	/**
	 * Holds only the most recently started request; each `taskRequst` call replaces it.
	 */
	WebTask mCurrentTask;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.renwu_manager);
		// Precondition: the intent must carry "obj", because `loadItem` dereferences its
		// `arrayList` straight away.
		misson = (missonCenterResponse) getIntent().getSerializableExtra("obj");
		 itemLayout = (LinearLayout) findViewById(R.id.renwu_manager_layout);
		 loadItem();
	}
	/**
	 * Appends one `renwu_manager_item` row per mission, in list order, to `itemLayout` without
	 * removing existing rows. An empty list adds nothing.
	 */
	public void loadItem(){
		LayoutInflater flater = LayoutInflater.from(mContext);
		Log.i("UI", "UI.....任务的个数 = "+misson.arrayList.size());
		for (int i = 0; i < misson.arrayList.size(); i++) {
			MISSIONLIST obj =  misson.arrayList.get(i);
			View view = flater.inflate(R.layout.renwu_manager_item, null);
			LinearLayout layout = (LinearLayout) view.findViewById(R.id.renwu_item_child_layout);
			Button lingquBt = (Button) view.findViewById(R.id.renwu_lingqu_go_bt);
			// The mission is kept on the button as its tag, so the click handler reads the mission
			// of the clicked row from the view itself.
			lingquBt.setTag(misson.arrayList.get(i));
			//领取
			lingquBt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// This dialog stays open until `finishWaitDialog` runs at the start of
					// `onTaskComplete`.
					startWaitDialog("提示", "领取积分咯", true);
					MISSIONLIST selectObj = (MISSIONLIST) v.getTag();
					// missonapply must match the case in onTaskComplete, which shows the
					// reply text.
					taskRequst(TaskConstants.missonapply , new V3Action(app.userInfo, NetData.missonapplyCMD, NetData.missonapply, selectObj.getMissionid()));
				}
			});
			ImageView img = (ImageView) view.findViewById(R.id.renwu_item_icon);
			// The download is skipped when the URL is empty or equals the fixed string compared
			// here, leaving the layout's own image in place.
			if(!TextUtils.isEmpty( obj.getIco_url())&&!"　".equals(obj.getIco_url())){
				ImageDownloader.getInstance(mContext).download(obj.getIco_url(), img);
			}
			TextView title = (TextView) view.findViewById(R.id.renwu_item_title);
			title.setText(obj.getTitle());
			TextView infoTv = (TextView) view.findViewById(R.id.renwu_item_info);
			infoTv.setText(obj.getDescribe());
			TextView count = (TextView) view.findViewById(R.id.renwu_item_count);
			count.setText(obj.getMiss_integral());
			itemLayout.addView(view);
		}
	}
	/**
	 * Passes `requestCode` and this activity to the new task. The reply is handled in
	 * `onTaskComplete`, which switches on that same code as `flags`.
	 */
	private void taskRequst(int requestCode, Object action) {
		mCurrentTask = WebTask.newTask(requestCode, this);
		mCurrentTask.execute(action, mContext);
	}
	@Override
	protected void onResume() {
		
		super.onResume();
		// Set in `onResume` so the title is applied again each time the screen comes back to the
		// front.
		initTop("任务中心");
	}
	@Override
	public void back() {
		
		finish();
	}
	public void goHaoLi(View view) {
	}
	public void goChorme(View view) {
	}
	public void goShaiDan(View view) {
	}
	public void goFenXiang(View view) {
		try {
				if(EUtil.msToDate(System.currentTimeMillis()).equals(Share.getRenWuShare(mContext))){
				}else{
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	@Override
	public void onTaskComplete(int flags, Object obj) {
		finishWaitDialog();
		switch (flags) {
		case TaskConstants.missonapply:
			Favour f = (Favour) obj;
			showToastDialog(f.resText);
			break;
		}
		
	}
}
