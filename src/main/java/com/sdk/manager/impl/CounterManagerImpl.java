package com.sdk.manager.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sdk.bean.base.Response;
import com.sdk.bean.system.Counter;
import com.sdk.event.system.CounterEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.helper.UserDbHelper;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.CounterManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Keeps unread counts in one in-memory map and announces changes with COUNTER_CHANGE events that
 * carry that same live map.
 */
public class CounterManagerImpl implements CounterManager {

    HttpClient httpClient = HttpClient.getInstance();

    private CounterManagerImpl(){
        // The bare object registers here, before proxying, so LOGOUT events reach onDataSynEvent
        // on this instance.
        EventBus.getDefault().register(this);
        // All keys start at 0. decCounter ignores keys that are absent, and getCounters always
        // shows these five. updateCounters never writes tab_msg.
        counters.put("tab_msg",0);
        counters.put("last_feed_time",0);
        counters.put("last_order_time",0);
        counters.put("last_group_order_time",0);
        counters.put("last_activity_time",0);
    }

    private static CounterManager instance;
    public static synchronized CounterManager getInstance(){
        if(instance == null){
            instance = new CounterManagerImpl();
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
     * 更新计数器
     *
     */
    @Override
    public void updateCounters() {
        Map<String, String> map = new HashMap<>();

        // Only stored times that are non-empty are sent. Missing settings are left out of the
        // request rather than sent as empty values.
        String lastFeedTime = UserDbHelper.getInstance().getSettingValue("last_feed_time");
        if (!TextUtils.isEmpty(lastFeedTime)) {
            map.put("last_feed_time", lastFeedTime);

        }
        String lastOrderTime = UserDbHelper.getInstance().getSettingValue("last_order_time");
        if (!TextUtils.isEmpty(lastOrderTime)) {
            map.put("last_order_time", lastOrderTime);

        }
        String lastAcvtivityTime = UserDbHelper.getInstance().getSettingValue("last_activity_time");
        if (!TextUtils.isEmpty(lastAcvtivityTime)) {
            map.put("last_activity_time", lastAcvtivityTime);

        }
        String lastGroupOrderTime = UserDbHelper.getInstance().getSettingValue("last_group_order_time");
        if (!TextUtils.isEmpty(lastGroupOrderTime)) {
            map.put("last_group_order_time", lastGroupOrderTime);

        }
        httpClient.postRequest("api/counter",map, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response result = JsonUtil.jsonToObject(response,Response.class);
                if(result.isSuccess()){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Counter counter = JsonUtil.jsonToObject(jsonObject.optString("data"), Counter.class);
                        if (counter != null) {
                            // The server's counts are stored under the "last_*_time" keys. For
                            // example, an activity count of 3 sets "last_activity_time" to 3.
                            counters.put("last_activity_time", counter.getActivity_count());
                            counters.put("last_group_order_time", counter.getGroup_order_count());
                            counters.put("last_order_time", counter.getOrder_count());
                            counters.put("last_feed_time", counter.getFeed_count());
                            // The event holds the live map, not a copy, so later changes show
                            // through to anyone keeping it.
                            EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, counters));
                        }
                    }catch (Exception e){
                        Log.e("Cannot update state.", e.getMessage());
                    }
                }else {
                    Log.e("Cannot update state fail","");
                }
            }
            @Override
            public void onFailure(Throwable throwable) {
                Log.e("Cannot update state.", throwable.getMessage());
            }
        });
    }

    /**
     * 重置计数器
     *
     * @param name
     *            计数器名字
     */
    @Override
    public void resetCounter(String name) {
        Log.d("CounterManager::resetCounter(), name={}",name);
        // Any name is accepted, and an unknown one is added with 0. An event is always posted.
        counters.put(name,0);
        EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, counters));
    }

    /**
     * 递减计数器
     *
     * @param name
     *            计数器名字
     */
    @Override
    public void decCounter(String name) {
        Log.d("CounterManager::decCounter(), name={}",name);
        // Unknown names and counts already at 0 are ignored, so a count never goes below zero. An
        // event is posted only on reaching zero: going from 3 to 2 is silent, while 1 to 0
        // notifies.
        if(counters.containsKey(name)){
            int oldValue = counters.get(name);
            if(oldValue>0){
                int newValue = oldValue-1;
                counters.put(name,newValue);
                if(newValue==0){
                    EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, counters));
                }
            }
        }
    }

    /**
     * 获取所有计数器
     *
     * @return Map<String,Integer> map
     */
    @Override
    public Map<String, Integer> getCounters() {
        // Returns the live concurrent map, which other threads may be updating.
        return counters;
    }

    Map<String,Integer> counters = new ConcurrentHashMap<>();

    /**
     * Runs on a background thread. On logout every existing key is zeroed and kept, but no
     * COUNTER_CHANGE is posted.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(final LoginEvent event) {
        switch(event.getEvent()){
            case LOGOUT:
                // Writing values while walking the keys is allowed for a ConcurrentHashMap and
                // does not throw ConcurrentModificationException.
                for(String key:counters.keySet()){
                    counters.put(key,0);
                }
                break;
        }
    }

}
