/*
 * Shows the push-notification settings screen. onCreate inflates activity_push_setting, binds the
 * title-bar views with ButterKnife, sets the title text and makes the left button go back through
 * BaseActivity.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.ui.widget.IconFontTextView;

public class PushSettingActivity extends BaseActivity {

    /**
     * Only tvTitle and llLeft are used in onCreate; the other title-bar views are bound as well.
     */
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        // Must follow setContentView so that the title-bar ids can be found.
        ButterKnife.bind(this);
        setTitle(tvTitle, "推送设置");
        onBack(llLeft);
    }

    /**
     * Adds nothing to BaseActivity's behaviour.
     */
    @Override
    public void onclickNext() {
        super.onclickNext();
    }
}
