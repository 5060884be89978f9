/* Stand-in for the Umeng/agoo Huawei push channel (service): registration is accepted; no channel. */
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
