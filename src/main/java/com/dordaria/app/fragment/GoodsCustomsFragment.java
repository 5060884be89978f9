/*
 * Shows a scrolling list of goods under a banner header, with pull-to-refresh and load-more, for
 * one category. refresh() and loadMore() only send requests to the goods manager; the results come
 * back as GoodsEvent and BannerEvent on the main thread and are applied in the two onDataSynEvent
 * handlers. Paging uses the last shown item's id as a cursor, and 0 means the first page. When
 * categoryId is 0 at view creation, a background scheduler checks for items newer than `first` and
 * shows an update bar with the count. setCategory must run before onCreateView, and initData
 * builds the adapter that every later step uses.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.activity.WebUrlActivity;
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
import com.sdk.bean.resource.Goods;
import com.sdk.bean.system.Banner;
import com.sdk.event.resource.BannerEvent;
import com.sdk.event.resource.GoodsEvent;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.stx.xhb.androidx.XBanner;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsCustomsFragment extends BaseFragment {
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
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort_content)
    LinearLayout llSortContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;

    Unbinder unbinder;
    private BaseQuickAdapter mAdapter;

    /**
     * Category of this list: it is sent with every goods request, compared with event.getTab() to
     * accept results, and passed as the "tab" extra on item clicks.
     */
    private long categoryId;

    /**
     * Taken from the list header in initData and filled in by initBanner.
     */
    private XBanner banner;

    public static GoodsCustomsFragment newInstance() {
        return new GoodsCustomsFragment();
    }

    /**
     * Only stores the id, so it must be called before onCreateView, where a value of 0 decides
     * whether the periodic check starts.
     */
    public void setCategory(long id) {
        categoryId = id;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_custom, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Only the category-0 list polls for new items.
        if (categoryId == 0) {
            startTask();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible, the banner and first page are reloaded. This can
        // happen before the views are bound, which is why refresh() checks llUpdate for null.
        if (isVisibleToUser) {
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the scheduled check so it no longer fires after the views are unbound; the null
        // check allows for fragments that never started it.
        if (counterService != null) {
            counterService.shutdownNow();
            counterService = null;
        }
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initData() {
        // Built here, in onViewCreated, so that loadMore and setData, which read mAdapter, only
        // work after this runs.
        mAdapter = new ResourceAdapter(R.layout.item_resource_grid);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Goods goods = (Goods) adapter.getItem(position);
                long id = goods.getId();
                // Opens product detail with the clicked item's id and this fragment's category as
                // "tab".
                ARouter.getInstance().build("/activity/ProductDetailA")
                        .withLong("tab", categoryId)
                        .withLong("id", goods.getId())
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
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });


        // The header is inflated against the list's parent for layout params but not attached; it
        // is added as an adapter header, so the banner scrolls with the list.
        View headerView = getLayoutInflater().inflate(R.layout.goods_header, (ViewGroup) rvList.getParent(), false);
        banner = headerView.findViewById(R.id.banner);
        mAdapter.addHeaderView(headerView);
    }

    /**
     * Id of the first item of the latest first page. It is volatile because the scheduler thread
     * reads it in counterTask, while the main thread writes it.
     */
    private volatile long first = 0;
    /**
     * Paging cursor sent to goods(): 0 asks for the first page, otherwise the id of the last item
     * already shown.
     */
    private long last = 0;
    /**
     * Never changed in this class, so every request sends 0.
     */
    private int mid = 0;

    /**
     * Hides the update bar, resets the cursor to 0 and asks for the banner and the first page; the
     * list changes only when the events arrive.
     */
    private void refresh() {
        if (llUpdate != null) {
            llUpdate.setVisibility(View.GONE);
        }
        last = 0;
        getService().getGoodsManager().banner();
        getService().getGoodsManager().goods(mid, categoryId, last);
    }

    /**
     * Uses the last loaded item's id as the cursor. For example, shown ids 50, 42, 37 give last =
     * 37. If the list is empty, last keeps its value, which is 0 after a refresh.
     */
    private void loadMore() {
        List<Goods> list = mAdapter.getData();
        if (!CollectionUtil.isEmpty(list)) {
            last = list.get(list.size() - 1).getId();
        }
        getService().getGoodsManager().goods(mid, categoryId, last);
    }

    /**
     * A refresh replaces the whole list, even with null or empty data; a later page is appended
     * only when it has items.
     */
    private void setData(boolean isRefresh, @Nullable List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GoodsEvent event) {
        // The dialog is dismissed before the isActive check, so an inactive fragment still clears
        // it.
        disProgressDialog();
        if (!isActive)
            return;

        // Both spinners stop on every GoodsEvent, including events for other tabs and check
        // results.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:
                // Every instance receives every GoodsEvent, so only results tagged with this
                // category are applied.
                if (categoryId == event.getTab()) {
                    // A cursor of 0 in the event marks a first-page result, which replaces the
                    // list and toggles the empty view.
                    if (event.getLast() == 0) {
                        if (event.getList() == null || CollectionUtil.isEmpty(event.getList())) {
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            tvNodata.setText(getResources().getText(R.string.nodata));
                        } else {
                            refreshLayout.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                            // Records the newest id so the periodic check can ask for anything
                            // newer.
                            first = event.getList().get(0).getId();
                        }
                        setData(true, event.getList());
                    } else {
                        setData(false, event.getList());
                    }
                }
                break;
            case FETCH_LIST_FAILED:
                if (categoryId == event.getTab()) {
                    showToast(event.getMsg());
                }
                break;
            // Check results are not filtered by tab. A count of 3, for example, shows the bar with
            // 3 put into the message, while 0 leaves the bar as it was.
            case FETCH_CHECK_SUCCESS:
                long count = event.getCount();
                if (count > 0) {
                    llUpdate.setVisibility(View.VISIBLE);
                    tvUpdate.setText(String.format("又更新了%s条新优惠", String.valueOf(count)));
                }
                break;
        }
    }

    @OnClick({R.id.ll_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_update:
                // Hides the bar, starts the refresh animation and reloads from the first page.
                llUpdate.setVisibility(View.GONE);
                refreshLayout.autoRefresh();
                refresh();
                break;
        }
    }

    /**
     * Binds each Goods into an item_resource_grid row: tags, commission, price, time, views,
     * picture and a mall icon before the name.
     */
    class ResourceAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

        public ResourceAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Goods item) {
            helper.setText(R.id.tv_merchant, item.getMerchant_name());
            // No tags hides both labels; one tag shows only label a; two or more show the first
            // two.
            if (!CollectionUtil.isEmpty(item.getTags())) {
                if (item.getTags().size() == 1) {
                    helper.setText(R.id.tv_labela, item.getTags().get(0));
                    helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_labelb).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_labela, item.getTags().get(0));
                    helper.setText(R.id.tv_labelb, item.getTags().get(1));
                    helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_labelb).setVisibility(View.VISIBLE);
                }
            } else {
                helper.getView(R.id.ll_labela).setVisibility(View.GONE);
                helper.getView(R.id.ll_labelb).setVisibility(View.GONE);
            }

            // Commission is shown only when positive, converted by Utils.cent2Y and prefixed with
            // ¥.
            if (item.getOwn_commission() > 0) {
                helper.setText(R.id.tv_labelc, String.format("¥%s", Utils.cent2Y(item.getOwn_commission())));
                helper.getView(R.id.ll_labelc).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_labelc).setVisibility(View.GONE);
            }

            helper.setText(R.id.tv_price, item.getProd_price_txt());
            helper.setText(R.id.tv_time, item.getUpdate_time_dis());
            helper.setText(R.id.tv_view, String.valueOf(item.getPv()));

            // mContext must be an Activity here; the picture load is skipped once it is finishing.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getProd_pic()).into((ImageView) helper.getView(R.id.riv_pic));
            }

            TextView textView = helper.getView(R.id.tv_name);
            // The first of the two leading spaces is replaced by the icon span (range 0 to 1); the
            // second stays as a gap before the name.
            SpannableString builder = new SpannableString("  " + item.getProd_name());
            final Drawable d;
            // The shop id chooses the mall icon. An unknown mall gets the plain name, without the
            // leading spaces.
            switch (EnumUtil.getMallEnumByCode(item.getShop_id())) {
                case JD:
                    d = getResources().getDrawable(R.drawable.ic_jd);
                    break;
                case PDD:
                    d = getResources().getDrawable(R.drawable.ic_pdd);
                    break;
                case TAOBAO:
                    d = getResources().getDrawable(R.drawable.ic_tm);
                    break;
                case VIP:
                    d = getResources().getDrawable(R.drawable.ic_vipmall);
                    break;
                case SUNING:
                    d = getResources().getDrawable(R.drawable.ic_suning);
                    break;
                default:
                    d = null;
                    break;
            }
            if (d == null) {
                textView.setText(item.getProd_name());
            } else {
                // An ImageSpan needs drawable bounds to be drawn; here they are a 14dp square.
                d.setBounds(0, 0, Utils.dip2px(getActivity(), 14), Utils.dip2px(getActivity(), 14));
                ImageSpan imageSpan = new CenterAlignImageSpan(d);
                builder.setSpan(imageSpan, 0, 1, ImageSpan.ALIGN_BASELINE);
                textView.setLineSpacing(12, 1);
                textView.setText(builder);
            }
        }
    }

    private Runnable counterTask;
    private ScheduledExecutorService counterService;

    /**
     * The task runs on the scheduler thread and skips the check while first is 0, that is, until a
     * non-empty first page has arrived.
     */
    private void startTask() {
        counterTask = new Runnable() {
            @Override
            public void run() {
                if (first > 0)
                    getService().getGoodsManager().check(first);
            }
        };
        // check for new items after 90 seconds, then every 30 seconds
        counterService = Executors.newSingleThreadScheduledExecutor();
        counterService.scheduleAtFixedRate(counterTask, 90, 30, TimeUnit.SECONDS);
    }

    /**
     * Runs on each successful banner event. Clicks open product detail for PRODUCT targets and a
     * web page for WEB targets; other target types do nothing.
     */
    private void initBanner(List<Banner> banners) {
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Banner banner1 = (Banner) model;
                if (banner1.getTargetObjType() == com.sdk.type.Banner.PRODUCT.getId()) {
                    ARouter.getInstance().build("/activity/ProductDetailA")
                            .withLong("id", banner1.getTargetObjId())
                            .navigation();
                } else if (banner1.getTargetObjType() == com.sdk.type.Banner.WEB.getId()) {
                    WebUrlActivity.invoke(mContext, banner1.getTargetObjUrl(), "");
                }
            }
        });

        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Banner banner1 = (Banner) model;
                Glide.with(getActivity())
                        .load(banner1.getBannerImage())
                        .into((RadiusImageView) view);
            }
        });
        // Each page inflates layout_radius_imageview, whose root view loadBanner casts to
        // RadiusImageView.
        banner.setBannerData(R.layout.layout_radius_imageview, banners);

        //设置页面滚动监听
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Banner events are not filtered by tab. An empty result keeps the current banner; a failure
     * shows its message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BannerEvent event) {
        if (!isActive)
            return;
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                if (!CollectionUtil.isEmpty(event.getBanner())) {
                    initBanner(event.getBanner());
                }
                break;
            case FETCH_DATA_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        // Light status bar text on the main color.
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.main_color).init();
    }
}
