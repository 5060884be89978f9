/* Stand-in for the Alibaba Baichuan Taobao login (service): nobody is logged in to Taobao here, so
 * showLogin reports failure and logout succeeds (the state after it is "logged out" either way). */
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(-1, "not logged in to Taobao (no Taobao login in this build)");
    }

    public void logout(AlibcLoginCallback callback) {
        callback.onSuccess(0, null, null);
    }
}
