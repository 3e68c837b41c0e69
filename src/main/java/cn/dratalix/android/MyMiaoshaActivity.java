/*
 * Shows the user's limit list in a DrawList through MyMiaoshaAdatper, paging by the page field
 * that each loaded response advances. onCreate sends the request for page 1, and both the footer
 * click and ListButtomRequest send a request for the current value of page. onTaskComplete either
 * reports a non-zero res or appends the rows and then calls the base handler.
 */
package cn.dratalix.android;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.altetor.action.getLimistListByUserAction;
import com.altetor.adapter.MyMiaoshaAdatper;
import com.altetor.json.response.getLimistListByUserJson;
import com.altetor.net.TaskConstants;
import com.altetor.util.Log;
import com.altetor.view.unitList.DrawList;

public class MyMiaoshaActivity extends MyGuanZhuBaseActivity{
	
	private MyMiaoshaAdatper adaper;
	
	DrawList list;
	View empty;
	/**
	 * Next page to request. loadLimitListByUser sets it to the response's page plus one, so a
	 * reply for page 2 makes the next footer request ask for page 3.
	 */
	private int page = 1;
	private int totalPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_miaosha_youhuijuan);
		app = (AltetorApplication) getApplication();
		
		list = (DrawList) findViewById(R.id.my_miaosha_youhuijuan);
		adaper = new MyMiaoshaAdatper(this);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
			}
	
		});
		list.setAdapter(adaper);
		list.setButtomOnClickListener(listButtomListener);
		// empty must be assigned before any result loads, because loadLimitListByUser shows it for
		// an empty array.
		loadempty();
		list.setButtomOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				list.setViewGone(1);
				taskRequst(TaskConstants.getLimistListByUser, new getLimistListByUserAction(
						app.userInfo,page));
			}
		});
		page = 1;
		taskRequst(TaskConstants.getLimistListByUser, new getLimistListByUserAction(
				app.userInfo,page));
	
	}
	
	public void loadempty(){
		
		empty = findViewById(R.id.empty);

		empty.setVisibility(View.GONE);
	}
	
	/**
	 * Leaves page unchanged; loadLimitListByUser has already advanced it.
	 */
	@Override
	public void ListButtomRequest() {
		list.setViewGone(1);
		taskRequst(TaskConstants.getLimistListByUser, new getLimistListByUserAction(
				app.userInfo,page));
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
	}


	@Override
	public void onTaskComplete(int flags, Object obj) {
		Log.i("UI", MyMiaoshaActivity.class.getSimpleName()+"   onTASK");
		if(((getLimistListByUserJson)obj).res !=0){
			showToastDialog(((getLimistListByUserJson)obj).resText);
			super.onTaskError(flags);
		}else{
			Log.i("UI"," getCouponInfo.......o");
			loadLimitListByUser((getLimistListByUserJson)obj);
			super.onTaskComplete(flags, obj);
		}
	}

	/**
	 * With no rows it shows the empty view and hides the loading view. Otherwise it appends the
	 * rows to the adapter's array and notifies the adapter, so rows from earlier pages stay in the
	 * list.
	 */
	private void loadLimitListByUser(getLimistListByUserJson obj) {
		changeListButtom(obj.page, obj.totlePage, list);
		Log.i("UI", "size "+obj.array.size());
		page = obj.page+1;
		totalPage = obj.totlePage;
		if(obj.array.size() == 0){
		
			empty.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
		}
		else{
			Log.i("UI","----这里进来了吗");
			loadingView.setVisibility(View.GONE);
			adaper.getArray().addAll(obj.array);
			adaper.notifyDataSetChanged();
		}
		
	}

	@Override
	protected void requestError() {
		list.removeFooterView();
		
	}

}
