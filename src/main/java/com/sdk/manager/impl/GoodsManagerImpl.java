/*
 * Turns goods, category, search, order, link, share and like queries into HTTP requests, and
 * reports each outcome through EventBus events instead of return values. Every method fills a map
 * of string parameters and passes it to the shared HttpClient with an anonymous RequestCallback.
 * When the envelope reports success, the callback usually re-reads the body to pull its "data"
 * field into a bean or list. A success event carries that payload plus any arguments the caller
 * needs to match it. A failed event carries the server's error text or one fixed message. Callers
 * reach the object through getInstance, which keeps whatever AsyncTaskProxyFactory.getProxy
 * returns.
 */
package com.sdk.manager.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sdk.bean.base.Response;
import com.sdk.bean.resource.Category;
import com.sdk.bean.resource.DouyinList;
import com.sdk.bean.resource.Goods;
import com.sdk.bean.resource.Goods3d;
import com.sdk.bean.resource.GoodsSearch;
import com.sdk.bean.resource.GoodsStore;
import com.sdk.bean.resource.HomeQiang;
import com.sdk.bean.resource.HotList;
import com.sdk.bean.resource.Nine;
import com.sdk.bean.resource.Order;
import com.sdk.bean.resource.Search;
import com.sdk.bean.resource.Share;
import com.sdk.bean.resource.UnionLink;
import com.sdk.bean.resource.UnionLink3D;
import com.sdk.bean.resource.ZeroGoods;
import com.sdk.bean.system.Advertise;
import com.sdk.bean.system.Banner;
import com.sdk.bean.taobao.Suggest;
import com.sdk.event.resource.BannerEvent;
import com.sdk.event.resource.CategoryEvent;
import com.sdk.event.resource.DouyinEvent;
import com.sdk.event.resource.GoodsEvent;
import com.sdk.event.resource.HotListEvent;
import com.sdk.event.resource.QiangEvent;
import com.sdk.event.resource.QrcodeEvent;
import com.sdk.event.resource.SearchEvent;
import com.sdk.event.resource.ShareEvent;
import com.sdk.event.resource.UnionEvent;
import com.sdk.event.system.AdvertiseEvent;
import com.sdk.event.user.OrderEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.GoodsManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.Constants;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Holds no per-request state: arguments that a callback must echo back are declared final so the
 * anonymous callbacks can capture them. Subscribers tell requests apart by event class, event type
 * and the echoed values.
 */
public class GoodsManagerImpl implements GoodsManager {
    
    /**
     * Shared by every request method. All of them pass a relative "api/..." path except suggest,
     * which passes an absolute address to getRequest.
     */
    HttpClient httpClient = HttpClient.getInstance();
    private Context context;
    
    /**
     * After the first getInstance call this holds the object returned by the proxy factory, not
     * the bare GoodsManagerImpl, so every later caller gets that same object.
     */
    private static GoodsManager instance;
    
    /**
     * Private so the only way in is getInstance.
     */
    private GoodsManagerImpl() {
    }
    
