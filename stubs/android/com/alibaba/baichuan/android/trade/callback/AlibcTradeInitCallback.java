/* Stand-in for the Alibaba Baichuan trade SDK's init callback (service). */
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
