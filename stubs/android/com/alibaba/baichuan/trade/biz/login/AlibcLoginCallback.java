/* Stand-in for the Alibaba Baichuan login callback (service). */
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int loginResult, String openId, String nickName);

    void onFailure(int code, String msg);
}
