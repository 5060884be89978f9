/*
 * Wraps three banner endpoints about a bottom tip and a newcomer video. Each is sent as a
 * parameterless HTTP POST through the shared HttpClient, and outcomes go out as VideoEvent posts
 * on the default EventBus instead of return values. Replies are first read as the generic Response
 * envelope for the success flag, and only bottomTip goes on to map the "data" member into a bean.
 * The instance comes from getInstance, which stores and returns the AsyncTaskProxyFactory wrapper
 * around a single DataManagerImpl.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.sdk.bean.base.Response;
import com.sdk.bean.resource.BottomTip;
import com.sdk.event.resource.VideoEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.DataManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DataManagerImpl implements DataManager {

    HttpClient httpClient = HttpClient.getInstance();

    private DataManagerImpl(){
    }

    private static DataManager instance;
    /**
     * Uses the same lazy singleton as AccountManagerImpl: the instance is created once under the
     * class lock, then replaced by the object getProxy returns.
     */
    public static synchronized DataManager getInstance(){
        if(instance == null){
            instance = new DataManagerImpl();
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }

    private Context context;
    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void destroy() {

    }

    /**
     * 获取底部动态tip
     *
     */
    @Override
    public void bottomTip() {
        HashMap<String,String> map = new HashMap<>();
        httpClient.postRequest("api/banner.do?bottomTip",map, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response result = JsonUtil.jsonToObject(response,Response.class);
                if(result.isSuccess()){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        BottomTip item = JSON.parseObject(jsonObject.optString("data"),BottomTip.class);
                        // The tip's current time is set from the envelope's timestamp rather than
                        // the device clock. Any exception in this block ends as FETCH_DATA_FAILED
                        // with the fixed retry message, including a NullPointerException if
                        // parsing yields no bean.
                        item.setCurTime(result.getTimeStamp());
                        EventBus.getDefault().post(new VideoEvent(VideoEvent.EventType.FETCH_DATA_SUCCESS,null, item));
                    }catch (Exception e){
                        EventBus.getDefault().post(new VideoEvent(VideoEvent.EventType.FETCH_DATA_FAILED,"请求失败,请稍后重试", null));
                    }
                }else {
                    EventBus.getDefault().post(new VideoEvent(VideoEvent.EventType.FETCH_DATA_FAILED,result.getError(), null));
                }
            }
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new VideoEvent(VideoEvent.EventType.FETCH_DATA_FAILED,"请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * 更新查看新人视频时间
     *
     */
    @Override
    public void updateViewVideoTime() {
        HashMap<String,String> map = new HashMap<>();
        // This call is fire-and-forget. The success flag is read and discarded, the failure
        // callback is empty, and no event is posted on any outcome, so callers never learn whether
        // the time was recorded.
        httpClient.postRequest("api/banner.do?updateViewNewerVideoTime",map, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                JsonUtil.jsonToObject(response,Response.class).isSuccess();
            }
            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }


    /**
     * 完成查看新人视频任务
     *
     */
    @Override
    public void finishViewVideo() {
        HashMap<String,String> map = new HashMap<>();
        // Unlike updateViewVideoTime, this call reports back. It posts VIEW_FINISH_SUCCESS with no
        // payload, or VIEW_FINISH_FAILED with either the server error or the fixed retry text.
        httpClient.postRequest("api/banner.do?finishViewNewerVideo",map, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response result = JsonUtil.jsonToObject(response,Response.class);
                if(result.isSuccess()){
                    EventBus.getDefault().post(new VideoEvent(VideoEvent.EventType.VIEW_FINISH_SUCCESS,null, null));
                }else {
                    EventBus.getDefault().post(new VideoEvent(VideoEvent.EventType.VIEW_FINISH_FAILED,result.getError(), null));
                }
            }
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new VideoEvent(VideoEvent.EventType.VIEW_FINISH_FAILED,"请求失败,请稍后重试", null));
            }
        });
    }
}
