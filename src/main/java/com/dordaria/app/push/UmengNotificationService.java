package com.dordaria.app.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.UmengMessageService;

/**
 * Receives push messages handed over by the push SDK; the messages are only logged, the
 * notifications themselves are built by App's UmengMessageHandler.
 */
public class UmengNotificationService extends UmengMessageService {
    private static final String TAG = "UmengNotification";

    @Override
    public void onMessage(Context context, Intent intent) {
        Log.d(TAG, "message: " + intent);
    }
}
