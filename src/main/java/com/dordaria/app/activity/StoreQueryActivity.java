/*
 * Shows a recommended-goods screen for one mall. onCreate loads the layout, receives type and icon
 * from the route, binds the views, then puts a fragment chosen by type into the content frame. The
 * title bar is bound and configured but then hidden. The order of calls in onCreate matters
 * because initView reads the injected fields.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.fragment.GoodsRecommendFragment;
import com.dordaria.app.fragment.StoreGoodsRecommendFragment;
import com.sdk.type.Mall;
import com.ui.widget.IconFontTextView;

@Route(path = "/activity/StoreQueryA")
public class StoreQueryActivity extends BaseActivity {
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
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Not private, so the router's injector can assign it directly. It stays 0 when the launch
     * carries no type extra.
     */
    @Autowired
    int type;
    @Autowired
    String icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_worth);
        // Must run before initView, which hands type and icon to the fragment.
        ARouter.getInstance().inject(this);
        // Binding needs the layout set above; it must also come before setTitle, onBack and the
        // hide call, which use bound fields.
        ButterKnife.bind(this);
        initView();
        setTitle(tvTitle, "");
        onBack(llLeft);
        titlebar.setVisibility(View.GONE);
    }

    private void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BaseFragment fragment;
        // Only a type equal to that one mall's id gets GoodsRecommendFragment; every other value
        // gets the store fragment. Each fragment receives type and icon before the transaction
        // commits.
        if (type == Mall.TAOBAO.getId()) {
            fragment = new GoodsRecommendFragment();
            ((GoodsRecommendFragment) fragment).setMall(type, icon);
        } else {
            fragment = new StoreGoodsRecommendFragment();
            ((StoreGoodsRecommendFragment) fragment).setMall(type, icon);
        }
        // replace rather than add, so the frame ends up holding this one fragment.
        transaction.replace(R.id.fl_content, fragment);
        // Allowing state loss avoids an exception if state was already saved, at the cost that
        // this replace may not survive a restore.
        transaction.commitAllowingStateLoss();
    }
}
