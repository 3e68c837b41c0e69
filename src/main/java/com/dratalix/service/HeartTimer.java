/*
 * Polls the server for push items on a fixed period and hands the results to AlarmReminder. The
 * Timer task only posts to pollHandler, so checks and requests run on the handler's thread. There,
 * a request goes out only when Share.isIntoApp is false and Share.isPush is true. WebTask reports
 * back through the listener callbacks, which post to handler. Success goes to the reminder, while
 * errors and timeouts go to heartError.
 */
package com.dratalix.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.altetor.action.getPushForAndroidAction;
import com.altetor.data.Constants;
import com.altetor.db.Share;
import com.altetor.net.TaskConstants;
import com.altetor.net.WebTask;
import com.altetor.net.WebTaskListener;

import java.util.Timer;

public class HeartTimer implements WebTaskListener {
    public static Context mContext;
    private static HeartTimer mInstance;
    private static AlarmReminder reminder;
    private WebTask mCurrentTask;
    private Timer mTimer;
    private HeartTimerTask heartTask;
    /**
     * 1000 * 60 * 30 = 1,800,000 ms, the period between polls.
     */
    private final int HALF_HOUR = 1000 * 60 * 30;
    private int HEART_TIME = HALF_HOUR; //每半个小时执行一次
    private final int NETWORK_BREAK = 0;
    private final int GETDATA_SUCCESS = 1;
    private final int GETDATA_EMPTY = 2;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * getInstance must first be called on a thread that has one.
     */
    private Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.i("dev", "是否进入后台运行 = " + Share.isIntoApp(mContext));
            Log.i("dev", "是否设置推送 = " + Share.isPush(mContext));
            if (!Share.isIntoApp(mContext)) {
                if (Share.isPush(mContext)) {
                    // The stored key is copied into the shared Constants.DES_KEY before each
                    // request.
                    Constants.DES_KEY = Share.getKey(mContext);
                    Log.i("dev", "请求 = ");
                    taskRequst(TaskConstants.getPushForAndroids, new getPushForAndroidAction(Share.getuserName(mContext)));
                }


            }
        }

    };
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NETWORK_BREAK: // 网络中断提示
                    heartError(NETWORK_BREAK);
                    break;
                case GETDATA_SUCCESS:
                    reminder.showNotification(0, msg.obj);
                    break;
                case GETDATA_EMPTY:
                    heartError(GETDATA_EMPTY);
                    break;
                default:
                    break;
            }
        }
    };

    private HeartTimer(Context context) {
        mContext = context;
    }

    /**
     * Only the first context is kept; later calls ignore their argument. The reminder is built
     * after the constructor has set mContext.
     */
    public static HeartTimer getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new HeartTimer(context);
            reminder = new AlarmReminder(
                    mContext);
        }
        return mInstance;
    }

    public void execute() {
        // Stopping first means that calling execute again replaces the running timer rather than
        // adding a second one.
        stop();
        com.altetor.util.Log.i("hearTimer.execute");
        mTimer = new Timer();
        heartTask = new HeartTimerTask();
        // A delay of 0 makes the first poll happen right away.
        mTimer.schedule(heartTask, 0, HEART_TIME);
    }

    public void stop() {
        if (mTimer != null && heartTask != null) {
            mTimer.cancel();
            mTimer = null;
            heartTask.cancel();
            heartTask = null;
        }

    }

    public void taskRequst(int requestCode, getPushForAndroidAction action) {
        // Each request replaces mCurrentTask, and this object receives its callbacks.
        mCurrentTask = WebTask.newTask(requestCode, this);
        mCurrentTask.execute(action);
        Log.i("dev", "taskRequst = ");
    }

    /**
     * 功能: 定时服务相关错误处理方法
     *
     * @param type 错误消息类型
     */
    public void heartError(int type) {

    }

    /**
     * 功能: 网络请求完成后，执行该方法
     *
     * @param requestCode 定义为整数，用于标识当前请求
     * @param object      网络请求的应答数据
     */
    @Override
    public void onTaskComplete(int requestCode, Object object) {
        com.altetor.util.Log.i("onTaskComplete");
        // Every completion is treated as success whatever the request code, and the response
        // object is passed on to showNotification.
        Message msg = new Message();
        msg.what = GETDATA_SUCCESS;
        msg.obj = object;
        handler.sendMessage(msg);
    }

    @Override
    public void onTaskError(int requestCode) {
        // Task errors map to GETDATA_EMPTY and timeouts to NETWORK_BREAK.
        handler.sendEmptyMessage(GETDATA_EMPTY);
    }

    @Override
    public void onTaskTimeUp(int requestCode) {
        handler.sendEmptyMessage(NETWORK_BREAK);
    }

    @Override
    public void onTaskCanceled(int taskId) {

    }

    private class HeartTimerTask extends java.util.TimerTask {

        @Override
        public void run() {
            // 需要做的事:发送消息
            com.altetor.util.Log.i("HeartTimerTask........1========");
            // Runs on the Timer thread; posting hands the work over to the handler's thread.
            pollHandler.sendEmptyMessage(0);
        }
    }

}
