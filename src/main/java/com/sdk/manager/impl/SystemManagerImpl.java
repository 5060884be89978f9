/*
 * Sends app-level system requests through the shared HttpClient: an update check, device token and
 * device description uploads, an error-log upload and a per-user status check. Each method builds
 * form parameters and posts them. Its callback turns the Response success flag into a success or
 * failure event on the default EventBus. Server-reported failures forward response.getError(),
 * while transport and parse failures use a fixed generic message. The token, description and log
 * uploads all report through the same DeviceEvent UPLOAD_DEVICEINFO_* types with no payload.
 */
package com.sdk.manager.impl;

import android.content.Context;
import android.os.Build;

import com.sdk.bean.UpdateInfo;
import com.sdk.bean.base.Response;
import com.sdk.event.system.UpdateEvent;
import com.sdk.event.user.DeviceEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.SystemManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SystemManagerImpl implements SystemManager {
    /**
     * Lazily created singleton. After the first call to getInstance it holds the proxy from
     * AsyncTaskProxyFactory, not the bare SystemManagerImpl.
     */
    private static SystemManager instance = null;

    HttpClient httpClient = HttpClient.getInstance();

    private Context context;

    private SystemManagerImpl() {

    }

    /**
     * Synchronized so that simultaneous first calls create only one instance. It is wrapped in its
     * proxy before being stored.
     */
    public static synchronized SystemManager getInstance() {
        if (null == instance) {
            instance = new SystemManagerImpl();
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }

        return instance;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void getUpdateInfo(String clientVersion) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clientVersion", clientVersion);
        params.put("platform", "2");

        httpClient.postRequest("api/upgrade.do", params, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response response = JsonUtil.jsonToObject(responseString, Response.class);
                if (response.isSuccess()) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(responseString);
                        UpdateInfo updateInfo = JsonUtil.jsonToObject(jsonObject.optString("data"), UpdateInfo.class);

                        EventBus.getDefault().post(
                                new UpdateEvent(UpdateEvent.EventType.GET_UPDATE_INFO_SUCCESS, null, updateInfo));
                    } catch (Exception ex) {
                        EventBus.getDefault().post(
                                new UpdateEvent(UpdateEvent.EventType.GET_UPDATE_INFO_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(
                            new UpdateEvent(UpdateEvent.EventType.GET_UPDATE_INFO_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(
                        new UpdateEvent(UpdateEvent.EventType.GET_UPDATE_INFO_FAILED, "请求失败,请稍后重试", null));
            }

        });
    }

    @Override
    public void deviceTokenInfo(String deviceToken, String deviceId, String clientVersion) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("platform", "2");
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("deviceToken", deviceToken);
        params.put("deviceId", deviceId);
        params.put("clientVersion", clientVersion);

        httpClient.postRequest("api/user_device.do", params, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response response = JsonUtil.jsonToObject(responseString, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(
                            new DeviceEvent(DeviceEvent.EventType.UPLOAD_DEVICEINFO_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(
                            new DeviceEvent(DeviceEvent.EventType.UPLOAD_DEVICEINFO_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(
                        new DeviceEvent(DeviceEvent.EventType.UPLOAD_DEVICEINFO_FAILED, "请求失败,请稍后重试", null));
            }

        });
    }

    @Override
    public void deviceInfo(String deviceToken, String deviceId, String clientVersion, boolean areNotificationsEnabled) {
        Map<String, String> params = new HashMap<String, String>();

        String android = "Android";
        String brand = "|Brand:" + Build.BRAND;
        String model = "|Model:" + Build.MODEL;
        String os = "|Os:" + Build.VERSION.RELEASE;
        String clientver = "|clientVersion:" + clientVersion;
        String deviceIdPart = "|deviceId:" + deviceId;
        String deviceTok = "|deviceToken:" + deviceToken;
        String notification = "|notification:" + areNotificationsEnabled;
        // Each part after "Android" starts with a "|Key:" prefix. For example, brand B, model M,
        // OS 13, version 2.0, id d1, token t1 and notifications on give
        // "Android|Brand:B|Model:M|Os:13|clientVersion:2.0|deviceId:d1|deviceToken:t1|notification:true".
        // A null argument appears as the text "null".
        String deviceInfo = android + brand + model + os + clientver + deviceIdPart + deviceTok + notification;

        params.put("deviceInfo", deviceInfo);

        httpClient.postRequest("api/device_info.do", params, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response response = JsonUtil.jsonToObject(responseString, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(
                            new DeviceEvent(DeviceEvent.EventType.UPLOAD_DEVICEINFO_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(
                            new DeviceEvent(DeviceEvent.EventType.UPLOAD_DEVICEINFO_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(
                        new DeviceEvent(DeviceEvent.EventType.UPLOAD_DEVICEINFO_FAILED, "请求失败,请稍后重试", null));
            }

        });

    }

    @Override
    public void uploadLog(String msg) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("msg", msg);

        httpClient.postRequest("api/tb_auth.do?uploadErrorLog", params, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response response = JsonUtil.jsonToObject(responseString, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(
                            new DeviceEvent(DeviceEvent.EventType.UPLOAD_DEVICEINFO_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(
                            new DeviceEvent(DeviceEvent.EventType.UPLOAD_DEVICEINFO_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(
                        new DeviceEvent(DeviceEvent.EventType.UPLOAD_DEVICEINFO_FAILED, "请求失败,请稍后重试", null));
            }

        });
    }

    @Override
    public void astatus(String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", userId);

        Map<String, String> headParams = new HashMap<String, String>();
        headParams.put("platform", "android");

        httpClient.postRequestHeader("api/upgrade.do", headParams, params, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response response = JsonUtil.jsonToObject(responseString, Response.class);
                if (response.isSuccess()) {
                    try {
                        // data must be a Boolean. Any other type fails the cast, and a null fails
                        // when unboxed in the if. Both exceptions land in the catch and produce
                        // the generic failure.
                        Boolean success = (Boolean) response.getData();

                        // A successful reply whose data is false is still reported as a failure,
                        // with the generic message.
                        if (success) {
                            EventBus.getDefault().post(
                                    new UpdateEvent(UpdateEvent.EventType.REVIEW_APP_SUCCESS, null, null));
                        } else {
                            EventBus.getDefault().post(
                                    new UpdateEvent(UpdateEvent.EventType.REVIEW_APP_FAILED, "请求失败,请稍后重试", null));
                        }

                    } catch (Exception ex) {
                        EventBus.getDefault().post(
                                new UpdateEvent(UpdateEvent.EventType.REVIEW_APP_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(
                            new UpdateEvent(UpdateEvent.EventType.REVIEW_APP_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(
                        new UpdateEvent(UpdateEvent.EventType.REVIEW_APP_FAILED, "请求失败,请稍后重试", null));
            }

        });
    }

    @Override
    public void destroy() {

    }

}
