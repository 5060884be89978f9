/*
 * Shows one tab of the user's fellow members as a paged, pull-to-refresh list, with a detail
 * dialog for each entry. refresh and loadMore only send a myFellow request for this fragment's
 * tabId. The reply comes back later as a FellowEvent on the main thread, and onDataSynEvent then
 * stores its page, switches between the list and the empty view, and replaces or appends the rows
 * through setData. The adapter and the detail dialog both read the shared tabId, and when it is
 * zero or less they show extra badges and a button that opens WeChat.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.RecyclerViewNoBugLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pedant.SweetAlert.LuckyAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.user.Fellow;
import com.sdk.event.user.FellowEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on ButterKnife bindings made in onCreateView, so the bound view fields are usable only
 * between onCreateView and onDestroyView.
 */
public class FellowListFragment extends BaseFragment {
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
    /**
     * Holds the binding from onCreateView, and onDestroyView releases it.
     */
    Unbinder unbinder;
    /**
     * Chooses which list the server returns, and replies for any other tab are ignored. At zero or
     * less it also turns on the badges and the WeChat button.
     */
    private int tabId;
    private BaseQuickAdapter mAdapter;
    /**
     * Last page applied from a reply. refresh resets it to 1, and loadMore asks for page + 1.
     */
    private int page = 1;
    /**
     * WeChat SDK handle, created in onActivityCreated and used only by the dialog's OK button.
     */
    private IWXAPI api;

    /**
     * The tabId argument is stored in the Bundle, so it survives recreation by the system.
     */
    public static FellowListFragment newInstance(int tabId) {
        FellowListFragment fragment = new FellowListFragment();
        Bundle args = new Bundle();
        args.putInt("tabId", tabId);
        fragment.setArguments(args);
        // The field is also set directly, so it is usable before onCreate reads it back from the
        // arguments.
        fragment.tabId = tabId;
        return fragment;
    }

