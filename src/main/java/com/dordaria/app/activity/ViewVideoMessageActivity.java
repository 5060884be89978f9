/*
 * Shows the result extra as the message and leaves the title empty. Both the title-bar back area
 * and the ok button close the screen through onBack.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;

/**
 * Shows the reward video's result (extra `result`).
 */
@Route(path = "/activity/ViewVideoMessageA")
public class ViewVideoMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_message);
        setTitle(findViewById(R.id.tv_title), "");
        onBack(findViewById(R.id.ll_left));
        ((TextView) findViewById(R.id.tv_msg)).setText(getIntent().getStringExtra("result"));
        // The ok button uses onBack too, so it behaves like back.
        onBack(findViewById(R.id.tv_ok));
    }
}
