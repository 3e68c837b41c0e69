/*
 * Shows one of five per-user lists chosen by the "action" extra: limit items, points exchanges,
 * downloaded coupons, followed malls or followed brands. Each onResume clears the list, resets
 * page to 1 and calls initTop, which sets the title, sends a Umeng key for three of the actions
 * and issues the first request. ListButtomRequest and Refresh repeat the same action-to-request
 * mapping for later or retried pages. onTaskComplete routes attention, limit and points results by
 * task flag to a loader, which turns each record into a list unit. onItemClick uses action again
 * to cast the tapped unit and open the matching detail screen.
 */
package cn.dratalix.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.dratalix.android.myaboutinfo.MyAboutInfo;
import cn.dratalix.android.myaboutinfo.MyAboutInfoOfJifen;
import cn.dratalix.android.myaboutinfo.MyAboutInfoOfMiaoGuanZhuShangchang;
import cn.dratalix.android.myaboutinfo.MyAboutInfoOfMiaoSha;

import com.altetor.action.GetAttentionListAction;
import com.altetor.action.getCouponListByUserAction;
import com.altetor.action.getLimistListByUserAction;
import com.altetor.action.getTestListByUserAction;
import com.altetor.adapter.MyGuanUnit;
import com.altetor.adapter.getLimistListByUserUnit;
import com.altetor.adapter.getTestListByUserUnit;
import com.altetor.data.Constants;
import com.altetor.data.SendUmengKey;
import com.altetor.data.UmengKey;
import com.altetor.interfaceListener.TopBtListener;
import com.altetor.json.response.getAttentionList;
import com.altetor.json.response.getLimistListByUserJson;
import com.altetor.json.response.getTestListByUserJson;
import com.altetor.net.TaskConstants;
import com.altetor.net.WebTask;
import com.altetor.net.WebTaskListener;
import com.altetor.util.Log;
import com.altetor.view.unitList.DrawList;
import com.umeng.analytics.MobclickAgent;