    /**
     * The class lock makes the null check and the assignment atomic, so two threads that race on
     * the first call still end up sharing one object.
     */
    public static synchronized GoodsManager getInstance() {
        if (instance == null) {
            instance = new GoodsManagerImpl();
            // The freshly built object is replaced by the factory's wrapper before it is returned.
            // Calls therefore go through whatever the wrapper does, not straight to the methods
            // below.
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }
    
    @Override
    public void init(Context context) {
        
    }
    
    @Override
    public void advertising(int location) {
        // The map starts with the fixed type "1". location is added only when it is positive, so 0
        // or a negative value sends no location key at all.
        Map<String, String> param = new HashMap<>();
        param.put("type", "1");
        if (location > 0) {
            param.put("location", String.valueOf(location));
        }
        
        // The callback follows the same pattern used throughout the file. First the whole body is
        // decoded as a Response envelope. On success it is parsed again as a JSONObject so that
        // "data" can be taken out, and any exception in that step becomes a failed event carrying
        // the fixed message. A non-success envelope posts the server's own error text instead.
        httpClient.postRequest("api/banner.do?advertising", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        // Parsed before the settings are stored, so the success event carries this
                        // bean whether or not the "data" key was present.
                        Advertise list = JsonUtil.jsonToObject(data.optString("data"), Advertise.class);
                        // optString gives "" when "data" is absent, so the settings are only
                        // written when the key exists. If "data" is not a JSON object,
                        // optJSONObject returns null, the next line throws, and the catch below
                        // reports a failure.
                        if (!TextUtils.isEmpty(data.optString("data"))) {
                            String memberFigure = data.optJSONObject("data").optString("memberFigure");
                            // Each field is copied into a global setting under its own key. If a
                            // field is missing, optString stores an empty string for it rather
                            // than leaving the earlier value.
                            GlobalDbHelper.getInstance().saveSetting("memberFigure", memberFigure);
                            String home_right_bottom = data.optJSONObject("data").optString("home_right_bottom");
                            GlobalDbHelper.getInstance().saveSetting("home_right_bottom", home_right_bottom);
                            String banner = data.optJSONObject("data").optString("banner");
                            GlobalDbHelper.getInstance().saveSetting("banner", banner);
                            String mine_bottom = data.optJSONObject("data").optString("mine_bottom");
                            GlobalDbHelper.getInstance().saveSetting("mine_bottom", mine_bottom);
                            String home_popup = data.optJSONObject("data").optString("home_popup");
                            GlobalDbHelper.getInstance().saveSetting("home_popup", home_popup);
                            String active = data.optJSONObject("data").optString("home_ad_activity");
                            GlobalDbHelper.getInstance().saveSetting("home_ad_activity", active);
                            String appIcon = data.optJSONObject("data").optString("appIcon");
                            // The setting key is the lower-case "appicon", while the JSON field is
                            // "appIcon", so any reader of this setting must use the lower-case
                            // key.
                            GlobalDbHelper.getInstance().saveSetting("appicon", appIcon);
                        }
                        // AdvertiseEvent takes the message in its second argument and the payload
                        // in its third. Success passes a null message.
                        EventBus.getDefault().post(new AdvertiseEvent(AdvertiseEvent.EventType.FETCH_DATA_SUCCESS, null, list));
                    } catch (Exception ex) {
                        // Any exception in the try block ends here, including one thrown while
                        // saving settings. Settings written before that point stay written.
                        EventBus.getDefault().post(new AdvertiseEvent(AdvertiseEvent.EventType.FETCH_DATA_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
                    }
                
                } else {
                    EventBus.getDefault().post(
                            new AdvertiseEvent(AdvertiseEvent.EventType.FETCH_DATA_FAILED, response.getError(), null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                // A transport failure gets the same fixed message as a parse failure, so
                // subscribers cannot tell the two apart.
                EventBus.getDefault().post(new AdvertiseEvent(AdvertiseEvent.EventType.FETCH_DATA_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
            }
        });
    }
    
    @Override
    public void banner() {
        // The banner list uses the same fixed type "1" as advertising, but it sends no location
        // and stores no settings.
        Map<String, String> param = new HashMap<>();
        param.put("type", "1");
        
        httpClient.postRequest("api/banner.do", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        // The "data" value must be a JSON array of banner objects. If it is not,
                        // the resulting exception turns into a failed BannerEvent.
                        List<Banner> list = JsonUtil.jsonToList(data.optString("data"), Banner.class);
                        EventBus.getDefault().post(
                                new BannerEvent(BannerEvent.EventType.FETCH_DATA_SUCCESS, null, list));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new BannerEvent(BannerEvent.EventType.FETCH_DATA_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new BannerEvent(BannerEvent.EventType.FETCH_DATA_FAILED, response.getError(), null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new BannerEvent(BannerEvent.EventType.FETCH_DATA_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
            }
        });
    }
    
    @Override
    public void homeCategory() {
        // No parameters are sent. The endpoint alone selects the home category set.
        HashMap<String, String> param = new HashMap<>();
        httpClient.postRequest("api/pricelive.do?cates_hdk", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        List<Category> list = JsonUtil.jsonToList(data.optString("data"), Category.class);
                        // Unlike most events in this file, CategoryEvent takes the list before the
                        // message. Success passes (list, null) and failures pass (null, message).
                        EventBus.getDefault().post(new CategoryEvent(CategoryEvent.EventType.FETCH_HOME_CATEGORY_SUCCESS,
                                list, null));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new CategoryEvent(CategoryEvent.EventType.FETCH_HOME_CATEGORY_FAILED,
                                null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
                    }
                    
                } else {
                    EventBus.getDefault().post(new CategoryEvent(CategoryEvent.EventType.FETCH_HOME_CATEGORY_FAILED,
                            null, response.getError()));
                }
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new CategoryEvent(CategoryEvent.EventType.FETCH_HOME_CATEGORY_FAILED,
                        null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
            }
        });
    }
    
    @Override
    public void category() {
        // Identical to homeCategory except for the endpoint and the event types, which are
        // FETCH_CATEGORY_* instead of FETCH_HOME_CATEGORY_*. Subscribers rely on those types to
        // tell the two lists apart.
        HashMap<String, String> param = new HashMap<>();
        httpClient.postRequest("api/pricelive.do?cates", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        List<Category> list = JsonUtil.jsonToList(data.optString("data"), Category.class);
                        EventBus.getDefault().post(
                                new CategoryEvent(CategoryEvent.EventType.FETCH_CATEGORY_SUCCESS, list, null));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new CategoryEvent(CategoryEvent.EventType.FETCH_CATEGORY_FAILED,
                                null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
                    }
                    
                } else {
                    EventBus.getDefault().post(new CategoryEvent(CategoryEvent.EventType.FETCH_CATEGORY_FAILED,
                            null, response.getError()));
                }
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new CategoryEvent(CategoryEvent.EventType.FETCH_CATEGORY_FAILED,
                        null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
            }
        });
    }
    
    @Override
    public void homeGoods(final long cid, final int curPage, int pageSize, int sort) {
        // All three paging values are sent as decimal strings. sort is added only when it is zero
        // or greater, so passing -1 leaves the order to the server.
        Map<String, String> param = new HashMap<>();
        param.put("cid", String.valueOf(cid));
        param.put("curPage", String.valueOf(curPage));
        param.put("pageSize", String.valueOf(pageSize));
        if (sort >= 0) {
            param.put("sort", String.valueOf(sort));
        }
        
        httpClient.postRequest("api/pricelive.do?list_hdk", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        List<Goods> list = JsonUtil.jsonToList(data.optString("data"), Goods.class);
                        
                        // Echoing curPage and cid lets a subscriber place the page in the right
                        // list. For example, cid 7 with curPage 1 can replace that list, while
                        // later pages append to it.
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_HOME_LIST_SUCCESS, null, list, curPage, cid));
                        
                    } catch (Exception ex) {
                        // Failed events keep curPage but pass null where the success event has
                        // cid. A subscriber can only tie a failure to its page, not to its
                        // category.
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_HOME_LIST_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, curPage, null));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new GoodsEvent(GoodsEvent.EventType.FETCH_HOME_LIST_FAILED, response.getError(), null, curPage, null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new GoodsEvent(GoodsEvent.EventType.FETCH_HOME_LIST_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, curPage, null));
            }
        });
    }
    
    @Override
    public void goods(final long mid, final long cid, final long last) {
        // Uses cursor paging: last is sent as given, and a caller typically passes the cursor of
        // the final item it already holds.
        Map<String, String> param = new HashMap<>();
        param.put("mid", String.valueOf(mid));
        param.put("cid", String.valueOf(cid));
        param.put("last", String.valueOf(last));
        
        httpClient.postRequest("api/pricelive.do?list", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        List<Goods> list = JsonUtil.jsonToList(data.optString("data"), Goods.class);
                        
                        // Success echoes last and cid, so a subscriber can tell a first page from
                        // a continuation by comparing last with whatever value it used to start
                        // the list.
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_LIST_SUCCESS, null, list, last, cid));
                        
                    } catch (Exception ex) {
                        // Like homeGoods, a failure carries last but null in the cid position.
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_LIST_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, last, null));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new GoodsEvent(GoodsEvent.EventType.FETCH_LIST_FAILED, response.getError(), null, last, null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new GoodsEvent(GoodsEvent.EventType.FETCH_LIST_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, last, null));
            }
        });
    }
    
    @Override
    public void check(long last) {
        Map<String, String> param = new HashMap<>();
        // Only the cursor is sent. The reply's "data" is read as a single number.
        param.put("last", String.valueOf(last));
        
        httpClient.postRequest("api/pricelive.do?check", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        // The number is decoded into a boxed Long. Any exception, including one
                        // from unboxing it below, is caught and reported as FETCH_CHECK_FAILED.
                        Long count = JsonUtil.jsonToObject(data.optString("data"), Long.class);
                        
                        // The three-argument GoodsEvent constructor carries a primitive long, so
                        // the success event holds the count itself and not a list.
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_CHECK_SUCCESS, null,
                                        count.longValue()));
                        
                    } catch (Exception ex) {
                        // Failures report a count of 0L, the same value a successful reply of zero
                        // would give. The event type is what separates them.
                        EventBus.getDefault().post(new GoodsEvent(GoodsEvent.EventType.FETCH_CHECK_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", 0L));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new GoodsEvent(GoodsEvent.EventType.FETCH_CHECK_FAILED, response.getError(), 0L));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new GoodsEvent(GoodsEvent.EventType.FETCH_CHECK_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", 0L));
            }
        });
    }
    
    @Override
    public void goodsDetail(long id) {
        Map<String, String> param = new HashMap<>();
        // The id is the only parameter. The whole "data" object becomes one Goods bean.
        param.put("id", String.valueOf(id));
        
        httpClient.postRequest("api/pricelive.do?detail", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        Goods goods = JsonUtil.jsonToObject(data.optString("data"), Goods.class);
                        
                        // The same FETCH_DETAIL_* event types are also posted by detail3d, so
                        // subscribers cannot tell from the type which detail request answered.
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_DETAIL_SUCCESS, null, goods, null));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_DETAIL_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, null));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new GoodsEvent(GoodsEvent.EventType.FETCH_DETAIL_FAILED, response.getError(), null, null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new GoodsEvent(GoodsEvent.EventType.FETCH_DETAIL_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, null));
            }
        });
    }
    
    @Override
    public void order(final int type, final int status, final long last) {
        // type is always sent. status is added only when it is positive, so 0 asks for orders of
        // every status.
        Map<String, String> param = new HashMap<>();
        param.put("type", String.valueOf(type));
        if (status > 0) {
            param.put("status", String.valueOf(status));
        }
        // The cursor argument goes out under the key "sinceId", even though callers pass it as
        // last.
        param.put("sinceId", String.valueOf(last));
        
        httpClient.postRequest("api/order.do", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        List<Order> list = JsonUtil.jsonToList(data.optString("data"), Order.class);
                        // Every outcome echoes both status and last, including failures, so a
                        // subscriber can check that an event belongs to the tab and page it is
                        // showing.
                        EventBus.getDefault().post(
                                new OrderEvent(OrderEvent.EventType.FETCH_DATA_SUCCESS, null, list, status, last));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new OrderEvent(OrderEvent.EventType.FETCH_DATA_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, status, last));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new OrderEvent(OrderEvent.EventType.FETCH_DATA_FAILED, response.getError(), null, status, last));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new OrderEvent(OrderEvent.EventType.FETCH_DATA_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, status, last));
            }
        });
    }
    
    @Override
    public void mxdSimilarList(long id) {
        Map<String, String> param = new HashMap<>();
        // Takes a single id and returns a list of Goods under the FETCH_SIMILAR_* event types.
        param.put("id", String.valueOf(id));
        httpClient.postRequest("api/pricelive.do?similar_list", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        List<Goods> list = JsonUtil.jsonToList(data.optString("data"), Goods.class);
                        
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_SIMILAR_SUCCESS, null, list, null));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_SIMILAR_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, null));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new GoodsEvent(GoodsEvent.EventType.FETCH_SIMILAR_FAILED, response.getError(), null, null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new GoodsEvent(GoodsEvent.EventType.FETCH_SIMILAR_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, null));
            }
        });
    }
    
    @Override
    public void unionLink(final int type, long productId) {
        // The product id is sent as product_id.
        Map<String, String> param = new HashMap<>();
        param.put("product_id", String.valueOf(productId));
        // The share flag is added only for the copy-command link type. Every other type sends
        // product_id alone.
        if (type == Constants.UNION_LINK.COPY_TB_COMMAND) {
            param.put("share", "true");
            
        }
        httpClient.postRequest("api/union_link.do", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        UnionLink link = JsonUtil.jsonToObject(data.optString("data"), UnionLink.class);
                        // type is echoed on every outcome so the subscriber knows what to do with
                        // the link. For example, the copy-command case can copy it rather than
                        // open it.
                        EventBus.getDefault().post(
                                new UnionEvent(UnionEvent.EventType.FETCH_DATA_SUCCESS, null, link, type));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new UnionEvent(UnionEvent.EventType.FETCH_DATA_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, type));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new UnionEvent(UnionEvent.EventType.FETCH_DATA_FAILED, response.getError(), null, type));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new UnionEvent(UnionEvent.EventType.FETCH_DATA_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, type));
            }
        });
    }
    
    @Override
    public void unionLink(final int mallId, final int type, String link) {
        // This overload resolves a link by URL instead of by product id. mallId is never sent to
        // the server; it is only passed back in the success event.
        Map<String, String> param = new HashMap<>();
        if (type == Constants.UNION_LINK.COPY_TB_COMMAND) {
            // Same rule as the other overload: only the copy-command type adds share=true.
            param.put("share", "true");
            
        }
        param.put("link", link);
        httpClient.postRequest("api/union_link.do?byUrl", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        // Decoded into UnionLink3D, not UnionLink, and posted under its own
                        // FETCH_DATA3D_SUCCESS type.
                        UnionLink3D link = JsonUtil.jsonToObject(data.optString("data"), UnionLink3D.class);
                        EventBus.getDefault().post(
                                new UnionEvent(UnionEvent.EventType.FETCH_DATA3D_SUCCESS, null, link, type, mallId));
                        
                    } catch (Exception ex) {
                        // Failures reuse FETCH_DATA_FAILED and carry only type. They are
                        // indistinguishable from failures of the product-id overload, and mallId
                        // is lost.
                        EventBus.getDefault().post(new UnionEvent(UnionEvent.EventType.FETCH_DATA_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, type));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new UnionEvent(UnionEvent.EventType.FETCH_DATA_FAILED, response.getError(), null, type));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new UnionEvent(UnionEvent.EventType.FETCH_DATA_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, type));
            }
        });
    }
    
    @Override
    public void unionLinkActivity(final int mallId, String activityText, String activityId) {
        Map<String, String> param = new HashMap<>();
        // Unlike the URL overload, mallId is sent here along with the activity id and text. Both
        // strings go in as given.
        param.put("mallId", String.valueOf(mallId));
        param.put("activityId", activityId);
        param.put("activityText", activityText);
        
        httpClient.postRequest("api/union_link.do?byActivity", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        UnionLink link = JsonUtil.jsonToObject(data.optString("data"), UnionLink.class);
                        // mallId takes the argument position that the other link methods use for
                        // type. A subscriber of FETCH_ACTIVITY_SUCCESS reads it there.
                        EventBus.getDefault().post(
                                new UnionEvent(UnionEvent.EventType.FETCH_ACTIVITY_SUCCESS, null, link, mallId));
                        
                    } catch (Exception ex) {
                        // Failures again share FETCH_DATA_FAILED with the other two link methods,
                        // here carrying mallId in the position where those carry type.
                        EventBus.getDefault().post(new UnionEvent(UnionEvent.EventType.FETCH_DATA_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, mallId));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new UnionEvent(UnionEvent.EventType.FETCH_DATA_FAILED, response.getError(), null,
                                    mallId));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new UnionEvent(UnionEvent.EventType.FETCH_DATA_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, mallId));
            }
        });
    }
    
    @Override
    public void search(final String query, final long last) {
        Map<String, String> param = new HashMap<>();
        // The query goes out under "q" as given, and last is the paging cursor.
        param.put("q", query);
        param.put("last", String.valueOf(last));
        httpClient.postRequest("api/pricelive.do?search", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        List<Goods> list = JsonUtil.jsonToList(data.optString("data"), Goods.class);
                        // Success echoes last so a subscriber can decide whether to replace or
                        // append. Every failure path below passes 0 in that position instead.
                        EventBus.getDefault()
                                .post(new SearchEvent(SearchEvent.EventType.FETCH_DATA_SUCCESS, null, list, last));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.FETCH_DATA_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, 0));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new SearchEvent(SearchEvent.EventType.FETCH_DATA_FAILED, response.getError(), null, 0));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.FETCH_DATA_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, 0));
            }
        });
    }
    
    @Override
    public void searchHot() {
        HashMap<String, String> param = new HashMap<>();
        // No parameters are sent. The reply's "data" is read as a plain array of strings.
        httpClient.postRequest("api/pricelive.do?search_hot", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        // Read with fastjson's parseArray, unlike the JsonUtil calls elsewhere. A
                        // "data" value that is not an array of strings ends in the catch block.
                        List<String> list =
                                JSON.parseArray(data.optString("data"), String.class);
                        EventBus.getDefault().post(
                                new SearchEvent(SearchEvent.EventType.FETCH_HOT_SUCCESS, null, list));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.FETCH_HOT_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new SearchEvent(SearchEvent.EventType.FETCH_HOT_FAILED, response.getError(), null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.FETCH_HOT_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
            }
        });
    }
    
    @Override
    public void search3d(int mallId, final String query, int orderBy, boolean quan, int userType, final int curPage,
                         int pageSize) {
        // A null or empty query returns at once. No request is made and no event is posted, so a
        // caller waiting for a SearchEvent gets nothing.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("mallId", String.valueOf(mallId));
        // Every value goes out as a string. The boolean quan becomes "true" or "false".
        param.put("query", String.valueOf(query));
        param.put("curPage", String.valueOf(curPage));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("orderBy", String.valueOf(orderBy));
        param.put("quan", String.valueOf(quan));
        param.put("userType", String.valueOf(userType));
        
        httpClient.postRequest("api/search.do", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        Search search = JSON.parseObject(data.optString("data"), Search.class);
                        // Success echoes curPage. Every failure passes 0 in its place, so a
                        // subscriber that tracks pages should not treat 0 as a real page.
                        EventBus.getDefault().post(
                                new SearchEvent(SearchEvent.EventType.FETCH_SEARCH_SUCCESS, null, search, curPage));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.FETCH_SEARCH_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, 0));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new SearchEvent(SearchEvent.EventType.FETCH_SEARCH_FAILED, response.getError(), null, 0));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.FETCH_SEARCH_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, 0));
            }
        });
    }
    
    @Override
    public void clipboard(final String query) {
        Map<String, String> param = new HashMap<>();
        // String.valueOf turns a null query into the four-letter text "null", so a request is
        // still made.
        param.put("query", String.valueOf(query));
        
        httpClient.postRequest("api/clipboard.do", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        // The reply's "data" is read as one GoodsSearch object and posted under
                        // FETCH_GOODSEARCH_*, separate from the other search event types.
                        GoodsSearch search = JSON.parseObject(data.optString("data"), GoodsSearch.class);
                        EventBus.getDefault().post(
                                new SearchEvent(SearchEvent.EventType.FETCH_GOODSEARCH_SUCCESS, null, search));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.FETCH_GOODSEARCH_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new SearchEvent(SearchEvent.EventType.FETCH_GOODSEARCH_FAILED, response.getError(), null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.FETCH_GOODSEARCH_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
            }
        });
    }
    
    @Override
    public void qrcode(final long pid) {
        Map<String, String> param = new HashMap<>();
        // The id goes out as "pid". The reply's "data" is read as a single string.
        param.put("pid", String.valueOf(pid));
        
        httpClient.postRequest("api/qrcode.do", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        // If "data" is not a plain JSON string value, this step is where the
                        // failure comes from, and the catch below reports it.
                        String qrcode = JsonUtil.jsonToObject(data.optString("data"), String.class);
                        EventBus.getDefault().post(
                                new QrcodeEvent(QrcodeEvent.EventType.FETCH_DATA_SUCCESS, null, qrcode));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new QrcodeEvent(QrcodeEvent.EventType.FETCH_DATA_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
                    }
                    
                } else {
                    EventBus.getDefault().post(new QrcodeEvent(QrcodeEvent.EventType.FETCH_DATA_FAILED, response.getError(), null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new QrcodeEvent(QrcodeEvent.EventType.FETCH_DATA_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
            }
        });
    }
    
    @Override
    public void zeroGoods(String goodsId) {
        Map<String, String> param = new HashMap<>();
        // String.valueOf turns a null goodsId into "null", so the request still goes out.
        param.put("goodsId", String.valueOf(goodsId));
        httpClient.postRequest("api/listing.do?zeroGoodsInfo", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        ZeroGoods goods = JsonUtil.jsonToObject(data.optString("data"), ZeroGoods.class);
                        
                        // ZeroGoods is posted through GoodsEvent's four-argument constructor with
                        // a null last argument, under its own FETCH_ZEROGOODS_* types.
                        EventBus.getDefault()
                                .post(new GoodsEvent(GoodsEvent.EventType.FETCH_ZEROGOODS_SUCCESS, null, goods, null));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_ZEROGOODS_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, null));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new GoodsEvent(GoodsEvent.EventType.FETCH_ZEROGOODS_FAILED, response.getError(), null, null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new GoodsEvent(GoodsEvent.EventType.FETCH_ZEROGOODS_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, null));
            }
        });
    }
    
    @Override
    public void suggest(String query) {
        Map<String, String> param = new HashMap<>();
        // "code" is set to "utf-8" next to the query. This request uses GET with an absolute
        // address, not the relative POST paths used elsewhere.
        param.put("q", query);
        param.put("code", "utf-8");
        
        httpClient.getRequest("https://suggest.taobao.com/sug", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                List<String> result = new ArrayList<>();
                // This endpoint returns no success envelope, so the whole body is decoded straight
                // into Suggest. A missing object or an empty result list posts the failed type
                // with a null message.
                Suggest suggest = JsonUtil.jsonToObject(responseStr, Suggest.class);
                if (suggest == null || CollectionUtil.isEmpty(suggest.getResult())) {
                    EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.FETCH_SUGGEST_FAILED, null));
                    return;
                }
                try {
                    // Each result row is a list, and only its first element is kept. Empty rows
                    // and blank first elements are skipped. Example: rows ["abc","1"], [],
                    // ["","2"], ["d","3"] give ["abc","d"].
                    for (List<String> r : suggest.getResult()) {
                        if (CollectionUtil.isEmpty(r)) {
                            continue;
                        }
                        String suggestValue = r.get(0);
                        if (!TextUtils.isEmpty(suggestValue)) {
                            result.add(suggestValue);
                        }
                    }
                    // If every row was skipped, nothing is posted at all: no success and no
                    // failure.
                    if (!CollectionUtil.isEmpty(result)) {
                        EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.FETCH_SUGGEST_SUCCESS, result));
                    }
                } catch (Exception e) {
                    // An exception while walking the rows, such as a row element that is not a
                    // string, posts the failed type with no message.
                    EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.FETCH_SUGGEST_FAILED, null));
                }
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.FETCH_SUGGEST_FAILED, null));
            }
        });
    }
    
    @Override
    public void goodsGuess(String deviceId, final int curPage, int pageSize) {
        Map<String, String> param = new HashMap<>();
        // deviceId goes through String.valueOf, so a null id is sent as "null". The paging values
        // are sent as given.
        param.put("deviceId", String.valueOf(deviceId));
        param.put("curPage", String.valueOf(curPage));
        param.put("pageSize", String.valueOf(pageSize));
        
        httpClient.postRequest("api/pricelive.do?guess", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        // The reply is a HotList object, not a plain list. Only the success event
                        // echoes curPage; failures pass null in that position.
                        HotList list =
                                JSON.parseObject(data.optString("data"), HotList.class);
                        EventBus.getDefault()
                                .post(new GoodsEvent(GoodsEvent.EventType.FETCH_GOODS_GUESS_SUCCESS, null, list,
                                        curPage));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new GoodsEvent(GoodsEvent.EventType.FETCH_GOODS_GUESS_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, null));
                    }
                    
                } else {
                    EventBus.getDefault()
                            .post(new GoodsEvent(GoodsEvent.EventType.FETCH_GOODS_GUESS_FAILED, response.getError(),
                                    null, null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault()
                        .post(new GoodsEvent(GoodsEvent.EventType.FETCH_GOODS_GUESS_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null,
                                null));
            }
        });
    }
    
    @Override
    public void findOrder(String orderNo) {
        Map<String, String> param = new HashMap<>();
        // Only the order number is sent. The reply body beyond the envelope is not read.
        param.put("orderNo", String.valueOf(orderNo));
        
        httpClient.postRequest("api/mine.do?findOrder", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    // Success carries no payload. The subscriber only learns that the server
                    // accepted the lookup.
                    EventBus.getDefault().post(
                            new OrderEvent(OrderEvent.EventType.FIND_ORDER_SUCCESS, null, null));
                    
                } else {
                    EventBus.getDefault().post(
                            new OrderEvent(OrderEvent.EventType.FIND_ORDER_FAILED, response.getError(), null));
                }
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new OrderEvent(OrderEvent.EventType.FIND_ORDER_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
            }
        });
    }
    
    @Override
    public void goodsRelated(int mallId, String itemId) {
        Map<String, String> param = new HashMap<>();
        // mallId and itemId are both sent as strings, and a null itemId becomes "null".
        param.put("mallId", String.valueOf(mallId));
        param.put("itemId", String.valueOf(itemId));
        
        httpClient.postRequest("api/pricelive.do?relatedProduct", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        // The reply is an array of Goods3d and is posted under FETCH_SIMILAR3D_*,
                        // which is separate from the FETCH_SIMILAR_* types that mxdSimilarList
                        // uses.
                        List<Goods3d> list = JSON.parseArray(data.optString("data"), Goods3d.class);
                        
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_SIMILAR3D_SUCCESS, null, list));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_SIMILAR3D_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new GoodsEvent(GoodsEvent.EventType.FETCH_SIMILAR3D_FAILED, response.getError(), null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new GoodsEvent(GoodsEvent.EventType.FETCH_SIMILAR3D_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
            }
        });
    }
    
    @Override
    public void goodsTBImages(String itemId) {
        Map<String, String> param = new HashMap<>();
        // Unlike its neighbours, itemId is put into the map as is, without String.valueOf. A null
        // stays null here and does not become "null".
        param.put("itemId", itemId);
        
        httpClient.postRequest("api/pricelive.do?getTbDescImages", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        // The reply's "data" must be an array of strings, one per description
                        // image.
                        List<String> list = JSON.parseArray(data.optString("data"), String.class);
                        
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_TB_GOODS_IMAGES_SUCCESS, null, list));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_TB_GOODS_IMAGES_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new GoodsEvent(GoodsEvent.EventType.FETCH_TB_GOODS_IMAGES_FAILED, response.getError(), null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new GoodsEvent(GoodsEvent.EventType.FETCH_TB_GOODS_IMAGES_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
            }
        });
    }
    
    @Override
    public void homeQiang() {
        // No parameters are sent. The reply is an array of HomeQiang posted through QiangEvent.
        HashMap<String, String> param = new HashMap<>();
        
        httpClient.postRequest("api/pricelive.do?sk", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        List<HomeQiang> list =
                                JSON.parseArray(data.optString("data"), HomeQiang.class);
                        EventBus.getDefault()
                                .post(new QiangEvent(QiangEvent.EventType.FETCH_HOME_QIANG_SUCCESS, null, list));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new QiangEvent(QiangEvent.EventType.FETCH_HOME_QIANG_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
                    }
                    
                } else {
                    EventBus.getDefault()
                            .post(new QiangEvent(QiangEvent.EventType.FETCH_HOME_QIANG_FAILED, response.getError(),
                                    null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new QiangEvent(QiangEvent.EventType.FETCH_HOME_QIANG_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
            }
        });
    }
    
    @Override
    public void hotCategory(final int type) {
        HashMap<String, String> param = new HashMap<>();
        String url;
        // type selects the endpoint. NINE, QIANG and DOU have their own paths, and any other
        // value, including an unknown one, falls back to the general category path.
        switch (type) {
            case Constants.TOP_TYPE.NINE:
                url = "api/hot_product.do?nineCate";
                break;
            case Constants.TOP_TYPE.QIANG:
                url = "api/hot_product.do?hourType";
                break;
            case Constants.TOP_TYPE.DOU:
                url = "api/dy.do?cate";
                break;
            default:
                url = "api/hot_product.do?category";
                break;
        }
        httpClient.postRequest(url, param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        List<Category> list = JsonUtil.jsonToList(data.optString("data"), Category.class);
                        // Only QIANG categories are stamped with the envelope's timestamp. Each
                        // Category in the list gets the same server time, which subscribers can
                        // compare against the categories' own times.
                        if (type == Constants.TOP_TYPE.QIANG) {
                            for (Category category : list) {
                                category.setTimeStamp(response.getTimeStamp());
                            }
                        }
                        // All four endpoints report through the same FETCH_TOP_CATEGORY_* types
                        // that rankCategory also uses, so a subscriber cannot tell from the event
                        // which request answered.
                        EventBus.getDefault()
                                .post(new CategoryEvent(CategoryEvent.EventType.FETCH_TOP_CATEGORY_SUCCESS, list,
                                        null));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new CategoryEvent(CategoryEvent.EventType.FETCH_TOP_CATEGORY_FAILED,
                                null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
                    }
                    
                } else {
                    EventBus.getDefault().post(new CategoryEvent(CategoryEvent.EventType.FETCH_TOP_CATEGORY_FAILED,
                            null, response.getError()));
                }
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new CategoryEvent(CategoryEvent.EventType.FETCH_TOP_CATEGORY_FAILED,
                        null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
            }
        });
    }
    
    @Override
    public void hotList(final long id, final int curPage, final int pageSize) {
        Map<String, String> param = new HashMap<>();
        // The list id goes out as "materialId", with page number and size beside it.
        param.put("materialId", String.valueOf(id));
        param.put("curPage", String.valueOf(curPage));
        param.put("pageSize", String.valueOf(pageSize));
        
        httpClient.postRequest("api/hot_product.do", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        HotList list =
                                JSON.parseObject(data.optString("data"), HotList.class);
                        // Every outcome echoes both curPage and id, so a subscriber showing
                        // several lists can route each page or failure to the right one.
                        EventBus.getDefault().post(
                                new HotListEvent(HotListEvent.EventType.FETCH_LIST_SUCCESS, null, list, curPage, id));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new HotListEvent(HotListEvent.EventType.FETCH_LIST_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, curPage, id));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new HotListEvent(HotListEvent.EventType.FETCH_LIST_FAILED, response.getError(), null,
                                    curPage, id));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new HotListEvent(HotListEvent.EventType.FETCH_LIST_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, curPage, id));
            }
        });
    }
    
    @Override
    public void rankCategory() {
        HashMap<String, String> param = new HashMap<>();
        // No parameters are sent. The result is posted under the same top-category event types as
        // hotCategory.
        httpClient.postRequest("api/hot_product.do?topCategory", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        List<Category> list = JsonUtil.jsonToList(data.optString("data"), Category.class);
                        EventBus.getDefault().post(
                                new CategoryEvent(CategoryEvent.EventType.FETCH_TOP_CATEGORY_SUCCESS, list, null));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new CategoryEvent(CategoryEvent.EventType.FETCH_TOP_CATEGORY_FAILED,
                                null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
                    }
                    
                } else {
                    EventBus.getDefault().post(new CategoryEvent(CategoryEvent.EventType.FETCH_TOP_CATEGORY_FAILED,
                            null, response.getError()));
                }
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new CategoryEvent(CategoryEvent.EventType.FETCH_TOP_CATEGORY_FAILED,
                        null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
            }
        });
    }
    
    @Override
    public void rankList(final long id) {
        Map<String, String> param = new HashMap<>();
        // The id goes out under the key "saleType".
        param.put("saleType", String.valueOf(id));
        
        httpClient.postRequest("api/hot_product.do?top", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        HotList list =
                                JSON.parseObject(data.optString("data"), HotList.class);
                        // This event has no page argument. It shares FETCH_LIST_* with hotList but
                        // is built with a shorter constructor that carries only the id.
                        EventBus.getDefault()
                                .post(new HotListEvent(HotListEvent.EventType.FETCH_LIST_SUCCESS, null, list, id));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new HotListEvent(HotListEvent.EventType.FETCH_LIST_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, id));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new HotListEvent(HotListEvent.EventType.FETCH_LIST_FAILED, response.getError(), null,
                                    id));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new HotListEvent(HotListEvent.EventType.FETCH_LIST_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, id));
            }
        });
    }
    
    @Override
    public void detail3d(int mallId, String shopId, String goodsId, long hid) {
        Map<String, String> param = new HashMap<>();
        param.put("mallId", String.valueOf(mallId));
        // An empty or null shopId is replaced by "0", so the shopId key is always sent.
        if (TextUtils.isEmpty(shopId)) {
            param.put("shopId", String.valueOf(0));
        } else {
            param.put("shopId", String.valueOf(shopId));
        }
        param.put("goodsId", goodsId);
        // hid is sent only when it is positive. Zero or a negative value leaves it out.
        if (hid > 0) {
            param.put("hid", String.valueOf(hid));
        }
        
        httpClient.postRequest("api/pricelive.do?detail3rd", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        Goods goods = JsonUtil.jsonToObject(data.optString("data"), Goods.class);
                        // The envelope's timestamp is copied onto the Goods so subscribers can
                        // compare it with times inside the item. An exception here, as anywhere in
                        // the try block, posts the failed event instead.
                        goods.setTimeStamp(response.getTimeStamp());
                        
                        // Posted under the same FETCH_DETAIL_* types as goodsDetail, so both
                        // detail requests feed the same subscriber.
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_DETAIL_SUCCESS, null, goods, null));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_DETAIL_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, null));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new GoodsEvent(GoodsEvent.EventType.FETCH_DETAIL_FAILED, response.getError(), null, null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new GoodsEvent(GoodsEvent.EventType.FETCH_DETAIL_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, null));
            }
        });
    }
    
    @Override
    public void goodsShare(int targetType, long targetId, int mallId, String shopId, String goodsId) {
        Map<String, String> param = new HashMap<>();
        // targetType, targetId and mallId are always sent. shopId and the goods id are added only
        // when they are non-empty.
        param.put("targetType", String.valueOf(targetType));
        param.put("targetId", String.valueOf(targetId));
        param.put("mallId", String.valueOf(mallId));
        if (!TextUtils.isEmpty(shopId)) {
            param.put("shopId", String.valueOf(shopId));
        }
        if (!TextUtils.isEmpty(goodsId)) {
            // The goods id goes out under "goodsIdStr".
            param.put("goodsIdStr", String.valueOf(goodsId));
        }
        
        httpClient.postRequest("api/listing.do?getMyGoodsAndComment", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        // The reply's "data" is read as one Share object and posted as ShareEvent
                        // FETCH_DETAIL_*, which is a different class from the GoodsEvent detail
                        // types.
                        Share share = JSON.parseObject(data.optString("data"), Share.class);
                        EventBus.getDefault()
                                .post(new ShareEvent(ShareEvent.EventType.FETCH_DETAIL_SUCCESS, null, share));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new ShareEvent(ShareEvent.EventType.FETCH_DETAIL_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new ShareEvent(ShareEvent.EventType.FETCH_DETAIL_FAILED, response.getError(), null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new ShareEvent(ShareEvent.EventType.FETCH_DETAIL_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
            }
        });
    }
    
    @Override
    public void uploadShare(int type, long id) {
        Map<String, String> param = new HashMap<>();
        String url;
        // Only type 4 uses the material share path with a materialId key. Every other value,
        // including 0 and negatives, goes to the goods share path with a goodsId key.
        if (type == 4) {
            param.put("materialId", String.valueOf(id));
            url = "api/material.do?share";
        } else {
            param.put("goodsId", String.valueOf(id));
            url = "api/listing.do?shareGoods";
        }
        httpClient.postRequest(url, param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    // The reply body is not read. Success and failure differ only in event type
                    // and, for failure, the message.
                    EventBus.getDefault()
                            .post(new ShareEvent(ShareEvent.EventType.SHARE_SUCCESS, null, null));
                    
                } else {
                    EventBus.getDefault()
                            .post(new ShareEvent(ShareEvent.EventType.SHARE_FAILED, response.getError(), null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new ShareEvent(ShareEvent.EventType.SHARE_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
            }
        });
    }
    
    @Override
    public void nineList(final long id, final long minId) {
        Map<String, String> param = new HashMap<>();
        // The list id goes out as "cid" and the cursor as "minId". The reply is read as a Nine
        // object.
        param.put("cid", String.valueOf(id));
        param.put("minId", String.valueOf(minId));
        
        httpClient.postRequest("api/hot_product.do?nine", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        Nine list = JSON.parseObject(data.optString("data"), Nine.class);
                        // Both id and minId are echoed on every outcome, so a subscriber can tell
                        // a first load from a continuation and match it to its list.
                        EventBus.getDefault().post(
                                new HotListEvent(HotListEvent.EventType.FETCH_NINE_SUCCESS, null, list, id, minId));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new HotListEvent(HotListEvent.EventType.FETCH_NINE_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, id, minId));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new HotListEvent(HotListEvent.EventType.FETCH_NINE_FAILED, response.getError(), null,
                                    id, minId));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new HotListEvent(HotListEvent.EventType.FETCH_NINE_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, id, minId));
            }
        });
    }
    
    @Override
    public void douyinHotList(final long id, final long minId) {
        Map<String, String> param = new HashMap<>();
        // Same shape as nineList, except the id goes out as "catId" and the reply is a DouyinList
        // posted through DouyinEvent.
        param.put("catId", String.valueOf(id));
        param.put("minId", String.valueOf(minId));
        
        httpClient.postRequest("api/dy.do", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        DouyinList list = JSON.parseObject(data.optString("data"), DouyinList.class);
                        EventBus.getDefault()
                                .post(new DouyinEvent(DouyinEvent.EventType.FETCH_LIST_SUCCESS, null, list, id, minId));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new DouyinEvent(DouyinEvent.EventType.FETCH_LIST_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, id, minId));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new DouyinEvent(DouyinEvent.EventType.FETCH_LIST_FAILED, response.getError(), null, id,
                                    minId));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new DouyinEvent(DouyinEvent.EventType.FETCH_LIST_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, id, minId));
            }
        });
    }
    
    @Override
    public void rushList(final long id, final long minId) {
        Map<String, String> param = new HashMap<>();
        // The id goes out as "hourType", and the path carries its own query value. The reply is
        // decoded into the same Nine type as nineList.
        param.put("hourType", String.valueOf(id));
        param.put("minId", String.valueOf(minId));
        
        httpClient.postRequest("api/hot_product.do?_eventName=qiang", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        Nine list = JSON.parseObject(data.optString("data"), Nine.class);
                        // Posted as FETCH_RUSH_*, so subscribers keep rush pages apart from nine
                        // pages even though both carry a Nine payload and the same echoed id and
                        // minId.
                        EventBus.getDefault().post(
                                new HotListEvent(HotListEvent.EventType.FETCH_RUSH_SUCCESS, null, list, id, minId));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new HotListEvent(HotListEvent.EventType.FETCH_RUSH_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, id, minId));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new HotListEvent(HotListEvent.EventType.FETCH_RUSH_FAILED, response.getError(), null, id,
                                    minId));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new HotListEvent(HotListEvent.EventType.FETCH_RUSH_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, id, minId));
            }
        });
    }
    
    @Override
    public void douyinCaption() {
        HashMap<String, String> param = new HashMap<>();
        
        // No parameters are sent. The reply's "data" is an array of caption strings.
        httpClient.postRequest("api/dy.do?caption", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        
                        List<String> list = JSON.parseArray(data.optString("data"), String.class);
                        EventBus.getDefault()
                                .post(new DouyinEvent(DouyinEvent.EventType.FETCH_CAPTION_SUCCESS, null, list));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(new DouyinEvent(DouyinEvent.EventType.FETCH_CAPTION_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
                    }
                    
                } else {
                    EventBus.getDefault()
                            .post(new DouyinEvent(DouyinEvent.EventType.FETCH_CAPTION_FAILED, response.getError(),
                                    null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new DouyinEvent(DouyinEvent.EventType.FETCH_CAPTION_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
            }
        });
    }
    
    @Override
    public void douyinLike(final int type, String itemId, String goodsTitle, String videoTitle, final String videoUrl) {
        Map<String, String> param = new HashMap<>();
        // videoUrl is sent for every type. The default path is the like endpoint.
        param.put("videoUrl", videoUrl);
        String url = "api/dy.do?like";
        // -1 switches to the unlike path and 0 to the query path. Only 1 adds the item and title
        // fields. Any other type keeps the like path with videoUrl alone.
        switch (type) {
            case -1:
                url = "api/dy.do?unLike";
                break;
            case 0:
                url = "api/dy.do?isLike";
                break;
            case 1:
                param.put("itemId", itemId);
                param.put("goodsTitle", goodsTitle);
                param.put("videoTitle", videoTitle);
                break;
        }
        httpClient.postRequest(url, param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        // The same type picks the success event. Any type other than -1, 0 or 1
                        // matches no case, so a successful reply posts nothing.
                        switch (type) {
                            case -1:
                                EventBus.getDefault().post(
                                        new DouyinEvent(DouyinEvent.EventType.FETCH_UNLIKE_SUCCESS, videoUrl, false));
                                break;
                            case 0:
                                // Only the query case reads "data", as a boxed Boolean. A null
                                // there throws when unboxed, and the catch reports it as a like
                                // failure.
                                boolean like = JSON.parseObject(data.optString("data"), Boolean.class).booleanValue();
                                EventBus.getDefault()
                                        .post(new DouyinEvent(DouyinEvent.EventType.FETCH_ISLIKE_SUCCESS, videoUrl,
                                                like));
                                break;
                            case 1:
                                // like and unlike report a fixed true or false with the videoUrl,
                                // not a value from the reply.
                                EventBus.getDefault()
                                        .post(new DouyinEvent(DouyinEvent.EventType.FETCH_LIKE_SUCCESS, videoUrl, true));
                                break;
                        }
                        
                    } catch (Exception ex) {
                        // Every type, including the query and unlike cases, fails with the same
                        // FETCH_LIKE_FAILED type and no videoUrl, so a subscriber cannot tell
                        // which video the failure belongs to.
                        EventBus.getDefault().post(new DouyinEvent(DouyinEvent.EventType.FETCH_LIKE_FAILED,
                                "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new DouyinEvent(DouyinEvent.EventType.FETCH_LIKE_FAILED, response.getError(), null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new DouyinEvent(DouyinEvent.EventType.FETCH_LIKE_FAILED,
                        "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
            }
        });
    }
    
    @Override
    public void storeQueryProduct(int mallId, final int curPage, int pageSize) {
        Map<String, String> param = new HashMap<>();
        // The mall id and paging values are sent as strings. The reply is an array of GoodsStore.
        param.put("mallId", String.valueOf(mallId));
        param.put("curPage", String.valueOf(curPage));
        param.put("pageSize", String.valueOf(pageSize));
        
        httpClient.postRequest("api/pricelive.do?queryHotProduct", param, new RequestCallback() {
            @Override
            public void onResponse(String responseStr) throws IOException {
                Response response = JsonUtil.jsonToObject(responseStr, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject data = new JSONObject(responseStr);
                        List<GoodsStore> list = JSON.parseArray(data.optString("data"), GoodsStore.class);
                        
                        // Success echoes curPage. Failures pass null in that position, so a
                        // subscriber can only tie a failure to the store list as a whole, not to a
                        // page.
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_STORE_GOODS_SUCCESS, null, list, curPage));
                        
                    } catch (Exception ex) {
                        EventBus.getDefault().post(
                                new GoodsEvent(GoodsEvent.EventType.FETCH_STORE_GOODS_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, null));
                    }
                    
                } else {
                    EventBus.getDefault().post(
                            new GoodsEvent(GoodsEvent.EventType.FETCH_STORE_GOODS_FAILED, response.getError(), null, null));
                }
                
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new GoodsEvent(GoodsEvent.EventType.FETCH_STORE_GOODS_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, null));
            }
        });
    }
    
    @Override
    public void destroy() {
        
    }
}
