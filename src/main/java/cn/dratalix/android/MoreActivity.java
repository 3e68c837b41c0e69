/*
 * Shows a fixed seven-entry menu built from two parallel arrays, and routes each tap by its list
 * position to another screen, an update check or the feedback screen. On create, a user with an
 * empty password who reaches this screen for the first time gets a registration prompt. The prompt
 * is posted 3 seconds later through a DialogHandler that holds this activity as its
 * DialogResponse, and onDestroy drops it if it is still pending. onPause and onResume forward to
 * the analytics agent only while Constants.isUmeng is set.
 */
package cn.dratalix.android;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.altetor.data.Constants;
import com.altetor.data.SendUmengKey;
import com.altetor.db.Share;
import com.altetor.interfaceListener.DialogResponse;
import com.altetor.interfaceListener.TopBtListener;
import com.altetor.listener.TopButtonListener;
import com.altetor.util.EUtil;
import com.altetor.util.Log;
import com.altetor.view.DialogHandler;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 此Activity为我的爱尚和收藏的更多的Activity部分
 */
public class MoreActivity extends AltetorBaseActivity implements TopBtListener,
		DialogResponse {
	private ListView mainList;

	SimpleAdapter adapter;
	/**
	 * adapter所需要的数据列
	 */
	int[] resourceId = { R.drawable.more_lb1,
			R.drawable.more_lb2, R.drawable.more_lb3, R.drawable.more_lb5,
			R.drawable.more_lb6, R.drawable.more_lb7, R.drawable.more_lb8 };
	/**
	 * adapter所需要的数据列
	 */
	String[] resourceTv = { "应用设置","杂志订阅" ,"检查更新", "积分帮助", "意见反馈", "关于我们", "邀请好友送积分" };

	TopButtonListener topListener;

	AltetorApplication app;

	private Context context;

	/*
	 * 派发一个DialogHandler 的handler，用于执行弹出注册对话框（程序激活，3s以后弹出）
	 */
	DialogHandler dialogHander;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_aishang_main);
		app = (AltetorApplication) getApplication();
		context = this;
		// An empty password is treated as not registered; the first-visit flag is cleared before
		// posting, so later visits skip the prompt.
		if (TextUtils.isEmpty(app.userInfo.getPassWord())) {
			if (Share.isFristAishang(mContext)) {
				Share.saveFristAishang(mContext, false);
				// 启动DialogHandler Handler，来执行提示用户注册的对话框
				dialogHander = new DialogHandler(mContext, this);
				// The handler is posted as its own Runnable with a 3000 ms delay.
				dialogHander.postDelayed(dialogHander, 3000);
			}
		}

		ArrayList<HashMap<String, Object>> meumList = new ArrayList<HashMap<String, Object>>();
		// Both arrays are read with the same index, so they must keep the same length and order;
		// for example, index 2 pairs more_lb3 with "检查更新". The row position later seen by
		// onItemClick equals this index.
		for (int i = 0; i < resourceId.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", resourceId[i]);// 添加图像资源的ID
			map.put("ItemText", resourceTv[i]);// 按序号做ItemText
			meumList.add(map);
		}
		// The two key names bind in order to the two view ids, so the image goes to more_icon and
		// the text to more_title.
		adapter = new SimpleAdapter(this, meumList,// 数据源
				R.layout.more,// 显示布局
				new String[] { "ItemImage", "ItemText" },// 数据源的属性字段
				new int[] { R.id.more_icon, R.id.more_title });// 设置绑定的属性ID
		mainList = (ListView) findViewById(R.id.my_aishang_main_list);
		mainList.setAdapter(adapter);
		initTop("更多");
		mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The case numbers must follow the order of resourceTv; reordering that array
				// without updating these cases opens the wrong screen.
				switch (position) {
				case 0:// 应用设置
					startActivity(new Intent(MoreActivity.this,
							SettingActivity.class));
					break;
				case 1://杂志订阅
					startActivity(new Intent(MoreActivity.this,DingYueActivity.class));
					break;
				case 2:// 检查更新
					SendUmengKey.sendUmengKey(AltetorActivity.mContext, "genxin");
					// The wait dialog opened here is closed only inside onUpdateReturned.
					startWaitDialog("提示", "检查更新....", true);
					Log.i("--------我去，没执行啊");
					// Wi-Fi-only mode and the automatic popup are both off, so the listener below
					// alone decides what the user sees.
					UmengUpdateAgent.setUpdateOnlyWifi(false);
					UmengUpdateAgent.setUpdateAutoPopup(false);
					UmengUpdateAgent.update(AltetorActivity.mContext);
					UmengUpdateAgent
							.setUpdateListener(new UmengUpdateListener() {
								@Override
								public void onUpdateReturned(int updateStatus,
										UpdateResponse updateInfo) {
									finishWaitDialog();
									// Status 0 hands updateInfo to the agent's own update dialog;
									// statuses 1 to 3 show a toast; any other status only closes
									// the wait dialog.
									switch (updateStatus) {
									case 0: // has update
										UmengUpdateAgent.showUpdateDialog(
												AltetorActivity.mContext, updateInfo);
										break;
									case 1: // has no update
										Toast.makeText(AltetorActivity.mContext, "没有更新",
												Toast.LENGTH_SHORT).show();
										break;
									case 2: // none wifi
										Toast.makeText(AltetorActivity.mContext,
												"没有wifi连接， 只在wifi下更新",
												Toast.LENGTH_SHORT).show();
										break;
									case 3: // time out
										Toast.makeText(AltetorActivity.mContext, "超时",
												Toast.LENGTH_SHORT).show();
										break;
									}
								}
							});
					break;
				case 3:// 积分帮助
					startActivity(new Intent(MoreActivity.this,
							JiFenHelpActivity.class));
					break;
				case 4: {// 意见反馈
					FeedbackAgent agent = new FeedbackAgent(AltetorActivity.mContext);
					agent.startFeedbackActivity();
					SendUmengKey.sendUmengKey(AltetorActivity.mContext, "yijian");
				}
					break;
				case 5:// 关于我们
					startActivity(new Intent(MoreActivity.this,
							AboutActivity.class));
					break;
				case 6:// 邀请好友送积分
					// Inviting friends needs a non-empty password; otherwise a login hint is shown
					// and no screen opens.
					if (TextUtils.isEmpty(app.userInfo.getPassWord())) {
						showToastDialog(
								getResources().getString(
										R.string.goDenglu));
						return;
					}
					startActivity(new Intent(MoreActivity.this,
							InviteFriendsActivity.class));
					break;
				case 7://送积分
					startActivity(new Intent(MoreActivity.this, InviteFriendsActivity.class));
					break;
				default:
					break;
				}
			}
		});
		/*
		 * 事件发送:点击我的爱尚按钮
		 */
		SendUmengKey.sendUmengKey(mContext, "wodeaishang");
	}

	/**
	 * 友盟数据统计
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (Constants.isUmeng) {
			MobclickAgent.onPause(this);
		}
	}

	/**
	 * 友盟数据统计
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (Constants.isUmeng) {
			MobclickAgent.onResume(this);
		}

		// The menu data comes from fixed arrays, so this refresh redraws the same rows.
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Left within the 3 seconds: the pending prompt goes with the screen.
		if (dialogHander != null) {
			dialogHander.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * 关闭此Activity
	 */
	public void back() {
		finish();
	}

	public void share() {

	}

	@Override
	public void right2() {

	}

	// 弹出提醒
	@Override
	public void showDialog() {
		// The left button only closes the dialog; the right button also sends the
		// "myaszk_tankuang" event and opens LandedActivity.
		EUtil.showDialog(
				this,
				"提示",
				"未注册爱尚折扣。点击我的爱尚，弹出注册提示。提示内容：启动应用成功，系统赠送您10积分，赶快注册领取吧。",
				"随便看看", null, "我要注册", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						SendUmengKey.sendUmengKey(AltetorActivity.mContext,
								"myaszk_tankuang");
						startActivity(new Intent(MoreActivity.this,
								LandedActivity.class));
					}
				});
	}
}
