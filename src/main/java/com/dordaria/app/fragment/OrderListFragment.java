/*
 * Shows one tab of the user's order list in a RecyclerView inside a pull-to-refresh layout.
 * refresh and loadMore ask the goods manager for orders of the current tabId with a paging cursor.
 * The adapter is filled only in onDataSynEvent: an OrderEvent arriving on the main thread either
 * replaces the list (cursor 0) or appends to it. The hosting activity forwards date requests
 * through select, which re-runs the first-page request behind a progress dialog.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordaria.app.R;
import com.dordaria.app.activity.MyOrderActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.fragment.util.DateFragment;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.CenterAlignImageSpan;
import com.dordaria.app.widget.RecyclerViewNoBugLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.Order;
import com.sdk.event.user.OrderEvent;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment implements MyOrderActivity.CalendarListener {

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * Created in initData, called from onViewCreated; loadMore and setData both read it, so they
     * depend on the view having been created.
     */
    private BaseQuickAdapter mAdapter;
    private int tabId;
    /**
     * Cursor passed as the third argument of order: 0 asks for the first page, any other value is
     * the id of the last order already shown.
     */
    private long last;
    /**
     * Filled by the date picker callback in select.
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * Writes tabId both to the field and to the arguments, so it is usable at once and is also
     * restored by onCreate when the fragment is re-created from its bundle.
     */
    public static OrderListFragment newInstance(int tabId) {
        OrderListFragment f = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("tabId", tabId);
        f.setArguments(args);
        f.tabId = tabId;
        return f;
    }

    /**
     * Must be called before the fragment becomes visible. refresh, loadMore and select all read
     * tabId, which is also kept in the arguments bundle.
     */
    public void setTabId(int tabId) {
        this.tabId = tabId;
        if (getArguments() != null) {
            getArguments().putInt("tabId", tabId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only overrides the field when the bundle carries the key, so a value given to a fragment
        // without that key is kept.
        if (getArguments() != null && getArguments().containsKey("tabId")) {
            tabId = getArguments().getInt("tabId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // The returned Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time this tab becomes visible it reloads the first page instead of keeping the list
        // it already holds.
        if (isVisibleToUser) {
            //显示
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initData() {
        mAdapter = new CollectAdapter();
        mAdapter.openLoadAnimation(1);
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Pulling up past the end pages forward with loadMore; pulling down restarts at the first
        // page with refresh.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                OrderListFragment.this.refresh();
            }
        });
    }

    private void refresh() {
        // Resetting the cursor to 0 makes onDataSynEvent treat the reply as a first page and
        // replace the whole list.
        last = 0;
        getService().getGoodsManager().order(tabId, 0, last);
    }

    /**
     * Cursor paging: the next page starts after the id of the last loaded order. If the list ends
     * with id 5123, it calls order(tabId, 0, 5123). With an empty list, last keeps its previous
     * value.
     */
    private void loadMore() {
        List<Order> datas = mAdapter.getData();
        if (!CollectionUtil.isEmpty(datas)) {
            last = datas.get(datas.size() - 1).getId();
        }
        getService().getGoodsManager().order(tabId, 0, last);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(OrderEvent event) {
        // Closes the dialog that a date pick opens, before the isActive check.
        disProgressDialog();
        // Events arriving while the fragment is not active are dropped, so its views are not
        // touched.
        if (isActive) {
            // Both indicators are stopped, since the event does not say whether it answers a
            // refresh or a load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            switch (event.getEvent()) {
                case FETCH_DATA_SUCCESS:
                    // A cursor of 0 marks the reply to refresh; with no orders the empty view
                    // takes the list's place, e.g. an empty reply hides refreshLayout and shows
                    // R.string.nodata.
                    if (event.getLast() == 0) {
                        if (event.getOrders() != null && !CollectionUtil.isEmpty(event.getOrders())) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                        } else {
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            tvNodata.setText(getResources().getText(R.string.nodata));
                        }
                        setData(true, event.getOrders());
                    } else {
                        // A non-zero cursor means a load-more page, which is appended.
                        setData(false, event.getOrders());
                    }
                    break;
                case FETCH_DATA_FAILED:
                    // Only the message is shown; the list stays as it was.
                    showToast(event.getMsg());
                    break;

            }
        }
    }

    private void setData(boolean isRefresh, List data) {
        // A null page is counted as empty.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // On refresh the list is replaced even by an empty or null page, which clears the old
            // orders.
            mAdapter.setNewData(data);
        } else {
            // An empty load-more page leaves the list unchanged; e.g. a reply of 0 orders after 20
            // rows keeps the 20 rows.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    @Override
    public void select(int id) {
        // Every tab fragment receives the activity's date request; only the one whose tabId equals
        // id opens the picker.
        if (tabId == id) {
            DateFragment dateFragment = new DateFragment();
            dateFragment.show(getFragmentManager(), "date");
            dateFragment.setOnDialogListener(new DateFragment.OnDialogListener() {
                @Override
                public void onDialogClick(String startDate, String endDate) {
                    OrderListFragment.this.startDate = startDate;
                    OrderListFragment.this.endDate = endDate;
                    // The dialog opened here is closed by the next OrderEvent in onDataSynEvent.
                    OrderListFragment.this.showProgressDialog(OrderListFragment.this.getContext(), "", true, null);
                    OrderListFragment.this.refresh();
                }
            });
        }
    }

    /**
     * Binds each Order to R.layout.item_order; it starts with no data until setData supplies a
     * page.
     */
    class CollectAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

        public CollectAdapter() {
            super(R.layout.item_order, null);

        }

        @Override
        protected void convert(BaseViewHolder helper, final Order item) {

            // The listener is set again on each bind, so a recycled row copies the order number of
            // the order it now shows.
            helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardUtils.copyTextToBoard(getActivity(), item.getOrderNo(), "复制成功");
                }
            });
            helper.setText(R.id.tv_order_no, "订单号:"+item.getOrderNo());

            // Both amounts are formatted with Utils.cent2Y and prefixed with the currency sign.
            helper.setText(R.id.tv_price, "￥" + Utils.cent2Y(item.getPrice()));
            helper.setText(R.id.tv_commision, "￥" + Utils.cent2Y(item.getCommission()));
            // The status code is mapped to its enum, whose value is the text shown.
            helper.setText(R.id.tv_status, EnumUtil.getOrderStatusEnumByCode(item.getStatus()).getValue());
            helper.setText(R.id.tv_buy_user, item.getBuyMemberName());
            helper.setText(R.id.tv_buy_time, DateUtil.dateToString(item.getPayOn(), DateUtil.DatePattern.ONLY_MINUTE));
            // Glide loads are skipped once the hosting activity is finishing.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.riv_pic));
            }


            TextView textView = helper.getView(R.id.tv_title);
            // Two leading spaces make room for the mall icon: the span covers the first character
            // and the second separates icon from title.
            String s = "  " + item.getTitle();
            SpannableString spannableString = new SpannableString(s);
            Drawable drawable = null;
            // A mall code outside these five cases leaves drawable null.
            switch (EnumUtil.getMallEnumByCode(item.getMallId())) {
                case TAOBAO:
                    drawable = getResources().getDrawable(R.drawable.ic_tm);
                    break;
                case JD:
                    drawable = getResources().getDrawable(R.drawable.ic_jd);

                    break;
                case PDD:
                    drawable = getResources().getDrawable(R.drawable.ic_pdd);

                    break;
                case SUNING:
                    drawable = getResources().getDrawable(R.drawable.ic_suning);

                    break;
                case VIP:
                    drawable = getResources().getDrawable(R.drawable.ic_vipmall);

                    break;
            }
            if (drawable == null) {
                // Without an icon the title is shown as it is, without the two padding spaces.
                textView.setText(item.getTitle());
            } else {
                // The icon is sized to a 14dp square, converted to pixels for this activity.
                drawable.setBounds(0, 0, Utils.dip2px(getActivity(), 14), Utils.dip2px(getActivity(), 14));
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                spannableString.setSpan(imageSpan, 0, 1, 1);
                textView.setLineSpacing(12, (float) 1.1);
                textView.setLetterSpacing((float) 0.03);
                textView.setText(spannableString);
            }
        }
    }
}
