package com.dordaria.app.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dordaria.app.MainActivity;
import com.dordaria.app.activity.WebUrlActivity;
import com.sdk.type.Push;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.android.agoo.common.AgooConstants;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives each push message as the push SDK hands it over (its JSON in the intent), has App's
 * UmengMessageHandler build the notification and shows it; a tap opens the page the message
 * names in WebUrlActivity, else the main screen.
 */
public class UmengNotificationService extends UmengMessageService {
    private static final String TAG = "UmengNotification";

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            UMessage msg = new UMessage(new JSONObject(intent.getStringExtra(AgooConstants.MESSAGE_BODY)));
            Intent open = new Intent(context, MainActivity.class);
            if (!TextUtils.isEmpty(msg.url)) {
                open = new Intent(context, WebUrlActivity.class).putExtra("url", msg.url).putExtra("title", "")
                        .putExtra("push", String.valueOf(Push.WEB.getValue()));
            }
            open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int id = (int) System.currentTimeMillis();
            Notification notification = PushAgent.getInstance(context).getMessageHandler().getNotification(context, msg);
            notification.contentIntent = PendingIntent.getActivity(context, id, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
        } catch (JSONException e) {
            Log.e(TAG, "message: " + intent, e);
        }
    }
}
