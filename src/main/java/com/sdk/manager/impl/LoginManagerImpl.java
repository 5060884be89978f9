/*
 * Handles sign-in by mobile with a password or a code, WeChat sign-in, account binding,
 * verification codes and logout against the app server, and keeps the signed-in LoginUser. Each
 * request method returns at once and reports its outcome as a LoginEvent, BindEvent or
 * SecurityEvent on the default EventBus. Successful logins go through doLogin, which stores the
 * user in GlobalDbHelper, opens that user's UserDbHelper database and sets currentUser. init
 * rebuilds the same state from the stored user at startup, and it must run first because doLogin
 * passes the saved context to UserDbHelper.
 */
package com.sdk.manager.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sdk.bean.base.Response;
import com.sdk.bean.user.BindCheck;
import com.sdk.event.user.BindEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.event.user.SecurityEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.helper.UserDbHelper;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.LoginManager;
import com.sdk.manager.UserManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greendao.global.LoginUser;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginManagerImpl implements LoginManager {

    /**
     * Holds the AsyncTaskProxyFactory wrapper. doLogin calls made inside this class's callbacks go
     * to the object directly, not through the wrapper.
     */
    private static LoginManager instance;
    private UserManager userManager;
    HttpClient httpClient = HttpClient.getInstance();
    /**
     * Null until doLogin runs, and null again after logout. FileManagerImpl.collectDebugFile reads
     * its user id.
     */
    private LoginUser currentUser;

    /**
     * Saved by init and passed to UserDbHelper on every doLogin.
     */
    private Context context;

    /**
     * Lazily creates and wraps the single instance under the class lock; every later call returns
     * the same object.
     */
    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManagerImpl();
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }

    private LoginManagerImpl() {
        // Registering makes onDataSynEvent receive every LoginEvent posted on the default bus,
        // including those this class posts itself.
        EventBus.getDefault().register(this);
    }

    @Override
    public void init(Context context) {
        this.context = context;
        this.userManager = UserManagerImpl.getInstance();
        // Restores a session at startup: a user saved by an earlier doLogin is logged in again
        // locally, with no server request. When no user is saved, currentUser stays null and no
        // user database is opened here.
        LoginUser loginUser = GlobalDbHelper.getInstance().getLoginUser();
        if (loginUser != null) {
            doLogin(loginUser);
        } else {
            Log.e("", "No user login, use the last login user to init db");
        }
    }

    /**
     * 登录
     *
     * @param mobile
     * @param code
     * @param type
     */
    @Override
    public void login(final String mobile, String code, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // Type 0 sends code as the password field and type 1 as the code field; any other type
        // sends only the mobile.
        if (type == 0) {
            params.put("password", code);
        } else if (type == 1) {
            params.put("code", code);
        }
        httpClient.postRequest("api/login.do", params, new RequestCallback() {
            @Override
            public void onResponse(String responseString) throws IOException {
                // Parsed first as a generic Response for the success flag, then again as raw JSON
                // so data can be read as a LoginUser.
                com.sdk.bean.base.Response simpleResponse = JsonUtil.jsonToObject(responseString, com.sdk.bean.base.Response.class);
                if (simpleResponse.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        LoginUser loginUser = JsonUtil.jsonToObject(jsonObject.optString("data"), LoginUser.class);
                        // mobile is copied from the request argument, not from the response.
                        // status starts at 0, and bindCheck later sets the stored copy to 1 once
                        // openId, mobile and parentId are all present.
                        loginUser.setMobile(mobile);
                        loginUser.setStatus(0);
                        loginUser.setUserId(loginUser.getUserId());
                        // doLogin runs before LOGIN_SUCCESS is posted, so subscribers handling the
                        // event already see currentUser and the opened user database.
                        doLogin(loginUser);
                        EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_SUCCESS, loginUser, ""));
                    } catch (JSONException e) {
                        // Only a JSON syntax error lands here, and the event carries a fixed
                        // message rather than the exception text.
                        e.printStackTrace();
                        EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_FAILED, null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
                    }
                } else {
                    EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_FAILED, null, simpleResponse.getError()));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_FAILED, null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
            }
        });
    }

    /**
     * 手机绑定
     *
     * @param mobile
     * @param code
     */
    @Override
    public void bind(String mobile, String code) {
        // Sends mobile and code together. A rejection posts BIND_MOBILE_FAILED with the server's
        // error text, and a network failure posts it with a fixed text.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        httpClient.postRequest("api/bind.do", params, new RequestCallback() {
            @Override
            public void onResponse(String responseString) throws IOException {
                Response simpleResponse = JsonUtil.jsonToObject(responseString, Response.class);
                if (simpleResponse.isSuccess()) {
                    EventBus.getDefault().post(new BindEvent(BindEvent.EventType.BIND_MOBILE_SUCCESS, ""));
                } else {
                    EventBus.getDefault().post(new BindEvent(BindEvent.EventType.BIND_MOBILE_FAILED, simpleResponse.getError()));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new BindEvent(BindEvent.EventType.BIND_MOBILE_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
            }
        });
    }

    @Override
    public void bindCheck(final int type) {
        // type is not sent to the server. It is echoed in every BindEvent so the caller can tell
        // which check a result belongs to.
        HashMap<String, String> params = new HashMap<>();
        httpClient.postRequest("api/bind.do?check", params, new RequestCallback() {
            @Override
            public void onResponse(String responseString) throws IOException {
                com.sdk.bean.base.Response simpleResponse = JsonUtil.jsonToObject(responseString, com.sdk.bean.base.Response.class);
                if (simpleResponse.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        BindCheck bindCheck = JsonUtil.jsonToObject(jsonObject.optString("data"), BindCheck.class);
                        // CHECK_SUCCESS is posted first with the parsed BindCheck; BIND_DONE
                        // follows only when the check below passes.
                        EventBus.getDefault().post(new BindEvent(BindEvent.EventType.CHECK_SUCCESS, "", bindCheck, type));
                        // Passes only with a non-empty openId, a non-empty mobile and a parentId
                        // above 0. For example, parentId 0 with both strings set posts only
                        // CHECK_SUCCESS.
                        if ((!TextUtils.isEmpty(bindCheck.getOpenId()) && !TextUtils.isEmpty(bindCheck.getMobile()) && bindCheck.getParentId() > 0)) {
                            LoginUser loginUser = GlobalDbHelper.getInstance().getLoginUser();
                            Integer status = 1;
                            loginUser.setStatus(status);
                            // The status change is written back to the user stored in
                            // GlobalDbHelper.
                            GlobalDbHelper.getInstance().saveLoginUser(loginUser);
                            EventBus.getDefault().post(new BindEvent(BindEvent.EventType.BIND_DONE, "", null, type));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new BindEvent(BindEvent.EventType.CHECK_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, type));
                    }
                } else {
                    EventBus.getDefault().post(new BindEvent(BindEvent.EventType.CHECK_FAILED, simpleResponse.getError(), null, type));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new BindEvent(BindEvent.EventType.CHECK_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, type));
            }
        });
    }

    /**
     * 微信登录
     *
     * @param params
     */
    @Override
    public void loginWx(Map<String, String> params) {
        // params are sent as given. On success the user is logged in the same way as in login(),
        // but with LOGIN_WX_* events.
        httpClient.postRequest("api/login.do?byWeixin", params, new RequestCallback() {
            @Override
            public void onResponse(String responseString) throws IOException {
                com.sdk.bean.base.Response simpleResponse = JsonUtil.jsonToObject(responseString, com.sdk.bean.base.Response.class);
                if (simpleResponse.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        LoginUser loginUser = JsonUtil.jsonToObject(jsonObject.optString("data"), LoginUser.class);
                        // This path has no mobile argument to copy, so mobile is stored as an
                        // empty string.
                        loginUser.setMobile("");
                        loginUser.setStatus(0);
                        loginUser.setUserId(loginUser.getUserId());
                        doLogin(loginUser);
                        EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_WX_SUCCESS, loginUser, ""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_WX_FAILED, null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
                    }
                } else {
                    EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_WX_FAILED, null, simpleResponse.getError()));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_WX_FAILED, null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
            }
        });
    }

    /**
     * 微信绑定
     *
     * @param params
     */
    @Override
    public void bindWx(Map<String, String> params) {
        // Same request and event shape as bind, for WeChat, using the caller's params.
        httpClient.postRequest("api/bind.do?bindWeixin", params, new RequestCallback() {
            @Override
            public void onResponse(String responseString) throws IOException {
                Response simpleResponse = JsonUtil.jsonToObject(responseString, Response.class);
                if (simpleResponse.isSuccess()) {
                    EventBus.getDefault().post(new BindEvent(BindEvent.EventType.BIND_WX_SUCCESS, ""));
                } else {
                    EventBus.getDefault().post(new BindEvent(BindEvent.EventType.BIND_WX_FAILED, simpleResponse.getError()));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new BindEvent(BindEvent.EventType.BIND_WX_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
            }
        });
    }

    /**
     * 绑定邀请码
     *
     * @param inviteCode
     */
    @Override
    public void bindInviteCode(final String inviteCode) {
        Map<String, String> params = new HashMap<>();
        // Reports BIND_CODE_SUCCESS or BIND_CODE_FAILED; nothing is stored locally.
        params.put("inviteCode", inviteCode);
        httpClient.postRequest("api/bind.do?bindInviteCode", params, new RequestCallback() {
            @Override
            public void onResponse(String responseString) throws IOException {
                Response simpleResponse = JsonUtil.jsonToObject(responseString, Response.class);
                if (simpleResponse.isSuccess()) {
                    EventBus.getDefault().post(new BindEvent(BindEvent.EventType.BIND_CODE_SUCCESS, ""));
                } else {
                    EventBus.getDefault().post(new BindEvent(BindEvent.EventType.BIND_CODE_FAILED, simpleResponse.getError()));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new BindEvent(BindEvent.EventType.BIND_CODE_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
            }
        });
    }

    /**
     * 退出登录
     */
    @Override
    public void logout() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The server is contacted only when a user is signed in, and its reply is ignored.
        if (currentUser != null) {
            httpClient.postRequestHeader("api/logout.do", null, params, new RequestCallback() {
                @Override
                public void onResponse(String responseString) throws IOException {
                }

                @Override
                public void onFailure(Throwable throwable) {
                }
            });
        }
        // Local state is cleared at once without waiting for the request, so local logout goes
        // ahead even when the request fails.
        GlobalDbHelper.getInstance().logout();
        currentUser = null;
        // LOGOUT also reaches this class's own onDataSynEvent.
        EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGOUT, null, null));
    }


    /**
     * ASYNC mode has EventBus deliver the event on a background thread. The switch has only a
     * default branch, so no event type triggers any action.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(final LoginEvent event) {
        switch (event.getEvent()) {
            default: {
                break;
            }
        }
    }

    /**
     * 获取验证码
     *
     * @param mobile
     * @param type
     */
    @Override
    public void getVerificationCode(String mobile, final int type) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // Sends the mobile only. Outcomes are SEND_VERIFY_CODE_SUCCESS or SEND_VERIFY_CODE_FAILED,
        // with a fixed text on network failure.
        httpClient.postRequest("api/send_verify_code.do", params, new RequestCallback() {
            @Override
            public void onResponse(String responseString) throws IOException {
                com.sdk.bean.base.Response simpleResponse = JsonUtil.jsonToObject(responseString, com.sdk.bean.base.Response.class);
                if (simpleResponse.isSuccess()) {
                    EventBus.getDefault().post(new SecurityEvent(SecurityEvent.EventType.SEND_VERIFY_CODE_SUCCESS, ""));
                } else {
                    EventBus.getDefault().post(new SecurityEvent(SecurityEvent.EventType.SEND_VERIFY_CODE_FAILED, simpleResponse.getError()));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new SecurityEvent(SecurityEvent.EventType.SEND_VERIFY_CODE_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
            }
        });
    }

    /**
     * 登录
     *
     * @param loginUser
     */
    @Override
    public void doLogin(LoginUser loginUser) {
        // The order of steps matters. The user is persisted first, then the per-user database is
        // initialised with the user id as a string (id 42 is passed as "42"). currentUser is set
        // last, so a failure in an earlier step leaves it unchanged.
        GlobalDbHelper.getInstance().login(loginUser);
        UserDbHelper.getInstance().init(context, String.valueOf(loginUser.getUserId()));
        currentUser = loginUser;
    }

    @Override
    public LoginUser getCurrentUser() {
        // Null before any login, after logout, or when init found no saved user.
        return currentUser;
    }

    @Override
    public void destroy() {

    }
}
