/*
 * Lists account entries page by page in a refreshable recycler. Pull-to-refresh asks for page 1,
 * and load-more asks for the page after the last one received. Each reply arrives as an
 * AccountEvent that either replaces the list (page 1, with an empty-state view) or appends to it.
 * Rows show the remark, a signed amount and the balance converted from cents, and the time.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdk.bean.user.AccountLog;
import com.sdk.event.resource.AccountEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Account log ("入账记录"): the pages of AccountManager.queryAccountLog, ten lines a page.
 */
@Route(path = "/activity/AccountLogA")
public class AccountLogActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    private TextView tvNodata;
    private LinearLayout llNodata;

    /**
     * Passed as the page size of every request.
     */
    private final int pageSize = 10;
    /**
     * Set from each successful reply rather than from the request, so load-more follows the page
     * the server answered.
     */
    private int curPage = 1;
    private LogAdapter mAdapter = new LogAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        refreshLayout = findViewById(R.id.refreshLayout);
        tvNodata = findViewById(R.id.tv_nodata);
        llNodata = findViewById(R.id.ll_nodata);
        setTitle(findViewById(R.id.tv_title), "入账记录");
        onBack(findViewById(R.id.ll_left));
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(curPage + 1));
        load(1);
    }

    private void load(int page) {
        getService().getAccountManager().queryAccountLog(page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AccountEvent event) {
        // Both indicators are stopped on every reply, success or failure, whichever one started
        // the load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                AccountLog log = event.getAccountLog();
                curPage = event.getPage();
                // Page 1 replaces the data, so a refresh discards appended pages; a null log
                // clears the list.
                if (event.getPage() == 1) {
                    boolean empty = log == null || CollectionUtil.isEmpty(log.getElements());
                    llNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
                    tvNodata.setText(getResources().getText(R.string.nodata));
                    mAdapter.setNewData(log == null ? null : log.getElements());
                } else if (log != null && !CollectionUtil.isEmpty(log.getElements())) {
                    mAdapter.addData(log.getElements());
                }
                break;
            case FETCH_DATA_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    class LogAdapter extends BaseQuickAdapter<AccountLog.ElementsBean, BaseViewHolder> {
        LogAdapter() {
            super(R.layout.item_wallet_monthly, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AccountLog.ElementsBean item) {
            helper.setText(R.id.tv_title, item.getRemark());
            // The sign is chosen separately from the magnitude: an amount of -1250 shows "-"
            // followed by cent2Y(1250) and 元, and 0 shows "+".
            helper.setText(R.id.tv_money, (item.getAmount() >= 0 ? "+" : "-") + Utils.cent2Y(Math.abs(item.getAmount())) + "元");
            helper.setText(R.id.tv_status, "余额" + Utils.cent2Y(item.getBalance()) + "元");
            // The creation time is shown to the minute.
            helper.setText(R.id.tv_desc, DateUtil.dateToString(item.getCreateOn(), DateUtil.DatePattern.ONLY_MINUTE));
        }
    }
}
