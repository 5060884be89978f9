package com.dordaria.app;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.base.BaseActivity;

/**
 * The main screen: the tab host that the sign-in screens and the guide open.
 */
@Route(path = "/activity/mainA")
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
