/*
 * Shows a paged, sortable list of product search results for one mall, with filters for
 * coupon-only and platform-owned items. Each search goes through search3d on the goods manager.
 * That call carries the current mall id, keyword, sort code, filters, page and page size. The
 * result comes back as a SearchEvent on the main thread: page 1 replaces the list and later pages
 * are appended. The mall id must be set through setTabId before onCreate, because
 * onActivityCreated uses it to pick which filter controls appear. initData runs from onViewCreated
 * and wires the list and listeners. After that, every sort click, checkbox change or matching
 * GO_SEARCH event restarts the search at page 1.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dordaria.app.widget.RecyclerViewNoBugLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.Search;
import com.sdk.event.resource.SearchEvent;
import com.sdk.type.Mall;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses inherited helpers that are not declared here: getService, showToast, disProgressDialog and
 * the isActive flag.
 */
public class SearchFragment extends BaseFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * view fields below are usable only between those two calls.
     */
    Unbinder unbinder;
    /**
     * This and the following annotated fields are injected by ButterKnife from fragment_search and
     * are cleared again by unbind.
     */
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_commision)
    LinearLayout llCommision;
    @BindView(R.id.ll_commision_rate)
    LinearLayout llCommisionRate;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;

    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.cb_coupon)
    CheckBox cbCoupon;

    @BindView(R.id.cb_usertype)
    CheckBox cbUsertype;

    @BindView(R.id.tv_commision_rate)
    TextView tvCommisionRate;
    @BindView(R.id.tv_commision)
    TextView tvCommision;


    @BindView(R.id.ll_default)
    LinearLayout llDefault;

    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price_arrow)
    ImageView ivPriceArrow;
    @BindView(R.id.ll_direct)
    LinearLayout llDirect;
    /**
     * Hidden for PDD and VIP in onActivityCreated; other malls leave it at its layout default.
     */
    @BindView(R.id.ll_middle)
    LinearLayout llMiddle;
    /**
     * Mall whose results this tab shows; compared with GO_SEARCH event ids and with a lone
     * result's mall id before opening its detail page.
     */
    private int mallId;
    /**
     * Created in initData, so setData must not run before onViewCreated.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * One-based page of the most recent request: refresh resets it to 1, loadMore increments it,
     * and a failure above page 1 steps it back.
     */
    private int curPage = 1;
    private int pageSize = 10;

    /**
     * Search keyword sent with every request; stays empty until a GO_SEARCH event supplies one.
     */
    private String text = "";

    private static final String[] sortMenu = {"综合排序", "佣金从高到低"};
    private static final String[] priceMenu = {"价格从高到低", "价格从低到高"};
    private static final String[] salesMenu = {"销量"};


    private int orderBy = 1;//搜索的排序方式：1:默认排序，2:佣金比例，3:佣金，4:销量，5/6:价格
    private boolean quan = false;//仅查询领券商品
    private int userType = 0;//0:所有商品（默认），1:天猫/自营商品

    /**
     * Window position of tvSort, filled in after its first layout pass; y starts at 80 until that
     * pass runs.
     */
    private int y = 80;
    private int x;


    /**
     * Attaches an empty argument Bundle so that setTabId, which writes the mall id into it, has a
     * Bundle to write to.
     */
    public static SearchFragment newInstance(int mallId) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the field at once and also copies the id into the arguments, so onCreate can read it
     * back when the fragment is recreated.
     */
    public void setTabId(int mallId) {
        this.mallId = mallId;
        if (getArguments() != null) {
            getArguments().putInt("mallId", mallId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key check keeps the current field value when no mall id was stored.
        if (getArguments() != null && getArguments().containsKey("mallId")) {
            mallId = getArguments().getInt("mallId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SearchEvent event) {
        // The progress dialog is dismissed before the isActive check, so it closes even when the
        // event is then ignored.
        disProgressDialog();
        if (!isActive) {
            return;
        }
        // The views are null after onDestroyView has unbound them, so both finish calls are
        // guarded.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        switch (event.getEvent()) {
            case FETCH_SEARCH_SUCCESS:
                // Page 1 is a fresh search: a null or empty result swaps the list for the no-data
                // panel, and anything else replaces the adapter's contents.
                if (event.getPage() == 1) {
                    if (event.getSearch() == null || CollectionUtil.isEmpty(event.getSearch().getElements())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        tvNodata.setText("没有找到你想要的商品");
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);

                        setData(true, event.getSearch().getElements());
                        // 只有一个本商城结果时直接进入详情页
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs 500 ms after the list is filled, and only when there is
                                // exactly one result and it belongs to this tab's mall. It opens
                                // that item's detail page with the same extras as a tap on the
                                // item.
                                if (event.getSearch().getElements().size() == 1 && mallId == ((Search.ElementsBean) event.getSearch().getElements().get(0)).getMallId()) {
                                    Search.ElementsBean item = (Search.ElementsBean) event.getSearch().getElements().get(0);
                                    ARouter.getInstance().build("/activity/ProductDetail3DA")
                                            .withInt("mallId", item.getMallId())
                                            .withString("shopId", item.getShopId())
                                            .withString("id", item.getItemId())
                                            .withSerializable("goods3d", item)
                                            .navigation();
                                }
                            }
                        }, 500);

                    }

                } else {
                    // A null search result is passed as null; setData treats that as size 0 and
                    // appends nothing.
                    setData(false, event.getSearch() == null ? null : event.getSearch().getElements());
                }
                break;
            case FETCH_SEARCH_FAILED:
                // Undoes loadMore's increment so the next load-more asks for the same page again.
                // For example, a failed request for page 3 leaves curPage at 2, and the next
                // scroll requests 3. Page 1 is never decremented.
                if (curPage > 1) {
                    curPage--;
                }
                showToast(event.getMsg());
                break;
            case GO_SEARCH:
                // Every tab stores the new keyword, but only the tab whose mallId equals the event
                // id searches now. The others use the keyword on their next refresh.
                text = event.getText();
                if (mallId == event.getId()) {
                    mallId = event.getId();
                    refresh();
                }
                break;
        }
    }

    /**
     * When isRefresh is true the adapter data is replaced outright, even with null. Otherwise only
     * a non-empty list is appended, so an empty later page leaves the list unchanged.
     */
    private void setData(boolean isRefresh, List data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView's caller chain because the ButterKnife fields are
        // bound by this point.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so a later event does not touch a destroyed layout.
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

        // Shows or hides filter controls per mall. For example, TAOBAO keeps the commission-rate
        // sort but hides the absolute-commission sort, and VIP hides every commission, coupon and
        // direct-sale control. Mall codes not listed keep the layout defaults.
        switch (EnumUtil.getMallEnumByCode(mallId)) {
            case TAOBAO:
                llCommisionRate.setVisibility(View.VISIBLE);
                llCommision.setVisibility(View.GONE);
                llCoupon.setVisibility(View.VISIBLE);
                llDirect.setVisibility(View.VISIBLE);
                // The leading spaces pad the label away from the checkbox glyph; checking it sets
                // userType to 1.
                cbUsertype.setText("    只看天猫");
                break;
            case JD:
                llCommisionRate.setVisibility(View.VISIBLE);
                llCommision.setVisibility(View.VISIBLE);
                llCoupon.setVisibility(View.VISIBLE);
                llDirect.setVisibility(View.VISIBLE);
                cbUsertype.setText("    只看京东自营");
                break;
            case PDD:
                llCommisionRate.setVisibility(View.VISIBLE);
                llCommision.setVisibility(View.VISIBLE);
                llCoupon.setVisibility(View.VISIBLE);
                llDirect.setVisibility(View.GONE);
                llMiddle.setVisibility(View.GONE);
                break;
            case SUNING:
                llCommisionRate.setVisibility(View.VISIBLE);
                llCommision.setVisibility(View.VISIBLE);
                llCoupon.setVisibility(View.GONE);
                llDirect.setVisibility(View.VISIBLE);
                cbUsertype.setText("    只看苏宁自营");
                break;
            case VIP:
                llCommisionRate.setVisibility(View.GONE);
                llCommision.setVisibility(View.GONE);
                llCoupon.setVisibility(View.GONE);
                llDirect.setVisibility(View.GONE);
                llMiddle.setVisibility(View.GONE);

                break;
        }


    }

    public void initData() {
        // The adapter starts empty and is filled only through setData when search events arrive.
        mAdapter = new SearchFragment.CustomerAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail page via the ARouter path, passing mall, shop and item ids plus
                // the whole item as a Serializable.
                Search.ElementsBean item = (Search.ElementsBean) adapter.getItem(position);
                ARouter.getInstance().build("/activity/ProductDetail3DA")
                        .withInt("mallId", item.getMallId())
                        .withString("shopId", item.getShopId())
                        .withString("id", item.getItemId())
                        .withSerializable("goods3d", item)
                        .navigation();


            }
        });


        // Scrolling past the last item requests the next page through loadMore.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        rvList.setAdapter(mAdapter);

        // Lets the layout fire load-more automatically on reaching the end instead of waiting for
        // a pull-up gesture.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        llSort.setVisibility(View.VISIBLE);


        // One-shot listener: it removes itself during the first layout pass, so x and y record
        // tvSort's window position from that pass only.
        tvSort.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                tvSort.getLocationInWindow(location);
                tvSort.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                x = location[0];
                y = location[1];
            }
        });

        // Toggling the coupon filter flips quan and restarts the search from page 1.
        cbCoupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    quan = true;
                } else {
                    quan = false;
                }
                refresh();
            }
        });

        // Checked maps to userType 1 and unchecked to 0; either change restarts from page 1.
        cbUsertype.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    userType = 1;
                } else {
                    userType = 0;
                }
                refresh();
            }
        });

    }


    /**
     * Sends a page-1 request with the current filters. The response later arrives in
     * onDataSynEvent with page 1 and replaces the list.
     */
    private void refresh() {
        curPage = 1;
        getService().getGoodsManager().search3d(
                mallId, text, orderBy, quan, userType, curPage, pageSize);
    }

    /**
     * The page number is advanced before the request is sent. refresh() resets it, and a failed
     * request steps it back.
     */
    private void loadMore() {
        curPage++;
        // Sends the same keyword, sort and filters as refresh, so an appended page continues the
        // current ordering.
        getService().getGoodsManager().search3d(
                mallId, text, orderBy, quan, userType, curPage, pageSize);
    }


    /**
     * Each sort header sets its orderBy code, colours its own label with main_color and the other
     * labels with text_dark, and then restarts the search. Non-price headers also reset the price
     * arrow to its neutral icon.
     */
    @OnClick({R.id.ll_default, R.id.ll_commision, R.id.ll_commision_rate,
            R.id.ll_price, R.id.ll_sales})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_commision) {
            orderBy = 3;
            tvCommision.setTextColor(getResources().getColor(R.color.main_color));
            tvCommisionRate.setTextColor(getResources().getColor(R.color.text_dark));
            tvSort.setTextColor(getResources().getColor(R.color.text_dark));
            tvSales.setTextColor(getResources().getColor(R.color.text_dark));
            tvPrice.setTextColor(getResources().getColor(R.color.text_dark));

            ivPriceArrow.setImageResource(R.drawable.icon_up_button);

            refresh();
        } else if (view.getId() == R.id.ll_commision_rate) {
            orderBy = 2;
            tvCommisionRate.setTextColor(getResources().getColor(R.color.main_color));
            tvCommision.setTextColor(getResources().getColor(R.color.text_dark));
            tvSort.setTextColor(getResources().getColor(R.color.text_dark));
            tvSales.setTextColor(getResources().getColor(R.color.text_dark));
            tvPrice.setTextColor(getResources().getColor(R.color.text_dark));
            ivPriceArrow.setImageResource(R.drawable.icon_up_button);

            refresh();
        } else if (view.getId() == R.id.ll_default) {
            orderBy = 1;
            tvSort.setTextColor(getResources().getColor(R.color.main_color));
            tvCommision.setTextColor(getResources().getColor(R.color.text_dark));
            tvCommisionRate.setTextColor(getResources().getColor(R.color.text_dark));
            tvSales.setTextColor(getResources().getColor(R.color.text_dark));
            tvPrice.setTextColor(getResources().getColor(R.color.text_dark));
            ivPriceArrow.setImageResource(R.drawable.icon_up_button);

            refresh();
        } else if (view.getId() == R.id.ll_price) {
            // This provisional arrow icon is overwritten by the direction branch below.
            ivPriceArrow.setImageResource(R.drawable.up);

            tvSort.setTextColor(getResources().getColor(R.color.text_dark));
            tvSales.setTextColor(getResources().getColor(R.color.text_dark));
            tvPrice.setTextColor(getResources().getColor(R.color.main_color));
            tvCommision.setTextColor(getResources().getColor(R.color.text_dark));
            tvCommisionRate.setTextColor(getResources().getColor(R.color.text_dark));

            //已是价格排序时切换方向，否则从6开始
            if (orderBy == 5 || orderBy == 6) {
                // Worked sequence: from any non-price sort, the first price tap gives orderBy 6
                // with the up arrow, the second gives 5 with the open arrow, and the third returns
                // to 6.
                if (orderBy == 5) {
                    orderBy = 6;
                    ivPriceArrow.setImageResource(R.drawable.up);
                } else if (orderBy == 6) {
                    orderBy = 5;
                    ivPriceArrow.setImageResource(R.drawable.open);
                }
            } else {
                orderBy = 6;
                ivPriceArrow.setImageResource(R.drawable.up);
            }
            refresh();

        } else if (view.getId() == R.id.ll_sales) {
            //销量
            orderBy = 4;

            tvSort.setTextColor(getResources().getColor(R.color.text_dark));
            tvSales.setTextColor(getResources().getColor(R.color.main_color));
            tvPrice.setTextColor(getResources().getColor(R.color.text_dark));
            tvCommision.setTextColor(getResources().getColor(R.color.text_dark));
            tvCommisionRate.setTextColor(getResources().getColor(R.color.text_dark));

            ivPriceArrow.setImageResource(R.drawable.icon_up_button);

            refresh();
        }
    }


    /**
     * Binds each Search.ElementsBean into item_product_list; it is created with no data, and
     * setData fills it later.
     */
    class CustomerAdapter extends BaseQuickAdapter<Search.ElementsBean, BaseViewHolder> {

        public CustomerAdapter() {
            super(R.layout.item_product_list, null);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Search.ElementsBean child) {
            if (child != null) {
                baseViewHolder.getView(R.id.tv_view_icon).setVisibility(View.GONE);
                // The coupon badge appears only for a positive amount, converted with Utils.cent2Y
                // before formatting.
                if (child.getCouponAmount() > 0l) {
                    baseViewHolder.setText(R.id.tv_labelc, String.format("￥%s元", Utils.cent2Y(child.getCouponAmount()) + ""));
                    baseViewHolder.getView(R.id.ll_labelc).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(R.id.ll_labelc).setVisibility(View.GONE);
                }

                // The commission badge follows the same rule: it is shown only when the value is
                // above zero.
                if (child.getCommission() > 0l) {
                    baseViewHolder.setText(R.id.tv_labela, String.format("返￥%s", Utils.cent2Y(child.getCommission()) + ""));
                    baseViewHolder.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(R.id.ll_labela).setVisibility(View.GONE);
                }
                baseViewHolder.setText(R.id.tv_price, String.format("￥%s", Utils.cent2Y(child.getRealPrice())));
                // The original price is drawn struck through. setFlags replaces every paint flag,
                // so anti-aliasing has to be switched back on right afterwards.
                baseViewHolder.setText(R.id.tv_market_price, "￥" + Utils.cent2Y(child.getOriPrice()) + "");
                ((TextView) baseViewHolder.getView(R.id.tv_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) baseViewHolder.getView(R.id.tv_market_price)).getPaint().setAntiAlias(true);
                baseViewHolder.setText(R.id.tv_merchant, child.getSellerNick());

                // VIP items hide the sales line; all other malls show the volume rounded by
                // Utils.roundOne.
                if (child.getMallId() == Mall.VIP.getId()) {
                    baseViewHolder.getView(R.id.tv_view).setVisibility(View.GONE);//唯品会不显示销量
                } else {
                    baseViewHolder.getView(R.id.tv_view).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tv_view, String.format("销量 %s", Utils.roundOne(child.getVolumn())));
                }

                // mContext is cast to Activity, and the image load is skipped once that activity
                // is finishing.
                if (!((Activity) mContext).isFinishing()) {
                    Glide.with(mContext).load(child.getImg()).into((ImageView) baseViewHolder.getView(R.id.riv_pic));
                }

                //多类型商品设置ImageSpan
                TextView tv_name = baseViewHolder.getView(R.id.tv_name);
                // The first space is replaced by the mall icon span and the second separates the
                // icon from the title.
                SpannableString mSpannableString = new SpannableString("  " + child.getTitle());
                Drawable drawable = null;
                // Reset for every bind because views are recycled; without it, a self-operated
                // badge from an earlier item could remain.
                baseViewHolder.getView(R.id.ll_self).setVisibility(View.GONE);

                // TAOBAO items get a Tmall or Taobao icon depending on userType. JD and SUNING
                // items show the self-operated badge when userType is 1. All other malls show
                // neither.
                switch (EnumUtil.getMallEnumByCode(child.getMallId())) {
                    case TAOBAO://淘宝根据用户类型显示图标
                        if (child.getUserType() == 1) {
                            //天猫
                            drawable = getResources().getDrawable(R.drawable.ic_tm);
                        } else {
                            //淘宝
                            drawable = getResources().getDrawable(R.drawable.ic_taobao);
                        }
                        break;
                    case JD:
                    case SUNING:
                        if (child.getUserType() == 1) {
                            //自营
                            baseViewHolder.getView(R.id.ll_self).setVisibility(View.VISIBLE);
                        } else {
                            baseViewHolder.getView(R.id.ll_self).setVisibility(View.GONE);
                        }
                        break;
                    default:
                        baseViewHolder.getView(R.id.ll_self).setVisibility(View.GONE);
                        break;
                }
                // Without an icon the title is set as-is, without the two padding spaces.
                if (drawable == null) {
                    tv_name.setText(child.getTitle());
                } else {
                    // Gives the icon a 14 dp square so it sits at text size inside the span.
                    drawable.setBounds(0, 0, Utils.dip2px(getActivity(), 14), Utils.dip2px(getActivity(), 14));
                    CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
                    // The span covers only the first padding character, leaving the title text
                    // untouched.
                    mSpannableString.setSpan(span, 0, 1, 1);
                    // Adds 12 px of extra line spacing. This happens only when an icon is shown,
                    // so recycled views keep whatever spacing they were last given.
                    tv_name.setLineSpacing(12.0F, (float) 1.0);
                    tv_name.setText(mSpannableString);
                }
            }
        }
    }


}
