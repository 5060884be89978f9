/*
 * onCreate hands the launching intent to the WeChat API and closes at once if it is not a callback
 * the API can handle. Incoming requests are closed unhandled. onResp starts a two-step chain: ask
 * sends a GET, and answer, back on the UI thread, picks the next step from the keys in the JSON
 * reply. A reply with a token leads to a second ask, and one with neither token nor errcode is
 * taken as the user's info. The activity finishes after every outcome except while a second
 * request is pending.
 */
package com.dordaria.app.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dordaria.app.App;
import com.dordaria.app.LoginActivity;
import com.dordaria.app.activity.common.BindWechatActivity;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat's answers come here (the WeChat SDK calls the app's wxapi.WXEntryActivity). An agreed
 * sign-in's code is exchanged at WeChat's sign-in service (the setting wechat.url, by default the
 * app's server) for an access token and openid, then for the user's info, which goes to the open
 * sign-in screen through onNewIntent: LoginActivity for wxType 0, BindWechatActivity for 1.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Read once when the class loads. Paths are appended directly, so the base needs its own
     * trailing slash.
     */
    private static final String WECHAT_API = System.getProperty("wechat.url", AppConstants.SERVER_H5);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful sign-in answer is exchanged. Other successful answers close the
        // activity without a toast.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            Map<String, String> params = new HashMap<>();
            // The app id and secret come from the app's manifest meta-data; the one-time code
            // comes from WeChat's answer.
            params.put("appid", App.getInstance().getMetaDataString("WECHAT_APPID"));
            params.put("secret", App.getInstance().getMetaDataString("WECHAT_SECRET"));
            params.put("code", ((SendAuth.Resp) resp).code);
            params.put("grant_type", "authorization_code");
            ask("sns/oauth2/access_token", params);
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            showToast(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信授权" : "微信授权失败");
        }
        finish();
    }

    /**
     * Asks WeChat's sign-in service; the token's answer leads to the user-info call, and the
     * user's info is handed to the sign-in screen.
     */
    private void ask(String path, Map<String, String> params) {
        HttpClient.getInstance().getRequest(WECHAT_API + path, params, new RequestCallback() {
            @Override
            public void onResponse(String response) {
                answer(JSON.parseObject(response));
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A network failure is handled like an error reply.
                answer(null);
            }
        });
    }

    private void answer(final JSONObject answer) {
        // Toasts, startActivity and finish run on the UI thread whatever thread the HTTP callback
        // uses.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (answer == null || answer.containsKey("errcode")) {
                    showToast("微信授权失败");
                } else if (answer.containsKey("access_token")) {
                    Map<String, String> params = new HashMap<>();
                    params.put("access_token", answer.getString("access_token"));
                    params.put("openid", answer.getString("openid"));
                    ask("sns/userinfo", params);
                    return;
                } else {
                    // wxType 0 opens LoginActivity; any other value opens BindWechatActivity.
                    Intent intent = new Intent(mContext, wxType == 0 ? LoginActivity.class : BindWechatActivity.class);
                    // Reuses an existing instance of that screen, closing those above it, so it
                    // gets the data through onNewIntent.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // A key missing from the reply gives a null extra.
                    for (String key : new String[]{"openid", "unionid", "nickname", "sex", "headimgurl", "province", "city", "country"}) {
                        intent.putExtra(key, answer.getString(key));
                    }
                    startActivity(intent);
                }
                finish();
            }
        });
    }
}
