/*
 * Lists the user's withdrawal records in pages of ten, with pull-to-refresh and load-more, and
 * opens a detail screen for a tapped record. refresh and loadMore only ask the account manager for
 * a page. The list changes when a WalletEvent arrives on the main thread: curPage is set from the
 * event's page, page 1 replaces the list, and later pages are appended. Page 1 also decides
 * whether the list or the empty-state view is shown. MessageAdapter turns each record into a
 * status, a signed amount, a serial number and a time.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.user.Withdraw;
import com.sdk.event.user.WalletEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/myWalletA")
public class WalletActivity extends BaseActivity {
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
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private BaseQuickAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    private final int pageSize=10;
    /**
     * Last page received successfully. refresh resets it to 1, and otherwise only events update
     * it.
     */
    private int curPage=1;
    private static final int PAY_CHARGE_CODE = 17;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
        setTitle(tvTitle, "提现记录");
        onBack(llLeft);
        initView();
        refresh();
    }

    private void initView() {
        mAdapter = new MessageAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item's id goes out as the "id" extra, which the detail screen reads
                // into its id field.
                Withdraw.ElementsBean bean = (Withdraw.ElementsBean) mAdapter.getItem(position);
                ARouter.getInstance().build("/activity/WalletDetailA")
                        .withLong("id", bean.getId())
                        .navigation();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    private void refresh() {
        curPage = 1;
        // onDataSynEvent dismisses this dialog for both success and failure events.
        showProgressDialog(mContext, "", true, null);
        getService().getAccountManager().withdrawList(curPage, pageSize);
    }

    private void loadMore() {
        // Asks for the next page without a progress dialog, and the result is appended. curPage
        // advances only when that page arrives.
        getService().getAccountManager().withdrawList(curPage + 1, pageSize);
    }

    private void setData(boolean isRefresh, List data) {
        // A null list counts as size 0. On refresh the list is replaced even when it is empty,
        // which clears old rows. On load-more, an empty or null page leaves the rows as they are.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(WalletEvent walletEvent) {
        disProgressDialog();
        // Both the refresh and the load-more indicators stop on every event, so neither keeps
        // spinning after a failure.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        switch (walletEvent.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // elements stays null when the event carries no withdraw object, and setData
                // treats that as an empty page.
                List elements = walletEvent.getWithdraw() == null ? null : walletEvent.getWithdraw().getElements();
                // Example: with curPage 2, load-more asks for page 3. If page 3 arrives, curPage
                // becomes 3. If it fails, curPage stays 2, so the next attempt asks for page 3
                // again.
                curPage = walletEvent.getPage();
                // Only page 1 switches the empty view; an empty later page simply adds nothing.
                if (walletEvent.getPage() == 1) {
                    if (walletEvent.getWithdraw() == null || CollectionUtil.isEmpty(walletEvent.getWithdraw().getElements())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        tvNodata.setText(getResources().getText(R.string.nodata));
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);
                    }
                    setData(true, elements);
                } else {
                    setData(false, elements);
                }
                break;
            case FETCH_DATA_FAILED:
                showToast(walletEvent.getMsg());
                break;
        }
    }

    class MessageAdapter extends BaseQuickAdapter<Withdraw.ElementsBean, BaseViewHolder> {

        public MessageAdapter() {
            super(R.layout.item_wallet_monthly, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Withdraw.ElementsBean item) {
            String status;
            // Pay status comes before audit status. Pay status 2 gives the paid text and 3 the
            // payment-failed text. Any other pay value falls back to audit status: 0 is pending
            // review, 2 is review failed, and anything else is processing.
            if (item.getPayStatus() == 2) {
                status = "打款成功";
            } else if (item.getPayStatus() == 3) {
                status = "打款失败";
            } else {
                if (item.getAuditStatus() == 0) {
                    status = "待审核";
                } else if (item.getAuditStatus() == 2) {
                    status = "审核失败";
                } else {
                    status = "处理中";
                }
            }
            // Utils.cent2Y formats the amount, while the sign prefix comes from the raw amount, so
            // 0 is shown with "+".
            String withdrawValue = Utils.cent2Y(item.getAmount());
            if (item.getAmount() >= 0) {
                helper.setText(R.id.tv_money, "+" + withdrawValue + "元");
            } else {
                helper.setText(R.id.tv_money, "-" + withdrawValue + "元");
            }
            helper.setText(R.id.tv_status, status);
            helper.setText(R.id.tv_title, "流水号:" + item.getWrNo());
            // DateUtil formats the creation time to the minute.
            helper.setText(R.id.tv_desc, DateUtil.dateToString(item.getCreateOn(), DateUtil.DatePattern.ONLY_MINUTE));
        }
    }
}
