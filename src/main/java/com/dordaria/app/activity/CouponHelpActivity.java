package com.dordaria.app.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.util.AppConstants;

/**
 * Search and coupon help: the server's FAQ page in the web screen.
 */
@Route(path = "/activity/CouponHelpA")
public class CouponHelpActivity extends WebUrlActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("url", AppConstants.SERVER_H5 + "m/app/faq.do");
        getIntent().putExtra("title", "常见问题");
        super.onCreate(savedInstanceState);
    }
}
