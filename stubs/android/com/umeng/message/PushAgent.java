/* Stand-in for the Umeng push SDK (service): settings are accepted, the message handler is kept for
 * the app's push service, and register reports failure since this build has no push channel. */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    private UmengMessageHandler messageHandler;

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "no push channel in this build");
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> cls) {
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
    }
}
