/*
 * Starts WebTasks through a lazily created singleton and records each started task in requestList.
 * A request whose code matches any listed task is dropped without notice.
 */
package com.altetor.net;

import android.content.Context;

import com.altetor.util.Log;

import java.util.ArrayList;
import java.util.List;

public class NetManager {

	private static NetManager manager;
	public List<WebTask> requestList = new ArrayList<WebTask>();
	private Object lock = new Object();

	private NetManager() {
	}

	public static NetManager getInstatnce() {
		if (manager == null) {
			manager = new NetManager();
		}
		return manager;
	}

	public void request(int requestCode, Object requetObj,
			WebTaskListener activity, Context context) {

		Log.TAG = Log.TAG_DEFAULT;

		synchronized (lock) {
			/** 如果没有相同的Bean加入队列里 **/
			WebTask mCurrentTask = WebTask.newTask(requestCode, activity);
			Log.i("request() = " + requestList.size());
			for (int i = 0; i < requestList.size(); i++) {
				int type = requestList.get(i).getmFlags();
				Log.i(type + " request.flags "
						+ requestList.get(i).getmFlags());
				// A match returns before execute, so the listener gets no callback at all for the
				// dropped request.
				if (type == requestCode) {
					return;
				}
			}

			Log.i("request() = " + "执行" + mCurrentTask);
			// The task starts while the lock is held, and is added to the list only after execute
			// returns.
			mCurrentTask.execute(requetObj, context);
			requestList.add(mCurrentTask);
		}
	}

}
