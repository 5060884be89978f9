/*
 * Wraps the server's withdrawal, withdrawal-rule and account-ledger endpoints. Each call becomes
 * one HTTP POST, and its outcome comes back as an EventBus event rather than a return value. Every
 * method builds a string parameter map and hands it, with a relative path, to the shared
 * HttpClient. In the callback it first parses the reply into the generic Response envelope to read
 * its success flag; the detail, list and ledger calls then parse the same text again to pull the
 * "data" member into a typed bean. Outcomes are spread over three event classes (WithdrawEvent,
 * WalletEvent and AccountEvent), and callers obtain the object only through getInstance.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.sdk.bean.base.Response;
import com.sdk.bean.user.AccountLog;
import com.sdk.bean.user.Rule;
import com.sdk.bean.user.Withdraw;
import com.sdk.bean.user.WithdrawDetail;
import com.sdk.event.resource.AccountEvent;
import com.sdk.event.user.WalletEvent;
import com.sdk.event.user.WithdrawEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.AccountManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AccountManagerImpl implements AccountManager{

    /**
     * Looked up once when the instance is constructed and reused by every request method below.
     */
    HttpClient httpClient = HttpClient.getInstance();

    private AccountManagerImpl(){
    }

    private static AccountManager instance;
    /**
     * Builds the single instance lazily on first call, and the synchronized method keeps two
     * threads from each creating one. The stored and returned value is whatever
     * AsyncTaskProxyFactory.getProxy gives back for the new object, so callers receive that
     * wrapper rather than the bare constructor result. Because of the null check, getProxy runs
     * only once.
     */
    public static synchronized AccountManager getInstance(){
        if(instance == null){
            instance = new AccountManagerImpl();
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
     * 提现请求接口
     *
     * @param amount 提现金额
     */
    @Override
    public void doWithdraw(long amount) {
        Map<String,String> map = new HashMap<>();
        map.put("amount", String.valueOf(amount));
        // The amount travels as its decimal string, so 500 becomes "500". Only the outcome is
        // reported: WITHDRAW_SUCCESS with a null message, or WITHDRAW_FAILED carrying the server's
        // error text.
        httpClient.postRequest("api/withdraw.do",map , new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response result = JsonUtil.jsonToObject(response,Response.class);
                if(result.isSuccess()){
                    EventBus.getDefault().post(new WithdrawEvent(WithdrawEvent.EventType.WITHDRAW_SUCCESS,null));
                }else {
                    EventBus.getDefault().post(new WithdrawEvent(WithdrawEvent.EventType.WITHDRAW_FAILED,result.getError()));
                }
            }
            @Override
            public void onFailure(Throwable throwable) {
                // Transport failures carry a fixed Chinese retry message instead of anything from
                // the throwable, so subscribers see the same text whatever went wrong.
                EventBus.getDefault().post(new WithdrawEvent(WithdrawEvent.EventType.WITHDRAW_FAILED,"请求失败,请稍后重试"));
            }
        });
    }

    /**
     * 获取提现详情
     *
     * @param withdrawId withdrawId
     */
    @Override
    public void withdrawDetail(long withdrawId) {
        Map<String,String> map = new HashMap<>();
        map.put("withdrawId", String.valueOf(withdrawId));
        httpClient.postRequest("api/withdraw.do?detail",map , new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                // The envelope is parsed first, only for its success flag. This step sits outside
                // the try, so only the payload steps below are turned into a failed event when
                // they throw.
                Response result = JsonUtil.jsonToObject(response,Response.class);
                if(result.isSuccess()){
                    try {
                        // The raw reply is parsed a second time as an org.json object to lift out
                        // the "data" member as text, which is then mapped into WithdrawDetail. The
                        // detail events use the three-argument constructor, whose last slot
                        // carries that bean or null.
                        JSONObject jsonObject = new JSONObject(response);
                        WithdrawDetail item = JsonUtil.jsonToObject(jsonObject.optString("data"),WithdrawDetail.class);
                        EventBus.getDefault().post(new WithdrawEvent(WithdrawEvent.EventType.WITHDRAW_DETAIL_SUCCESS,null, item));
                    }catch (Exception e){
                        EventBus.getDefault().post(new WithdrawEvent(WithdrawEvent.EventType.WITHDRAW_DETAIL_FAILED,"请求失败,请稍后重试", null));
                    }
                }else {
                    EventBus.getDefault().post(new WithdrawEvent(WithdrawEvent.EventType.WITHDRAW_DETAIL_FAILED,result.getError(), null));
                }
            }
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new WithdrawEvent(WithdrawEvent.EventType.WITHDRAW_DETAIL_FAILED,"请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * 获取提现记录列表
     *
     * @param curPage int 启始页
     * @param pageSize int 每页条数
     */
    @Override
    public void withdrawList(int curPage, int pageSize) {
        Map<String,String> map = new HashMap<>();
        map.put("curPage", String.valueOf(curPage));
        map.put("pageSize", String.valueOf(pageSize));
        // List results are reported as WalletEvent, not WithdrawEvent. The callback captures
        // curPage and echoes it in every outcome, so a reply for page 2 arrives as an event tagged
        // 2 even if another page was requested in the meantime.
        httpClient.postRequest("api/withdraw.do?list", map, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response result = JsonUtil.jsonToObject(response,Response.class);
                if(result.isSuccess()){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Withdraw item = JsonUtil.jsonToObject(jsonObject.optString("data"),Withdraw.class);
                        EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.FETCH_DATA_SUCCESS,null, item, curPage));
                    }catch (Exception e){
                        EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.FETCH_DATA_FAILED,"请求失败,请稍后重试", null, curPage));

                    }
                }else {
                    EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.FETCH_DATA_FAILED, result.getError(), null, curPage));
                }
            }
            @Override
            public void onFailure(Throwable throwable) {
             EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.FETCH_DATA_FAILED,"请求失败,请稍后重试", null, curPage));
            }
        });
    }

    /**
     * 查询提现规则
     */
    @Override
    public void withdrawRule() {
        HashMap<String,String> map = new HashMap<>();
        // Sent with an empty parameter map. The rule payload is mapped with fastjson's
        // JSON.parseObject directly instead of JsonUtil, and outcomes use the FETCH_RULE types of
        // WalletEvent, which carry no page number.
        httpClient.postRequest("m/app/about.do?ruleWithdrawal",map , new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response result = JsonUtil.jsonToObject(response,Response.class);
                if(result.isSuccess()){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Rule item = JSON.parseObject(jsonObject.optString("data"), Rule.class);
                        EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.FETCH_RULE_SUCCESS,null, item));
                    }catch (Exception e){
                        EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.FETCH_RULE_FAILED,"请求失败,请稍后重试", null));
                    }
                }else {
                    EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.FETCH_RULE_FAILED,result.getError(), null));
                }
            }
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.FETCH_RULE_FAILED,"请求失败,请稍后重试", null));
            }
        });

    }

    /**
     * 查询帐户流水
     *
     * @param curPage int 启始页
     * @param pageSize int 每页条数
     */
    @Override
    public void queryAccountLog(int curPage, int pageSize) {
        Map<String,String> map = new HashMap<>();
        map.put("curPage", String.valueOf(curPage));
        map.put("pageSize", String.valueOf(pageSize));
        // Follows the same paging pattern as withdrawList, but the ledger page becomes an
        // AccountLog bean and is posted as an AccountEvent tagged with the requested curPage.
        httpClient.postRequest("api/mine.do?queryAccountLog", map, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response result = JsonUtil.jsonToObject(response,Response.class);
                if(result.isSuccess()){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        AccountLog item = JsonUtil.jsonToObject(jsonObject.optString("data"),AccountLog.class);
                        EventBus.getDefault().post(new AccountEvent(AccountEvent.EventType.FETCH_DATA_SUCCESS,null, item, curPage));
                    }catch (Exception e){
                        EventBus.getDefault().post(new AccountEvent(AccountEvent.EventType.FETCH_DATA_FAILED,"请求失败,请稍后重试", null, curPage));
                    }
                }else {
                    EventBus.getDefault().post(new AccountEvent(AccountEvent.EventType.FETCH_DATA_FAILED, result.getError(), null, curPage));
                }
            }
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new AccountEvent(AccountEvent.EventType.FETCH_DATA_FAILED,"请求失败,请稍后重试", null, curPage));
            }
        });
    }

    /**
     * 新人视频提现
     */
    @Override
    public void withdrawNewerVideo() {
        HashMap<String,String> map = new HashMap<>();
        // Posts no parameters. Success has its own type, WITHDRAW_VIDEO_SUCCESS, but both server
        // and transport failures reuse WITHDRAW_FAILED. A subscriber therefore cannot tell this
        // call's failure from a doWithdraw failure by event type alone.
        httpClient.postRequest("api/withdraw.do?withdrawNewerVideo",map , new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response result = JsonUtil.jsonToObject(response,Response.class);
                if(result.isSuccess()){
                    EventBus.getDefault().post(new WithdrawEvent(WithdrawEvent.EventType.WITHDRAW_VIDEO_SUCCESS,null, null));
                }else {
                    EventBus.getDefault().post(new WithdrawEvent(WithdrawEvent.EventType.WITHDRAW_FAILED,result.getError(), null));
                }
            }
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new WithdrawEvent(WithdrawEvent.EventType.WITHDRAW_FAILED,"请求失败,请稍后重试", null));
            }
        });
    }
}