    /**
     * Updates the argument too, so the new tab outlives recreation. Without arguments, only the
     * field changes.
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
        // Restores tabId from the arguments and keeps the current field value when the key is
        // missing.
        if (getArguments() != null && getArguments().containsKey("tabId")) {
            tabId = getArguments().getInt("tabId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // Fills the @BindView fields from the inflated view, which initData needs before it
        // touches rvList and refreshLayout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Refreshes on every switch to visible, so a tab reloads from page 1 each time it is selected.
     * The request does not touch views, so this also works before the view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields, and each binding can only be cleared once.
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
        // Needs a live activity, so it runs here rather than in the factory method.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
    }

    /**
     * Wires the adapter, the layout manager and both swipe gestures. Called from onViewCreated,
     * after the views are bound.
     */
    public void initData() {
        mAdapter = new CollectAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Resets the page before the request, so a later loadMore builds on page 1 even before the
        // reply arrives.
        page = 1;
        getService().getUserManager().myFellow(tabId, page);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // The reply carries the page number asked for, and page takes it only when it arrives.
        getService().getUserManager().myFellow(tabId, page + 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final FellowEvent event) {
        // While inactive, the whole event is dropped, including the calls that stop the spinners.
        if (isActive) {
            // Both indicators are stopped for every event, so failures and replies for other tabs
            // also end the spinner.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            switch (event.getEvent()) {
                case FETCH_DATA_SUCCESS:
                    // Fragments for several tabs may be listening at once, so only replies whose
                    // type matches this tab are applied.
                    if (tabId == event.getType()) {
                        // For example, after a page 2 reply is stored here, the next loadMore
                        // requests page 3.
                        page = event.getPage();
                        // Page 1 means a refresh, so it decides whether the empty view or the list
                        // is shown. Later pages append and never bring back the empty view.
                        if (event.getPage() == 1) {
                            if (event.getFellow() == null || CollectionUtil.isEmpty(event.getFellow().getElements())) {
                                llNodata.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                                tvNodata.setText(getResources().getText(R.string.nodata));
                            } else {
                                refreshLayout.setVisibility(View.VISIBLE);
                                llNodata.setVisibility(View.GONE);
                            }
                            // A null fellow turns into null data, which setData passes on as the
                            // new, empty content.
                            setData(true, event.getFellow() != null ? event.getFellow().getElements() : null);
                        } else {
                            setData(false, event.getFellow() != null ? event.getFellow().getElements() : null);
                        }
                    }
                    break;
                // Failures are not filtered by tab, so each active fragment shows the message.
                case FETCH_DATA_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    private void setData(boolean isRefresh, List data) {
        // Null counts as size 0, so a load-more page that is null or empty adds nothing.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // On refresh the adapter's rows are replaced outright, even by null.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * Binds one Fellow.ElementsBean to item_fellow. It reads the outer tabId, so its badges follow
     * the current tab.
     */
    class CollectAdapter extends BaseQuickAdapter<Fellow.ElementsBean, BaseViewHolder> {
        public CollectAdapter() {
            super(R.layout.item_fellow, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Fellow.ElementsBean item) {
            helper.setText(R.id.tv_name, item.getNickName());
            helper.setText(R.id.tv_level, item.getLevelCn());
            // Zero or less counts as never logged in, and a fixed text is shown in place of a
            // date.
            if (item.getLoginTime() > 0) {
                helper.setText(R.id.tv_recently_login_time, DateUtil.dateToString(item.getLoginTime(), DateUtil.DatePattern.ONLY_MINUTE));
            } else {
                helper.setText(R.id.tv_recently_login_time, "无");
            }
            // A status above zero hides the marker. Zero or less shows it with fixed text.
            if (item.getValidStatus() > 0) {
                helper.getView(R.id.tv_status).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_status, "无效");
            }
            // The badge shows only when both the item flag is above zero and tabId is zero or
            // less. Otherwise it is GONE.
            if (item.getFreeOrder() > 0 && tabId <= 0) {
                ((TextView) helper.getView(R.id.tv_0yuan)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) helper.getView(R.id.tv_0yuan)).setVisibility(View.GONE);
            }
            if (item.getWithdrawStatus() > 0 && tabId <= 0) {
                ((TextView) helper.getView(R.id.tv_withdraw)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) helper.getView(R.id.tv_withdraw)).setVisibility(View.GONE);
            }
            // Counts get a fixed unit suffix. For example, a count of 3 is shown as "3人".
            helper.setText(R.id.tv_invite_num, String.format("%s人", item.getSonMemberCnt()));
            helper.setText(R.id.tv_time, DateUtil.dateToString(item.getCreateOn(), DateUtil.DatePattern.ONLY_MINUTE));
            helper.setText(R.id.tv_order_num, String.format("%s单", item.getOrderCount()));
            // The amount is passed through Utils.cent2Y and prefixed with the currency sign.
            helper.setText(R.id.tv_commision_value, "￥" + Utils.cent2Y(item.getContributeCommission()));
            // mContext must be an Activity, or this cast throws. No image is loaded while that
            // activity is finishing.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext)
                        .load(item.getHeadImage())
                        .into((ImageView) helper.getView(R.id.riv_pic));
            }
            // A new listener is set on each bind, so a recycled row opens the dialog for the item
            // it currently shows.
            helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDetailDialog(getActivity(), item);
                }
            });
        }
    }

    /**
     * Fills a LuckyAlertDialog with the dialog_fellow_info layout for one item. The close icon and
     * the cancel button both dismiss it.
     */
    public void showDetailDialog(final Activity activity, Fellow.ElementsBean item) {
        final LuckyAlertDialog luckDialog = new LuckyAlertDialog(activity, 3)
                .setCancelClickListener(new LuckyAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(LuckyAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
        luckDialog.show();
        FrameLayout content = luckDialog.findViewById(R.id.fl_content);
        // Clears the dialog's default content before the custom layout is added.
        content.removeAllViews();
        // 自定义对话框
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fellow_info, null, false);
        content.addView(view);
        luckDialog.findViewById(R.id.iv_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                luckDialog.dismissWithAnimation();
            }
        });

        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getNickName());
        ((TextView) view.findViewById(R.id.tv_desc)).setText("手机号: " + item.getMobile());
        ((TextView) view.findViewById(R.id.tv_order_num)).setText(item.getOrderCount() + "单");
        ((TextView) view.findViewById(R.id.tv_commision_value)).setText("￥" + Utils.cent2Y(item.getContributeCommission()));
        ((TextView) view.findViewById(R.id.tv_level)).setText(item.getLevelCn());
        // The invalid marker is shown as text here, and an empty string stands for a valid member.
        if (item.getValidStatus() > 0) {
            ((TextView) view.findViewById(R.id.tv_valid_status)).setText("");
        } else {
            ((TextView) view.findViewById(R.id.tv_valid_status)).setText("(无效)");
        }
        if (item.getFreeOrder() > 0 && tabId <= 0) {
            ((TextView) view.findViewById(R.id.tv_0yuan)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) view.findViewById(R.id.tv_0yuan)).setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tv_invite_num)).setText(item.getSonMemberCnt() + "人");
        if (item.getLastOrderTime() > 0) {
            ((TextView) view.findViewById(R.id.tv_recently_order)).setText(DateUtil.dateToString(item.getLastOrderTime(), DateUtil.DatePattern.ONLY_MINUTE));
        } else {
            ((TextView) view.findViewById(R.id.tv_recently_order)).setText("无");
        }
        if (item.getLoginTime() > 0) {
            ((TextView) view.findViewById(R.id.tv_recently_login)).setText(DateUtil.dateToString(item.getLoginTime(), DateUtil.DatePattern.ALL_TIME));
        } else {
            ((TextView) view.findViewById(R.id.tv_recently_login)).setText("无");
        }
        ((TextView) view.findViewById(R.id.tv_create_time)).setText(DateUtil.dateToString(item.getCreateOn(), DateUtil.DatePattern.ONLY_MINUTE));
        // The list hides this badge with GONE, but here INVISIBLE keeps its space in the layout.
        if (item.getWithdrawStatus() > 0 && tabId <= 0) {
            ((TextView) view.findViewById(R.id.tv_withdraw_label)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) view.findViewById(R.id.tv_withdraw_label)).setVisibility(View.INVISIBLE);
        }
        // The OK button dismisses the dialog and then opens the WeChat app through api.
        LinearLayout llOk = luckDialog.findViewById(R.id.ll_ok);
        llOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                luckDialog.dismissWithAnimation();
                // Uses the handle created in onActivityCreated, so it depends on that having run.
                api.openWXApp();
            }
        });

        // The same tabId rule as the badges decides whether the OK button is shown at all.
        if (tabId <= 0) {
            llOk.setVisibility(View.VISIBLE);
        } else {
            llOk.setVisibility(View.GONE);
        }
    }
}
