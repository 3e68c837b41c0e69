/*
 * Sends each Request's Action from an AsyncTask worker thread, parses the reply as JSON and
 * reports on the UI thread to a NetObserver: getResult when the reply's "result" is 0, notifyError
 * otherwise. execute starts a TaskManager with no duplicate check; queue refuses a type already
 * pending in requestList, which QueueTaskManager empties again; queueNoBlock skips that check.
 * getManager returns a new instance per call, so only calls on the same manager share the pending
 * list.
 */
package com.altetor.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NetManager {

	/**
	 * Attempts QueueTaskManager makes for a non-cacheable request before its one extra fallback
	 * post, so up to six posts in all.
	 */
	public static final int POST_TIMES = 5;

	private static final String tag = NetManager.class.getSimpleName();

	/**
	 * Written only by TaskManager's worker thread and read through isRunning.
	 */
	private boolean running = false;

	private Context context;

	/**
	 * Requests started through queue and not yet finished; read and changed only while holding
	 * lock, since callers and worker threads both touch it.
	 */
	private List<Request> requestList;

	private Object lock;

	private NetManager() {
		running = false;
		this.requestList = new ArrayList<Request>();
		this.lock = new Object();

	}

	public static NetManager getManager() {
		return new NetManager();
	}

	public void execute(Request r, NetObserver observer, Context context) {
		this.context = context;
		if (observer == null) {
			throw new RuntimeException(" no set observer in zbjmanager ");
		}

		// With no network the observer gets NO_NETWORK at once on the calling thread and no task
		// starts.
		if (!getNetWorkStatus(context)) {
			observer.notifyError(Const.NO_NETWORK, r.getType());
		} else {
			TaskManager tm = new TaskManager(observer);
			tm.execute(r);
		}
	}

	/**
	 * 返回网络连接状态
	 * 
	 * @param context
	 * @return
	 */
	public static boolean getNetWorkStatus(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info == null ? false : info.isAvailable();
	}

	/**
	 * queue the request in back thread
	 * 
	 * @param r
	 * @param observer
	 * @param context
	 */
	public boolean queue(Request r, NetObserver observer, Context context) {
		if (observer == null) {
			throw new RuntimeException(" no set observer in zbjmanager ");
		}

		// Returns false when offline (after notifying the observer) or when a request of the same
		// type is pending (with no callback); true once a task is started.
		boolean flag = true;

		if (!getNetWorkStatus(context)) {
			observer.notifyError(Const.NO_NETWORK, r.getType());
			flag = !flag;
		} else {
			synchronized (lock) {
				// Types are compared, not instances: a second request of type 7 is refused while
				// any type 7 request sits in the list.
				for (int i = 0; i < requestList.size(); i++) {
					int type = requestList.get(i).getType();
					if (type == r.getType()) {
						return false;
					}
				}
				requestList.add(r);
			}

			QueueTaskManager qtm = new QueueTaskManager(observer);
			qtm.execute(r);
		}
		return flag;
	}

	/**
	 * queue the request without checking for a pending request of the same type
	 * 
	 * @param r
	 * @param observer
	 * @param context
	 * @return
	 */
	public boolean queueNoBlock(Request r, NetObserver observer, Context context) {
		if (observer == null) {
			throw new RuntimeException(" no set observer in zbjmanager ");
		}

		// True only when a task is started; offline, the observer gets NO_NETWORK and false is
		// returned.
		boolean flag = false;
		if (!getNetWorkStatus(context)) {
			observer.notifyError(Const.NO_NETWORK, r.getType());
		} else {
			flag = !flag;

			QueueTaskManager qtm = new QueueTaskManager(observer);
			qtm.execute(r);
		}
		return flag;
	}

	public boolean isRunning() {
		return this.running;
	}

	public class TaskManager extends AsyncTask<Request, Request, Void> {

		private NetObserver observer;

		public TaskManager(NetObserver observer) {
			this.observer = observer;
		}

		@Override
		protected Void doInBackground(Request... params) {
			running = true;
			ErrorRequest errorRequest = new ErrorRequest();

			for (int i = 0; i < params.length; i++) {
				String result;

				Log.v(tag + "====>", params[i].getAction().getJson());

				result = params[i].getAction().postToService();

				running = false;

				// One post, then at most one retry if the reply is null or empty; an empty reply
				// that survives the retry fails JSON parsing below and is reported as
				// SERVER_DATA_ERROR.
				if (result == null||result.equals("")) {
					Log.e(tag, "result == null " + "");
					result = params[i].getAction().postToService();
				}

				if (result == null) {
					errorRequest.setCode(Const.CANNOT_CONNECT_SERVER);
					errorRequest.setType(params[i].getType());
					publishProgress(errorRequest);
				} else {
					Log.v(tag, "result:" + result);
					try {
						// A reply without a "result" key counts as success: {"msg":"x"} becomes
						// {"msg":"x","result":"0"} and reaches getResult.
						JSONObject object = new JSONObject(result);
						if (!object.has("result")) {
							object.put("result", "0");
						}
						// setReposon also runs the Response subclass's JsonToObject, so that
						// parsing happens here on the worker thread.
						params[i].getResponse().setReposon(object);
						publishProgress(params[i]);
					} catch (JSONException e) {
						errorRequest.setCode(Const.SERVER_DATA_ERROR);
						errorRequest.setType(params[i].getType());
						publishProgress(errorRequest);
					}
				}
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(Request... values) {
			super.onProgressUpdate(values);

			// Runs on the UI thread: the two error codes mark an ErrorRequest, and any other code
			// means a parsed request whose JSON is read below.
			Request request = values[0];

			if (request.getCode() == Const.CANNOT_CONNECT_SERVER) {
				observer.notifyError(request.getCode(), request.getType());
			} else if (request.getCode() == Const.SERVER_DATA_ERROR) {
				observer.notifyError(request.getCode(), request.getType());
			} else {
				JSONObject jsonObject = request.getResponse().getJSONObject();

				// If reading "result" throws, the exception is swallowed and the observer gets no
				// callback for this request.
				try {

					// A nonzero "result" is passed on as the error code: "3" gives notifyError(3,
					// type).
					int code = getResultCode(jsonObject.getString("result"));

					if (code == 0) {
						observer.getResult(request);
					} else {
						observer.notifyError(code, request.getType());
					}

				} catch (JSONException e) {
				}
			}
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		private int getResultCode(String result) {

			try {
				return Integer.parseInt(result);
			} catch (NumberFormatException e) {
				// A "result" that is not an integer is reported like a reply that is not JSON.
				return Const.SERVER_DATA_ERROR;
			}
		}
	}

	/**
	 * 错误的请求类型
	 * 
	 *
	 */
	public class ErrorRequest extends Request {
		/**
		 * Starts with type ERRORREQUEST and no Action or Response; callers overwrite code and
		 * type, and getResponse must not be called on it because its response is null.
		 */
		public ErrorRequest() {
			super(null, null, Const.ERRORREQUEST);
		}
	}

	/**
	 * run as queue
	 * 
	 *
	 */
	public class QueueTaskManager extends AsyncTask<Request, Request, Void> {

		private NetObserver observer;

		public QueueTaskManager(NetObserver observer) {
			this.observer = observer;
		}

		@Override
		protected Void doInBackground(Request... params) {

			String result = null;
			ErrorRequest errorRequest = new ErrorRequest();

			for (int i = 0; i < params.length; i++) {
				Log.v(tag + "====>", params[i].getAction().getJson());

				Action action = params[i].getAction();
				// A non-cacheable request is posted up to POST_TIMES times until a reply is
				// non-null; a cacheable one reads getCache instead.
				boolean flag = action.canCache();
				if (!flag) {// 是否有缓存

					for (int k = 0; k < POST_TIMES; k++) {
						result = params[i].getAction().postToService();
						if (result != null) {
							break;
						}
					}
				} else {
					result = action.getCache();
				}
				// This extra post also follows five failed attempts, and is the only network call
				// for a cache miss.
				if (result == null||result.equals("")) {
					Log.e(tag, "result == null " + "");
					result = params[i].getAction().postToService();
				}
				if (result != null && !result.equals("")) {

					Log.v(tag, "result->" + result);

					try {
						JSONObject object = new JSONObject(result);
						if (!object.has("result")) {
							object.put("result", "0");
						}
						params[i].getResponse().setReposon(object);
						publishProgress(params[i]);
					} catch (JSONException e) {
						errorRequest.setCode(Const.SERVER_DATA_ERROR);
						errorRequest.setType(params[i].getType());
						// The pending entry is dropped before the error is published, so queue
						// accepts the same type again.
						synchronized (lock) {
							requestList.remove(params[0]);
						}
						publishProgress(errorRequest);
					}
				} else {
					Log.e(tag, "result == null " + "");

					errorRequest.setCode(Const.CANNOT_CONNECT_SERVER);
					synchronized (lock) {
						requestList.remove(params[0]);
					}
					errorRequest.setType(params[i].getType());
					publishProgress(errorRequest);

				}
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(Request... values) {
			super.onProgressUpdate(values);

			Request request = values[0];

			if (request.getCode() == Const.CANNOT_CONNECT_SERVER) {
				observer.notifyError(request.getCode(), request.getType());
			} else if (request.getCode() == Const.SERVER_DATA_ERROR) {
				observer.notifyError(request.getCode(), request.getType());
			} else {
				JSONObject jsonObject = request.getResponse().getJSONObject();

				try {
					int code = getResultCode(jsonObject.getString("result"));

					if (code == 0) {
						observer.getResult(request);
					} else {
						observer.notifyError(code, request.getType());
					}

				} catch (JSONException e) {
				}
				// Removal after delivery frees the type for the next queue call; error carriers
				// never reach it, as doInBackground removes the entry on its error paths.
				synchronized (lock) {
					requestList.remove(request);
				}
			}
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		private int getResultCode(String result) {

			try {
				return Integer.parseInt(result);
			} catch (NumberFormatException e) {
				// A "result" that is not an integer is reported like a reply that is not JSON.
				return Const.SERVER_DATA_ERROR;
			}
		}
	}

}
