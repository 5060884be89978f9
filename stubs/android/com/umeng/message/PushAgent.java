/* Stand-in for the Umeng push SDK (service): settings are kept, and register reports failure
 * since this build has no push channel. */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private int notificationPlaySound;
    private UmengMessageHandler messageHandler;
    private Class<? extends UmengMessageService> pushIntentServiceClass;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setNotificationPlaySound(int mode) {
        notificationPlaySound = mode;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "no push channel in this build");
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> cls) {
        pushIntentServiceClass = cls;
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
    }
}
