/*
 * Fills the url and title extras that the parent web screen reads, then lets it build the page.
 */
package com.dordaria.app.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.util.AppConstants;
import com.sdk.http.RequestUrl;

/**
 * About us: the server's about page in the web screen.
 */
@Route(path = "/activity/AboutUsA")
public class AboutUsActivity extends WebUrlActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Put before super.onCreate runs, so they are present from the parent's onCreate onward;
        // any url or title extra already in the intent is overwritten.
        getIntent().putExtra("url", AppConstants.SERVER_H5 + RequestUrl.ABOUT);
        getIntent().putExtra("title", "关于我们");
        super.onCreate(savedInstanceState);
    }
}
