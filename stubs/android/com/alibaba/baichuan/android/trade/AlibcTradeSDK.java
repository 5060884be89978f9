/* Stand-in for the Alibaba Baichuan trade SDK (service): init succeeds at once; the settings are
 * accepted. */
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        callback.onSuccess();
    }

    public static void setShouldUseAlipay(boolean useAlipay) {
    }

    public static void setSyncForTaoke(boolean sync) {
    }
}
