/*
 * Loads the signed-in user's point records page by page and appends one row per record to a
 * vertical LinearLayout, with a loading footer while a request runs and a tappable footer that
 * fetches the next page. onCreate inflates both footers, then requests the current page.
 * onTaskComplete fills the rows, stores page and totlePage from the reply and swaps the footers
 * through changeButtomLayout. Rows, separators and footers all share the one list layout, so a
 * footer has to be removed before the next page's rows are appended below it.
 */
package cn.dratalix.android;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetor.action.getUserIntegralItemAction;
import com.altetor.interfaceListener.TopBtListener;
import com.altetor.json.response.UserIntegra;
import com.altetor.json.response.getUserIntegralItemJson;
import com.altetor.net.TaskConstants;
import com.altetor.net.WebTask;
import com.altetor.net.WebTaskListener;
import com.altetor.util.Log;
import com.altetor.view.JiFenRecordListView;

public class JiFenRecordActivity extends AltetorBaseActivity implements TopBtListener,WebTaskListener{
	
	/**
	 * Receives record rows, separator lines and the current footer, each appended at the end.
	 */
	LinearLayout list;
	TextView jifenAllCount;
	AltetorApplication app;
	WebTask mCurrentTask;
	/**
	 * Inflated once in footerView, which must run before the first taskRequst because that method
	 * adds loading_layout to the list.
	 */
	LinearLayout content_layout,loading_layout;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		
		app = (AltetorApplication) getApplication();
		setContentView(R.layout.jifen_record);
		list = (LinearLayout) findViewById(R.id.jifen_record_layout_list);
		jifenAllCount = (TextView) findViewById(R.id.jifen_jilu_myCount);
		jifenAllCount.setText("\u67e5\u8be2\u4e2d");
		
		footerView();
		taskRequst(TaskConstants.getUserIntegralItemAction, new getUserIntegralItemAction(app.userInfo,page+""));
		initTop("\u79ef\u5206\u8bb0\u5f55");
	}
	
	
	/**
	 * The reply reaches onTaskComplete with the same request code; the loading footer sits below
	 * the rows loaded so far.
	 */
	private void taskRequst(int requestCode, Object request){
		mCurrentTask = WebTask.newTask(requestCode, this);
		mCurrentTask.execute(request, mContext);
		
		list.addView(loading_layout);
		
	}
	
	
	@Override
	public void onTaskCanceled(int flags) {
		
		
	}


	/**
	 * Removes the loading footer and, unless the last page is reached, shows the "load more" footer.
	 */
	public void changeButtomLayout(int page ,int totlePage) {
		// Example: page 2 of 2 leaves no footer, while page 1 of 3 shows content_layout so a tap
		// asks for page 2.
		if(page == totlePage){
			list.removeView(loading_layout);
		}else{
			list.removeView(loading_layout);
			list.addView(content_layout);
		}
	}
	@Override
	@SuppressLint("ResourceAsColor")
	public void onTaskComplete(int flags, Object obj) {
		switch(flags){
			case TaskConstants.getUserIntegralItemAction:{
				try{
					getUserIntegralItemJson json = (getUserIntegralItemJson) obj;
					jifenAllCount.setText(json.integal +"\u79ef\u5206");
					
					// An empty page removes the loading footer here, and changeButtomLayout still
					// runs afterwards and may add the load-more footer when page differs from
					// totlePage.
					if(json.recordArray.size() ==0){
						list.removeView(loading_layout);
						showToastDialog("\u6682\u65e0\u8bb0\u5f55\u67e5\u8be2");
					}
					for(int i = 0;i<json.recordArray.size();i++){
						JiFenRecordListView view = (JiFenRecordListView) getLayoutInflater().inflate(R.layout.jifen_record_item, null);
						UserIntegra userIntagra = json.recordArray.get(i);
						// isFlag 0 is drawn as a gain with the plus icon, plus sign and gain
						// colour; any other value is drawn as a deduction.
						if(userIntagra.getIsFlag()==0){
							view.icon.setImageResource(R.drawable.jifen_jilu_jia);
						}else{
							view.icon.setImageResource(R.drawable.jifenjilu_jian);
						}
						view.recDate.setText(userIntagra.getRecDate()+"");
						if(userIntagra.getIsFlag()==0){
							Log.i("+");
							view.integralCount.setTextColor(getResources().getColor(R.color.jifen_record_item_intagral_jia));
							view.integralCount.setText("+"+userIntagra.getIntegralCount()+"\u79ef\u5206");
						}else{
							Log.i("-");
							
							view.integralCount.setTextColor(getResources().getColor(R.color.jifen_record_item_intagral_jian));
							view.integralCount.setText("-"+userIntagra.getIntegralCount()+"\u79ef\u5206");
						}
						
						view.comFrom.setText(userIntagra.getComForm());
						list.addView(view);
							LinearLayout viewline = (LinearLayout) getLayoutInflater().inflate(R.layout.line, null);
							// A separator goes only between rows, so three records get two lines.
							if(i!=json.recordArray.size()-1){
								list.addView(viewline);
							}
					}
					
					// Keeps the server's page numbers so the next load-more tap asks for json.page
					// + 1.
					page = json.page;
					totlePage = json.totlePage;
					changeButtomLayout(json.page,json.totlePage);
				}catch(Exception e){
					e.printStackTrace();
				}
				
				break;
			}
		}
		
		
	}
	
	@Override
	public void back() {
		finish();
		
		
	}


	@Override
	public void right2() {
		
	}
	@Override
	public void share() {
		
	}
	
	public void footerView() {
		content_layout = (LinearLayout) getLayoutInflater().inflate(R.layout.content_view, null);
		loading_layout = (LinearLayout) getLayoutInflater().inflate(R.layout.loading_layout, null);
		content_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The footer leaves the list before the request starts, so it cannot be tapped
				// again until changeButtomLayout adds it back.
				list.removeView(content_layout);
				page ++;
				taskRequst(TaskConstants.getUserIntegralItemAction, new getUserIntegralItemAction(app.userInfo,page+""));
				
		}});
	}
	  /**
	   * Opens this screen from the given activity with an explicit intent.
	   */
	  public static void startGoActivity(MyCenterNewActivity myCenterNewActivity){
			Intent in = new Intent();
			in.setClass(myCenterNewActivity, JiFenRecordActivity.class);
			myCenterNewActivity.startActivity(in);
		}
}
