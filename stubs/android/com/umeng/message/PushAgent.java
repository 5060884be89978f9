/* Stand-in for the Umeng push SDK (service): settings are accepted, and register reports failure
 * since this build has no push channel. */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "no push channel in this build");
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> cls) {
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
    }
}
