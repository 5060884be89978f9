/*
 * Shows a two-column, paged grid of store goods requested through
 * getService().getGoodsManager().storeQueryProduct; results come back asynchronously as GoodsEvent
 * and are handled in onDataSynEvent on the main thread. setMall has to be called before the view
 * is created, because initData reads type and icon once to decide whether to add a mall header,
 * show the custom title bar and turn off pull-to-refresh. refresh and loadMore share curPage: a
 * first-page event replaces the list, later pages append, and a failure moves curPage back. When a
 * header is shown, a scroll listener switches the title bar between transparent and a mall color,
 * using the isUpPull and lastItemPosition fields.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.PhoneUtil;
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
import com.sdk.bean.resource.GoodsStore;
import com.sdk.event.resource.GoodsEvent;
import com.sdk.type.Mall;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreGoodsRecommendFragment extends BaseFragment {

    @BindView(R.id.itv_left)
    IconFontTextView itvLeft;
    /**
     * Created in initData, so it stays null until the view exists; onResume checks for null before
     * reading its data.
     */
    private BaseQuickAdapter mAdapter;
    private EditText et_search;

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.itv_nodata)
    IconFontTextView itvNodata;
    @BindView(R.id.ll_custom_left)
    LinearLayout llCustomLeft;
    @BindView(R.id.rl_custom_title_bar)
    RelativeLayout rlCustomTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * 1-based index of the last page requested. refresh resets it to 1, loadMore raises it before
     * asking, and a failed fetch lowers it again. Example: pages 1 and 2 are shown, loadMore asks
     * for 3, the request fails, curPage drops back to 2, and the next loadMore asks for 3 again.
     */
    private int curPage = 1;
    private int pageSize = 10;
    Unbinder unbinder;
    /**
     * Makes sure the first onResume always loads; later resumes reload only when the adapter holds
     * no items.
     */
    boolean isFirstLoad = true;

    /**
     * Mall code passed to EnumUtil.getMallEnumByCode. At 0, initData adds no header and no span
     * lookup and leaves pull-to-refresh on; values above 0 choose the header layout, the colors
     * and the item badge.
     */
    private int type = 0;
    /**
     * Image source that Glide loads into the header's iv_icon; it is used only when a header is
     * inflated.
     */
    private String icon = "";
    private ImageView imageView;

    /**
     * Passes no arguments, so the caller supplies the mall through setMall before the view is
     * created.
     */
    public static StoreGoodsRecommendFragment newInstance() {
        return new StoreGoodsRecommendFragment();
    }

    /**
     * Only stores the values. The header and title bar are set up once in initData, while the item
     * badge and status bar read type each time they run.
     */
    public void setMall(int type, String icon) {
        this.type = type;
        this.icon = icon;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // The Unbinder is kept so onDestroyView can release the ButterKnife bindings made here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData uses the views bound in onCreateView, so it must run after binding.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            // Flipping the flag here limits the unconditional load to the first resume.
            isFirstLoad = !isFirstLoad;
            refresh();
        } else {
            // Later resumes reload only when nothing is on screen, for example after a first load
            // that failed or came back empty.
            if (mAdapter == null || CollectionUtil.isEmpty(mAdapter.getData())) {
                refresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the @BindView fields must not be used until the view is bound again.
        unbinder.unbind();
    }

    public void initData() {
        // ResourceAdapter is an inner class, so it reads the current type and the fragment's
        // resources each time it binds an item.
        mAdapter = new ResourceAdapter(R.layout.item_resource_grid);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped GoodsStore supplies mallId and itemId to the product detail route.
                GoodsStore result = (GoodsStore) adapter.getItem(position);
                ARouter.getInstance().build("/activity/ProductDetail3DA")
                        .withInt("mallId", result.getMallId())
                        .withString("id", result.getItemId())
                        .navigation();
            }
        });
        // Together with setEnableAutoLoadMore(true) further down, reaching the bottom calls
        // loadMore, which requests the next page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        // With a mall type, the header sits at the top of the list, so pull-to-refresh is turned
        // off and the custom title bar floats over the header. The three cases differ only in the
        // header layout, the search mallId and the scrolled bar color.
        if (type > 0) {
            rlCustomTitleBar.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(false);
            // A code that maps to none of the three cases adds no header and no scroll listener.
            switch (EnumUtil.getMallEnumByCode(type)) {
                case VIP:
                    // Inflated with no parent because addHeaderView places it in the adapter's own
                    // header container, at adapter position 0.
                    View headerVip = LayoutInflater.from(refreshLayout.getContext()).inflate(R.layout.store_vip_header, null, false);
                    mAdapter.addHeaderView(headerVip);
                    imageView = headerVip.findViewById(R.id.iv_icon);
                    Glide.with(getActivity()).load(icon).into(imageView);
                    // The search field and the search button open the same search screen with this
                    // mall's id, so the field works as a button here instead of taking input.
                    headerVip.findViewById(R.id.et_search).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/activity/SearchA").withInt("mallId", Mall.VIP.getId()).navigation();
                        }
                    });
                    headerVip.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/activity/SearchA").withInt("mallId", Mall.VIP.getId()).navigation();
                        }
                    });

                    // The bar starts fully transparent (alpha 0) so the header shows through it,
                    // with a white back icon on top.
                    rlCustomTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    itvLeft.setTextColor(getResources().getColor(R.color.white));
                    // onScrolled records the direction of each scroll step, and the state callback
                    // then picks the bar color. If the last fully visible position is at least 1
                    // and the last step moved up, the bar takes the mall color; if position 0 is
                    // fully visible and the last step did not move up, the bar goes transparent.
                    // Example: a step with dy=12 leaves position 3 last → colored; a step with
                    // dy=-8 fully reveals the header → transparent.
                    rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            // The cast holds because the manager set on rvList below is a
                            // GridLayoutManager.
                            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                            switch (newState) {
                                case RecyclerView.SCROLL_STATE_DRAGGING:
                                case RecyclerView.SCROLL_STATE_IDLE:
                                case RecyclerView.SCROLL_STATE_SETTLING:
                                    lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                                    if (lastItemPosition >= 1 && isUpPull) {
                                        itvLeft.setTextColor(getResources().getColor(R.color.white));
                                        rlCustomTitleBar.setBackgroundColor(getResources().getColor(R.color.vip_1));
                                    }
                                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                                        if (!isUpPull) {
                                            itvLeft.setTextColor(getResources().getColor(R.color.white));
                                            rlCustomTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                                        }
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // dy > 0 means the content moved toward later items, and only the
                            // newest step counts.
                            isUpPull = dy > 0;
                        }
                    });
                    break;
                // Same behavior as the VIP case, with the PDD header layout, search id and pdd_1
                // scrolled color.
                case PDD:
                    View headerPdd = LayoutInflater.from(refreshLayout.getContext()).inflate(R.layout.store_pdd_header, null, false);
                    mAdapter.addHeaderView(headerPdd);
                    imageView = headerPdd.findViewById(R.id.iv_icon);
                    Glide.with(getActivity()).load(icon).into(imageView);
                    headerPdd.findViewById(R.id.et_search).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/activity/SearchA").withInt("mallId", Mall.PDD.getId()).navigation();
                        }
                    });
                    headerPdd.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/activity/SearchA").withInt("mallId", Mall.PDD.getId()).navigation();
                        }
                    });

                    rlCustomTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    itvLeft.setTextColor(getResources().getColor(R.color.white));
                    rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                            switch (newState) {
                                case RecyclerView.SCROLL_STATE_DRAGGING:
                                case RecyclerView.SCROLL_STATE_IDLE:
                                case RecyclerView.SCROLL_STATE_SETTLING:
                                    lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                                    if (lastItemPosition >= 1 && isUpPull) {
                                        itvLeft.setTextColor(getResources().getColor(R.color.white));
                                        rlCustomTitleBar.setBackgroundColor(getResources().getColor(R.color.pdd_1));
                                    }
                                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                                        if (!isUpPull) {
                                            itvLeft.setTextColor(getResources().getColor(R.color.white));
                                            rlCustomTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                                        }
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            isUpPull = dy > 0;
                        }
                    });
                    break;
                // Same behavior as the VIP case, with the JD header layout, search id and jd_1
                // scrolled color.
                case JD:
                    View headerJd = LayoutInflater.from(refreshLayout.getContext()).inflate(R.layout.store_jd_header, null, false);
                    mAdapter.addHeaderView(headerJd);
                    imageView = headerJd.findViewById(R.id.iv_icon);
                    Glide.with(getActivity()).load(icon).into(imageView);
                    headerJd.findViewById(R.id.et_search).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/activity/SearchA").withInt("mallId", Mall.JD.getId()).navigation();
                        }
                    });
                    headerJd.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/activity/SearchA").withInt("mallId", Mall.JD.getId()).navigation();
                        }
                    });

                    rlCustomTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    itvLeft.setTextColor(getResources().getColor(R.color.white));
                    rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                            switch (newState) {
                                case RecyclerView.SCROLL_STATE_DRAGGING:
                                case RecyclerView.SCROLL_STATE_IDLE:
                                case RecyclerView.SCROLL_STATE_SETTLING:
                                    lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                                    if (lastItemPosition >= 1 && isUpPull) {
                                        itvLeft.setTextColor(getResources().getColor(R.color.white));
                                        rlCustomTitleBar.setBackgroundColor(getResources().getColor(R.color.jd_1));
                                    }
                                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                                        if (!isUpPull) {
                                            itvLeft.setTextColor(getResources().getColor(R.color.white));
                                            rlCustomTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                                        }
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            isUpPull = dy > 0;
                        }
                    });
                    break;
            }
        }

        // SmartRefreshLayout then calls onLoadMore on its own when the list reaches its end, with
        // no pull needed.
        refreshLayout.setEnableAutoLoadMore(true);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        if (type > 0) {
            // Position 0 is the header and takes both columns; every later position takes one.
            // Example: position 0 → 2, then positions 1 and 2 sit side by side. Without a header,
            // position 0 is a normal item, so no lookup is set.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position > 0)
                        return 1;
                    else return 2;
                }
            });
        }
        rvList.setLayoutManager(manager);
        // This fires only when refresh is still on, which is the type 0 case.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Starts over at page 1. Nothing is returned here; the result arrives later as a GoodsEvent in
     * onDataSynEvent.
     */
    private void refresh() {
        PhoneUtil.getDeviceId(mContext);
        curPage = 1;
        getService().getGoodsManager().storeQueryProduct(type, curPage, pageSize);
    }

    private void loadMore() {
        PhoneUtil.getDeviceId(mContext);
        // The page is raised before the request is sent, and onDataSynEvent undoes this on failure
        // so the same page is asked for again.
        curPage++;
        getService().getGoodsManager().storeQueryProduct(type, curPage, pageSize);
    }

    /**
     * A refresh replaces the whole list. An append is skipped when the page is null or empty, so
     * an empty later page leaves the list as it is.
     */
    private void setData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. The progress dialog is dismissed even when
     * isActive is false, but views are touched only when it is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GoodsEvent event) {
        disProgressDialog();
        if (isActive) {
            // Both indicators are stopped because the event does not say whether a refresh or a
            // load-more started the request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            switch (event.getEvent()) {
                case FETCH_STORE_GOODS_SUCCESS:
                    // The page number carried by the event, not curPage, decides between replacing
                    // and appending.
                    if (event.getPage() == 1) {
                        // An empty first page shows the no-data panel but keeps the list visible,
                        // so a header (when present) stays on screen.
                        if (CollectionUtil.isEmpty(event.getGoodsStores())) {
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            tvNodata.setText(getResources().getText(R.string.nodata));
                        } else {
                            refreshLayout.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                        }
                        setData(true, event.getGoodsStores());
                    } else setData(false, event.getGoodsStores());
                    break;
                case FETCH_STORE_GOODS_FAILED:
                    // Undoes loadMore's increment. The guard keeps the page from ever going below
                    // 1 after a failed refresh.
                    if (curPage > 1) {
                        curPage--;
                    }
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * Sets a light-text status bar in the mall's color. Any other type leaves ImmersionBar
     * unchanged.
     */
    @Override
    public void initImmersionBar() {
        switch (EnumUtil.getMallEnumByCode(type)) {
            case VIP:
                ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.vip_1).init();
                break;
            case PDD:
                ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.pdd_1).init();
                break;
            case JD:
                ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.jd_1).init();
                break;
        }


    }

    @OnClick({R.id.ll_custom_left, R.id.itv_nodata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The custom title bar's back area closes the host activity.
            case R.id.ll_custom_left:
                getActivity().finish();
                break;
        }
    }

    /**
     * 最近一次滚动是否为上拉
     */
    boolean isUpPull = false;
    /**
     * 最后一个完全可见条目的位置
     */
    int lastItemPosition = 0;

    /**
     * Binds GoodsStore items into item_resource_grid, sizing the picture, showing or hiding the
     * label rows and adding a mall badge before the title.
     */
    class ResourceAdapter extends BaseQuickAdapter<GoodsStore, BaseViewHolder> {

        public ResourceAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsStore item) {
            helper.getView(R.id.rl_bottom).setVisibility(View.GONE);
            // Example: if getDisplayWidth returns 1080 and dip2px returns 180 for 60, width is 900
            // and the picture is 450×450, a square in each of the two columns.
            int width = Utils.getDisplayWidth(getActivity()) - Utils.dip2px(mContext, 60);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width / 2,
                    width / 2);
            helper.getView(R.id.riv_pic).setLayoutParams(params);
            helper.getView(R.id.tv_view_icon).setVisibility(View.GONE);
            TextView tvName = helper.getView(R.id.tv_name);
            // Both branches set visibility because recycled rows would otherwise keep labels from
            // an earlier item; a commission of 0 or less hides the label.
            if (item.getCommission() > 0) {
                helper.setText(R.id.tv_labela, String.format("返￥%s", Utils.cent2Y(item.getCommission())));
                helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_labela).setVisibility(View.GONE);
            }
            // The coupon label follows the same rule: it shows only for an amount above 0,
            // formatted with Utils.cent2Y.
            if (item.getCouponAmount() > 0) {
                helper.setText(R.id.tv_labelc, String.format("￥%s", "" + Utils.cent2Y(item.getCouponAmount())));
                helper.getView(R.id.ll_labelc).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_labelc).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_price, String.format("%s", Utils.cent2Y(item.getRealPrice())));
            // The market price is drawn struck through. setFlags replaces every paint flag, which
            // is why anti-aliasing is turned back on right after it.
            helper.setText(R.id.tv_market_price, "￥" + Utils.cent2Y(item.getOriPrice()));
            ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setAntiAlias(true);
            // Cleared on every bind so a recycled row shows no leftover merchant text.
            helper.setText(R.id.tv_merchant, "");
            helper.setText(R.id.tv_view, String.format("销量 %s", Utils.roundOne(item.getVolumn())));

            // The image request is skipped while the host activity is finishing, so Glide is not
            // started for an activity that is being closed.
            if (!((Activity) mContext).isFinishing())
                Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.riv_pic));
            // The two leading spaces are needed: the image span covers the first character, and
            // the second leaves a gap before the title.
            SpannableString name = new SpannableString("  " + item.getTitle());
            Drawable drawable = null;
            switch (EnumUtil.getMallEnumByCode(type)) {
                case VIP:
                    drawable = getResources().getDrawable(R.drawable.ic_vipmall);
                    break;
                case PDD:
                    drawable = getResources().getDrawable(R.drawable.ic_pdd);
                    break;
                case JD:
                    drawable = getResources().getDrawable(R.drawable.ic_jd);
                    break;
            }
            if (drawable != null) {
                // ImageSpan-based spans draw the drawable at its bounds, so the badge is given a
                // 14dp square here; without bounds it would draw with zero size.
                drawable.setBounds(0, 0, Utils.dip2px(getActivity(), 14), Utils.dip2px(getActivity(), 14));
                CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
                name.setSpan(span, 0, 1, 1);
                tvName.setLetterSpacing(0.04f);
                tvName.setText(name);
            } else {
                tvName.setText(item.getTitle());
            }
        }
    }
}
