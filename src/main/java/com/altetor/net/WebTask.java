/*
 * Runs one request off the UI thread through DownUtil.requestObject, keyed by an integer flag, and
 * reports back to a WebTaskListener. onPreExecute arms a 20-second timer. onPostExecute disarms it
 * and maps the result: a String means time-up, null means error, and anything else means
 * completion. If the timer fires first, the task is cancelled and the listener is told of the
 * time-up.
 */
package com.altetor.net;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.altetor.util.Log;

public class WebTask extends AsyncTask<Object, Object, Object> {
	private int mFlags = 0;
	private WebTaskListener mTaskListener = null;
	private TimerHandler timerHandler = new TimerHandler();

	private WebTask(WebTaskListener taskListener) {
		mTaskListener = taskListener;
	}

	public int getmFlags() {
		return mFlags;
	}

	/**
	 * The constructor is private, so tasks are built here with the flag set before execute.
	 */
	public static WebTask newTask(int flags, WebTaskListener taskListener) {
		WebTask webTask = new WebTask(taskListener);
		webTask.setTaskFlag(flags);
		return webTask;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (timerHandler != null) {
			// Removing first leaves a single pending timer if the handler was already armed.
			timerHandler.removeCallbacks(timerHandler);
			timerHandler.postDelayed(timerHandler, 20 * 1000);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Log.TAG is a shared static, switched for each phase here and in onPostExecute.
		Log.TAG = Log.TAG_HTTP;
		return DownUtil.requestObject(mFlags, params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		Log.TAG = Log.TAG_UI;

		if (timerHandler != null) {
			timerHandler.removeCallbacks(timerHandler);
		}

		if (mTaskListener != null) {
			if (result instanceof String) {
				mTaskListener.onTaskTimeUp(mFlags);
				Log.i("%%%%%%%%%%%%%%%%%%%%WebTask.onTimeUp");
			} else if (result == null) {
				mTaskListener.onTaskError(mFlags);
			} else {
				try {
					// Exceptions thrown by the listener are caught, so they do not escape
					// onPostExecute.
					mTaskListener.onTaskComplete(mFlags, result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onCancelled() {
		if (timerHandler != null) {
			timerHandler.removeCallbacks(timerHandler);
		}
		if (mTaskListener != null) {
			mTaskListener.onTaskCanceled(mFlags);
		}
		cancel(true);
		super.onCancelled();
	}

	/** 超时计时器：到时取消任务并通知超时 */
	public class TimerHandler extends Handler implements Runnable {
		@Override
		public void run() {
			Message msg = new Message();
			sendMessage(msg);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			timerHandler.removeCallbacks(timerHandler);
			// After cancel(true), AsyncTask calls onCancelled instead of onPostExecute. The
			// listener therefore also hears onTaskCanceled, besides the time-up below.
			cancel(true);
			if (mTaskListener != null)
				mTaskListener.onTaskTimeUp(mFlags);
		}
	}

	public void setTaskListener(WebTaskListener webTaskListener) {
		this.mTaskListener = webTaskListener;
	}

	public void setTaskFlag(int flags) {
		this.mFlags = flags;
	}
}
