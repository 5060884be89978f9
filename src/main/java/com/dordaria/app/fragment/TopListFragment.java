/*
 * Shows one category's ranking of items as a paged list inside a pull-to-refresh layout and opens
 * a detail screen when an item is tapped. Becoming visible, pulling down and scrolling to the end
 * all ask getService().getListManager().topList for pages of 10, and results come back later as
 * TopListEvent on the main thread. The page counter p is shared by the request methods and the
 * event handler: refresh sets it to 1, loadMore raises it before asking, and a failed later page
 * lowers it again. categoryId both keys each request and filters which events change the list, so
 * setCategory must run before the first refresh.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.graphics.Paint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.CenterAlignImageSpan;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.TopList;
import com.sdk.event.resource.TopListEvent;
import com.sdk.utils.CollectionUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopListFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private BaseQuickAdapter mAdapter;
    Unbinder unbinder;


    /**
     * 1-based page number of the most recent request; an event whose page is 1 replaces the list
     * and any other page appends to it.
     */
    private int p = 1;
    /**
     * Stays 0 until setCategory is called; compared with TopListEvent.getId() to ignore results
     * for other categories.
     */
    private long categoryId;


    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    public static TopListFragment newInstance() {
        return new TopListFragment();
    }

    /**
     * Call before the fragment becomes visible, because setUserVisibleHint triggers refresh with
     * whatever id is stored here.
     */
    public void setCategory(long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // The returned Unbinder is kept so onDestroyView can null the bound view fields again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData touches refreshLayout and rvList, so it can only run after ButterKnife.bind in
        // onCreateView has filled them.
        initData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible the first page is requested again; this only sends a
        // request, and the views change when the matching event arrives.
        if (isVisibleToUser) {
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    public void initData() {
        // The adapter starts with no data; the first FETCH_LIST_SUCCESS for page 1 fills it
        // through setData.
        mAdapter = new ResourceAdapter(R.layout.item_resource_top);
        mAdapter.openLoadAnimation(1);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The adapter holds ElementsBean rows, so the cast matches; the category id is
                // passed as "tab" together with the item's mall, shop and item ids.
                TopList.ElementsBean item = (TopList.ElementsBean) adapter.getItem(position);
                ARouter.getInstance().build("/activity/ProductDetail3DA")
                        .withLong("tab", categoryId)
                        .withInt("mallId", item.getMallId())
                        .withString("shopId", item.getShopId())
                        .withString("id", item.getItemId())
                        .navigation();

            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        refreshLayout.setEnableAutoLoadMore(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });

    }

    private void refresh() {
        // Resetting p to 1 makes the answering event count as a first page, so it replaces the
        // list and decides whether the empty view is shown.
        p = 1;
        getService().getListManager().topList(categoryId, p, 10);
    }

    private void loadMore() {
        // p is raised before the request so the answer's page matches it; FETCH_LIST_FAILED lowers
        // it back when that page fails.
        p++;
        getService().getListManager().topList(categoryId, p, 10);

    }

    private void setData(boolean isRefresh, List data) {
        // A null list counts as size 0.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces the list even when data is null or empty, which clears rows left
            // from an earlier load.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                // An empty later page appends nothing and leaves the current rows as they are.
                mAdapter.addData(data);
            }
        }

    }


    /**
     * 列表页事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TopListEvent event) {
        // The progress dialog is dismissed for every TopListEvent, whatever its category, and even
        // when isActive is false.
        disProgressDialog();
        if (isActive) {
            // Events for another category leave both loading indicators running; only a matching
            // id stops them.
            if (categoryId == event.getId()) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            switch (event.getEvent()) {
                case FETCH_LIST_SUCCESS:
                    if (categoryId == event.getId()) {
                        List elements = event.getTopList() == null ? null : event.getTopList().getElements();
                        // A first page decides what is visible: for example, a page-1 answer with
                        // zero elements shows llNodata with the "nodata" text and hides the list,
                        // while one with rows hides llNodata and shows the list.
                        if (event.getPage() == 1) {
                            if (event.getTopList() == null || CollectionUtil.isEmpty(event.getTopList().getElements())) {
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
                    }
                    break;
                // A failure leaves the current list and visibility as they are, steps a failed
                // later page back and shows the message.
                case FETCH_LIST_FAILED:
                    if (categoryId == event.getId()) {
                        // Example: after two loadMore calls p is 3; if page 3 fails p drops to 2,
                        // so the next loadMore asks for page 3 again. A failed page 1 leaves p at
                        // 1, and a failure for a page other than p changes nothing.
                        if (event.getPage() == p && p > 1) {
                            p--;
                        }
                        showToast(event.getMsg());
                    }
                    break;
            }

        }

    }


    /**
     * Binds each ElementsBean to one row of item_resource_top.
     */
    class ResourceAdapter extends BaseQuickAdapter<TopList.ElementsBean, BaseViewHolder> {

        public ResourceAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TopList.ElementsBean item) {
            helper.getView(R.id.tv_view_icon).setVisibility(View.GONE);
            TextView textView = helper.getView(R.id.tv_name);
            // The coupon label is shown only for a positive amount, formatted through
            // Utils.cent2Y; otherwise its container is hidden so a reused row does not keep an old
            // label.
            if (item.getCouponAmount() > 0) {
                helper.setText(R.id.tv_labela, String.format("%s元券", Utils.cent2Y(item.getCouponAmount()) + ""));
                helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_labela).setVisibility(View.GONE);
            }
            // The commission label follows the same rule: visible only when the value is above
            // zero.
            if (item.getCommission() > 0) {
                helper.setText(R.id.tv_labelc, String.format("￥%s", Utils.cent2Y(item.getCommission()) + ""));
                helper.getView(R.id.ll_labelc).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_labelc).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_price, String.format("￥%s", Utils.cent2Y(item.getRealPrice())));
            helper.setText(R.id.tv_market_price, "￥" + Utils.cent2Y(item.getOriPrice()));
            ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setAntiAlias(true);
            helper.setText(R.id.tv_merchant, item.getSellerNick());
            helper.setText(R.id.tv_view, String.format("销量 %s", Utils.roundOne(item.getVolumn())));
            // mContext must be an Activity here, or the cast throws; no image is loaded once that
            // activity is finishing.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getImg())
                        .into((ImageView) helper.getView(R.id.riv_pic));
            }
            // The two leading spaces leave room at index 0 for the mall icon span, which covers
            // only the first character.
            String name = "  " + item.getTitle();
            SpannableString spannableString = new SpannableString(name);
            // The default icon is replaced by the other one when getMallType() is 0.
            Drawable vipDrawable = getResources().getDrawable(R.drawable.ic_tm);
            if (item.getMallType() == 0) {
                vipDrawable = getResources().getDrawable(R.drawable.ic_taobao);
            }
            // The drawable needs bounds to be drawn by the span; both sides are 14dp converted to
            // pixels.
            vipDrawable.setBounds(0, 0, Utils.dip2px(getActivity(), 14), Utils.dip2px(getActivity(), 14));
            CenterAlignImageSpan span = new CenterAlignImageSpan(vipDrawable);
            spannableString.setSpan(span, 0, 1, 1);
            textView.setLineSpacing(12.0f, 1);
            textView.setLetterSpacing(0.04f);
            textView.setText(spannableString);
        }
    }

}
