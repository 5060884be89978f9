/*
 * Client-side user account calls: each public method builds a form map, posts it through the
 * shared HttpClient to one server path, and reports the outcome later by posting a typed event on
 * the default EventBus instead of returning a value. Every response callback first parses the body
 * into Response to test isSuccess and, where a payload is expected, parses the raw body again as a
 * JSONObject and maps its data field into a bean or list for the success event. Parse errors in
 * that second step, transport failures and server errors mostly become the matching FAILED event,
 * carrying either the server's error text or a fixed retry message. The class is a lazily created
 * singleton handed out through AsyncTaskProxyFactory, and init must run before checkAuthor reaches
 * goodsManager. checkAuthor can hand work to GoodsManager instead of posting its own event,
 * memberLevel only stores a setting, and resetMemberfigure posts nothing.
 */
package com.sdk.manager.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sdk.bean.base.Response;
import com.sdk.bean.resource.Track;
import com.sdk.bean.user.Contact;
import com.sdk.bean.user.Fellow;
import com.sdk.bean.user.Member;
import com.sdk.bean.user.Poster;
import com.sdk.bean.user.UserCommision;
import com.sdk.bean.user.UserExtend;
import com.sdk.bean.user.Wallet;
import com.sdk.event.user.BindEvent;
import com.sdk.event.user.ContactEvent;
import com.sdk.event.user.FellowEvent;
import com.sdk.event.user.NewsEvent;
import com.sdk.event.user.PosterEvent;
import com.sdk.event.user.TrackEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.event.user.WalletEvent;
import com.sdk.event.user.WithdrawEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.GoodsManager;
import com.sdk.manager.UserManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.Constants;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Holds no per-request state: every method builds its own params map and callback, so results
 * reach callers only through EventBus subscribers.
 */
public class UserManagerImpl implements UserManager {
    /**
     * Holds the object returned by AsyncTaskProxyFactory.getProxy, not the raw UserManagerImpl,
     * once getInstance has run.
     */
    private static UserManager instance = null;
    private Context context;
    /**
     * Taken from the HttpClient singleton when the object is constructed and used for every
     * request below.
     */
    HttpClient httpClient = HttpClient.getInstance();
    /**
     * Null until init runs; only checkAuthor reads it, and a null here there surfaces as
     * CHECK_USER_FAILED through that method's catch block.
     */
    private GoodsManager goodsManager;

