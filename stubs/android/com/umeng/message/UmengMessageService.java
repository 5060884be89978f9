/* Stand-in for the Umeng push SDK's base of the app's custom push service (service): an
 * IntentService that hands each delivered intent (the message's JSON under
 * AgooConstants.MESSAGE_BODY) to onMessage. */
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengMessageService extends IntentService {

    public UmengMessageService() {
        super("UmengMessageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onMessage(this, intent);
    }

    public abstract void onMessage(Context context, Intent intent);
}
