/*
 * Shows the details of one flash-sale item named by the LimitId intent extra. It fetches them with
 * a getLimitById task, and onTaskComplete renders the response through loadView, which uses
 * changeState to choose the visible action button. For the upcoming state, loadView parses the
 * remaining-time text into totlatime and schedules updateCountdown every second. updateCountdown
 * writes zero-padded digits into the shared TimeBean and posts it to flashhandler, which updates
 * TimeLayout and, at zero, switches to state "3" and stops the timer. btListener checks activation
 * and login before opening the answer screen, sending a limitApply signup or showing the winners
 * list, and the details are reloaded on refresh, after login and after any activity result.
 */
package cn.dratalix.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.altetor.action.getLimitByIdAction;
import com.altetor.action.limitApplyAction;
import com.altetor.bean.data.TimeBean;
import com.altetor.data.Constants;
import com.altetor.data.SendUmengKey;
import com.altetor.interfaceListener.TopBtListener;
import com.altetor.json.response.getLimitByIdJson;
import com.altetor.json.response.limitApplyJson;
import com.altetor.listener.TopButtonListener;
import com.altetor.net.TaskConstants;
import com.altetor.net.WebTaskListener;
import com.altetor.util.EUtil;
import com.altetor.util.Log;
import com.altetor.view.ImageDownloader;
import com.altetor.view.TestImageLayout;
import com.altetor.view.TimeLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.TimerTask;

