/*
 * Fetches college categories and lists, goods-library and material pages, a material's union link
 * and share data by posting form parameters through the shared HttpClient, and reports each
 * outcome as an event on the default EventBus instead of returning it. Each public method builds a
 * parameter map and sends it. Its callback then uses fastjson to turn the reply's data field into
 * a bean and posts a success event or a failure event. Failures the server reports carry
 * response.getError(). Parse errors and transport failures carry one fixed generic message. Page
 * numbers, type ids and item positions from the call are copied into the events so subscribers can
 * tell which request a reply belongs to.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.sdk.bean.base.Response;
import com.sdk.bean.resource.Category;
import com.sdk.bean.resource.College;
import com.sdk.bean.resource.GoodsLib;
import com.sdk.bean.resource.Material;
import com.sdk.bean.resource.MaterialUnionLink;
import com.sdk.bean.resource.Share;
import com.sdk.event.resource.CategoryEvent;
import com.sdk.event.resource.CollegeEvent;
import com.sdk.event.resource.ListEvent;
import com.sdk.event.resource.MaterialEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.MaterialManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MaterialManagerImpl implements MaterialManager {
    /**
     * Lazily created singleton. After the first call to getInstance it holds the object returned
     * by AsyncTaskProxyFactory.getProxy, not the bare MaterialManagerImpl.
     */
    private static MaterialManager instance = null;

    /**
     * Shared HttpClient singleton, taken once when the object is built and used by every request
     * method here.
     */
    HttpClient httpClient = HttpClient.getInstance();

    /**
     * Set by init.
     */
    private Context context;

    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private MaterialManagerImpl() {

    }

    /**
     * Synchronized so that two threads calling at the same moment cannot both see null and build
     * two instances. The bare object is replaced by its proxy before it is published, so every
     * caller receives the proxy.
     */
    public static synchronized MaterialManager getInstance() {
        if (null == instance) {
            instance = new MaterialManagerImpl();
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }

        return instance;
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void collegeCategory() {
        Map<String, String> params = new HashMap<String, String>();

        // Sent with an empty parameter map. The data field is a JSON array, so it is read with
        // parseArray into a list of Category rather than a single bean.
        httpClient.postRequest("api/college.do?getClassifies", params, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                // The reply is parsed twice: first into Response for the success flag and error
                // text, then as a JSONObject to pull out the raw data field for fastjson.
                Response response = JsonUtil.jsonToObject(responseString, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        List<Category> collegeCategoryList = JSON.parseArray(jsonObject.optString("data"), Category.class);

                        EventBus.getDefault().post(new CategoryEvent(
                                CategoryEvent.EventType.FETCH_COLLEGE_CATEGORY_SUCCESS, collegeCategoryList, null));
                    } catch (Exception ex) {

                        // Reached when the reply body or its data field cannot be parsed. The
                        // subscriber gets the generic message, not a server error.
                        EventBus.getDefault().post(
                                new CategoryEvent(CategoryEvent.EventType.FETCH_COLLEGE_CATEGORY_FAILED, null, "请求失败,请稍后重试"));
                    }
                } else {
                    // The server answered but reported failure, so its own error text is
                    // forwarded.
                    EventBus.getDefault().post(
                            new CategoryEvent(CategoryEvent.EventType.FETCH_COLLEGE_CATEGORY_FAILED, null, response.getError()));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Transport-level failure: no usable reply arrived, so the generic message is
                // used.
                EventBus.getDefault().post(
                        new CategoryEvent(CategoryEvent.EventType.FETCH_COLLEGE_CATEGORY_FAILED, null, "请求失败,请稍后重试"));
            }

        });
    }

    @Override
    public void collegeList(final long collegeType, final int page, int pageSize) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("classifyId", String.valueOf(collegeType));
        params.put("curPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));

        httpClient.postRequest("api/college.do", params, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response response = JsonUtil.jsonToObject(responseString, Response.class);
                if (response.isSuccess()) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(responseString);

                        // The data field is one College object for the requested page, not an
                        // array.
                        College college = JSON.parseObject(jsonObject.optString("data"), College.class);

                        EventBus.getDefault().post(
                                new CollegeEvent(CollegeEvent.EventType.FETCH_LIST_SUCCESS, null, college, page, collegeType));
                    } catch (Exception ex) {
                        EventBus.getDefault().post(
                                new CollegeEvent(CollegeEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null, page, collegeType));
                    }
                } else {
                    EventBus.getDefault().post(
                            new CollegeEvent(CollegeEvent.EventType.FETCH_LIST_FAILED, response.getError(), null, page, collegeType));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(
                        new CollegeEvent(CollegeEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null, page, collegeType));
            }

        });
    }

    @Override
    public void productLibraryList(Map<String, String> params, final int page, int pageSize) {

        // Writes curPage and pageSize into the caller's map, so the caller's map gains these keys
        // and loses any values it already had under them. A null map throws before any request is
        // sent.
        params.put("curPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));

        httpClient.postRequest("api/optimization.do", params, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response response = JsonUtil.jsonToObject(responseString, Response.class);
                if (response.isSuccess()) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(responseString);

                        // The reply is read as GoodsLib and reported through ListEvent with only
                        // the page number attached.
                        GoodsLib goodsLib = JSON.parseObject(jsonObject.optString("data"), GoodsLib.class);

                        EventBus.getDefault().post(
                                new ListEvent(ListEvent.EventType.FETCH_GOODSLIB_SUCCESS, null, goodsLib, page));
                    } catch (Exception ex) {
                        EventBus.getDefault().post(
                                new ListEvent(ListEvent.EventType.FETCH_GOODSLIB_FAILED, "请求失败,请稍后重试", null, page));
                    }
                } else {
                    EventBus.getDefault().post(
                            new ListEvent(ListEvent.EventType.FETCH_GOODSLIB_FAILED, response.getError(), null, page));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(
                        new ListEvent(ListEvent.EventType.FETCH_GOODSLIB_FAILED, "请求失败,请稍后重试", null, page));
            }

        });
    }

    @Override
    public void productRecommendList(long categoryType, final int page, int pageSize) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("curPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("materialType", String.valueOf(categoryType));

        httpClient.postRequest("api/material.do", params, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response response = JsonUtil.jsonToObject(responseString, Response.class);
                if (response.isSuccess()) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(responseString);

                        GoodsLib goodsLib = JSON.parseObject(jsonObject.optString("data"), GoodsLib.class);

                        EventBus.getDefault().post(
                                new MaterialEvent(MaterialEvent.EventType.FETCH_GOODSLIB_SUCCESS, null, goodsLib, page));
                    } catch (Exception ex) {
                        EventBus.getDefault().post(
                                new MaterialEvent(MaterialEvent.EventType.FETCH_GOODSLIB_FAILED, "请求失败,请稍后重试", null, page));
                    }
                } else {
                    EventBus.getDefault().post(
                            new MaterialEvent(MaterialEvent.EventType.FETCH_GOODSLIB_FAILED, response.getError(), null, page));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(
                        new MaterialEvent(MaterialEvent.EventType.FETCH_GOODSLIB_FAILED, "请求失败,请稍后重试", null, page));
            }

        });
    }

    @Override
    public void material(long materialType, final int page, int pageSize) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("curPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("materialType", String.valueOf(materialType));

        httpClient.postRequest("api/material.do", params, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response response = JsonUtil.jsonToObject(responseString, Response.class);
                if (response.isSuccess()) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(responseString);

                        // Here data is read as a Material page. The events carry both page and
                        // materialType.
                        Material material = JSON.parseObject(jsonObject.optString("data"), Material.class);

                        EventBus.getDefault().post(
                                new MaterialEvent(MaterialEvent.EventType.FETCH_LIST_SUCCESS, null, material, page, materialType));
                    } catch (Exception ex) {

                        EventBus.getDefault().post(
                                new MaterialEvent(MaterialEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null, page, materialType));
                    }
                } else {
                    EventBus.getDefault().post(
                            new MaterialEvent(MaterialEvent.EventType.FETCH_LIST_FAILED, response.getError(), null, page,
                                    materialType));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(
                        new MaterialEvent(MaterialEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null, page, materialType));
            }

        });

    }

    @Override
    public void materialUnionlink(final int position, final long itemId, final boolean append, final String text) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("materialId", String.valueOf(itemId));

        httpClient.postRequest("api/material.do?getConvertInfo", params, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response response = JsonUtil.jsonToObject(responseString, Response.class);
                if (response.isSuccess()) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(responseString);
                        MaterialUnionLink unionLink = JSON.parseObject(jsonObject.optString("data"),
                                MaterialUnionLink.class);

                        // In append mode the caller's text is put before the returned tkl with a
                        // newline between them. For example, text "Buy now" and tkl "abc" give
                        // "Buy now\nabc". Without append, tkl is passed on exactly as returned.
                        if (append) {
                            unionLink.setTkl(text + "\n" + unionLink.getTkl());
                            EventBus.getDefault().post(
                                    new MaterialEvent(MaterialEvent.EventType.FETCH_APPEND_UNIONLINK_SUCCESS, null, unionLink,
                                            itemId, position));
                        } else {
                            EventBus.getDefault().post(
                                    new MaterialEvent(MaterialEvent.EventType.FETCH_UNIONLINK_SUCCESS, null, unionLink, itemId,
                                            position));
                        }
                    } catch (Exception ex) {
                        // Failure events follow the same append switch as success events, so a
                        // subscriber listening only for the append types still learns of the
                        // failure.
                        if (append) {
                            EventBus.getDefault().post(
                                    new MaterialEvent(MaterialEvent.EventType.FETCH_APPEND_UNIONLINK_FAILED, "请求失败,请稍后重试", null,
                                            itemId, position));
                        } else {
                            EventBus.getDefault().post(
                                    new MaterialEvent(MaterialEvent.EventType.FETCH_UNIONLINK_FAILED, "请求失败,请稍后重试", null, itemId,
                                            position));
                        }
                    }
                } else {
                    // Server-reported failure, split by the append flag like the other paths.
                    if (append) {
                        EventBus.getDefault().post(
                                new MaterialEvent(MaterialEvent.EventType.FETCH_APPEND_UNIONLINK_FAILED, response.getError(), null,
                                        itemId, position));
                    } else {
                        EventBus.getDefault().post(
                                new MaterialEvent(MaterialEvent.EventType.FETCH_UNIONLINK_FAILED, response.getError(), null, itemId,
                                        position));
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (append) {
                    EventBus.getDefault().post(
                            new MaterialEvent(MaterialEvent.EventType.FETCH_APPEND_UNIONLINK_FAILED, "请求失败,请稍后重试", null, itemId,
                                    position));
                } else {
                    EventBus.getDefault().post(
                            new MaterialEvent(MaterialEvent.EventType.FETCH_UNIONLINK_FAILED, "请求失败,请稍后重试", null, itemId, position));
                }
            }

        });
    }

    @Override
    public void destroy() {

    }

    @Override
    public void materialListShare() {
        Map<String, String> params = new HashMap<String, String>();

        httpClient.postRequest("m/material.do?shareInfo", params, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response response = JsonUtil.jsonToObject(responseString, Response.class);
                if (response.isSuccess()) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(responseString);

                        Share share = JSON.parseObject(jsonObject.optString("data"), Share.class);

                        EventBus.getDefault().post(
                                new MaterialEvent(MaterialEvent.EventType.MATERIAL_LIST_SHARE_SUCCESS, null, share));
                    } catch (Exception ex) {
                        EventBus.getDefault().post(
                                new MaterialEvent(MaterialEvent.EventType.MATERIAL_LIST_SHARE_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(
                            new MaterialEvent(MaterialEvent.EventType.MATERIAL_LIST_SHARE_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(
                        new MaterialEvent(MaterialEvent.EventType.MATERIAL_LIST_SHARE_FAILED, "请求失败,请稍后重试", null));
            }

        });
    }
}
