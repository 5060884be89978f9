/*
 * Shows one category's goods as a two-column grid that pages through results and can be re-sorted.
 * refresh and loadMore only send a request for page curPage through the service's goods manager.
 * The list changes later, when a GoodsEvent arrives on the main thread and onDataSynEvent checks
 * its tab against categoryId and its page against 1, then replaces or appends adapter data. The
 * four sort headers set the sort code, recolour their labels and arrows, and refresh from page
 * one. A RefreshEvent of type HOME_CHANGE scrolls the grid back to the top.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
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
import com.sdk.event.resource.GoodsEvent;
import com.sdk.event.system.RefreshEvent;
import com.sdk.type.Mall;
import com.sdk.utils.CollectionUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Works with data pushed in by event bus callbacks rather than returned from calls, so every
 * request method returns before its result is shown.
 */
public class GoodsCategoryListFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.itv_nodata)
    com.ui.widget.IconFontTextView itvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.itv_price_arrow_up)
    com.ui.widget.IconFontTextView itvPriceArrowUp;
    @BindView(R.id.itv_price_arrow_down)
    com.ui.widget.IconFontTextView itvPriceArrowDown;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.itv_sales_arrow_up)
    com.ui.widget.IconFontTextView itvSalesArrowUp;
    @BindView(R.id.itv_sales_arrow_down)
    com.ui.widget.IconFontTextView itvSalesArrowDown;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_commision)
    TextView tvCommision;
    @BindView(R.id.itv_commision_arrow_up)
    com.ui.widget.IconFontTextView itvCommisionArrowUp;
    @BindView(R.id.itv_commision_arrow_down)
    com.ui.widget.IconFontTextView itvCommisionArrowDown;
    @BindView(R.id.ll_commision)
    LinearLayout llCommision;
    Unbinder unbinder;
    private long categoryId;
    /**
     * Sent to the server unchanged. Price clicks toggle it between 1 and 2, sales between 3 and 4,
     * commission between 5 and 6, and the default header resets it to 0.
     */
    private int sort = 0;//0.综合1.价格2.价格3.销量4.销量5.返利6.返利
    /**
     * Page of the last request, starting at 1. refresh resets it, loadMore advances it before
     * sending, and a failed load-more of that same page steps it back so the next attempt asks for
     * it again.
     */
    private int curPage = 1;
    /**
     * Fixed page size sent with every request; nothing here changes it.
     */
    private int pageSize = 10;


    private TableLayout tl_category;
    private BaseQuickAdapter mAdapter;

    /**
     * The first resume always fetches; later resumes fetch only when the list holds nothing.
     */
    boolean isFirstLoad = true;

    public static GoodsCategoryListFragment newInstance() {
        return new GoodsCategoryListFragment();
    }

    /**
     * categoryId is also kept in the arguments, so a recreated page gets it back. Set it before the
     * first resume, because that refresh and the tab filter both read it.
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
        // Without arguments, categoryId keeps its field value, which is 0 unless setCategory
        // already ran.
        if (getArguments() != null) {
            categoryId = getArguments().getLong("categoryId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_list, container, false);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: after leaving and returning to the page, a list that loaded items is kept as
        // is, while one that came back empty asks for page 1 again.
        if (isFirstLoad) {
            isFirstLoad = false;
            refresh();
        } else if (mAdapter == null || CollectionUtil.isEmpty(mAdapter.getData())) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, matching that call one to one.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initData() {
        // Starts with no data; items arrive only through setData when a success event comes in.
        mAdapter = new ResourceAdapter(R.layout.item_resource_grid);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail route with a fixed mall id, the goods' id string under "id" and
                // its numeric id under "hid".
                Goods goods = (Goods) adapter.getItem(position);
                ARouter.getInstance().build("/activity/ProductDetail3DA").withInt("mallId", Mall.TAOBAO.getId()).withString("id", goods.getGoods_id()).withLong("hid", goods.getId()).navigation();
            }
        });
        // With auto load-more enabled, scrolling near the end calls loadMore without a pull.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        refreshLayout.setEnableAutoLoadMore(true);
        // Two columns, matching the half-width square pictures that convert sizes.
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    private void refresh() {
        this.curPage = 1;
        // The result comes back asynchronously as a GoodsEvent; nothing here touches the list or
        // the spinners.
        getService().getGoodsManager().homeGoods(categoryId, curPage, pageSize, sort);
    }

    private void loadMore() {
        // Example: after page 1 has loaded, this asks for page 2 with the same category and sort.
        this.curPage++;
        getService().getGoodsManager().homeGoods(categoryId, curPage, pageSize, sort);
    }

    /**
     * Binds one Goods into an item_resource_grid row; it reads the fragment's activity and
     * resources, so it only works while the fragment is attached.
     */
    class ResourceAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

        public ResourceAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Goods item) {
            helper.getView(R.id.rl_bottom).setVisibility(View.GONE);
            // The picture is square at half of the display width minus 60dp. Example: if dip2px
            // gives 180 for 60dp on a 1080-pixel display, width is 900 and each picture is 450 by
            // 450.
            int width = Utils.getDisplayWidth(getActivity()) - Utils.dip2px(mContext, 60);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width / 2, width / 2);
            helper.getView(R.id.riv_pic).setLayoutParams(layoutParams2);
            // The seller nickname wins; the merchant name is used only when the nickname is null
            // or empty.
            if (TextUtils.isEmpty(item.getSellerNick())) {
                helper.setText(R.id.tv_merchant, item.getMerchant_name());
            } else {
                helper.setText(R.id.tv_merchant, item.getSellerNick());
            }
            // The commission label shows only for a positive amount; zero or negative hides it, so
            // recycled rows don't keep an old label.
            if (item.getOwn_commission() > 0) {
                helper.setText(R.id.tv_labela, String.format("返￥%s", Utils.cent2Y(item.getOwn_commission())));
                helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_labela).setVisibility(View.GONE);
            }
            // The coupon label follows the same rule: shown for a positive amount and hidden
            // otherwise, so reused views are reset.
            if (item.getCoupon_amount() > 0) {
                helper.setText(R.id.tv_labelc, String.format("￥%s", Utils.cent2Y(item.getCoupon_amount())));
                helper.getView(R.id.ll_labelc).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_labelc).setVisibility(View.GONE);
            }
            TextView tvPrice = ((TextView) helper.getView(R.id.tv_price));
            tvPrice.setTextColor(getResources().getColor(R.color.main_color));
            // The sale price is shown without a currency sign, while the market price below gets
            // one and is struck through.
            helper.setText(R.id.tv_price, "" + Utils.cent2Y(item.getDiscounted_price()));
            helper.setText(R.id.tv_market_price, "￥" + Utils.cent2Y(item.getProd_price()));
            //中划线
            ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setAntiAlias(true);//抗锯齿
            helper.setText(R.id.tv_view, String.valueOf(item.getPv()));
            // The image load is skipped once the activity is finishing. The cast requires the
            // adapter's context to be an Activity.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getProd_pic()).into((ImageView) helper.getView(R.id.riv_pic));
            }
            TextView tv_name = helper.getView(R.id.tv_name);
            // The first of the two leading spaces is replaced by the badge span, and the second
            // leaves a gap between the badge and the name.
            SpannableString sp = new SpannableString("  " + item.getProd_name());
            Drawable drawable = null;
            // userType 1 selects one badge, and any other value, including 0, selects the other.
            if (item.getUserType() == 1) {
                drawable = getResources().getDrawable(R.drawable.ic_tm);
            } else {
                drawable = getResources().getDrawable(R.drawable.ic_taobao);
            }
            // When no drawable is available, the plain name is shown without the padded spaces.
            if (drawable == null) {
                tv_name.setText(item.getProd_name());
            } else {
                // Bounds are required for an image span to draw; the badge is 14dp square.
                drawable.setBounds(0, 0, Utils.dip2px(getActivity(), 14), Utils.dip2px(getActivity(), 14));
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                sp.setSpan(imageSpan, 0, 1, 1);
                tv_name.setLineSpacing(12, 1.0f);
                tv_name.setText(sp);
            }
        }
    }

    /**
     * A refresh replaces the whole list with data. A later page is appended only when it has
     * items, so an empty or null later page leaves the list unchanged.
     */
    private void setData(final boolean isRefresh, final List data) {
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
    public void onDataSynEvent(GoodsEvent event) {
        // Events are ignored while isActive is false. Both spinners are stopped for every event
        // that gets through, even those for other categories or other event types.
        if (isActive) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            GoodsEvent.EventType tag = event.getEvent();
            switch (tag) {
                case FETCH_HOME_LIST_SUCCESS:
                    // Several category pages can be listening at once, so results are taken only
                    // for this tab. Example: a page with categoryId 5 ignores a success for tab 7.
                    if (categoryId == event.getTab()) {
                        // Page 1 replaces the data and decides between the grid and the no-data
                        // panel; any later page only appends.
                        if (event.getPage() == 1) {
                            // A null or empty first page hides the refresh layout and shows the
                            // no-data panel. The grid returns only after a later page-1 success
                            // that has items, such as the refresh onResume runs while the list is
                            // empty, or a sort click.
                            if (event.getList() == null || CollectionUtil.isEmpty(event.getList())) {
                                llNodata.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                                tvNodata.setText(getResources().getText(R.string.nodata));
                            } else {
                                refreshLayout.setVisibility(View.VISIBLE);
                                llNodata.setVisibility(View.GONE);
                            }
                            setData(true, event.getList());
                        } else {
                            setData(false, event.getList());
                        }
                    }
                    break;
                case FETCH_HOME_LIST_FAILED:
                    // A failure carries its page but no tab, so a failed load-more of this page is
                    // stepped back whatever the tab.
                    if (curPage > 1 && event.getPage() == curPage) {
                        curPage--;
                    }
                    // The failure toast is shown only for this category's tab.
                    if (categoryId == event.getTab()) {
                        showToast(event.getMsg());
                    }
                    break;
            }
        }
    }

    /**
     * Each header click highlights its own label, greys the other headers and their arrows, and
     * then reloads from page 1 with the new sort.
     */
    @OnClick({R.id.ll_default, R.id.ll_price, R.id.ll_sales, R.id.ll_commision})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_default:
                // Always resets to 0, even when the default sort is already selected, so the click
                // still reloads.
                sort = 0;
                tvDefault.setTextColor(getResources().getColor(R.color.main_color));
                tvPrice.setTextColor(getResources().getColor(R.color.text_dark));
                itvPriceArrowUp.setTextColor(getResources().getColor(R.color.line_gray_color));
                itvPriceArrowDown.setTextColor(getResources().getColor(R.color.line_gray_color));
                tvSales.setTextColor(getResources().getColor(R.color.text_dark));
                itvSalesArrowUp.setTextColor(getResources().getColor(R.color.line_gray_color));
                itvSalesArrowDown.setTextColor(getResources().getColor(R.color.line_gray_color));
                tvCommision.setTextColor(getResources().getColor(R.color.text_dark));
                itvCommisionArrowUp.setTextColor(getResources().getColor(R.color.line_gray_color));
                itvCommisionArrowDown.setTextColor(getResources().getColor(R.color.line_gray_color));
                refresh();
                break;
            case R.id.ll_price:
                tvPrice.setTextColor(getResources().getColor(R.color.main_color));
                // Coming from any other sort, the first price click gives 1 with the up arrow lit.
                // A second click gives 2 with the down arrow lit, and a third click gives 1 again.
                if (sort == 1) {
                    sort = 2;
                    itvPriceArrowUp.setTextColor(getResources().getColor(R.color.line_gray_color));
                    itvPriceArrowDown.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    itvPriceArrowUp.setTextColor(getResources().getColor(R.color.main_color));
                    itvPriceArrowDown.setTextColor(getResources().getColor(R.color.line_gray_color));
                    sort = 1;
                }
                tvDefault.setTextColor(getResources().getColor(R.color.text_dark));
                tvSales.setTextColor(getResources().getColor(R.color.text_dark));
                itvSalesArrowUp.setTextColor(getResources().getColor(R.color.line_gray_color));
                itvSalesArrowDown.setTextColor(getResources().getColor(R.color.line_gray_color));
                tvCommision.setTextColor(getResources().getColor(R.color.text_dark));
                itvCommisionArrowUp.setTextColor(getResources().getColor(R.color.line_gray_color));
                itvCommisionArrowDown.setTextColor(getResources().getColor(R.color.line_gray_color));
                refresh();
                break;
            case R.id.ll_sales:
                tvSales.setTextColor(getResources().getColor(R.color.main_color));
                // Sales starts the other way round. The first click gives 4 with the down arrow
                // lit, and a repeat click flips it to 3 with the up arrow lit.
                if (sort == 4) {
                    sort = 3;
                    itvSalesArrowUp.setTextColor(getResources().getColor(R.color.main_color));
                    itvSalesArrowDown.setTextColor(getResources().getColor(R.color.line_gray_color));
                } else {
                    sort = 4;
                    itvSalesArrowUp.setTextColor(getResources().getColor(R.color.line_gray_color));
                    itvSalesArrowDown.setTextColor(getResources().getColor(R.color.main_color));
                }
                tvDefault.setTextColor(getResources().getColor(R.color.text_dark));
                tvPrice.setTextColor(getResources().getColor(R.color.text_dark));
                itvPriceArrowUp.setTextColor(getResources().getColor(R.color.line_gray_color));
                itvPriceArrowDown.setTextColor(getResources().getColor(R.color.line_gray_color));
                tvCommision.setTextColor(getResources().getColor(R.color.text_dark));
                itvCommisionArrowUp.setTextColor(getResources().getColor(R.color.line_gray_color));
                itvCommisionArrowDown.setTextColor(getResources().getColor(R.color.line_gray_color));
                refresh();
                break;
            case R.id.ll_commision:
                tvCommision.setTextColor(getResources().getColor(R.color.main_color));
                // Commission works like sales. The first click gives 6 with the down arrow lit,
                // and a repeat click gives 5 with the up arrow lit.
                if (sort == 6) {
                    sort = 5;
                    itvCommisionArrowUp.setTextColor(getResources().getColor(R.color.main_color));
                    itvCommisionArrowDown.setTextColor(getResources().getColor(R.color.line_gray_color));
                } else {
                    sort = 6;
                    itvCommisionArrowUp.setTextColor(getResources().getColor(R.color.line_gray_color));
                    itvCommisionArrowDown.setTextColor(getResources().getColor(R.color.main_color));
                }
                tvDefault.setTextColor(getResources().getColor(R.color.text_dark));
                tvPrice.setTextColor(getResources().getColor(R.color.text_dark));
                itvPriceArrowUp.setTextColor(getResources().getColor(R.color.line_gray_color));
                itvPriceArrowDown.setTextColor(getResources().getColor(R.color.line_gray_color));
                tvSales.setTextColor(getResources().getColor(R.color.text_dark));
                itvSalesArrowUp.setTextColor(getResources().getColor(R.color.line_gray_color));
                itvSalesArrowDown.setTextColor(getResources().getColor(R.color.line_gray_color));
                refresh();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                //状态栏字体为亮色
                .statusBarDarkFont(false)
                //状态栏颜色，不写默认透明色
                .statusBarColor(R.color.main_color)
                .init();
    }

    /**
     * Only HOME_CHANGE is handled; every other RefreshEvent type falls through without effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RefreshEvent event) {
        if (isActive) {
            RefreshEvent.EventType tag = event.getEvent();
            switch (tag) {
                case HOME_CHANGE:
                    // refreshLayout and rvList are bound by the same ButterKnife call, so a
                    // non-null refreshLayout is taken to mean the grid view is there too.
                    if (refreshLayout != null) {
                        rvList.scrollToPosition(0);
                    }
                    break;
            }
        }
    }
}