public class MyMiaoSha extends AltetorBaseActivity implements 
	TopBtListener,WebTaskListener,View.OnClickListener,AdapterView.OnItemClickListener{
	
	DrawList list;

	/**
	 * Read from the intent in initTop. Every request, reload and item-click branch compares it
	 * against the Constants action values, and a value that matches none of them sends no request.
	 */
	String action;
	int type;
	
	private LinearLayout jifenLayout;
	AltetorApplication app;
	WebTask mCurrentTask;
	View empty;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_miaosha);
		app = (AltetorApplication) getApplication();
		list = (DrawList) findViewById(R.id.my_m_j_y_list);
		list.setAdapter();
		

	}
	
	/**
	 * Assigns empty and hides it. The list loaders call empty.setVisibility, so this must run
	 * before any result is loaded.
	 */
	public void loadempty(){
		
		empty = findViewById(R.id.empty);

		empty.setVisibility(View.GONE);
	}
	
	
	/**
	 * Entry point for other screens. action selects which list this screen shows and must be one
	 * of the Constants values tested in initTop.
	 */
	public static void startMyMiaoSha(String action,Activity activity){
		
		Intent in = new Intent();
		in.setClass(activity, MyMiaoSha.class);
		in.putExtra("action", action);
		
		activity.startActivity(in);
		
	}

	
	MyAboutInfo about;
	
	/**
	 * Runs on every onResume, right after page is reset to 1, so each visit asks again for the
	 * first page of the current action. Only the points-exchange branch shows
	 * my_miaosha_jifenLayout and sends its clicks to onClick.
	 */
	public void initTop() {
	
		action = getIntent().getStringExtra("action");
		if(Constants.baotuanmiao.equals(action)){
			SendUmengKey.sendUmengKey(mContext ,
					"wodemiao");
			initTop("秒杀");
			about = new MyAboutInfoOfMiaoSha(this);
			taskRequst(TaskConstants.getLimistListByUser, new getLimistListByUserAction(
					app.userInfo,page));
		}else if(Constants.jifenduihuan.equals(action)){
			jifenLayout = (LinearLayout) findViewById(R.id.my_miaosha_jifenLayout);
			jifenLayout.setVisibility(View.VISIBLE);
			jifenLayout.setOnClickListener(this);
			SendUmengKey.sendUmengKey(mContext ,
					UmengKey.wojifenduihuan);
			initTop("我的积分兑换");
			taskRequst(TaskConstants.getTestListByUser, new getTestListByUserAction(
					app.userInfo,page));
			about = new MyAboutInfoOfJifen(this);
		}else if(Constants.youhuijuan.equals(action)){
			SendUmengKey.sendUmengKey(mContext ,
					"xiazaiquan");
			initTop("我下载的优惠劵");
			taskRequst(TaskConstants.getCouponListByUser, new getCouponListByUserAction(
					app.userInfo,page));
			about = new MyAboutInfoOfMiaoSha(this);
		}else if(Constants.shangchang.equals(action)){
			initTop("我关注的商场");
			taskRequst(TaskConstants.getAttentionList, new GetAttentionListAction(
					app.userInfo,Constants.attonShangChang,page));
			about = new MyAboutInfoOfMiaoGuanZhuShangchang(this);
		}else if(Constants.pinpai.equals(action)){
			initTop("我关注的品牌");
			taskRequst(TaskConstants.getAttentionList, new GetAttentionListAction(
					app.userInfo,Constants.attonPinPai,page));
		}
		type = getIntent().getIntExtra("type", 0);
	}
	
	
	/**
	 * Footer load-more handler. page is incremented before the request, so once page 1 has loaded,
	 * the first tap asks for page 2.
	 */
	@Override
	public void ListButtomRequest() {
		list.setViewGone(1);
		page++;
		Log.i(""+action);
		if(Constants.baotuanmiao.equals(action)){
			taskRequst(TaskConstants.getLimistListByUser, new getLimistListByUserAction(
					app.userInfo,page));
		}else if(Constants.jifenduihuan.equals(action)){
			taskRequst(TaskConstants.getTestListByUser, new getTestListByUserAction(
					app.userInfo,page));
		}else if(Constants.youhuijuan.equals(action)){
			taskRequst(TaskConstants.getCouponListByUser, new getCouponListByUserAction(
					app.userInfo,page));
		}else if(Constants.shangchang.equals(action)){
			taskRequst(TaskConstants.getAttentionList, new GetAttentionListAction(
					app.userInfo,Constants.attonShangChang,page));
		}else if(Constants.pinpai.equals(action)){
			taskRequst(TaskConstants.getAttentionList, new GetAttentionListAction(
					app.userInfo,Constants.attonPinPai,page));
		}
	}

	public void setListButtomListener(){
		list.setButtomOnClickListener(listButtomListener);
	}
	
	
	/**
	 * Each request builds a new WebTask with this activity as its listener, so every result
	 * returns through onTaskComplete. mCurrentTask holds only the latest task.
	 */
	private void taskRequst(int taskFlag, Object request) {

		Log.i("mContext = " + mContext);
		mCurrentTask = WebTask.newTask(taskFlag, this);
		mCurrentTask.execute(request,mContext);

	}
	@Override
	protected void onResume() {
		super.onResume();
		if(Constants.isUmeng){
			MobclickAgent.onResume(this);			
		}
		// Clearing the list and resetting page here, before initTop sends a new first-page
		// request, keeps rows from an earlier visit from staying above the reloaded ones.
		if(list.getCount() > 0){
			list.removeAll();
			
		}
		page = 1;
		list.setOnItemClickListener(this);
		list.setViewGone(1);
		setListButtomListener();
		initTop();
		loadempty();
	}
	@Override
	protected void onPause() {
		
		super.onPause();
		if(Constants.isUmeng){
			MobclickAgent.onPause(this);			
		}
	}
	@Override
	public void back() {
		finish();
	}


	@Override
	public void onTaskCanceled(int flags) {
		
	}
	
	@Override
	public void page2Error(int flags) {
		Refresh();
	}

	@Override
	protected void Refresh() {
		selectStateOfListView(4, erroeView, list,
				loadingView);
		list.setButtomOnClickListener(listButtomListener);
		if(Constants.baotuanmiao.equals(action)){
			taskRequst(TaskConstants.getLimistListByUser, new getLimistListByUserAction(
					app.userInfo,page));
		}else if(Constants.jifenduihuan.equals(action)){
			taskRequst(TaskConstants.getTestListByUser, new getTestListByUserAction(
					app.userInfo,page));
		}else if(Constants.youhuijuan.equals(action)){
			taskRequst(TaskConstants.getCouponListByUser, new getCouponListByUserAction(
					app.userInfo,page));
		}else if(Constants.shangchang.equals(action)){
			taskRequst(TaskConstants.getAttentionList, new GetAttentionListAction(
					app.userInfo,Constants.attonShangChang,page));
		}else if(Constants.pinpai.equals(action)){
			taskRequst(TaskConstants.getAttentionList, new GetAttentionListAction(
					app.userInfo,Constants.attonPinPai,page));
		}
	}


	@Override
	public void onTaskComplete(int flags, Object obj) {
		switch (flags) {
		case TaskConstants.getAttentionList:
			
			
			try {
				// For getAttentionList a non-zero res reports the error and returns without loading any
				// rows.
				if(((getAttentionList)obj).res !=0){
					showToastDialog(((getAttentionList)obj).resText);
					super.onTaskError(flags);
					return;
					
				}
				super.onTaskComplete(flags, obj);
				loadGuanZhu((getAttentionList)obj);
			} catch (Exception e) {
				e.printStackTrace();
				super.onTaskError(flags);
				
			}
			
			
			
			break;
		case TaskConstants.getLimistListByUser:
			try {
				// For getLimistListByUser and getTestListByUser there is no return after a non-zero res, so the base
				// complete handler and the loader still run; the loader's isRequstOk check is what
				// keeps rows from being added.
				if(((getLimistListByUserJson)obj).res !=0){
					showToastDialog(((getLimistListByUserJson)obj).resText);
					super.onTaskError(flags);
				}
				Log.i("秒杀");
				super.onTaskComplete(flags, obj);
				loadLimitListByUser((getLimistListByUserJson)obj);
			} catch (Exception e) {
				e.printStackTrace();
				super.onTaskError(flags);
			}
			
			break;
			
		case TaskConstants.getTestListByUser:
			
			try {
				if(((getTestListByUserJson)obj).res !=0){
					showToastDialog(((getTestListByUserJson)obj).resText);
					super.onTaskError(flags);
				}
				super.onTaskComplete(flags, obj);
				loadgetTestListByUser((getTestListByUserJson)obj);
			} catch (Exception e) {
				e.printStackTrace();
				super.onTaskError(flags);
			}
				
			
			break;
		}
	}

	/**
	 * Does no res check of its own; it relies on onTaskComplete returning early on a non-zero res.
	 * changeListButtom gets page and totlePage before the units are appended.
	 */
	private void loadGuanZhu(getAttentionList obj) throws Exception{
		changeListButtom(obj.page, obj.totlePage, list);
		for (int i = 0; i < obj.list.size(); i++) {
			MyGuanUnit unit = new MyGuanUnit(mContext);
			unit.setData(obj.list.get(i));
			list.add(unit);
		}
			
	}
	
	/**
	 * An empty array shows the empty view and hides the whole list, whatever page it is. A
	 * non-empty array adds one getLimistListByUserUnit per element, and only when isRequstOk
	 * accepts res and resText.
	 */
	public void loadLimitListByUser(getLimistListByUserJson obj) throws Exception {
		changeListButtom(obj.page, obj.totlePage, list);
		if(isRequstOk( obj.res,  obj.resText)){
			if(obj.array.size() == 0){
			
				empty.setVisibility(View.VISIBLE);
				list.setVisibility(View.GONE);
				
			}
			for(int i = 0;i<obj.array.size();i++){
				getLimistListByUserUnit userUnit = new getLimistListByUserUnit(mContext);
				userUnit.setData(obj.array.get(i));
				list.add(userUnit);
			}
		}
	}
	
	/**
	 * Follows the same pattern as loadLimitListByUser but builds getTestListByUserUnit rows.
	 */
	public void loadgetTestListByUser(getTestListByUserJson obj) throws Exception {
		changeListButtom(obj.page, obj.totlePage, list);
		if(isRequstOk(obj.res, obj.resText)){ 
			if(obj.array.size() == 0){
				empty.setVisibility(View.VISIBLE);
				list.setVisibility(View.GONE);
				
			}
			for(int i = 0;i<obj.array.size();i++){
				getTestListByUserUnit testListByUserUnit =  new getTestListByUserUnit(mContext);
				testListByUserUnit.setData(obj.array.get(i));
				list.add(testListByUserUnit);
			}
			
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the points-exchange header registers this activity as its click listener, which
		// happens in initTop.
		case R.id.my_miaosha_jifenLayout:
			JiFenActivity.goStartActivity(this);
			break;
		}
	}

	/**
	 * position indexes the units the loaders added, and each cast matches the unit type that
	 * action's loader builds: getLimistListByUserUnit for limits and MyGuanUnit for both followed
	 * lists. The limit branch passes the unit's limit id to MiaoShaActivity under
	 * Constants.LimitId. The mall and brand branches pass the attention id to their detail
	 * screens.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if(Constants.baotuanmiao.equals(action)){
			getLimistListByUserUnit unit = (getLimistListByUserUnit) list.getUnit(position);
			Intent intent = new Intent();
			intent.setClass(this, MiaoShaActivity.class);
			intent.putExtra(Constants.LimitId, unit.getLimit().getLimitId());
			startActivity(intent);
		}else if(Constants.jifenduihuan.equals(action)){
			
		}else if(Constants.youhuijuan.equals(action)){
			
		}else if(Constants.shangchang.equals(action)){
			MyGuanUnit unit = (MyGuanUnit) list.getUnit(position);
			ShangChangDetailsActivity.startActivityShangChang(unit.getAttention().getId(),this);
			
		}else if(Constants.pinpai.equals(action)){
			MyGuanUnit unit = (MyGuanUnit) list.getUnit(position);
			PinPaiDetailsActivity.startActivityAction(unit.getAttention().getId(),this);
			
		}
	}
	
	@Override
	public void right2() {
		
	}

	@Override
	public void share() {
		
	}

}
