/*
 * Shows a paged list of rush-sale products for one category, requested through the goods manager
 * and answered by HotListEvent on the main thread. A refresh asks for the page at since id 0, and
 * load-more asks with the min id of the last page received. The event handler ignores success
 * results whose category or since id no longer match the request in flight, so late pages are
 * dropped. The click handler and the row binding both branch on the product's qiang type: 1 blocks
 * the click with a toast, 2 does the same with another toast, and any other value opens the detail
 * screen.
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
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.Nine;
import com.sdk.event.resource.HotListEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品列表界面
 */
public class QiangGoodsFragment extends BaseFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so it is live exactly
     * while the view exists.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.itv_nodata)
    IconFontTextView itvNodata;
    /**
     * Created in initData; onResume looks at its data to decide whether to reload.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Sent with every request and compared with each event's id, so this fragment only reacts to
     * responses for its own category.
     */
    private long categoryId;
    /**
     * Cursor of the request in flight: 0 means first page, otherwise the min id of the previous
     * page; an incoming success must carry the same value to be used.
     */
    private long sinceId = 0;
    /**
     * Last page accepted; null until the first success, and while null loadMore sends nothing.
     */
    private Nine currentList;

    public static QiangGoodsFragment newInstance() {
        return new QiangGoodsFragment();
    }

    /**
     * The id goes into the arguments bundle as well as the field, so onCreate can recover it when
     * the system recreates the fragment.
     */
    public void setCategory(long categoryId) {
        this.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putLong("categoryId", categoryId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments categoryId keeps its default of 0.
        if (getArguments() != null) {
            categoryId = getArguments().getLong("categoryId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData uses refreshLayout and rvList, so it must run after onCreateView has bound
        // them.
        initData();
    }

    /**
     * The first resume always refreshes; later resumes refresh only when the adapter has no rows,
     * so coming back to a filled list keeps its loaded pages.
     */
    boolean isFirstLoad = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            isFirstLoad = false;
            refresh();
        } else {
            if (mAdapter == null || CollectionUtil.isEmpty(mAdapter.getData())) {
                refresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound view fields; a second unbind throws because the binding has already
        // dropped its target.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initData() {
        // The adapter starts with no data; rows arrive through setData.
        mAdapter = new ResourceAdapter(R.layout.item_resource_miao);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read back from the adapter, so position must index its current data.
                Nine.SearchProductListBean bean = (Nine.SearchProductListBean) adapter.getItem(position);
                // Type 1 shows a toast that the sale has not started, type 2 a sold-out toast, and
                // other types open the detail page with the category as "tab", type 1 and the
                // whole bean.
                if (bean.getQiangType() == 1) {
                    showToast("还没到秒杀时间 暂时无法操作哦～");
                } else if (bean.getQiangType() == 2) {
                    showToast("商品已抢完 下次早点来哦～");
                } else {
                    ARouter.getInstance().build("/activity/ProductDetail3DA")
                            .withLong("tab", categoryId)
                            .withInt("mallId", bean.getMallId())
                            .withInt("type", 1)
                            .withSerializable("nineBean", bean)
                            .withString("shopId", bean.getShopId())
                            .withString("id", bean.getItemId())
                            .navigation();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        // With auto load-more on, scrolling near the end fires onLoadMore without a drag.
        refreshLayout.setEnableAutoLoadMore(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * The cursor is reset before the call so the matching response carries since id 0 and replaces
     * the list.
     */
    private void refresh() {
        sinceId = 0;
        getService().getGoodsManager().rushList(categoryId, sinceId);
    }

    /**
     * The next page starts at the previous page's min id; if no page has arrived yet, nothing is
     * requested.
     */
    private void loadMore() {
        if (currentList != null) {
            sinceId = currentList.getMinId();
            getService().getGoodsManager().rushList(categoryId, sinceId);
        }
    }

    /**
     * A refresh replaces all rows with the given list; a later page is appended only when it has
     * at least one item, so an empty page changes nothing.
     */
    private void setData(boolean isRefresh, List mAppList) {
        int size = mAppList == null ? 0 : mAppList.size();
        if (isRefresh) {
            mAdapter.setNewData(mAppList);
        } else {
            if (size > 0) {
                mAdapter.addData(mAppList);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final HotListEvent event) {
        // The progress dialog is closed for every event, even one for another category.
        disProgressDialog();

        if (isActive) {
            // Both spinners stop on every HotListEvent for this category, whichever gesture
            // started the request.
            if (categoryId == event.getId()) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            switch (event.getEvent()) {
                case FETCH_RUSH_SUCCESS:
                    // Example: a load-more goes out with since id 500, then the user refreshes and
                    // sinceId becomes 0; when the since-id-500 response arrives it is dropped
                    // because 500 no longer equals 0.
                    if (categoryId != event.getId() || sinceId != event.getSinceId()) {
                        return;
                    }
                    // Stored before the branch, so the next load-more uses this page's min id even
                    // when the page has no items.
                    currentList = event.getNineList();
                    // Since id 0 marks a first page: an empty or missing list shows the no-data
                    // panel and hides the refresh layout, a non-empty list does the reverse.
                    if (event.getSinceId() == 0) {
                        if (event.getNineList() == null || CollectionUtil.isEmpty(event.getNineList().getSearchProductList())) {
                            llNodata.setVisibility(View.VISIBLE);
                            // With the refresh layout hidden there is no pull-to-refresh; the
                            // empty adapter makes the next onResume reload instead.
                            refreshLayout.setVisibility(View.GONE);
                            itvNodata.setText(R.string.goods_nodata);
                            tvNodata.setText(("该场次商品正在准备中\n请稍后再来..."));
                        } else {
                            refreshLayout.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                        }
                        // On a first page the adapter is always reset, so an empty result also
                        // clears the old rows.
                        setData(true, event.getNineList() == null ? null : event.getNineList().getSearchProductList());
                    } else {
                        setData(false, event.getNineList() == null ? null : event.getNineList().getSearchProductList());
                    }
                    break;
                case FETCH_RUSH_FAILED:
                    // Failures are matched only on category, not on since id, so a failed stale
                    // request still shows its message.
                    if (categoryId != event.getId()) {
                        return;
                    }
                    showToast(event.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initImmersionBar() {
        // Light status bar text over the main color.
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.main_color).init();
    }

    /**
     * Rows are recycled, so each qiang-type branch sets the title line mode and the visibility of
     * both the count row and the sold-out overlay again.
     */
    class ResourceAdapter extends BaseQuickAdapter<Nine.SearchProductListBean, BaseViewHolder> {

        public ResourceAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Nine.SearchProductListBean bean) {
            // Not yet open: the count row is hidden, the title gets two lines, and the overlay
            // reads "即将开抢" in white on a black circle.
            if (bean.getQiangType() == 1) {
                helper.getView(R.id.ll_qiang_count).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_name)).setLines(2);
                ((TextView) helper.getView(R.id.tv_name)).setSingleLine(false);
                helper.getView(R.id.ll_soldout).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_soldout_status)).setText("即将开抢");
                ((TextView) helper.getView(R.id.tv_soldout_status)).setTextColor(getResources().getColor(R.color.white));
                helper.getView(R.id.view_sold).setBackground(getResources().getDrawable(R.drawable.shape_circle_black_shadow));
            } else if (bean.getQiangType() == 2) {
                ((TextView) helper.getView(R.id.tv_name)).setLines(1);
                ((TextView) helper.getView(R.id.tv_name)).setSingleLine(true);
                // Sold out: the count row stays, and the overlay reads "已抢光" in dark text on a
                // white circle.
                helper.getView(R.id.ll_qiang_count).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_soldout).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_soldout_status)).setText("已抢光");
                ((TextView) helper.getView(R.id.tv_soldout_status)).setTextColor(getResources().getColor(R.color.tab_dark));
                helper.getView(R.id.view_sold).setBackground(getResources().getDrawable(R.drawable.shape_circle_white_shadow));
            } else {
                ((TextView) helper.getView(R.id.tv_name)).setLines(1);
                ((TextView) helper.getView(R.id.tv_name)).setSingleLine(true);
                // Buyable: the overlay is hidden, so its old text and background from a recycled
                // row are not visible.
                helper.getView(R.id.ll_qiang_count).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_soldout).setVisibility(View.GONE);
            }
            TextView tvTitle = helper.getView(R.id.tv_name);
            // The coupon tag only appears for a positive amount, shown through Utils.cent2Y; zero
            // or less hides it.
            if (bean.getCouponAmount() > 0) {
                helper.setText(R.id.tv_labela, String.format("%s元券", "" + Utils.cent2Y(Integer.valueOf(bean.getCouponAmount()))));
                helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_labela).setVisibility(View.GONE);
            }
            // Same rule for the earning tag: shown only when commission is above zero.
            if (bean.getCommission() > 0) {
                helper.setText(R.id.tv_labelc, String.format("赚￥%s", "" + Utils.cent2Y(Integer.valueOf(bean.getCommission()))));
                helper.getView(R.id.ll_labelc).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_labelc).setVisibility(View.GONE);
            }
            // Sale price and struck-through original price both pass through Utils.cent2Y.
            helper.setText(R.id.tv_price, String.format("￥%s", Utils.cent2Y(Integer.valueOf(bean.getRealPrice()))));
            helper.setText(R.id.tv_market_price, "￥" + Utils.cent2Y(Integer.valueOf(bean.getOriPrice())));
            ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setAntiAlias(true);// 抗锯齿
            // Sales volume is displayed through Utils.roundOne.
            helper.setText(R.id.tv_count, String.format("%s", Utils.roundOne(bean.getVolumn())));
            // mContext is assumed to be an Activity; the image load is skipped once it is
            // finishing, so no Glide request is tied to an activity that is going away.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(bean.getImg()).into(((ImageView) helper.getView(R.id.riv_pic)));
            }
            //图文混排
            SpannableString spannableString = new SpannableString("  " + bean.getTitle());
            // Defaults to the ic_tm icon; mall type 0 swaps in ic_taobao.
            Drawable taobao = getResources().getDrawable(R.drawable.ic_tm);
            if (bean.getMallType() == 0) {
                taobao = getResources().getDrawable(R.drawable.ic_taobao);
            }
            // The icon is drawn as a 14 dp square, converted to pixels for the current screen.
            taobao.setBounds(0, 0, Utils.dip2px(getActivity(), 14.0F), Utils.dip2px(getActivity(), 14.0F));
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(taobao);
            // The image covers the first of the two leading spaces; the second space separates it
            // from the title text.
            spannableString.setSpan(imageSpan, 0, 1, 1);
            tvTitle.setLineSpacing(12.0F, 1.0F);//增加行距
            tvTitle.setLetterSpacing(0.04f);//增加字体间的间距
            tvTitle.setText(spannableString);
        }
    }
}
