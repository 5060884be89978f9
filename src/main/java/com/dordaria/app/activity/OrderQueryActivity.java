/*
 * Lets the user recover a lost order by its number. A search click checks the text field, shows a
 * progress dialog and asks the goods manager to find the order. The answer arrives later as an
 * OrderEvent delivered on the main thread. Success shows a confirmation dialog that closes the
 * screen. Failure swaps the query panel llQuery for the result panel llResult, and the research
 * button swaps them back with the field cleared.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.event.user.OrderEvent;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/OrderQueryA")
public class OrderQueryActivity extends BaseActivity {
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
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_query)
    LinearLayout llQuery;
    @BindView(R.id.tv_research)
    TextView tvResearch;
    @BindView(R.id.ll_result)
    LinearLayout llResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_order_query);
        ARouter.getInstance().inject(this);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; the calls below rely on fields such as tvTitle and llLeft being non-null.
        ButterKnife.bind(this);

        initView();

        setTitle(tvTitle, "找回订单");
        onBack(llLeft);

    }

    @OnClick({R.id.tv_search, R.id.tv_research})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Only an empty field is rejected; whitespace-only text passes and is sent as the
                // order number.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    showToast("请输入淘宝订单号！");
                } else {
                    // The dialog stays up until onDataSynEvent dismisses it, so a reply event must
                    // come back for every findOrder call.
                    showProgressDialog(mContext, "", true, null);
                    getService().getGoodsManager().findOrder(etSearch.getText().toString());
                }
                break;
            case R.id.tv_research:
                etSearch.setText("");
                llQuery.setVisibility(View.VISIBLE);
                llResult.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(OrderEvent event) {
        // Dismissing before the isActive check clears the dialog even when the rest of the event
        // is ignored.
        disProgressDialog();
        if (isActive)
            switch (event.getEvent()) {
                case FIND_ORDER_SUCCESS:
                    alertContentDialog(this, 0, "", "订单找回成功，请返回订单列表查看", "确定", "", new CommonAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // Finishing only after the dialog is dismissed returns the user to the
                            // previous screen once they confirm.
                            finish();
                        }
                    });
                    break;
                // Failure hides the query panel and shows the result panel, whose research button
                // restores the query panel.
                case FIND_ORDER_FAILED:
                    llQuery.setVisibility(View.GONE);
                    llResult.setVisibility(View.VISIBLE);
                    break;
            }
    }

    private void initView() {

    }
}
