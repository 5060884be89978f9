/*
 * Shows a two-column grid of recommended goods that is loaded page by page through the goods
 * manager and filled from GoodsEvent replies delivered on the main thread. refresh() and
 * loadMore() only send requests, each carrying the device ID and the page held in curPage.
 * onDataSynEvent(GoodsEvent) accepts a reply only when its page equals curPage, then replaces or
 * appends the adapter data. The first onResume may first show a once-a-day dialog asking for the
 * phone-state permission. setMall must run before the view is created, because a positive type
 * turns on a store layout with a transparent title bar and, for TAOBAO, a full-width search
 * header.
 */
package com.dordaria.app.fragment;

import android.Manifest;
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
import android.widget.FrameLayout;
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
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.PhoneUtil;
import com.dordaria.app.util.PreferencesUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.CenterAlignImageSpan;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hipermission.HiPermission;
import com.hipermission.PermissionCallback;
import com.pedant.SweetAlert.LuckyAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.HotList;
import com.sdk.event.resource.GoodsEvent;
import com.sdk.event.system.RefreshEvent;
import com.sdk.type.Mall;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsRecommendFragment extends BaseFragment {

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
    Unbinder unbinder;
    /**
     * Created in initData, so it stays null until the view exists; onResume treats a null or empty
     * adapter as "nothing loaded yet".
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Survives fragment recreation through the arguments bundle, which onCreate reads back; it
     * stays 0 if setCategory was never called.
     */
    private long categoryId;
    /**
     * The page most recently requested: reset to 1 by refresh, raised before each load-more
     * request, and lowered again when a load fails.
     */
    private int curPage = 1;
    private int pageSize = 10;
    /**
     * Cleared on the first onResume, so the permission check runs only once per fragment instance.
     */
    boolean isFirstLoad = true;
    @BindView(R.id.itv_nodata)
    IconFontTextView itvNodata;
    /**
     * Mall code from setMall; initData and initImmersionBar read it, and a value above 0 selects
     * the store layout.
     */
    private int type=0;
    /**
     * Image URL that Glide loads into the TAOBAO header's icon.
     */
    private String icon = "";
    @BindView(R.id.ll_custom_left)
    LinearLayout llCustomLeft;
    @BindView(R.id.rl_custom_title_bar)
    RelativeLayout rlCustomTitleBar;
    @BindView(R.id.itv_left)
    IconFontTextView itvLeft;
    private ImageView imageView;
    private EditText et_search;

    public static GoodsRecommendFragment newInstance() {
        return new GoodsRecommendFragment();
    }

    /**
     * Compared with GoodsEvent.getTab() to decide whether a failure is shown. It is also passed
     * as "tab" to the detail page.
     */
    public void setCategory(long categoryId) {
        this.categoryId = categoryId;
        // Stored in the arguments as well, so onCreate can restore categoryId after the system
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putLong("categoryId", categoryId);
        setArguments(args);
    }
    /**
     * Must be called before onViewCreated, because initData reads type and icon only once, when it
     * builds the layout.
     */
    public void setMall(int type, String icon) {
        this.type = type;
        this.icon = icon;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made only through newInstance has no arguments, so categoryId then keeps its
        // default of 0.
        if (getArguments() != null) {
            categoryId = getArguments().getLong("categoryId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs after ButterKnife.bind in onCreateView, so every bound view field is set
        // by the time it is used here.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            // The flag is flipped before any branch, so a dialog left open is not shown again on
            // the next resume.
            isFirstLoad = !isFirstLoad;
            if (!HiPermission.checkPermission(mContext, Manifest.permission.READ_PHONE_STATE)) {
                // The day is saved only when the dialog's close button is tapped, so after a close
                // the list loads directly for the rest of that day.
                if (!DateUtil.getNowDate(DateUtil.DatePattern.ONLY_DAY).equals(PreferencesUtil.get(getActivity(), AppConstants.ALERT_TREND, ""))) {
                    showPermissionDialog(getActivity(), null, "");
                } else {
                    refresh();
                }
            } else {
                refresh();
            }
        } else if (mAdapter == null || CollectionUtil.isEmpty(mAdapter.getData())) {
            refresh();
        }
    }

    public void showPermissionDialog(Activity activity, View.OnClickListener listener, String content) {
        // The cancel listener only dismisses the dialog, while the close button and every
        // permission outcome also call refresh().
        final LuckyAlertDialog pDialog = new LuckyAlertDialog(activity, 3);
        pDialog.setCancelClickListener(new LuckyAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(LuckyAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
            }
        }).show();
        FrameLayout frameLayout = pDialog.findViewById(R.id.fl_content);
        frameLayout.removeAllViews();
        // The dialog's default body is removed and replaced with the permission layout; the
        // lookups below read views from that layout.
        frameLayout.addView(LayoutInflater.from(mContext).inflate(R.layout.dialog_permission, null, false));
        LinearLayout ll_ok = pDialog.findViewById(R.id.ll_ok);
        TextView textView = pDialog.findViewById(R.id.tv_content);
        textView.setText("为了给您提供更精准的商品搜索服务，\n请开启获取手机信息的权限");
        ImageView iv_close = pDialog.findViewById(R.id.iv_close_btn);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog.dismissWithAnimation();
                // Saves today's date under ALERT_TREND, which onResume compares against to skip
                // the dialog for the rest of the day.
                String currentTime = DateUtil.getNowDate(DateUtil.DatePattern.ONLY_DAY);
                PreferencesUtil.put(getActivity(), AppConstants.ALERT_TREND, currentTime);
                refresh();
            }
        });
        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog.dismissWithAnimation();
                // Close, deny and grant all end in refresh(), so the list loads whatever the user
                // decides about the permission.
                HiPermission.create(getActivity())
                        .animStyle(R.style.PermissionAnimFade)
                        .checkSinglePermission(Manifest.permission.READ_PHONE_STATE, new PermissionCallback() {
                            @Override
                            public void onClose() {
                                refresh();
                            }

                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onDeny(String permission, int position) {
                                refresh();
                            }

                            @Override
                            public void onGuarantee(String permission, int position) {
                                refresh();
                            }
                        });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null, so any code that runs after this point must not
        // touch those fields.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initData() {
        // The adapter starts with no data; items arrive only through setData.
        mAdapter = new ResourceAdapter(R.layout.item_resource_grid);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotList.ElementsBean elementsBean=(HotList.ElementsBean)adapter.getItem(position);
                // Opens the detail page with categoryId as "tab", plus the mall, shop and item IDs
                // of the tapped item.
                ARouter.getInstance().build("/activity/ProductDetail3DA")
                        .withLong("tab", categoryId)
                        .withInt("mallId",elementsBean.getMallId())
                        .withString("shopId", elementsBean.getShopId())
                        .withString("id",elementsBean.getItemId()).navigation();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        // Store mode: the custom title bar is shown and pull-to-refresh is off, so more items load
        // only by scrolling.
        if(type>0){
            rlCustomTitleBar.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(false);
            // Only a TAOBAO mall code gets a header and scroll-driven colouring; other positive
            // codes just show the title bar.
            switch (EnumUtil.getMallEnumByCode(type)) {
                case TAOBAO:
                    View headerView = LayoutInflater.from(refreshLayout.getContext()).inflate(R.layout.store_tb_header, null, false);
                    mAdapter.addHeaderView(headerView);
                    imageView = headerView.findViewById(R.id.iv_icon);
                    Glide.with(getActivity()).load(icon).into(imageView);
                    // Tapping either the search field or the search button opens the search page
                    // filtered to the Taobao mall.
                    headerView.findViewById(R.id.et_search).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/activity/SearchA")
                                    .withInt("mallId", Mall.TAOBAO.getId())
                                    .navigation();
                        }
                    });
                    headerView.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/activity/SearchA")
                                    .withInt("mallId", Mall.TAOBAO.getId())
                                    .navigation();
                        }
                    });
                    // Alpha 0 makes the bar fully transparent, so it starts out blending into the
                    // header.
                    rlCustomTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    itvLeft.setTextColor(getResources().getColor(R.color.white));
                    // Recolours the title bar based on scroll direction: onScrolled records
                    // whether the last move was upward (dy > 0), and each scroll-state change then
                    // checks the visible positions.
                    rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                            // This condition covers all three scroll states, so the check runs on
                            // every state change.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE ||newState == RecyclerView.SCROLL_STATE_DRAGGING||newState == RecyclerView.SCROLL_STATE_SETTLING) {
                                lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                                // Once position 1 or later is fully visible while scrolling
                                // upward, the bar becomes solid tb_1; when position 0, the header,
                                // is fully visible again after a downward scroll, it turns
                                // transparent.
                                if (lastItemPosition>=1&&isUpPull) {
                                    //设置title栏背景color之类的,除了底部的一次，可能嫌少，可自行对其他的监听设置这些
                                    if(itvLeft!=null)itvLeft.setTextColor(getResources().getColor(R.color.white));
                                    if(rlCustomTitleBar!=null)rlCustomTitleBar.setBackgroundColor(getResources().getColor(R.color.tb_1));
                                }
                                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                                     if (firstVisibleItem==0&&!isUpPull) {
                                         //设置title栏背景color之类的,除了底部的一次，可能嫌少，可自行对其他的监听设置这些
                                         if(itvLeft!=null)itvLeft.setTextColor(getResources().getColor(R.color.white));
                                         if(rlCustomTitleBar!=null)rlCustomTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                                     }
                            }
                        }

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            isUpPull =dy > 0;
                        }
                    });
                    break;
                default:
                    break;
            }
        }
        // Pull-to-refresh is enabled only outside store mode, which matches the earlier
        // setEnableRefresh(false) call for that mode.
        refreshLayout.setEnableRefresh(type <= 0);
        refreshLayout.setEnableAutoLoadMore(true);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        // In store mode, position 0 (the header) spans both columns and every later position takes
        // one, so goods pair up below the header.
        if (type>0)manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position <= 0 ? 2 : 1;
            }
        });
        rvList.setLayoutManager(manager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void refresh() {
        // Every request, refresh or load-more, carries the device ID.
        String device = PhoneUtil.getDeviceId(mContext);
        // curPage is reset before the request, so the page-1 reply passes the page check in
        // onDataSynEvent.
        curPage = 1;
        getService().getGoodsManager().goodsGuess(device,curPage, pageSize);
    }

    private void loadMore() {
        String device = PhoneUtil.getDeviceId(mContext);
        // curPage is raised before the request, so the reply for this page matches; a failure
        // lowers it again, so the next load-more asks for the same page.
        ++curPage;
        getService().getGoodsManager().goodsGuess(device,curPage, pageSize); }

    private void setData(boolean isRefresh, List data) {
        // A null list counts as size 0.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // On refresh the data is replaced even when it is null or empty, which clears the
            // grid.
            mAdapter.setNewData(data);
        } else {
            // An empty later page adds nothing and leaves the current items in place.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GoodsEvent event) {
        // The progress dialog is dismissed even when the event is then ignored.
        disProgressDialog();
        //更新
        if (!isActive) {
            // While isActive is false the event is dropped before the refresh and load-more
            // indicators are stopped.
            return;
        }
        // Both indicators are stopped whatever the outcome, including replies dropped by the page
        // check.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        switch (event.getEvent()) {
            case FETCH_GOODS_GUESS_SUCCESS:
                // A guess reply carries the page it was asked for but no category, so one for a
                // page this list is not waiting for was asked by another list and is dropped.
                if (event.getPage() != curPage) {
                    break;
                }
                // elements is null when the reply holds no guess object; setData treats null like
                // an empty list.
                List elements = event.getGoodsGuess() == null ? null : event.getGoodsGuess().getElements();
                // Page 1 replaces the list and decides the no-data view; later pages are appended.
                if (event.getPage() == 1) {
                    // An empty first page hides the grid and shows the no-data view with the
                    // nodata text; a non-empty one does the reverse.
                    if (event.getGoodsGuess() == null || CollectionUtil.isEmpty(event.getGoodsGuess().getElements())) {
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
            case FETCH_GOODS_GUESS_FAILED:
                // A failed load-more steps curPage back; the failure carries neither page nor tab.
                // Failures are shown only for this categoryId.
                if (curPage > 1) curPage--;
                // With categoryId left at 0, only failures whose tab is 0 produce a toast.
                if (categoryId == event.getTab()) {
                    showToast(event.getMsg());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scroll state shared with the TAOBAO header listener: the last fully visible position and
     * whether the latest scroll moved upward.
     */
    int lastItemPosition = 0;
    boolean isUpPull = false;

    /**
     * Binds each HotList.ElementsBean to a grid cell: image, price labels, seller, sales count and
     * a title prefixed with a mall icon.
     */
    class ResourceAdapter extends BaseQuickAdapter<HotList.ElementsBean, BaseViewHolder> {

        public ResourceAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder suppliersHolder, final HotList.ElementsBean bean) {
            suppliersHolder.getView(R.id.rl_bottom).setVisibility(View.GONE);
            // Each image is a square half of (screen width minus 60dp); for example, a width of
            // 1080 with 60dp equal to 180 gives 900 / 2 = 450 per side.
            int dis = Utils.getDisplayWidth(getActivity()) - Utils.dip2px(mContext, 60);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dis / 2, dis / 2);
            suppliersHolder.getView(R.id.riv_pic).setLayoutParams(layoutParams);
            suppliersHolder.getView(R.id.tv_view_icon).setVisibility(View.GONE);
            TextView title = suppliersHolder.getView(R.id.tv_name);
            // The commission label and the coupon label below are shown only when their amount is
            // above 0, and hidden otherwise.
            if(bean.getCommission()>0){
                suppliersHolder.setText(R.id.tv_labela, String.format("返￥%s", Utils.cent2Y(bean.getCommission())));
                suppliersHolder.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
            }else{
                suppliersHolder.getView(R.id.ll_labela).setVisibility(View.GONE);
            }
            if(bean.getCouponAmount()>0){
                suppliersHolder.setText(R.id.tv_labelc, String.format("￥%s", Utils.cent2Y(bean.getCouponAmount())));
                suppliersHolder.getView(R.id.ll_labelc).setVisibility(View.VISIBLE);
            }else{
                suppliersHolder.getView(R.id.ll_labelc).setVisibility(View.GONE);
            }
            suppliersHolder.setText(R.id.tv_price, String.format("%s", Utils.cent2Y(bean.getRealPrice())));
            suppliersHolder.setText(R.id.tv_market_price, "￥"+Utils.cent2Y(bean.getOriPrice()));
            ((TextView) suppliersHolder.getView(R.id.tv_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) suppliersHolder.getView(R.id.tv_market_price)).getPaint().setAntiAlias(true);//抗锯齿
            suppliersHolder.setText(R.id.tv_merchant,bean.getSellerNick());
            suppliersHolder.setText(R.id.tv_view, String.format("销量 %s", Utils.roundOne(bean.getVolumn())));
            // mContext is cast to Activity, and the image load is skipped once that activity is
            // finishing.
            if(!((Activity) mContext).isFinishing()){
                Glide.with(mContext).load(bean.getImg()).into((ImageView)suppliersHolder.getView(R.id.riv_pic));
            }
            // The title gets two leading spaces; the span below replaces the first one with the
            // mall icon.
            SpannableString spannableString = new SpannableString("  "+bean.getTitle());
            Drawable drawable =getResources().getDrawable(R.drawable.ic_tm);
            // A mallType of 0 uses the Taobao icon; every other value keeps ic_tm.
            if(bean.getMallType()==0){
                drawable =getResources().getDrawable(R.drawable.ic_taobao);
            }
            // The icon is drawn as a 14dp square, whatever the size of the drawable.
            drawable.setBounds(0,0, Utils.dip2px(getActivity(),14),Utils.dip2px(getActivity(),14));
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, 1);
            title.setLineSpacing(12, 1.0f);
            title.setLetterSpacing(0.04f);
            title.setText(spannableString);
        }
    }

    @OnClick({R.id.ll_custom_left, R.id.rl_custom_title_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_custom_left:
                // The back area closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.rl_custom_title_bar:
                break;
        }
    }

    //初始化沉浸式
    @Override
    public void initImmersionBar() {
        // The TAOBAO status bar uses tb_1, the same colour the title bar takes once the header has
        // scrolled away; every other code uses main_color.
        switch (EnumUtil.getMallEnumByCode(type)) {
            case TAOBAO:
                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.tb_1)
                        .init();
                break;
            default:
                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.main_color)
                        .init();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RefreshEvent event) {
        //更新
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case HOME_CHANGE:
                // HOME_CHANGE jumps the list back to its first item; a non-null refreshLayout is
                // used as the sign that the views are still bound.
                if (refreshLayout != null) rvList.scrollToPosition(0);
                break;
        }
    }
}
