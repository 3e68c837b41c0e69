/*
 * Shows a push item fetched from the server as a system notification. showNotification casts the
 * raw response and goes on only when res is 0. notifyPush skips ids already stored in DBHelper,
 * stores the new id, and builds a notification with sound and lights. It posts the notification
 * only when getAlarmDialogIntent maps the item type to an activity. That method wraps an activity
 * intent carrying "from" = "push" and type-specific extras in a PendingIntent.
 */
package com.dratalix.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.dratalix.android.ActionDetailActivity;
import cn.dratalix.android.JiFenDetailsActivity;
import cn.dratalix.android.MiaoShaActivity;
import cn.dratalix.android.MyInfoist;
import cn.dratalix.android.NewMainActivity;
import cn.dratalix.android.PushLinkActivity;
import cn.dratalix.android.R;
import cn.dratalix.android.YouHuiDetailsActivity;

import com.altetor.data.Constants;
import com.altetor.db.DBHelper;
import com.altetor.json.response.getPushForAndroidJson;
import com.altetor.util.Log;

/**
 * 功能: 将服务器推送的提醒显示为通知
 */
public class AlarmReminder {

    private Context mContext = null;
    private NotificationManager mNM = null;
    private static Notification notification;
    /**
     * Fixed notification id shared by posting and cancelling.
     */
    private final int iNotifyID1 = 1;

    public AlarmReminder(Context context) {
        mContext = context;
    }

    /**
     * 功能: 取消通知
     */
    public void removeNotify() {
        // Notifications are posted under iNotifyID1, by this or another reminder.
        mNM = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mNM.cancel(iNotifyID1);
    }

    /**
     * 功能: 显示指定内容的通知
     *
     * @param object 提醒信息
     */
    public void showNotification(final int resId, Object object) {
        // The object must be a getPushForAndroidJson, or the cast throws ClassCastException.
        getPushForAndroidJson item = (getPushForAndroidJson) object;
        Log.i("AlarmReminder........1========" + item.res);
        if (item.res == 0) {
            notifyPush(item);
        }
    }

    public void notifyPush(getPushForAndroidJson item) {
        Log.i("AlarmReminder........2========");
        // 已经提醒过的推送不再提醒
        DBHelper db = DBHelper.getInstance(mContext);
        if (db.havePuId(item.getId())) {
            return;
        }
        // The id is stored before the intent check, so a push whose type maps to no screen is
        // still marked as seen and will not be posted later.
        db.insertConnection(item);
        mNM = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE); // 获得通告管理器的实例
        notification = new Notification(); // 定义一个新的通知
        Log.i("AlarmReminder........3========");
        notification.icon = R.drawable.ic_launcher; // 设置图标
        notification.when = System.currentTimeMillis(); // 通知的显示时间，这里设置为通知产生的时间。如果定义了这个字段，会在Activity中的通知消息中显示这个时间；
        notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS; // 设置一些标志。
        Log.i("AlarmReminder........4========");
        // Ongoing keeps the notification from being swiped away; auto-cancel removes it when
        // tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        Log.i("AlarmReminder........4_1========");

        // null means the type is outside 1 to 9, so nothing is posted. The intent is built again
        // for the actual call below.
        if (getAlarmDialogIntent(item) != null) {
            Log.i("AlarmReminder........5========");
            String msg;
            // Types 8 and 9 show a fixed message instead of the item's title.
            if (item.getItemType() == 8 || item.getItemType() == 9) {
                msg = "您关注的商场和品牌有新活动，快去看看吧。";
            } else {
                msg = item.getTitle();
            }
            Log.i("AlarmReminder........6========" + item.getTitle());
            notification.setLatestEventInfo(mContext, "示例商城", msg,
                    getAlarmDialogIntent(item));

            // One notification id for all, so each new push replaces the previous one.
            mNM.notify(iNotifyID1, notification); // 通过通知管理器发送通知
        }
    }

    private PendingIntent getAlarmDialogIntent(getPushForAndroidJson item) {
        PendingIntent contentIntent = null;
        Log.i("item.itemType" + item.getItemType());
        // Every case uses request code 0 with FLAG_UPDATE_CURRENT. PendingIntents for the same
        // activity therefore share one slot, and a newer push to, for example,
        // ActionDetailActivity overwrites the extras of the older one.
        switch (item.getItemType()) {
            case 1:// 代金券优惠
                Intent intent1 = new Intent(mContext, ActionDetailActivity.class);
                intent1.putExtra("from", "push");
                intent1.putExtra("PUSH_ID", item.getId());
                intent1.putExtra("couponid", item.getItemId());
                // Cases 1 and 2 differ only in this type extra, 1 or 2.
                intent1.putExtra("type", 1);
                contentIntent = PendingIntent.getActivity(mContext, 0,
                        intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case 2:// 兑换券优惠
                Intent intent2 = new Intent(mContext, ActionDetailActivity.class);
                intent2.putExtra("from", "push");
                intent2.putExtra("PUSH_ID", item.getId());
                intent2.putExtra("couponid", item.getItemId());
                intent2.putExtra("type", 2);
                contentIntent = PendingIntent.getActivity(mContext, 0,
                        intent2, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case 3:// 秒杀
                Intent intent3 = new Intent(mContext, MiaoShaActivity.class);
                intent3.putExtra("from", "push");
                intent3.putExtra("PUSH_ID", item.getId());
                // The item id is passed as a String here, unlike the other cases.
                intent3.putExtra(Constants.LimitId, "" + item.getItemId());
                contentIntent = PendingIntent.getActivity(mContext, 0,
                        intent3, PendingIntent.FLAG_UPDATE_CURRENT);

                break;

            case 4:// 优惠
                Intent intent4 = new Intent(mContext, YouHuiDetailsActivity.class);
                intent4.putExtra("from", "push");
                intent4.putExtra("cid", item.getItemId());
                intent4.putExtra("PUSH_ID", item.getId());
                contentIntent = PendingIntent.getActivity(mContext, 0,
                        intent4, PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case 5:// 测一测
                Intent intent5 = new Intent(mContext, JiFenDetailsActivity.class);
                intent5.putExtra("from", "push");
                intent5.putExtra("PUSH_ID", item.getId());
                intent5.putExtra("testerId", item.getItemId());
                contentIntent = PendingIntent.getActivity(mContext, 0,
                        intent5, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case 6:// push link
                Intent intent6 = new Intent(mContext, PushLinkActivity.class);
                intent6.putExtra("from", "push");
                intent6.putExtra("PUSH_ID", item.getId());
                // Carries the item's link instead of its item id.
                intent6.putExtra("push_link", item.getItemLink());
                contentIntent = PendingIntent.getActivity(mContext, 0,
                        intent6, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case 7:
                Intent intent7 = new Intent(mContext, NewMainActivity.class);
                intent7.putExtra("from", "push");
                intent7.putExtra("PUSH_ID", item.getId());
                contentIntent = PendingIntent.getActivity(mContext, 0,
                        intent7, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case 8:
            case 9:
                Log.i("这里来");
                // Types 8 and 9 open the same screen and carry no PUSH_ID.
                Intent intent8 = new Intent(mContext, MyInfoist.class);
                intent8.putExtra("from", "push");
                contentIntent = PendingIntent.getActivity(mContext, 0,
                        intent8, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
        }
        return contentIntent;

    }

}