    private UserManagerImpl() {
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two instances.
     */
    public static synchronized UserManager getInstance() {
        if (null == instance) {
            instance = new UserManagerImpl();
            // The freshly built object is replaced by whatever getProxy returns for it, so every
            // caller, including later calls, receives that returned object.
            instance = AsyncTaskProxyFactory
                    .getProxy(instance);
        }

        return instance;
    }

    @Override
    public void init(Context context) {
        // Fetches the GoodsManagerImpl singleton that checkAuthor delegates link building to; call
        // this before checkAuthor.
        this.goodsManager = GoodsManagerImpl.getInstance();
    }

    @Override
    public void mine() {
        // The request carries no form fields; the server is expected to identify the user from the
        // session HttpClient sends.
        HashMap<String, String> params = new HashMap<String, String>();
        httpClient.postRequest("api/mine.do", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                // This parse sits outside the try block, so an exception thrown here leaves
                // onResponse instead of becoming FETCH_USERINFO_FAILED.
                Response resp = JsonUtil.jsonToObject(response, Response.class);
                if (resp.isSuccess()) {
                    try {
                        // The body is parsed a second time because Response only exposes success
                        // and error; optString returns a default instead of throwing when data is
                        // absent.
                        JSONObject jsonobject = new JSONObject(response);
                        Member member = JsonUtil
                                .jsonToObject(jsonobject.optString("data"),
                                        Member.class);

                        // A null message with the Member payload marks success for subscribers.
                        EventBus.getDefault().post(
                                new UserEvent(
                                        UserEvent.EventType.FETCH_USERINFO_SUCCESS,
                                        null, member));
                    } catch (Exception e) {
                        // Any exception while reparsing or mapping data is reported with the fixed
                        // retry text and no member.
                        EventBus.getDefault().post(
                                new UserEvent(
                                        UserEvent.EventType.FETCH_USERINFO_FAILED,
                                        "请求失败,请稍后重试", null));
                    }

                } else {
                    // The server reported failure, so its own error text is forwarded as the
                    // message.
                    EventBus.getDefault().post(
                            new UserEvent(
                                    UserEvent.EventType.FETCH_USERINFO_FAILED,
                                    resp.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Transport-level failure from HttpClient; no body was parsed, so only the fixed
                // text can be sent.
                EventBus.getDefault().post(
                        new UserEvent(
                                UserEvent.EventType.FETCH_USERINFO_FAILED,
                                "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Reloads the member from the same endpoint as mine, then uses the caller's type and params to
     * decide what follows: ask a subscriber to act when tbSpecialId is unset, post a success
     * event, or ask goodsManager to build a link.
     */
    @Override
    public void checkAuthor(final int type, final Map<String, String> params) {
        // The caller's map is both the request body and the source of mallId, id, oath, link,
        // activityText and activityId read in the callback, so it must not be changed by the
        // caller before the response arrives.
        httpClient.postRequest("api/mine.do", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response resp = JsonUtil.jsonToObject(response, Response.class);
                if (resp.isSuccess()) {
                    try {
                        JSONObject jsonobject = new JSONObject(response);
                        Member member = JsonUtil
                                .jsonToObject(jsonobject.optString("data"),
                                        Member.class);
                        // A tbSpecialId of zero or less skips all link work; the member and the
                        // original params go back in a CHECK_USER_TB_AUTHOR event so a subscriber
                        // has the same map to work with.
                        long tbSpecialId = member.getTbSpecialId();
                        if (tbSpecialId <= 0) {
                            EventBus.getDefault().post(
                                    new UserEvent(
                                            UserEvent.EventType.CHECK_USER_TB_AUTHOR,
                                            null, member, params));
                        } else {
                            // Read once for every branch; it is parsed with Integer.parseInt only
                            // in the LINK, ACTIVITY and DEFAULT link paths, and a missing or
                            // non-numeric value throws NumberFormatException into the catch below.
                            String mallId = params.get("mallId");
                            // Enum values not listed here fall through with no event; if
                            // getOathType returns null the switch throws NullPointerException,
                            // which the catch also turns into CHECK_USER_FAILED.
                            switch (EnumUtil.getOathType(type)) {
                                case MXD:
                                    // The id is parsed as an int and then widened to long, so "42"
                                    // becomes 42L while a value beyond the int range fails to
                                    // parse and ends in CHECK_USER_FAILED.
                                    long id = Integer.parseInt(params.get("id"));
                                    // This path posts no UserEvent of its own; whatever follows is
                                    // up to goodsManager.unionLink.
                                    goodsManager.unionLink(Constants.UNION_LINK.BUY, id);
                                    break;
                                case DEFAULT:
                                    // oath is parsed with Integer.valueOf at each comparison; null
                                    // or non-numeric text throws into the catch, and only 10, 0
                                    // and 2 lead to any action, so "5" ends the callback silently.
                                    String oath = params.get("oath");
                                    // oath 10 needs no link at all: the member and params are
                                    // returned in a success event.
                                    if (10 == Integer.valueOf(oath)) {
                                        EventBus.getDefault().post(
                                                new UserEvent(
                                                        UserEvent.EventType.CHECK_USER_TB_AUTHOR_SUCCESS,
                                                        null, member, params));
                                    } else if (Integer.valueOf(oath) == 0) {
                                        // oath 0 buys through the supplied link with the mall id
                                        // when one is given, and otherwise falls back to the
                                        // numeric goods id.
                                        String link = params.get("link");

                                        // TextUtils.isEmpty treats a missing key (null) and empty
                                        // text alike, both choosing the id fallback.
                                        if (!TextUtils.isEmpty(link)) {

                                            goodsManager
                                                    .unionLink(
                                                            Integer.parseInt(mallId),
                                                            Constants.UNION_LINK.BUY, link);
                                        } else {
                                            // Ids of zero or less are skipped without any event,
                                            // so "0" leaves the caller with no reply from this
                                            // method.
                                            long id_value = Integer
                                                    .parseInt(params.get("id"));
                                            if (id_value > 0) {
                                                goodsManager.unionLink(Constants.UNION_LINK.BUY,
                                                        id_value);
                                            }
                                        }
                                    } else if (2 == Integer.valueOf(oath)) {
                                        // oath 2 follows the same link-then-id choice as oath 0
                                        // but asks for COPY_TB_COMMAND instead of BUY.
                                        String link = params.get("link");
                                        if (!TextUtils.isEmpty(link)) {

                                            goodsManager
                                                    .unionLink(
                                                            Integer.parseInt(mallId),
                                                            Constants.UNION_LINK.COPY_TB_COMMAND, link);
                                        } else {
                                            // Same int parse and widening as the other id paths; a
                                            // non-numeric id ends in CHECK_USER_FAILED.
                                            long id_value = Integer
                                                    .parseInt(params.get("id"));
                                            if (id_value > 0) {
                                               goodsManager
                                                       .unionLink(
                                                               Constants.UNION_LINK.COPY_TB_COMMAND,
                                                               id_value);
                                            }
                                        }
                                    }
                                    break;
                                case LINK:
                                    // Unlike the DEFAULT branches there is no emptiness check
                                    // here; the link is passed to unionLink exactly as read, null
                                    // included.
                                    String link = params.get("link");
                                    goodsManager.unionLink(
                                            Integer.parseInt(mallId), Constants.UNION_LINK.BUY, link);
                                    break;
                                case ACTIVITY:
                                    // activityText and activityId are passed on as text; only
                                    // mallId is converted to a number in this branch.
                                    String activityText = params
                                            .get("activityText");
                                    String activityId = params.get("activityId");
                                    goodsManager.unionLinkActivity(
                                            Integer.parseInt(mallId),
                                            activityText, activityId);
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        // Catches every failure above it: JSON reparsing, enum lookup, number
                        // parsing and a goodsManager still null because init was never called.
                        EventBus.getDefault().post(
                                new UserEvent(
                                        UserEvent.EventType.CHECK_USER_FAILED,
                                        "请求失败,请稍后重试", null));
                    }
                } else {
                    // Server-side failure of the member lookup; the server's text is forwarded and
                    // no link work is attempted.
                    EventBus.getDefault().post(
                            new UserEvent(UserEvent.EventType.CHECK_USER_FAILED,
                                    resp.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Network failure before any member data exists.
                EventBus.getDefault().post(
                        new UserEvent(UserEvent.EventType.CHECK_USER_FAILED,
                                "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Fetches one page of related members; type picks which list, and both type and page travel in
     * every FellowEvent so a subscriber can match a reply to the request that caused it.
     */
    @Override
    public void myFellow(final int type, final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("curPage", String.valueOf(page));
        // Only type 1 selects grandSonMember, any other value selects sonMember; for example type
        // 0 with page 2 posts curPage "2" to api/mine.do?sonMember.
        String url = type == 1 ? "api/mine.do?grandSonMember"
                : "api/mine.do?sonMember";
        httpClient.postRequest(url, params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response resp = JsonUtil.jsonToObject(response, Response.class);
                if (resp.isSuccess()) {
                    try {
                        JSONObject jsonobject = new JSONObject(response);
                        Fellow fellow = JsonUtil
                                .jsonToObject(jsonobject.optString("data"),
                                        Fellow.class);
                        // Success carries the Fellow bean together with the echoed type and page.
                        EventBus.getDefault().post(
                                new FellowEvent(
                                        FellowEvent.EventType.FETCH_DATA_SUCCESS,
                                        null, fellow, type, page));
                    } catch (Exception e) {
                        // Parse or mapping failures keep type and page so a paged list can mark
                        // the right page as failed.
                        EventBus.getDefault().post(
                                new FellowEvent(
                                        FellowEvent.EventType.FETCH_DATA_FAILED,
                                        "请求失败,请稍后重试", null, type, page));
                    }

                } else {
                    EventBus.getDefault().post(
                            new FellowEvent(
                                    FellowEvent.EventType.FETCH_DATA_FAILED,
                                    resp.getError(), null, type, page));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(
                        new FellowEvent(
                                FellowEvent.EventType.FETCH_DATA_FAILED,
                                "请求失败,请稍后重试", null, type, page));
            }
        });
    }

    /**
     * Sends the Alipay binding as realname and alipayAccount; String.valueOf turns a null argument
     * into the text "null" instead of throwing.
     */
    @Override
    public void bindAlipay(String realName, String account) {
        Map<String, String> params = new HashMap<>();
        params.put("realname", String.valueOf(realName));
        params.put("alipayAccount", String.valueOf(account));
        httpClient.postRequest("api/bind.do?addAliPay", params,
                new RequestCallback() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Response resp = JsonUtil.jsonToObject(response,
                                Response.class);
                        // Binding success has no payload; only the event type is posted.
                        if (resp.isSuccess()) {
                            EventBus.getDefault().post(
                                    new WithdrawEvent(
                                            WithdrawEvent.EventType.BIND_ALIPAY_SUCCESS,
                                            null));
                        } else {
                            // The server's error text is passed as the message of the failure
                            // event.
                            EventBus.getDefault().post(
                                    new WithdrawEvent(
                                            WithdrawEvent.EventType.BIND_ALIPAY_FAILED,
                                            resp.getError()));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        EventBus.getDefault().post(
                                new WithdrawEvent(
                                        WithdrawEvent.EventType.BIND_ALIPAY_FAILED,
                                        "请求失败,请稍后重试"));
                    }

                });
    }

    /**
     * Loads the wallet bean with an empty form; results arrive as WalletEvent.
     */
    @Override
    public void wallet() {
        HashMap<String, String> params = new HashMap<String, String>();
        httpClient.postRequest("api/wallet.do", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response resp = JsonUtil.jsonToObject(response, Response.class);
                if (resp.isSuccess()) {
                    try {
                        JSONObject jsonobject = new JSONObject(response);
                        // The data field is mapped straight into Wallet; any exception here
                        // becomes FETCH_WALLET_FAILED with the fixed text.
                        Wallet wallet = JsonUtil
                                .jsonToObject(jsonobject.optString("data"),
                                        Wallet.class);

                        EventBus.getDefault().post(
                                new WalletEvent(
                                        WalletEvent.EventType.FETCH_WALLET_SUCCESS,
                                        null, wallet));
                    } catch (Exception e) {
                        EventBus.getDefault().post(
                                new WalletEvent(
                                        WalletEvent.EventType.FETCH_WALLET_FAILED,
                                        "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(
                            new WalletEvent(
                                    WalletEvent.EventType.FETCH_WALLET_FAILED,
                                    resp.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(
                        new WalletEvent(
                                WalletEvent.EventType.FETCH_WALLET_FAILED,
                                "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Loads recent commission entries as a list and reports them through NewsEvent rather than a
     * commission-specific event.
     */
    @Override
    public void recentlyCommission() {
        HashMap<String, String> params = new HashMap<String, String>();
        httpClient.postRequest("api/mine.do?recentlyCommission", params,
                new RequestCallback() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Response resp = JsonUtil.jsonToObject(response,
                                Response.class);
                        if (resp.isSuccess()) {
                            try {
                                JSONObject jsonobject = new JSONObject(response);
                                // jsonToList maps the data field into UserCommision items; a
                                // failure here takes the catch path with the fixed text.
                                List<UserCommision> list = JsonUtil.jsonToList(
                                        jsonobject.optString("data"),
                                        UserCommision.class);
                                EventBus.getDefault().post(
                                        new NewsEvent(
                                                NewsEvent.EventType.FETCH_DATA_SUCCESS,
                                                null, list));
                            } catch (Exception e) {
                                EventBus.getDefault().post(
                                        new NewsEvent(
                                                NewsEvent.EventType.FETCH_DATA_FAILED,
                                                "请求失败,请稍后重试", null));
                            }
                        } else {
                            EventBus.getDefault().post(
                                    new NewsEvent(
                                            NewsEvent.EventType.FETCH_DATA_FAILED,
                                            resp.getError(), null));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        EventBus.getDefault().post(
                                new NewsEvent(
                                        NewsEvent.EventType.FETCH_DATA_FAILED,
                                        "请求失败,请稍后重试", null));
                    }
                });
    }

    /**
     * Asks the server to clear the stored special id; results are posted as BindEvent with no
     * payload.
     */
    @Override
    public void tbClearAuth() {
        HashMap<String, String> params = new HashMap<String, String>();
        httpClient.postRequest("api/tb_auth.do?clearSpecialId", params,
                new RequestCallback() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Response resp = JsonUtil.jsonToObject(response,
                                Response.class);
                        if (resp.isSuccess()) {
                            // Success carries no message and no data, only TB_CLEAR_SUCCESS.
                            EventBus.getDefault().post(
                                    new BindEvent(
                                            BindEvent.EventType.TB_CLEAR_SUCCESS,
                                            null));
                        } else {
                            EventBus.getDefault().post(
                                    new BindEvent(
                                            BindEvent.EventType.TB_CLEAR_FAILED,
                                            resp.getError()));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        EventBus.getDefault().post(
                                new BindEvent(
                                        BindEvent.EventType.TB_CLEAR_FAILED,
                                        "请求失败,请稍后重试"));
                    }
                });
    }

    /**
     * Loads the list of invite posters from the share endpoint, which lives under m/app rather
     * than api.
     */
    @Override
    public void invitePoster() {
        HashMap<String, String> params = new HashMap<String, String>();
        httpClient.postRequest("m/app/share.do?posterList", params,
                new RequestCallback() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Response resp = JsonUtil.jsonToObject(response,
                                Response.class);
                        if (resp.isSuccess()) {
                            try {
                                JSONObject jsonobject = new JSONObject(response);
                                // Each element of data becomes a Poster; the whole list goes into
                                // the success event.
                                List<Poster> list = JsonUtil.jsonToList(
                                        jsonobject.optString("data"),
                                        Poster.class);
                                EventBus.getDefault().post(
                                        new PosterEvent(
                                                PosterEvent.EventType.FETCH_DATA_SUCCESS,
                                                null, list));
                            } catch (Exception e) {
                                EventBus.getDefault().post(
                                        new PosterEvent(
                                                PosterEvent.EventType.FETCH_DATA_FAILED,
                                                "请求失败,请稍后重试", null));
                            }
                        } else {
                            EventBus.getDefault().post(
                                    new PosterEvent(
                                            PosterEvent.EventType.FETCH_DATA_FAILED,
                                            resp.getError(), null));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        EventBus.getDefault().post(
                                new PosterEvent(
                                        PosterEvent.EventType.FETCH_DATA_FAILED,
                                        "请求失败,请稍后重试", null));
                    }
                });
    }

    /**
     * Loads access history after sinceId; the value is sent as text and echoed in every
     * TrackEvent, so a subscriber can tell which request a list answers.
     */
    @Override
    public void goodsTrack(final long sinceId) {
        Map<String, String> params = new HashMap<>();
        params.put("sinceId", String.valueOf(sinceId));
        httpClient.postRequest("api/mine.do?queryAccessHistory", params,
                new RequestCallback() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Response resp = JsonUtil.jsonToObject(response,
                                Response.class);
                        if (resp.isSuccess()) {
                            try {
                                JSONObject jsonobject = new JSONObject(response);
                                // Track items are mapped from the data array; mapping errors
                                // become FETCH_HISTORY_FAILED with sinceId kept.
                                List<Track> list = JsonUtil.jsonToList(
                                        jsonobject.optString("data"),
                                        Track.class);
                                EventBus.getDefault().post(
                                        new TrackEvent(
                                                TrackEvent.EventType.FETCH_HISTORY_SUCCESS,
                                                null, list, sinceId));
                            } catch (Exception e) {
                                EventBus.getDefault().post(
                                        new TrackEvent(
                                                TrackEvent.EventType.FETCH_HISTORY_FAILED,
                                                "请求失败,请稍后重试", null, sinceId));
                            }
                        } else {
                            EventBus.getDefault().post(
                                    new TrackEvent(
                                            TrackEvent.EventType.FETCH_HISTORY_FAILED,
                                            resp.getError(), null, sinceId));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        EventBus.getDefault().post(
                                new TrackEvent(
                                        TrackEvent.EventType.FETCH_HISTORY_FAILED,
                                        "请求失败,请稍后重试", null, sinceId));
                    }
                });
    }

    /**
     * Checks whether the college feature is open and posts the isNewOpen flag as the UserEvent
     * payload.
     */
    @Override
    public void checkCollegeOpen() {
        HashMap<String, String> params = new HashMap<String, String>();
        httpClient.postRequest("h5/college.do?isOpen", params,
                new RequestCallback() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Response resp = JsonUtil.jsonToObject(response,
                                Response.class);
                        if (resp.isSuccess()) {
                            try {
                                JSONObject jsonobject = new JSONObject(response);

                                // optJSONObject returns null when data is missing or not an
                                // object, and the next line then throws, which reports
                                // FETCH_COLLEGE_OPEN_FAILED.
                                JSONObject object = jsonobject
                                        .optJSONObject("data");
                                // optBoolean yields false when the key is absent, so a data object
                                // without isNewOpen reads as not open.
                                Boolean isNewOpen = object.optBoolean("isNewOpen");
                                EventBus.getDefault().post(new UserEvent(UserEvent.EventType.FETCH_COLLEGE_OPEN_SUCCESS, null, isNewOpen));
                            } catch (Exception e) {
                                EventBus.getDefault().post(
                                        new UserEvent(
                                                UserEvent.EventType.FETCH_COLLEGE_OPEN_FAILED,
                                                "请求失败,请稍后重试", null));
                            }
                        } else {
                            EventBus.getDefault().post(
                                    new UserEvent(
                                            UserEvent.EventType.FETCH_COLLEGE_OPEN_FAILED,
                                            resp.getError(), null));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        EventBus.getDefault().post(
                                new UserEvent(
                                        UserEvent.EventType.FETCH_COLLEGE_OPEN_FAILED,
                                        "请求失败,请稍后重试", null));
                    }
                });
    }

    /**
     * Any parsed server response is reported through a BindEvent carrying resp.getError() as its
     * message; only a transport failure posts TB_CHECK_FAILED with the fixed text.
     */
    @Override
    public void checkTbFailmsg() {
        HashMap<String, String> params = new HashMap<String, String>();
        httpClient.postRequest("api/tb_auth.do?checkFailMsg", params,
                new RequestCallback() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Response resp = JsonUtil.jsonToObject(response,
                                Response.class);
                        if (resp.isSuccess()) {
                            EventBus.getDefault().post(
                                    new BindEvent(
                                            BindEvent.EventType.TB_CHECK_SUCCESS,
                                            resp.getError()));
                        } else {
                            EventBus.getDefault().post(
                                    new BindEvent(
                                            BindEvent.EventType.TB_CHECK_SUCCESS,
                                            resp.getError()));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        EventBus.getDefault().post(
                                new BindEvent(
                                        BindEvent.EventType.TB_CHECK_FAILED,
                                        "请求失败,请稍后重试"));
                    }
                });
    }

    /**
     * Stores the member level locally and posts no event on any outcome, so callers read the
     * result from GlobalDbHelper afterwards.
     */
    @Override
    public void memberLevel() {
        HashMap<String, String> params = new HashMap<String, String>();
        httpClient.postRequest("api/member_level.do", params,
                new RequestCallback() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Response resp = JsonUtil.jsonToObject(response,
                                Response.class);
                        if (resp.isSuccess()) {
                            try {
                                JSONObject jsonobject = new JSONObject(response);
                                // The data field is kept as raw text rather than mapped into a
                                // bean.
                                String level = jsonobject
                                        .optString("data");
                                // Each successful call overwrites the "level" setting; server
                                // errors, parse errors and network failures leave the previous
                                // value in place.
                                GlobalDbHelper.getInstance().saveSetting("level", level);
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * Saves the user's extended options, or only a skip flag when skip is 1.
     */
    @Override
    public void updateExtendOptions(int skip, int sex, int age, String tags) {
        Map<String, String> params = new HashMap<>();
        // skip 1 sends only skip "1" and ignores sex, age and tags; any other skip sends sex, age
        // and categories, for example sex 1, age 25 and tags "a,b" become "1", "25" and "a,b".
        if (skip == 1) {
            params.put("skip", String.valueOf(skip));
        } else {
            params.put("sex", String.valueOf(sex));
            params.put("age", String.valueOf(age));
            params.put("categories", tags);
        }
        httpClient.postRequest("api/mine.do?updateExtendOptions", params,
                new RequestCallback() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Response resp = JsonUtil.jsonToObject(response, Response.class);
                        if (resp.isSuccess()) {
                            // Success posts neither message text nor payload of use; subscribers
                            // only need the event type.
                            EventBus.getDefault().post(new UserEvent(UserEvent.EventType.UPDATE_USER_EXTEND_SUCCESS, "", null));
                        } else {
                            EventBus.getDefault().post(new UserEvent(UserEvent.EventType.UPDATE_USER_EXTEND_FAILED, resp.getError(), null));
                        }
                    }
                    // Network failure uses the fixed retry text, matching the other UserEvent
                    // failures.
                    @Override
                    public void onFailure(Throwable e) {
                        EventBus.getDefault().post(
                                new UserEvent(
                                        UserEvent.EventType.UPDATE_USER_EXTEND_FAILED,
                                        "请求失败,请稍后重试", null));
                    }
                });
    }

    /**
     * Loads the extended options saved by updateExtendOptions and posts them as a UserExtend
     * payload.
     */
    @Override
    public void queryExtendOptions() {
        HashMap<String, String> params = new HashMap<>();
        httpClient.postRequest("api/mine.do?queryExtendOptions", params,
                new RequestCallback() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Response resp = JsonUtil.jsonToObject(response, Response.class);
                        if (resp.isSuccess()) {
                            try {
                                JSONObject jsonobject = new JSONObject(response);
                                // This method maps data with fastjson's JSON.parseObject directly
                                // instead of JsonUtil; a parse exception still ends in
                                // FETCH_USER_EXTEND_FAILED.
                                UserExtend extend = JSON.parseObject(
                                        jsonobject.optString("data"), UserExtend.class);
                                EventBus.getDefault().post(
                                        new UserEvent(
                                                UserEvent.EventType.FETCH_USER_EXTEND_SUCCESS,  null, extend));
                            } catch (Exception e) {
                                EventBus.getDefault().post(
                                        new UserEvent(
                                                UserEvent.EventType.FETCH_USER_EXTEND_FAILED,
                                                "请求失败,请稍后重试", null));
                            }
                        } else {
                            EventBus.getDefault().post(
                                    new UserEvent(
                                            UserEvent.EventType.FETCH_USER_EXTEND_FAILED,resp.getError(), null));
                        }
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        EventBus.getDefault().post(
                                new UserEvent(
                                        UserEvent.EventType.FETCH_USER_EXTEND_FAILED,
                                        "请求失败,请稍后重试", null));
                    }
                });

    }

    /**
     * Sends the reset request with an empty form; neither callback posts an event, so callers get
     * no completion signal from this method.
     */
    @Override
    public void resetMemberfigure() {
        HashMap<String, String> params = new HashMap<>();
        httpClient.postRequest("api/mine.do?resetMemberFigure", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response resp = JsonUtil.jsonToObject(response, Response.class);

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Loads the user's contact details into a Contact bean and reports them through ContactEvent.
     */
    @Override
    public void contacts() {
        HashMap<String, String> params = new HashMap<String, String>();
        httpClient.postRequest("api/mine.do?contacts", params,
                new RequestCallback() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Response resp = JsonUtil.jsonToObject(response, Response.class);
                        if (resp.isSuccess()) {
                            try {
                                JSONObject jsonobject = new JSONObject(response);
                                // Mapped with fastjson like queryExtendOptions; errors fall to the
                                // catch and post FETCH_DATA_FAILED with the fixed text.
                                Contact contact = JSON.parseObject(
                                        jsonobject.optString("data"), Contact.class);
                                EventBus.getDefault().post(
                                        new ContactEvent(
                                                ContactEvent.EventType.FETCH_DATA_SUCCESS, null,
                                                contact));
                            } catch (Exception e) {
                                EventBus.getDefault().post(
                                        new ContactEvent(
                                                ContactEvent.EventType.FETCH_DATA_FAILED,
                                                "请求失败,请稍后重试", null));
                            }

                        } else {
                            // Server-side failure forwards the error text with no contact payload.
                            EventBus.getDefault().post(new ContactEvent(ContactEvent.EventType.FETCH_DATA_FAILED,resp.getError(), null));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        EventBus.getDefault().post(
                                new ContactEvent(
                                        ContactEvent.EventType.FETCH_DATA_FAILED,
                                        "请求失败,请稍后重试", null));
                    }
                });

    }

    /**
     * Sends the given WeChat number under the weixin key as passed, with no checks here.
     */
    @Override
    public void updateWeixin(String weixinNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("weixin", weixinNumber);
        httpClient.postRequest("api/mine.do?updateWeixin", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response resp = JsonUtil.jsonToObject(response, Response.class);
                if (resp.isSuccess()) {

                    // Update success has no payload; subscribers wanting the new value must call
                    // contacts again.
                    EventBus.getDefault().post(new ContactEvent(ContactEvent.EventType.UPDATE_DATA_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new ContactEvent(ContactEvent.EventType.UPDATE_DATA_FAILED, resp.getError(), null));
                }

            }
            @Override
            public void onFailure(Throwable e) {
                // Network failure reports UPDATE_DATA_FAILED with the fixed retry text.
                EventBus.getDefault().post(new ContactEvent(ContactEvent.EventType.UPDATE_DATA_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Nothing is released here, so the cached singleton and goodsManager remain set after this
     * call.
     */
    @Override
    public void destroy() {

    }
}
