/*
 * Shows one withdrawal record, fetched by its id. onCreate injects id, binds views and calls
 * refresh. refresh shows a progress dialog and asks the account manager for the detail. The answer
 * comes back as a WithdrawEvent on the main thread, which dismisses the dialog. It then either
 * fills in the status icon and texts or shows the failure message as a toast.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Utils;
import com.sdk.bean.user.WithdrawDetail;
import com.sdk.event.user.WithdrawEvent;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/WalletDetailA")
public class WalletDetailActivity extends BaseActivity {
    /**
     * Record id from the "id" extra, which the list screen sets when an item is tapped; without
     * the extra, the detail request uses 0.
     */
    @Autowired
    long id;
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
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @BindView(R.id.tv_withdraw_name)
    TextView tvWithdrawName;
    @BindView(R.id.tv_withdraw_platform)
    TextView tvWithdrawPlatform;
    @BindView(R.id.tv_withdraw_value)
    TextView tvWithdrawValue;
    @BindView(R.id.tv_status_text)
    TextView tvStatusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        // Injection has to come before refresh, so that withdrawDetail gets the passed id and not
        // the default.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setTitle(tvTitle, "提现详情");
        onBack(llLeft);
        initView();
        refresh();
    }

    private void refresh(){
        showProgressDialog(mContext, "", true, null);
        getService().getAccountManager().withdrawDetail(id);
    }

    private void initView() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(WithdrawEvent withdrawEvent) {
        disProgressDialog();
        switch (withdrawEvent.getEvent()) {
            case WITHDRAW_DETAIL_SUCCESS:
                WithdrawDetail bean = withdrawEvent.getDetail();
                String status;
                // The icon starts as pending and changes only for final outcomes: success for pay
                // status 2, and failure for pay status 3 or audit status 2. Audit status 0 and the
                // other processing states keep the pending icon.
                ivStatus.setImageResource(R.drawable.ic_status_pending);
                // Same order as the wallet list: pay status is checked first, and audit status
                // picks the text only when pay status is neither 2 nor 3.
                if (bean.getPayStatus() == 2) {
                    status = "打款成功";
                    ivStatus.setImageResource(R.drawable.ic_status_success);
                } else if (bean.getPayStatus() == 3) {
                    status = "打款失败";
                    ivStatus.setImageResource(R.drawable.ic_status_fail);
                } else {
                    if (bean.getAuditStatus() == 0) {
                        status = "待审核";
                    } else if (bean.getAuditStatus() == 2) {
                        status = "审核失败";
                        ivStatus.setImageResource(R.drawable.ic_status_fail);
                    } else {
                        status = "处理中";
                    }
                }
                tvStatus.setText(status);
                tvTime.setText(DateUtil.dateToString(bean.getCreateOn(), DateUtil.DatePattern.ONLY_MINUTE));
                tvAlipayAccount.setText(bean.getAlipayAccount());
                tvWithdrawName.setText(bean.getRealname());
                // Utils.cent2Y formats the amount, and it is shown with no sign, unlike the list,
                // which adds + or -.
                String withdrawValue = Utils.cent2Y(bean.getAmount());
                // This label is a fixed string and is not read from the record.
                tvWithdrawPlatform.setText("支付宝");
                tvWithdrawValue.setText(withdrawValue + "元");
                // The error text is shown when there is one, and the field is emptied otherwise,
                // so an earlier value never stays on screen.
                if (!TextUtils.isEmpty(bean.getError())) {
                    tvStatusText.setText(bean.getError());
                } else {
                    tvStatusText.setText("");
                }
                break;
            case WITHDRAW_DETAIL_FAILED:
                showToast(withdrawEvent.getMsg());
                break;
        }
    }
}
