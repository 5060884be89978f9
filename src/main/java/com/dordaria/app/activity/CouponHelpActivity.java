package com.dordaria.app.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;

/** Search and coupon help: the server's FAQ page in a WebView. */
@Route(path = "/activity/CouponHelpA")
public class CouponHelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tb_webview);
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AppConstants.SERVER_H5 + "m/app/faq.do");
    }
}