@SuppressWarnings("unused")
public class MiaoShaActivity extends ScrollViewDetail implements
		TopBtListener, WebTaskListener,OnClickListener
{

	private ViewFlipper viewFlipper;

	TopButtonListener topListener;
	/**
	 * Handler created with the activity, so its messages run on the thread that built the
	 * activity; arg1 1 carries fresh digit strings in bean, any other value means time is up.
	 */
	Handler flashhandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			if (msg.arg1 == 1)
			{

				bean = (TimeBean) msg.obj;
				Log.i("flashhandler day  =" + bean.day);
				// The day string is split into three single digits, so it relies on
				// updateCountdown padding it; for example "007" fills 0, 0, 7, while hour, minute
				// and second fill two digits each.
				timeLayout.day0.setText(bean.day.substring(0, 1));
				Log.i("day TextView = " + timeLayout.day0.getText().toString());
				timeLayout.day1.setText(bean.day.substring(1, 2));

				timeLayout.day2.setText(bean.day.substring(2));

				timeLayout.hour1.setText(bean.hour.substring(0, 1));

				timeLayout.hour2.setText(bean.hour.substring(1));

				timeLayout.minute1.setText(bean.mim.substring(0, 1));

				timeLayout.minute2.setText(bean.mim.substring(1));

				timeLayout.secend1.setText(bean.secn.substring(0, 1));

				timeLayout.secend2.setText(bean.secn.substring(1));
				Log.i("UI", "---" + bean.mim);
			}
			else
			{
				// Time-up path: every digit shows 0, the buttons switch to the in-progress state
				// "3", and the timer is cancelled and cleared so later cancels skip it.
				Log.i("UI", "--时间到-");
				timeLayout.day0.setText("0");
				timeLayout.day1.setText("0");
				timeLayout.day2.setText("0");

				timeLayout.hour1.setText("0");

				timeLayout.hour2.setText("0");

				timeLayout.minute1.setText("0");

				timeLayout.minute2.setText("0");

				timeLayout.secend1.setText("0");

				timeLayout.secend2.setText("0");
				changeState("3");
				if (timer != null)
				{
					timer.cancel();
					timer = null;
				}
			}
		}
	};

	TimeLayout timeLayout;

	Button miaoshaButton;
	Button zhongjiangButton;
	Button baomingButton;
	Button finishButton;

	TextView putongTv, vipTv, countTv,chanpinInfoTv;
	int PUSH_ID;
	static int timeInt = 1;
	private FrameLayout scorll;
	View waiting_layout;
	ImageView IMG;
	/**
	 * Last detail response, assigned in onTaskComplete before its res check; the click listener,
	 * popuShare, goneImage and showJiLu all read it.
	 */
	getLimitByIdJson limitDetail;
	JiLuAdatper adatper;
	AltetorApplication app;
	private String LimitId;
	flashTimer timer;
	/**
	 * Set when the login prompt sends the user to LandedActivity; onResume clears it and reloads
	 * the details once.
	 */
	private boolean isToLand;
	/**
	 * Becomes 1 after any limitApply response, letting the start button open the answer screen
	 * without looking at limitInfo.
	 */
	int stateChange;
	private String from;
	Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == 1)
			{
				showToastDialog("加载图片失败");
			}
		}
	};

	ListView jiluList;

	private TextView titleTextView;
	/**
	 * Shared by all the action buttons; the checks run in order: activation status "0" stops
	 * everything, an empty password asks for login, and only then does the button id decide.
	 */
	public OnClickListener btListener = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// 如果没有激活的话
			if (app.userInfo.getStatus().equals("0"))
			{
				showToastDialog("账号还未激活，请进入个人中心激活账号");
			}
			else
			// 已经激活的话
			{
				//判断是否登陆过
				if (TextUtils.isEmpty(app.userInfo.getPassWord()))
				{
					EUtil.showDialog(MiaoShaActivity.this, "提醒", getResources()
							.getString(R.string.goDenglu), "否", null, "是",
							new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog,
										int which)
								{
									dialog.cancel();
								}
							}, new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog,
										int which)
								{
									dialog.cancel();
									Intent in = new Intent();
									isToLand=true;
									in.setClass(MiaoShaActivity.this,
											LandedActivity.class);
									in.putExtra("from", Constants.fromDetails);
									startActivity(in);
								}
							});
				}
				else
				//判断点击的是哪个按钮事件
				{
					// finishButton has no case, so its clicks pass the checks and do nothing.
					switch (v.getId())
					{
						// 开始秒杀按钮
						case R.id.miaosha_detail_kaishi_bt:
							SendUmengKey.sendUmengKey(AltetorActivity.mContext,
									"kaishimiaosha");
							Log.i("stateChange  = " + stateChange);
							// Opens the answer screen with request code 100 once a signup reply
							// came this session or the limit state is "0"; "1" means already won,
							// blank or null means signup closed, and any other state shows the
							// server message.
							if (stateChange == 1)
							{
								Intent in = new Intent();
								in.setClass(MiaoShaActivity.this,
										ShouJiMiaoShaYanzhengActivity.class);
								in.putExtra("question", limitDetail.questionInfo);
								in.putExtra("tishi", limitDetail.tipInfo);
								in.putExtra("limitid", limitDetail.limit.getLimitId());
								startActivityForResult(in, 100);
							}
							else if ("1".equals(limitDetail.limitInfo.getLimitState()))
							{
								showToastDialog("已经秒杀成功");
							}
							else if ("0".equals(limitDetail.limitInfo.getLimitState()))
							{
								Intent in = new Intent();
								in.setClass(MiaoShaActivity.this,
										ShouJiMiaoShaYanzhengActivity.class);
								in.putExtra("question", limitDetail.questionInfo);
								in.putExtra("tishi", limitDetail.tipInfo);
								in.putExtra("limitid", limitDetail.limit.getLimitId());
								startActivityForResult(in, 100);
							}
							else if ("　".equals(limitDetail.limitInfo.getLimitState())
									|| limitDetail.limitInfo.getLimitState() == null)
							{
								showToastDialog("报名结束，您无法进行秒杀");
							}
							else
							{
								showToastDialog(limitDetail.limitInfo.getMessage());
							}
							break;
						// 我要报名按钮
						case R.id.miaosha_detail_baoming_bt:
							SendUmengKey.sendUmengKey(AltetorActivity.mContext,
									"woyaobaoming");
							// The wait dialog is closed by finishWaitDialog in onTaskComplete or
							// onTaskCanceled.
							startWaitDialog("提示", "报名中", false);
							// limitApply is handled by the signup branch of onTaskComplete.
							// The limit id must parse as an int.
							RequstTask(
									TaskConstants.limitApply,
									new limitApplyAction(
											app.userInfo,
											Integer.parseInt(limitDetail.limit
													.getLimitId()), app.userInfo
													.getPhoneno(),app.userInfo.getUid()));
							break;
						case R.id.miaosha_detail_zhongjiang_bt:
							// 显示获奖名单界面
							showJiLu();
							break;

					}
				}
			}

		}
	};
	/**
	 * Seconds left in the countdown, set in loadView and decremented once per tick.
	 */
	long totlatime;

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Cancelling here stops ticks once the activity is gone, so flashhandler no longer updates
		// its views.
		if (timer != null)
		{
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.miaosha_details);
		timeLayout = (TimeLayout) findViewById(R.id.time_layout);
		app = (AltetorApplication) getApplication();
		scorll = (FrameLayout) findViewById(R.id.miaosha_details_frameLayout);
		viewFlipper = (ViewFlipper) findViewById(R.id.miaosha_details_viewFlipper);
		waiting_layout = findViewById(R.id.waiting_layout);
		// Reused by every detail request and by the share link.
		LimitId = getIntent().getStringExtra(Constants.LimitId);
		topListener = new TopButtonListener(this);

		// Views and button listeners are bound before the first request, because its response is
		// written into them by loadView.
		setScroll();
		initView();
		initMiaoShaLayout();
		initZhongJiangLayout();
		initZBaoMingLayout();
		initFinishLayout();
		initJiLuLayout();
		// Created before any countdown tick writes its digit strings into it.
		bean = new TimeBean();
		RequstTask(TaskConstants.getLimitById, new getLimitByIdAction(
				app.userInfo, LimitId));
		SendUmengKey
				.sendUmengKey(mContext, "shoujimiaosha");
		requestWeiXin();
		initTop("秒杀");
		rightTitleV2Button.setVisibility(View.GONE);
		rightTitleButton.setVisibility(View.GONE);
	}

	// 负责当用户刷新的时候，重新请求网络数据
	@Override
	protected void Refresh()
	{
		RequstTask(TaskConstants.getLimitById, new getLimitByIdAction(
				app.userInfo, LimitId));
		super.Refresh();
	}

	/**
	 * Relies on limitDetail from a completed detail request for the title and image.
	 */
	@Override
	public void popuShare()
	{
		// Reads limitDetail, so sharing before the first detail response arrives has nothing to
		// show.
		shareTitle = limitDetail.limit.getLimitName();
		sharehHttp = "http://s.shop.example/viewLimit/" + LimitId;
		shareImgFile = limitDetail.limit.getNerImgUrl1();
		showSharePopu(sharehHttp);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (Constants.isUmeng)
		{
			MobclickAgent.onPause(this);
		}
	}

	private void initJiLuLayout()
	{
		jiluList = (ListView) findViewById(R.id.miaosha_jilu_list);
		adatper = new JiLuAdatper(this);
		jiluList.setAdapter(adatper);
	}

	public void initMiaoShaLayout()
	{
		miaoshaButton = (Button) findViewById(R.id.miaosha_detail_kaishi_bt);
		miaoshaButton.setOnClickListener(btListener);
	}

	public void initZhongJiangLayout()
	{
		zhongjiangButton = (Button) findViewById(R.id.miaosha_detail_zhongjiang_bt);
		zhongjiangButton.setOnClickListener(btListener);
	}

	public void initZBaoMingLayout()
	{
		baomingButton = (Button) findViewById(R.id.miaosha_detail_baoming_bt);
		baomingButton.setOnClickListener(btListener);
	}

	public void initFinishLayout()
	{
		finishButton = (Button) findViewById(R.id.miaosha_detail_finish_bt);
		finishButton.setOnClickListener(btListener);
	}

	/**
	 * Maps a state code to buttons: "1" signup, "3" start, "4" winners list, "5" finish labelled
	 * waiting, "6" finish labelled already won; "4" leaves miaoshaButton as it was, and unknown
	 * codes change nothing.
	 */
	public void changeState(String state)
	{
		if ("1".equals(state))
		{
			miaoshaButton.setVisibility(View.GONE);
			zhongjiangButton.setVisibility(View.GONE);
			baomingButton.setVisibility(View.VISIBLE);
			finishButton.setVisibility(View.GONE);
		}
		else if ("3".equals(state))
		{
			baomingButton.setVisibility(View.GONE);
			zhongjiangButton.setVisibility(View.GONE);
			miaoshaButton.setVisibility(View.VISIBLE);
			finishButton.setVisibility(View.GONE);
		}
		else if ("4".equals(state))
		{
			baomingButton.setVisibility(View.GONE);
			zhongjiangButton.setVisibility(View.VISIBLE);
			finishButton.setVisibility(View.GONE);
		}
		else if ("5".equals(state))
		{
			baomingButton.setVisibility(View.GONE);
			zhongjiangButton.setVisibility(View.GONE);
			miaoshaButton.setVisibility(View.GONE);
			finishButton.setVisibility(View.VISIBLE);
			finishButton.setText("等待秒杀");
		}
		else if ("6".equals(state))
		{
			miaoshaButton.setVisibility(View.GONE);
			baomingButton.setVisibility(View.GONE);
			zhongjiangButton.setVisibility(View.GONE);
			// 秒杀成功
				finishButton.setText("已经秒杀");
			finishButton.setVisibility(View.VISIBLE);
		}

	}

	private void initView()
	{
		detial_imgRelate = (TestImageLayout) findViewById(R.id.detial_imgRelate);
		imgLayout = (LinearLayout) findViewById(R.id.detial_img_layout);
		detial_imgRelate
				.setImgLayout(imgLayout);

		// The detail image is fixed at Constants.TARGET_WIDTH wide and the 150dip dimension tall,
		// centred horizontally.
		int layoutHeight = (int) mContext.getResources().getDimension(
				R.dimen.dimen_150_dip);
		LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(
				Constants.TARGET_WIDTH, layoutHeight);
		par.gravity = Gravity.CENTER_HORIZONTAL;
		Log.i("宽度" + Constants.TARGET_WIDTH + "  layoutHeight = " + layoutHeight);
		ProgressBar bar = (ProgressBar) findViewById(R.id.detial_progress);
		detial_imgRelate
				.setBar(bar);
		IMG = (ImageView) findViewById(R.id.detail_img);
		IMG.setLayoutParams(par);
		titleTextView = (TextView) findViewById(R.id.action_detail_title_tv);
		putongTv = (TextView) findViewById(R.id.miaosha_detail_putong_jifen);
		vipTv = (TextView) findViewById(R.id.miaosha_detail_huiyuan_jifen);
		countTv = (TextView) findViewById(R.id.miaosha_detail_shengyushuliang);
		chanpinInfoTv = (TextView) findViewById(R.id.miaosha_detail_info);
	}

	// 商品属性描述
	private void loadView(getLimitByIdJson limitDetail) throws Exception
	{

		Log.i("" + limitDetail.res);
		if (limitDetail.res != 0) {}
		// With no limit object the screen keeps its previous content and buttons.
		if (limitDetail.limit != null)
		{
			ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.detail_icon_defout;
			ImageDownloader.getInstance(mContext).download(limitDetail.limit.getNerImgUrl1(), IMG);
			waitingGone();
			titleTextView.setText(limitDetail.limit.getLimitName());
			chanpinInfoTv.setText(limitDetail.limit.getRecommendTitle());

			// 如果时间是即将开始
			if (Integer.parseInt(limitDetail.limit.getState())==1)
			{

				// 刷新时先停掉旧的倒计时
				if (timer != null)
				{
					timer.cancel();
				}
				timer = new flashTimer();
				try
				{
					// Drops the first three characters, turns the hour and minute units into ':'
					// and removes the second unit; for example "2小时5分9秒" after the prefix becomes
					// "2:5:9", giving 7200 + 300 + 9 = 7509 seconds.
					String times = limitDetail.limit.getLastStrDate().substring(3)
							.replace("小时", ":");
					String time2 = times.replace("分", ":").replace("秒", "");
					String[] split = time2.split(":");
					int hh = Integer.parseInt(split[0]) * 3600;
					int mm = Integer.parseInt(split[1]) * 60;
					int ss = Integer.parseInt(split[2]);
					totlatime = hh + mm + ss;

					// First tick after one second, then every second; the task runs off the UI
					// thread, so it only posts to flashhandler.
					timer.schedule(new TimerTask()
					{
						public void run()
						{
							updateCountdown();
						}
					}, 1 * 1000, 1 * 1000);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

			}

			countTv.setText(limitDetail.limit.getCurCount());
			vipTv.setText(limitDetail.limit.getVip());
			putongTv.setText(limitDetail.limit.getPutong());

			System.out.println("秒杀状态 = " + limitDetail.limit.getState());
			System.out.println("是否有报名" + limitDetail.limitInfo.getId());
			System.out.println("是否秒杀过" + limitDetail.limitInfo.getLimitDate());
			String limitState = limitDetail.limit.getState();// 1--即将开始 ，3--进行中 ，4--已结 束
			String limitInfoId = limitDetail.limitInfo.getId(); // id为空的话 说明没有报 名的状态
			String limitInfoState = limitDetail.limitInfo.getLimitState(); // 是否秒杀过
			Log.i("优惠劵的状态" + limitState);
			Log.i("ID = " + limitInfoId);
			Log.i("是否秒杀过：" + limitInfoState);
			System.out.println(limitInfoState == null);
			// Upcoming: no signup record (blank or null id) offers signup, otherwise shows
			// waiting; in progress: limit state "1" means already won.
			if (limitState.equals("1"))// 即将开始
			{

				if ("　".equals(limitInfoId) || limitInfoId == null)
				{
					changeState("1");
				}
				else
				{
					changeState("5");
				}

			}
			else if (limitState.equals("3")) // 进行中
			{
				// 判断是否已经秒杀成功
				if ("1".equals(limitInfoState))
				{
					// 秒杀成功
					changeState("6");
				}
				else
				{
					changeState("3");
				}
			}
			else if (limitState.equals("4")) // 已结束
			{
				changeState("4");
			}
		}
	}

	@Override
	public void goneImage()
	{
		detial_imgRelate.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Tapping retries the detail image with the placeholder drawable; it needs
				// limitDetail loaded.
				detial_imgRelate.requestImage(limitDetail.limit.getNerImgUrl1(),
						R.drawable.mobile_detial_icon);
			}
		});

	}

	/**
	 * Runs on the timer thread and decrements before formatting, so the first tick shows one
	 * second less than parsed; for example 90061 becomes 90060, giving hour 25, day 1, minute 1,
	 * second 0, displayed as "001" "01" "01" "00".
	 */
	public void updateCountdown()
	{
		totlatime--;
		bean.day = "";
		bean.hour = "";
		long seconds = totlatime;
		int hour = (int) (seconds / 3600);
		int day = hour / 24;
		seconds -= hour * 3600;
		int minute = (int) (seconds / 60);
		int secend = (int) (seconds - minute * 60);
		Message msg = new Message();

		// 如果没有时间了，就通知界面切换到秒杀进行状态（剩余时间为0时第一跳就到）
		if (totlatime <= 0)
		{
			msg.arg1 = 2;// 时间到了
		}
		else
		{
			msg.arg1 = 1;// 继续计数
			// Pads the day count to at least three digits: 5 gives "005", 42 gives "042", 123
			// stays "123".
			if (day / 100 >= 1)
			{
				bean.day = day + "";
			}
			else if ((day / 100 < 1) && (day / 10 >= 1))
			{
				bean.day = "0" + day;
			}
			else
			{
				bean.day = "00" + day;
			}
			bean.hour = hour % 24 + "";
			if (Integer.parseInt(bean.hour) / 10 < 1)
			{
				bean.hour = "0" + bean.hour;
			}
			if (minute / 10 < 1)
			{
				bean.mim = "0" + minute;
			}
			else
			{
				bean.mim = minute + "";
			}
			if (secend / 10 < 1)
			{
				bean.secn = "0" + secend;
			}
			else
			{
				bean.secn = secend + "";
			}
		}

		// bean is posted even when time is up, where flashhandler ignores it.
		msg.obj = bean;
		flashhandler.sendMessage(msg);
		timeInt++;
	}

	/**
	 * Fills the winners list from the last loaded details and flips to it. This relies on limitDetail
	 * having already been loaded.
	 */
	public void showJiLu()
	{
		SendUmengKey
				.sendUmengKey(mContext, "mingdan");
		initTop("中奖名单");
		rightTitleButton.setVisibility(View.GONE);
		rightTitleV2Button.setVisibility(View.GONE);
		// The winners come from the last detail response; showNext moves from the detail page to
		// the list, and back() flips back.
		adatper.setArrayList(limitDetail.successList);
		adatper.notifyDataSetChanged();
		viewFlipper.showNext();
	}

	@Override
	protected void onRestart()
	{
		Log.i("----onRestart()");
		super.onRestart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Log.i("----onResume()");

		if (Constants.isUmeng)
		{
			MobclickAgent.onResume(this);
		}
		// Reloads once after returning from the login screen so the page reflects the logged-in
		// user.
		if(isToLand){
			isToLand=false;
			startWaitDialog("提示", "刷新页面", true);
			RequstTask(TaskConstants.getLimitById, new getLimitByIdAction(
					app.userInfo, LimitId));
		}
	}

	@Override
	public void back()
	{
		/**
		 * 如果当前显示的是中奖名单的界面，就返回图文介绍
		 */
		Log.i("---------------------from-------------------" + from);
		// The current flipper child's id tells whether the winners list is showing; if so it
		// returns to the detail page, otherwise the base back behaviour runs.
		if (viewFlipper.getCurrentView().getId() == R.id.miaosha_jilu_layout)
		{
			rightTitleButton.setVisibility(View.GONE);
			title.setText("秒杀");
			viewFlipper.showPrevious();
		}
		else
		{
			super.back();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Reloads the details whatever requestCode and resultCode arrive.
		startWaitDialog("提示", "刷新页面", true);
		RequstTask(TaskConstants.getLimitById, new getLimitByIdAction(
				app.userInfo, LimitId));
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void showBaoMingFinishDialog(String cont)
	{
		// One confirm button that only closes the dialog.
		EUtil.showDialog(this, "提醒", "恭喜您，报名成功，请等待秒杀开始", "确定", null, null,
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.cancel();
					}
				}, null);
	}

	public void waitingGone()
	{
		Log.i("viewFlipper");
	}

	@Override
	public void share()
	{

	}

	@Override
	public void right2()
	{

	}

	// 请求取消时会执行此方法
	@Override
	public void onTaskCanceled(int flags)
	{
		finishWaitDialog();
	}

	// 当服务器返回数据会，执行此方法
	@Override
	public void onTaskComplete(int flags, Object obj)
	{

		// getLimitById is the detail request and limitApply is the signup request. Any exception,
		// including a failed parse in loadView, is reported through onTaskError.
		try
		{
			// The dialog is closed first so no path below, including an exception, leaves it open.
			finishWaitDialog();
			switch (flags)
			{
				case TaskConstants.getLimitById:
					Log.i("onTaskComplete");
					limitDetail = (getLimitByIdJson) obj;
					// A null or failed response shows the server text when present and takes the
					// base error path, so the res == 0 check below always holds when reached.
					if (limitDetail == null || limitDetail.res != 0)
					{
						if (limitDetail != null) showToastDialog(limitDetail.resText);
						super.onTaskError(flags);
						break;
					}

					if (limitDetail.res == 0)
					{

						loadView(limitDetail);
						// The base completion runs only after loadView finished without throwing.
						super.onTaskComplete(flags, obj);

					}

					break;
				case TaskConstants.limitApply:
					limitApplyJson limitapp = (limitApplyJson) obj;
					if (limitapp.res != 0)
					{
						showToastDialog(limitapp.resText);
					}
					else
					{
						SendUmengKey.sendUmengKey(
								mContext,
								"baomingchenggong");
						showToastDialog("报名成功");
					}
					// stateChange and the waiting state are set whether the signup succeeded or
					// failed.
					stateChange = 1;
					changeState("5");
					break;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			super.onTaskError(flags);
		}
	}

	@Override
	public void onClick(View v)
	{

	}

}
