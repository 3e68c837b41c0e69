/*
 * Turns push broadcasts into reminders, but only when the user is not inside the app and push is
 * enabled. For the MESSAGE action, the "message_string" extra is parsed by getPushForAndroid and
 * passed to AlarmReminder.notifyPush. The RECEIVE and notification-click actions are only logged.
 * getPushForAndroid swaps single quotes for double quotes so single-quoted JSON parses, and
 * returns null on any failure.
 */
package cn.dratalix.android;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dratalix.service.AlarmReminder;
import com.altetor.db.Share;
import com.altetor.json.response.getPushForAndroidJson;

import org.json.JSONObject;

public class PushMessageReceiver extends BroadcastReceiver{
	public static final String TAG = PushMessageReceiver.class.getSimpleName();


	AlertDialog.Builder builder;
	@Override
	public void onReceive(Context context, Intent intent) {

		// 如果 开启了 push功能，并且没有进入应用程序类才显示 提醒
		if(!Share.isIntoApp(context))
		{
			if (Share.isPush(context)) {
				String message;
				Log.d(TAG, ">>> Receive intent: \r\n" + intent);
				// Created for every action, though only MESSAGE uses it.
				AlarmReminder reminder = new AlarmReminder(context);
				if (intent.getAction().equals(
						"com.baidu.android.pushservice.action.MESSAGE")) {
					message = intent.getExtras().getString(
							"message_string"); // 文本内容
					String customContentString = intent.getExtras()
							.getString(
									"RhGKqOwiE6zWfXUt5siuYRGY");
					Log.i(TAG, "onMessage: " + message + "    "
							+ customContentString);
					// Passes the parsed object, which is null when the message could not be
					// parsed.
					reminder.notifyPush(getPushForAndroid(message));

				} else if (intent.getAction().equals(
						"com.baidu.android.pushservice.action.RECEIVE")) {
					Log.d(TAG, "推送 ：PushConstants.ACTION_RECEIVE)");

				} else if (intent.getAction().equals(
						"com.baidu.android.pushservice.action.notification.CLICK")) {
					Log.d(TAG, "推送 ：PushConstants.ACTION_RECEIVE)");

				}

			}
		}
	

	}

	@SuppressWarnings("finally")
	public static getPushForAndroidJson getPushForAndroid(String json) {
		getPushForAndroidJson obj = null;
		try {
			obj = new getPushForAndroidJson();
			// For example {'id':1} becomes {"id":1}; apostrophes inside values are swapped too. A
			// null json throws here, which is caught and turns into a null result.
			json = json.replace("'", "\"");

			JSONObject timeObject = new JSONObject(json);

			obj.setJson(timeObject);
		} catch (Exception e) {
			e.printStackTrace();
			obj = null;

		} finally {
			// Returning from finally makes the method always return obj, null after a caught
			// failure, which is why the "finally" warning is suppressed.
			return obj;
		}

	}

}
