/*
 * Base activity for screens that only send server requests: taskRequst starts a WebTask that
 * reports back to this listener. Subclasses override onTaskComplete, and the cancel, error and
 * time-up callbacks pass through to the parent's handlers.
 */
package cn.dratalix.android;

import android.os.Bundle;

import com.altetor.net.WebTask;
import com.altetor.net.WebTaskListener;

/**
 * 只做服务器请求，请求后的回调不用写
 * 
 *
 */
public class MyGuanZhuBaseActivity extends AltetorBaseActivity implements WebTaskListener{

	WebTask mCurrentTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * 提交请求
	 */
	protected void taskRequst(int what, Object request ) {

		mCurrentTask = WebTask.newTask(what, this);
		// Unlike the personal-center screen, execute is given only the request and context, with
		// no third picture argument.
		mCurrentTask.execute(request,mContext);
	}

	/**
	 * 服务器请求后的回调
	 */
	@Override
	public void onTaskComplete(int what, Object object) {

	}	
	
	@Override
	public void onTaskCanceled(int what) {
		super.onTaskCanceled(what);
	}
	
	@Override
	public void onTaskError(int what) {
		super.onTaskError(what);
	}
	
	@Override
	public void onTaskTimeUp(int what) {
		super.onTaskTimeUp(what);
	}
	
	/**
	 * 请求错误、超时
	 */
	protected void requestError() {
		
	}

	protected void loadView(Object list){
		
	}
}
