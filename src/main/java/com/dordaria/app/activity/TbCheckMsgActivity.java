/*
 * Shows a message passed in through the "result" intent extra under a fixed title, with one button
 * that opens TbOathDialogActivity again and one that closes this page. onCreate sets the layout,
 * then fills result through ARouter and the view fields through ButterKnife, and only then calls
 * initView. initView reads both tvMsg and result, so it must run after both steps.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.activity.dialog.TbOathDialogActivity;
import com.dordaria.app.base.BaseActivity;
import com.ui.widget.IconFontTextView;

/**
 * 淘宝授权提示信息页面
 *
 */
@Route(path = "/activity/TbCheckMsgA")
public class TbCheckMsgActivity extends BaseActivity {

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
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Autowired
    String result;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tb_oath_msg);
        // Must run before initView, which shows result; without it the message would always be
        // empty.
        ARouter.getInstance().inject(this);
        // Binds the views and also attaches the click handler below to tv_ok and tv_cancel.
        ButterKnife.bind(this);
        initView();
        setTitle(tvTitle, "淘宝授权");
        onBack(llLeft);
    }

    private void initView() {
        tvMsg.setText(result);
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // The generated binding sends clicks from both buttons here, so the view id tells them
        // apart.
        switch (view.getId()) {
            case R.id.tv_ok:
                //重新验证
                TbOathDialogActivity.start(mContext, null);
                break;
            case R.id.tv_cancel:
                // Cancel only closes this page.
                finish();
                break;
        }
    }
}
