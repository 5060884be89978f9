package com.dordaria.app.activity.oath;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.sdk.event.user.BindEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Taobao authorisation page. It loads the authorisation URL it is given; once the app's redirect page
 * has loaded (the server has then recorded the authorisation) the binding is done, so it posts BIND_TB_SUCCESS and closes.
 */
public class TBWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tb_webview);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (url != null && url.startsWith(AppConstants.TB_REDIRECTURL)) {
                    EventBus.getDefault().post(new BindEvent(BindEvent.EventType.BIND_TB_SUCCESS, ""));
                    finish();
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
